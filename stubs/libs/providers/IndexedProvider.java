// Stand-in for a shrunk library provider chosen by index.
package providers;

public final class IndexedProvider {
    public IndexedProvider(int index) {
    }
}
