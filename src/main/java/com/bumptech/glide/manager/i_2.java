package com.bumptech.glide.manager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import java.util.Map;

public final class i_2
implements h_2 {
    public final j_2 P;
    public final Lifecycle O;

    /**
     * O is the key under which the owner's map keeps this entry.
     */
    public i_2(j_2 owner, LifecycleRegistry lifecycle) {
        this.P = owner;
        this.O = lifecycle;
    }

    // Drops the entry kept for this lifecycle from the owner's map.
    @Override
    public final void onDestroy() {
        ((Map)this.P.O).remove(this.O);
    }

    /**
     * Nothing to do here or in j(); only onDestroy() touches the owner's map.
     */
    @Override
    public final void e() {
    }

    @Override
    public final void j() {
    }
}
