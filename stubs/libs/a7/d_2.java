// Stand-in for a shrunk Material text-field internal (a7.d_2): the clear-text end icon.
package a7;

import android.widget.EditText;

public final class d_2 extends p_2 {
    public EditText i;
}
