// Stand-in for a shrunk Glide internal (manager.o_2): a marker interface.
package com.bumptech.glide.manager;

public interface o_2 {
}
