/*
 * Turns the phone into a Qibla compass. Accelerometer and magnetometer events are combined into a
 * heading that rotates the clock hand. Once a location fix has set userLat and userLng, the same
 * handler also computes the bearing to the Kaaba. On the first heading within 5 degrees of it, the
 * handler hides the hand, slides in the overlay, shows a message and schedules a QiblaTask.
 * Sensors are registered on resume and unregistered on pause, while location updates are removed
 * only in onDestroy.
 */
package com.zalvarex.quranparawise1_30;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.QiblaPermissionCallback;
import app.callbacks.QiblaTask;

public class qibla_direction extends AppCompatActivity implements SensorEventListener, LocationListener {

    public SensorManager sensorManager;
    /**
     * Latest three-axis values for each sensor, overwritten in place by each event, so every
     * heading uses the newest reading of both kinds; both arrays start as zeros.
     */
    public final float[] accelerometerReading = new float[3];
    public final float[] magnetometerReading = new float[3];
    public ImageView clockHand, qiblaOverlay;
    /**
     * 0.0 means no fix yet: the bearing step is skipped while either coordinate is exactly zero,
     * which also covers a real position on the equator or prime meridian.
     */
    public double userLat = 0.0;
    public double userLng = 0.0;

    public LocationManager locationManager;

    /**
     * Rotation the hand was last animated to, used as the start value of the next animation so
     * successive animations join up.
     */
    public float lastAngle = 0.0f;
    /**
     * Set true on the first alignment and never set back to false in this class; onResume reads it
     * to restore the overlay's visibility.
     */
    public boolean isQiblaFound = false;
    public TextView prayerMessage;
    /**
     * Created with no Looper argument during construction on the main thread, so the delayed
     * QiblaTask runs on the UI thread.
     */
    public final Handler handler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla_direction);

        clockHand = findViewById(R.id.clock_hand);
        qiblaOverlay = findViewById(R.id.qibla_overlay);
        prayerMessage = findViewById(R.id.prayer_message);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Only whether a provider is switched on is checked here; permissions are requested
        // separately in the else branch.
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // With both providers off, no permission request is launched, so no location arrives and
        // the hand turns but the overlay can never appear.
        if (!gps_enabled && !network_enabled) {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, null);

            TextView text = layout.findViewById(R.id.toast_text);
            text.setText("\ud83d\udd3b Please turn on location to detect Qibla direction.");

            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
            toast.show();

            // Starting at alpha 0 and animating to 1 over 1000 ms fades the custom toast in.
            layout.setAlpha(0);
            layout.animate().alpha(1f).setDuration(1000).start();
        } else {
            // The result launcher is registered inside onCreate because AndroidX requires
            // registration before the activity reaches STARTED; the callback receives this
            // activity.
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new QiblaPermissionCallback(this))
                    .launch(new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    });
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both sensors share this listener at the UI delivery rate, and onSensorChanged tells them
        // apart by sensor type.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);

        if (isQiblaFound) {
            qiblaOverlay.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so before alignment the overlay takes no layout space.
            qiblaOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes this listener from every sensor; location updates keep running while the screen
        // is paused.
        sensorManager.unregisterListener(this);
    }

    /**
     * Location updates run from the permission result until the screen is left.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        locationManager.removeUpdates(this);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == android.hardware.Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerReading, 0, event.values.length);
        } else if (event.sensor.getType() == android.hardware.Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, event.values.length);
        }

        if (accelerometerReading != null && magnetometerReading != null) {
            float[] rotationMatrix = new float[9];
            float[] rotationMatrix2 = new float[9];
            // getRotationMatrix returns false when the readings cannot give an orientation, such
            // as while either array is still all zeros before its first event; the hand is then
            // left unchanged.
            if (SensorManager.getRotationMatrix(rotationMatrix, rotationMatrix2, accelerometerReading, magnetometerReading)) {
                float[] orientationAngles = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientationAngles);
                // getOrientation gives the azimuth in radians from -pi to pi; after conversion a
                // value of -90 degrees becomes 270, so the heading is always 0 to 360.
                float azimuth = (float) Math.toDegrees(orientationAngles[0]);
                if (azimuth < 0) azimuth += 360;

                if (userLat != 0.0 && userLng != 0.0) {
                    // Initial great-circle bearing from the user's position to the Kaaba
                    double kaabaLat = 21.4224779;
                    double kaabaLng = 39.8251832;
                    // The longitude difference is taken as Kaaba minus user, so a positive y
                    // points east and the atan2 result is measured clockwise from north.
                    double longDiff = Math.toRadians(kaabaLng - userLng);
                    double lat1 = Math.toRadians(userLat);
                    double lat2 = Math.toRadians(kaabaLat);
                    double y = Math.sin(longDiff) * Math.cos(lat2);
                    double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(longDiff);
                    // Normalizes the atan2 result to 0 to 360, so -30 becomes (-30 + 360) % 360 =
                    // 330; a user due south on the same longitude gets y = 0 and x > 0, giving 0,
                    // which is north.
                    float qiblaDir = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);

                    // This block runs only while isQiblaFound is false. It hides the hand, slides
                    // in the overlay and shows the message. The difference wraps at north, so 358
                    // and 2 degrees are 4 apart.
                    if (!isQiblaFound && (Math.abs(qiblaDir - azimuth) <= 5.0f || Math.abs(qiblaDir - azimuth) >= 355.0f)) {
                        isQiblaFound = true;
                        clockHand.setVisibility(View.GONE);
                        qiblaOverlay.setVisibility(View.VISIBLE);
                        Animation slideIn = AnimationUtils.loadAnimation(this, R.anim.slide_in);
                        qiblaOverlay.startAnimation(slideIn);
                        prayerMessage.setText("Remember Me in your prayers.");
                        prayerMessage.setTypeface(null, Typeface.BOLD);
                        prayerMessage.setTextColor(Color.YELLOW);
                        prayerMessage.setVisibility(View.VISIBLE);
                        // Runs QiblaTask with index 0 on the UI thread 2000 ms after the first
                        // alignment.
                        handler.postDelayed(new QiblaTask(this, 0), 2000);
                    }
                }

                // A new 300 ms animator is created for every processed event, even after
                // alignment, when the hand is hidden.
                ObjectAnimator anim = ObjectAnimator.ofFloat(clockHand, "rotation", lastAngle, azimuth);
                anim.setDuration(300);
                anim.start();
                lastAngle = azimuth;
            }
        }
    }

    @Override
    public final void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Only stores the position; the bearing is recomputed from it on the next sensor event.
        userLat = location.getLatitude();
        userLng = location.getLongitude();
    }

    @Override
    public final void onProviderEnabled(String provider) {
        // The message reads as the provider name followed by the word, for example "gps enabled".
        Toast.makeText(this, provider + " enabled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onProviderDisabled(String provider) {
        Toast.makeText(this, provider + " disabled", Toast.LENGTH_SHORT).show();
    }
}
