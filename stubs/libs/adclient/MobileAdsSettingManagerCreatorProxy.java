// Stand-in for a shrunk Google Mobile Ads binder proxy (MobileAdsSettingManagerCreator): keeps the binder.
package adclient;

import android.os.IBinder;
import android.os.IInterface;

public final class MobileAdsSettingManagerCreatorProxy implements IInterface {
    private final IBinder binder;

    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
