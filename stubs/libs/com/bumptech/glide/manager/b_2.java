// Stand-in for a shrunk Glide internal (manager.b_2): a connectivity listener.
package com.bumptech.glide.manager;

public interface b_2 {
}
