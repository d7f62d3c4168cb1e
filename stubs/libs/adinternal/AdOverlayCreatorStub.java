// Stand-in for a shrunk Google Mobile Ads binder stub (AdOverlayCreator): only the static field m_2 reads.
package adinternal;

public final class AdOverlayCreatorStub {
    public static int loadMarker;

    private AdOverlayCreatorStub() {
    }
}
