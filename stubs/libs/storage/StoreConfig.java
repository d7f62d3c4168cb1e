// Stand-in for a shrunk datatransport event store config.
package storage;

public final class StoreConfig {
    public static final StoreConfig DEFAULT_CONFIG = new StoreConfig();

    private StoreConfig() {
    }
}
