// Stand-in for a shrunk Glide internal (manager.q_2): a network-callback registration.
package com.bumptech.glide.manager;

public interface q_2 {
    // Unregisters.
    void a();

    // Registers; false when the system refused.
    boolean b();
}
