// Stand-in for a shrunk Google Mobile Ads binder proxy (OutOfContextTesterCreator): keeps the binder.
package adclient;

import android.os.IBinder;
import android.os.IInterface;

public final class OutOfContextTesterCreatorProxy implements IInterface {
    private final IBinder binder;

    public OutOfContextTesterCreatorProxy(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
