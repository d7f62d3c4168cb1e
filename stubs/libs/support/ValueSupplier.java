// Stand-in for a shrunk library interface: supplies a value.
package support;

public interface ValueSupplier {
    Object get();
}
