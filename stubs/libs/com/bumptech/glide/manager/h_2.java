// Stand-in for a shrunk Glide internal (manager.h_2): a lifecycle listener.
package com.bumptech.glide.manager;

public interface h_2 {
    void onDestroy();

    void e();

    void j();
}
