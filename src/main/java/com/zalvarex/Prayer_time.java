/*
 * Activity that shows the city, prayer times, weather and dates for the device's GPS position,
 * with a progress bar until those views are filled. onCreate binds the views, then either asks for
 * fine location permission or registers the PrayerLocationListener for GPS updates.
 * onRequestPermissionsResult registers the listener once permission is granted, and onDestroy
 * unregisters it. The public fields and methods are the surface that the listener and
 * CurrentTimeTask, each built with this activity, can use to fill the views. The activity also
 * starts looping decorative animations and writes today's date once.
 */
package com.zalvarex;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalvarex.quranparawise1_30.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callbacks.CurrentTimeTask;

import location.PrayerLocationListener;

import org.json.JSONException;
import org.json.JSONObject;


public class Prayer_time extends AppCompatActivity {
    public LocationManager locationManager;
    /**
     * Built once per activity, so the instance registered with requestLocationUpdates is the same
     * one removeUpdates receives in onDestroy.
     */
    public final PrayerLocationListener locationListener = new PrayerLocationListener(this);
    public TextView cityNameText, currentTimeText, islamicDateText, localDateTimeText;
    public TextView fajrTimeText, dhuhrTimeText, asrTimeText, maghribTimeText, ishaTimeText, weatherReportText;
    public ImageView weatherIconOne, weatherIconTwo, circleImage;
    public ProgressBar dataFetchProgress;
    public boolean dataLoaded = false;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, which
     * is the main thread, so tasks posted to it may touch views.
     */
    public final Handler uiHandler = new Handler();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_time);

        cityNameText = findViewById(R.id.cityNameTextView);
        currentTimeText = findViewById(R.id.currentTimeTextView);
        islamicDateText = findViewById(R.id.islamicDateText);
        localDateTimeText = findViewById(R.id.localDateTimeTextView);
        fajrTimeText = findViewById(R.id.fajrTimeValue);
        dhuhrTimeText = findViewById(R.id.dhuhrTimeValue);
        asrTimeText = findViewById(R.id.asrTimeValue);
        maghribTimeText = findViewById(R.id.maghribTimeValue);
        ishaTimeText = findViewById(R.id.ishaTimeValue);
        weatherReportText = findViewById(R.id.weatherReportTextView);
        weatherIconOne = findViewById(R.id.weatherIcon1);
        weatherIconTwo = findViewById(R.id.weatherIcon2);
        circleImage = findViewById(R.id.circleImageView);
        dataFetchProgress = findViewById(R.id.dataFetchProgressBar);
        dataFetchProgress.setVisibility(View.VISIBLE);

        // Without the permission, only the request (code 1) is made here; location updates then
        // start in onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // A minimum time of 0 and a minimum distance of 0 request every GPS fix as soon as
                // it arrives.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
            }
        }

        
        weatherIconOne.setBackgroundResource(R.drawable.rain_animation);
        // The cast requires rain_animation to be a frame-animation drawable; any other drawable
        // type throws ClassCastException here.
        AnimationDrawable frameAnimation = (AnimationDrawable) weatherIconOne.getBackground();
        frameAnimation.start();

        
        // Slides from -50 to 50 pixels over 3 seconds and, with REVERSE, back again, repeating
        // without end.
        ObjectAnimator translateAnimation = ObjectAnimator.ofFloat(weatherIconTwo, "translationX", -50, 50);
        translateAnimation.setDuration(3000);
        translateAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        translateAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.start();

        
        // Both scale keyframes end where they start, at 1, so each 1.5-second cycle restarts
        // without a jump even under the default RESTART mode.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(circleImage, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(circleImage, "scaleY", 1f, 1.1f, 1f);
        scaleXAnimator.setDuration(1500);
        scaleYAnimator.setDuration(1500);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setInterpolator(new LinearInterpolator());
        scaleYAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator bounceYAnimator = ObjectAnimator.ofFloat(circleImage, "translationY", 0f, -15f, 0f);
        bounceYAnimator.setDuration(1000);
        bounceYAnimator.setInterpolator(new BounceInterpolator());
        bounceYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        bounceYAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator bounceXAnimator = ObjectAnimator.ofFloat(circleImage, "translationX", 0f, -15f, 0f);
        bounceXAnimator.setDuration(1000);
        bounceXAnimator.setInterpolator(new BounceInterpolator());
        bounceXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        bounceXAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        ObjectAnimator bounceXInverseAnimator = ObjectAnimator.ofFloat(circleImage, "translationX", 0f, 15f, 0f);
        bounceXInverseAnimator.setDuration(1000);
        bounceXInverseAnimator.setInterpolator(new BounceInterpolator());
        bounceXInverseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        bounceXInverseAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        // All five animators start together, and each already repeats indefinitely, so the set
        // never ends on its own.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, bounceYAnimator, bounceXAnimator, bounceXInverseAnimator);
        animatorSet.start();

        // Full weekday and month names, the day without padding and a four-digit year, in the
        // device locale, computed once when the activity is created.
        String currentDate = new SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault()).format(new Date());
        localDateTimeText.setText(currentDate);

       
        // The first CurrentTimeTask runs one second from now on the main thread.
        uiHandler.postDelayed(new CurrentTimeTask(this), 1000);
    }

    /**
     * The answer to the request made in onCreate: once granted, location updates start as they
     * would have there.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in onCreate; grantResults is empty when the
        // permission dialog is cancelled, hence the length check before reading index 0.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        }
    }

    /**
     * Stops the location updates that no fix has ended yet.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // locationManager stays null when permission was never granted, and in that case no
        // listener was registered.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public final void hideProgressWhenReady() {
        // The progress bar is hidden only once the city, Fajr time and weather texts are all
        // non-empty; until then each call leaves it visible, and nothing here shows it again
        // afterwards.
        if (cityNameText.getText().length() > 0 &&
                fajrTimeText.getText().length() > 0 &&
                weatherReportText.getText().length() > 0) {
            dataFetchProgress.setVisibility(View.GONE);
            dataLoaded = true;
        }
    }

    /**
     * Converts a 24-hour HH:mm string by parsing and reformatting it, so in an English locale
     * 13:05 becomes 1:05 PM and 00:30 becomes 12:30 AM. The parser is lenient, so 25:10 rolls over
     * to 1:10 AM, and any text after the minutes is ignored. Input that cannot be parsed,
     * including null, is caught and returned unchanged.
     */
    public static String toTwelveHourTime(String time24) {
        try {
            SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm a", Locale.getDefault());
            Date date = sdf24.parse(time24);
            return sdf12.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return time24;
        }
    }

    /**
     * Each value goes through toTwelveHourTime. A missing key throws JSONException at that line,
     * so the times set before it are already updated and the rest keep their old text.
     */
    public final void showPrayerTimes(JSONObject timingsObj) throws JSONException {
        fajrTimeText.setText(toTwelveHourTime(timingsObj.getString("Fajr")));
        dhuhrTimeText.setText(toTwelveHourTime(timingsObj.getString("Dhuhr")));
        asrTimeText.setText(toTwelveHourTime(timingsObj.getString("Asr")));
        maghribTimeText.setText(toTwelveHourTime(timingsObj.getString("Maghrib")));
        ishaTimeText.setText(toTwelveHourTime(timingsObj.getString("Isha")));
    }
}
