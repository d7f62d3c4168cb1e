// Stand-in for a shrunk Google Mobile Ads binder proxy (OfflineUtilsCreator): keeps the binder.
package adinternal;

import android.os.IBinder;

public final class OfflineUtilsCreatorProxy implements OfflineUtilsCreator {
    private final IBinder binder;

    public OfflineUtilsCreatorProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
