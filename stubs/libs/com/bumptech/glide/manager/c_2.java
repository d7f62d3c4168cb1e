// Stand-in for a shrunk Glide internal (manager.c_2): a connectivity monitor.
package com.bumptech.glide.manager;

public interface c_2 extends h_2 {
}
