// Stand-in for a shrunk Glide internal (manager.u_2): the process-wide connectivity receiver.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;
import java.util.Set;

public final class u_2 {
    private static u_2 instance;

    public boolean isRegistered;
    public final q_2 frameworkConnectivityMonitor;
    public final Set<ConnectivityMonitor.ConnectivityListener> listeners = new HashSet<>();

    private u_2(Context context) {
        j_2 connectivity = new j_2(null, context.getApplicationContext());
        // A bare NetworkCallback, so network changes never reach listeners in this stub, unlike
        // Glide, whose callback notifies them.
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
        frameworkConnectivityMonitor = new q_2() {
            @Override
            public void unregister() {
                ((ConnectivityManager) connectivity.get()).unregisterNetworkCallback(callback);
            }

            @Override
            public boolean register() {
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

    public static synchronized u_2 get(Context context) {
        if (instance == null) {
            instance = new u_2(context);
        }
        return instance;
    }
}
