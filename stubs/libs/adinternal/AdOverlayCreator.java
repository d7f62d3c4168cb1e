// Stand-in for a shrunk Google Mobile Ads binder interface (AdOverlayCreator).
package adinternal;

import android.os.IInterface;

public interface AdOverlayCreator extends IInterface {
}
