// Stand-in for a shrunk library interface: provides an instance.
package factories;

public interface InstanceSource {
    Object get();
}
