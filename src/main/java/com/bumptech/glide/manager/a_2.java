package com.bumptech.glide.manager;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 implements g_2 {
    // Once set, every newly added listener is told onDestroy() right away.
    public boolean isDestroyed;
    // While set, newly added listeners get onStart() instead of onStop().
    public boolean isStarted;
    /**
     * Weak keys: a listener no longer referenced elsewhere drops out, and adding one twice keeps a
     * single entry.
     */
    public final Set<LifecycleListener> lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());

    public final void onDestroy() {
        this.isDestroyed = true;
        // Loops over a snapshot so a listener may call removeListener() from onDestroy() without
        // disturbing the loop.
        for (LifecycleListener lifecycleListener : Util.getSnapshot(this.lifecycleListeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public final void addListener(LifecycleListener lifecycleListener) {
        this.lifecycleListeners.add(lifecycleListener);
        if (this.isDestroyed) {
            lifecycleListener.onDestroy();
            return;
        }
        if (this.isStarted) {
            lifecycleListener.onStart();
            return;
        }
        lifecycleListener.onStop();
    }

    @Override
    public final void removeListener(LifecycleListener lifecycleListener) {
        this.lifecycleListeners.remove(lifecycleListener);
    }
}
