package com.bumptech.glide.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

public final class i_2
implements LifecycleListener {
    public final j_2 owner;
    public final Lifecycle lifecycle;

    /**
     * lifecycle is the key under which the owner's map keeps this entry.
     */
    public i_2(j_2 owner, LifecycleRegistry lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    // Drops the entry kept for this lifecycle from the owner's map.
    @Override
    public final void onDestroy() {
        ((Map)this.owner.O).remove(this.lifecycle);
    }

    /**
     * Nothing to do here or in onStart(); only onDestroy() touches the owner's map.
     */
    @Override
    public final void onStop() {
    }

    @Override
    public final void onStart() {
    }
}
