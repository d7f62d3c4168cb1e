/*
 * Declares one callback, k(), that takes no arguments and returns nothing.
 */
package com.bumptech.glide.manager;

public interface f_2 {
    public void k();
}
