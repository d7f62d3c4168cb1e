// Stand-in for a shrunk Google Mobile Ads binder interface (MeasurementManager).
package adinternal;

import android.os.IInterface;

public interface MeasurementManager extends IInterface {
}
