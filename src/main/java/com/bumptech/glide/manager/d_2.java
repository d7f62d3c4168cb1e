package com.bumptech.glide.manager;

import android.content.Context;

import java.util.Set;

public final class d_2 implements c_2 {
    public final Context O;
    public final b_2 P;

    public d_2(Context context, com.bumptech.glide.o_2 connectivityListener) {
        // Keeps the application context, so this object does not hold on to a shorter-lived
        // Context.
        this.O = context.getApplicationContext();
        this.P = connectivityListener;
    }

    @Override
    public final void onDestroy() {
    }

    // Removes the listener and unregisters the shared receiver once none remain.
    @Override
    public final void e() {
        u_2 registry = u_2.f(this.O);
        b_2 connectivityListener = this.P;
        synchronized (registry) {
            ((Set)registry.Q).remove(connectivityListener);
            // Checks O so a() runs only when a registration is actually in place.
            if (registry.O && ((Set)registry.Q).isEmpty()) {
                ((q_2)registry.P).a();
                registry.O = false;
            }
            return;
        }
    }

    // Adds the listener and registers the shared receiver if it is not yet registered.
    @Override
    public final void j() {
        u_2 registry = u_2.f(this.O);
        b_2 connectivityListener = this.P;
        synchronized (registry) {
            ((Set)registry.Q).add(connectivityListener);
            if (!registry.O && !((Set)registry.Q).isEmpty()) {
                // O takes b()'s result, so a failed registration is retried on the next j().
                registry.O = ((q_2)registry.P).b();
            }
            return;
        }
    }
}
