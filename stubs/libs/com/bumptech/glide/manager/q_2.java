// Stand-in for a shrunk Glide internal (manager.q_2): a network-callback registration.
package com.bumptech.glide.manager;

public interface q_2 {
    void unregister();

    // false when the system refused.
    boolean register();
}
