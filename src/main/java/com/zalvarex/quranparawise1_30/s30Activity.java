package com.zalvarex.quranparawise1_30;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.Activity30PageTask;
import app.callbacks.LastReadPageDbHelper;
import app.callbacks.NoOpCallback;

/**
 * Reader screen for this part, without an interstitial. Back presses are not overridden here. The
 * page task gets mode 0 with the activity name on create and mode 1 with the current page on
 * pause.
 */
public class s30Activity extends AppCompatActivity {

    public AdView adView;
    public int pageIndex;
    public PageCurlView pageCurlView;
    public MediaPlayer mediaPlayer;
    public LastReadPageDbHelper pageSaver;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s30);

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, new NoOpCallback());

        // Initialize ads
        adView = findViewById(R.id.adViewSpecific30);

        // Create an ad request and load the ad
        AdRequest adRequest3 = new AdRequest.Builder().build();
        adView.loadAd(adRequest3);

        // Initialize views
        pageCurlView = findViewById(R.id.pageCurlView);
        pageSaver = new LastReadPageDbHelper(this);

        // Load the last saved page
        new Activity30PageTask(this, 0, 0).execute(new String[]{"s30Activity"});

        // Initialize the MediaPlayer with the page turn sound
        mediaPlayer = MediaPlayer.create(this, R.raw.page_turn_sound);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release MediaPlayer when the activity is destroyed
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling after release lets the checks below treat the player as gone.
            mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Save the current page when the activity is paused
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        new Activity30PageTask(this, 1, 0).execute(new Integer[]{pageCurlView.getCurrentPage()});
    }
}
