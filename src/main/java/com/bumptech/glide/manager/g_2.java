/*
 * Declares how LifecycleListener objects are attached to and detached from a lifecycle source.
 */
package com.bumptech.glide.manager;

public interface g_2 {
    public void addListener(LifecycleListener listener);

    public void removeListener(LifecycleListener listener);
}
