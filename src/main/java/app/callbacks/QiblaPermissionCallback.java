/*
 * Receives the map of permission names to grant flags, and when every flag passes
 * BooleanPredicate, starts location updates for the host and then its camera preview.
 */
package app.callbacks;

import android.location.LocationManager;

import androidx.activity.result.ActivityResultCallback;

import com.zalvarex.quranparawise1_30.qibla_direction;

import java.util.Map;

/**
 * Result of qibla_direction's camera and location permission request. Only when every permission
 * is granted (a cancelled request gives none) are location updates asked for and the camera
 * preview started.
 */
public final class QiblaPermissionCallback implements ActivityResultCallback<Map<String, Boolean>> {

    public final qibla_direction host;

    public QiblaPermissionCallback(qibla_direction host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // The isEmpty check is needed because allMatch on an empty stream is true, so a cancelled
        // request would otherwise start both.
        if (!result.isEmpty() && result.values().stream().allMatch(new BooleanPredicate())) {
            // GPS is used when it is on, otherwise the network provider.
            String provider = host.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            // Zero time and zero distance ask for every fix, and the host itself receives them as
            // the listener.
            host.locationManager.requestLocationUpdates(provider, 0, 0, host);
            // Any type other than 0 binds the camera preview.
            new QiblaTask(host, 1).run();
        }
    }

}
