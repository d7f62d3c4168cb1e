package com.bumptech.glide.manager;

public interface g_2 {
    /**
     * Implementations may call back on the listener during this call, as a_2 does.
     */
    public void o(h_2 listener);

    public void w(h_2 listener);
}
