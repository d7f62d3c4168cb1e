// Stand-in for a shrunk Material text-field internal (a7.l_2): an end icon.
package a7;

public final class l_2 extends p_2 {
    // What this did is unknown here.
    public void u() {
    }
}
