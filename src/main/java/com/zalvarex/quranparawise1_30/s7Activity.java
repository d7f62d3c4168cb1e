/*
 * Shows a page-curl reading screen with a banner ad and an interstitial ad. Page content is loaded
 * by PageLoadTaskS7 in mode 0, which gets the activity's name, and the current page is saved by
 * the same task class in mode 1 on every pause. A page-turn sound player lives from onCreate to
 * onDestroy. Going back shows the interstitial if one has been assigned, and otherwise finishes
 * the activity.
 */
package com.zalvarex.quranparawise1_30;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdDonationEventHandler;
import app.callbacks.AdLoadCallback2;
import app.callbacks.LastReadPageDbHelper;
import app.callbacks.PageLoadTaskS7;
import app.callbacks.PageRangeInitializer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

public class s7Activity extends AppCompatActivity {
    /**
     * Never assigned in this class, so it stays null unless outside code, such as the load
     * callback that receives this activity, sets it.
     */
    public InterstitialAd interstitialAd;
    public MediaPlayer mediaPlayer;

    public PageCurlView pageCurlView;

    public LastReadPageDbHelper contentLoader;

    /**
     * Passed as the third argument to both task runs, the load in onCreate and the save in
     * onPause.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s7);

        MobileAds.initialize(this, new PageRangeInitializer(13));

        AdView adView = findViewById(R.id.adViewSpecific7);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        String adUnitId = "ca-app-pub-0000000000000000/0000000000";

        AdRequest adRequestInstance = new AdRequest.Builder().build();
        // The load runs asynchronously, and its outcome reaches AdLoadCallback2, built with this
        // activity and the value 7.
        InterstitialAd.load(this, adUnitId, adRequestInstance, new AdLoadCallback2(this, 7));
        pageCurlView = findViewById(R.id.pageCurlView);


        // Initialize the LastReadPageDbHelper
        contentLoader = new LastReadPageDbHelper(this);

        // Runs after pageCurlView and contentLoader are assigned, so the task that receives this
        // activity finds both fields set.
        new PageLoadTaskS7(this, 0, DEFAULT_FLAG).execute(new String[]{"s7Activity"});

        // Initialize MediaPlayer
        mediaPlayer = MediaPlayer.create(this, R.raw.page_turn_sound);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release MediaPlayer resources
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field after release keeps the released player from being used again.
            mediaPlayer = null;
        }
    }

    @Override
    public final void onBackPressed() {

        if (interstitialAd != null) {
            interstitialAd.show(this);
            // The callback is attached right after show, with this activity and the value 8.
            interstitialAd.setFullScreenContentCallback(new AdDonationEventHandler(this, 8));
        } else {
            finish();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Pause MediaPlayer if it's playing
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        // Save the current scrolled position as the last scrolled position
        new PageLoadTaskS7(this, 1, DEFAULT_FLAG).execute(new Integer[]{pageCurlView.getCurrentPage()});
    }
}
