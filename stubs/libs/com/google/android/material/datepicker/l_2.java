// Stand-in for a shrunk Material date-picker internal (datepicker.l_2).
package com.google.android.material.datepicker;

public final class l_2 {
    // Does not return normally, as its caller expects.
    public void M() {
        throw new IllegalStateException("l_2.M() does not return normally");
    }
}
