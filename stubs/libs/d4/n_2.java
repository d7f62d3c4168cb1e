// Stand-in for a shrunk library helper (d4.n_2): null-safe equality.
package d4;

public final class n_2 {
    private n_2() {
    }

    public static boolean b(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
