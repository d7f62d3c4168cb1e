// Stand-in for a shrunk datatransport constant (its value is unknown here).
package storage;

public final class StoreDefaults {
    public static final Object DEFAULT_VALUE = new Object();

    private StoreDefaults() {
    }
}
