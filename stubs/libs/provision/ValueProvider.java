// Stand-in for a shrunk library interface: provides a value.
package provision;

public interface ValueProvider {
    Object get();
}
