// Stand-in for a shrunk Material text-field internal (a7.p_2): an end-icon helper.
package a7;

import android.view.View;

public abstract class p_2 {
    public View d;

    // What this did is unknown here.
    public void q() {
    }
}
