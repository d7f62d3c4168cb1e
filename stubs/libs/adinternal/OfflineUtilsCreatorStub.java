// Stand-in for a shrunk Google Mobile Ads binder stub (OfflineUtilsCreator): only the static field m_2 reads.
package adinternal;

public final class OfflineUtilsCreatorStub {
    public static int loadMarker;

    private OfflineUtilsCreatorStub() {
    }
}
