// Stand-in for a shrunk Google Mobile Ads binder proxy (MeasurementManager): keeps the binder.
package adinternal;

import android.os.IBinder;

public final class MeasurementManagerProxy implements MeasurementManager {
    private final IBinder binder;

    public MeasurementManagerProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
