// Stand-in for a shrunk Glide internal (manager.u_2): the process-wide connectivity receiver.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class u_2 {
    private static u_2 instance;

    // Whether P is registered.
    public boolean O;
    // The q_2 that registers the network callback.
    public Object P;
    // The b_2 listeners.
    public Object Q = new HashSet<b_2>();

    private u_2(Context context) {
        j_2 connectivity = new j_2(null, context.getApplicationContext());
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
        P = new q_2() {
            @Override
            public void a() {
                ((ConnectivityManager) connectivity.get()).unregisterNetworkCallback(callback);
            }

            @Override
            public boolean b() {
                try {
                    ((ConnectivityManager) connectivity.get()).registerDefaultNetworkCallback(callback);
                    return true;
                } catch (RuntimeException e) {
                    // For example a SecurityException without ACCESS_NETWORK_STATE.
                    return false;
                }
            }
        };
    }

    public static synchronized u_2 f(Context context) {
        if (instance == null) {
            instance = new u_2(context);
        }
        return instance;
    }
}
