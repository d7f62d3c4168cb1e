package com.bumptech.glide.manager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 implements g_2 {
    // Once set, every newly added listener is told onDestroy() right away.
    public boolean Q;
    // While set, newly added listeners get j() instead of e().
    public boolean P;
    /**
     * Weak keys: a listener no longer referenced elsewhere drops out, and adding one twice keeps a
     * single entry.
     */
    public final Set O = Collections.newSetFromMap(new WeakHashMap());

    public final void a() {
        this.Q = true;
        // Loops over a snapshot so a listener may call w() from onDestroy() without disturbing the
        // loop.
        for (h_2 lifecycleListener : (ArrayList<h_2>) support.CollectionSnapshots.snapshot(this.O)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public final void o(h_2 lifecycleListener) {
        this.O.add(lifecycleListener);
        if (this.Q) {
            lifecycleListener.onDestroy();
            return;
        }
        if (this.P) {
            lifecycleListener.j();
            return;
        }
        lifecycleListener.e();
    }

    @Override
    public final void w(h_2 lifecycleListener) {
        this.O.remove(lifecycleListener);
    }
}
