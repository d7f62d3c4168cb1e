// Stand-in for a shrunk Google Mobile Ads binder proxy (AdOverlayCreator): keeps the binder.
package adinternal;

import android.os.IBinder;

public final class AdOverlayCreatorProxy implements AdOverlayCreator {
    private final IBinder binder;

    public AdOverlayCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
