// Stand-in for a shrunk Google Mobile Ads binder proxy (AdLoaderBuilderCreator): keeps the binder.
package adclient;

import android.os.IBinder;
import android.os.IInterface;

public final class AdLoaderBuilderCreatorProxy implements IInterface {
    private final IBinder binder;

    public AdLoaderBuilderCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
