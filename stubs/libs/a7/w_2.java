// Stand-in for a shrunk Material text-field internal (a7.w_2): the password-toggle end icon.
package a7;

import android.widget.EditText;

public final class w_2 extends p_2 {
    public EditText f;
}
