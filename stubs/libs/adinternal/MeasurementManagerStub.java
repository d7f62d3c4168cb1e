// Stand-in for a shrunk Google Mobile Ads binder stub (MeasurementManager): only the static field m_2 reads.
package adinternal;

public final class MeasurementManagerStub {
    public static int loadMarker;

    private MeasurementManagerStub() {
    }
}
