// Stand-in for a shrunk Google Mobile Ads binder interface (OfflineUtilsCreator).
package adinternal;

import android.os.IInterface;

public interface OfflineUtilsCreator extends IInterface {
}
