// Stand-in for a shrunk Google Mobile Ads binder proxy (AdManagerCreator): keeps the binder.
package adclient;

import android.os.IBinder;
import android.os.IInterface;

public final class AdManagerCreatorProxy implements IInterface {
    private final IBinder binder;

    public AdManagerCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
