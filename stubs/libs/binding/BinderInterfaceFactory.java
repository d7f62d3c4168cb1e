// Stand-in for a shrunk library interface: turns a binder into its interface.
package binding;

import android.os.IBinder;

public interface BinderInterfaceFactory {
    Object a(IBinder binder);
}
