// Stand-in for a shrunk library interface: makes an instance.
package factories;

public interface InstanceFactory {
    Object S();
}
