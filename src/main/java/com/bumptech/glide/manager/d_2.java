package com.bumptech.glide.manager;

import android.content.Context;

public final class d_2 implements ConnectivityMonitor {
    public final Context context;
    public final ConnectivityListener listener;

    public d_2(Context context, ConnectivityListener connectivityListener) {
        // Keeps the application context, so this object does not hold on to a shorter-lived
        // Context.
        this.context = context.getApplicationContext();
        this.listener = connectivityListener;
    }

    @Override
    public final void onDestroy() {
    }

    // Removes the listener and unregisters the shared receiver once none remain.
    @Override
    public final void onStop() {
        u_2 registry = u_2.get(this.context);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (registry) {
            registry.listeners.remove(connectivityListener);
            // Checks isRegistered so unregister() runs only when a registration is actually in
            // place.
            if (registry.isRegistered && registry.listeners.isEmpty()) {
                registry.frameworkConnectivityMonitor.unregister();
                registry.isRegistered = false;
            }
            return;
        }
    }

    // Adds the listener and registers the shared receiver if it is not yet registered.
    @Override
    public final void onStart() {
        u_2 registry = u_2.get(this.context);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (registry) {
            registry.listeners.add(connectivityListener);
            if (!registry.isRegistered && !registry.listeners.isEmpty()) {
                // isRegistered takes register()'s result, so a failed registration is retried on the
                // next onStart().
                registry.isRegistered = registry.frameworkConnectivityMonitor.register();
            }
            return;
        }
    }
}
