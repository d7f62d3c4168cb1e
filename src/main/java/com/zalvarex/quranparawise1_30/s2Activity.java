/*
 * Shows one part's pages in a PageCurlView, with a page-turn sound, a banner ad, and an
 * interstitial ad offered on back press. onCreate starts both ad loads and creates pageSaver. It
 * then runs Activity2PageTask with this activity's name to restore the last page. onPause pauses
 * the sound and runs the same task type with the current page, and onDestroy releases the player.
 */
package com.zalvarex.quranparawise1_30;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdDonationEventHandler;
import app.callbacks.Activity2PageTask;
import app.callbacks.AdLoadCallback2;
import app.callbacks.LastReadPageDbHelper;
import app.callbacks.PageRangeInitializer;

public class s2Activity extends AppCompatActivity {
    /**
     * Never assigned in this class, so it stays null until something outside sets it;
     * onBackPressed chooses between showing the ad and finishing on that alone.
     */
    public InterstitialAd interstitialAd;
    public PageCurlView pageCurlView;
    public MediaPlayer mediaPlayer;
    public static final int defaultPage = 0;
    public LastReadPageDbHelper pageSaver;

    @Override
    public final void onBackPressed() {
        // Show the interstitial ad if one was loaded, otherwise close the activity
        if (interstitialAd != null) {
            // In this branch the activity is not finished here; what follows the ad is left to the
            // AdDonationEventHandler handed this activity.
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new AdDonationEventHandler(this, 3));
        } else {
            finish();
        }
    }


    @SuppressLint("StaticFieldLeak")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s2);

        MobileAds.initialize(this, new PageRangeInitializer(8));

        AdView mAdView;
        mAdView = findViewById(R.id.adViewSpecific2);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        AdRequest adReques = new AdRequest.Builder().build();

        // Uses its own request rather than the banner's, and the AdLoadCallback2 receives this
        // activity.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adReques,
                new AdLoadCallback2(this, 2));


        // Both fields are set before the load task starts, because that task is handed this
        // activity.
        pageCurlView = findViewById(R.id.pageCurlView);
        pageSaver = new LastReadPageDbHelper(this);


        // Load the last saved page
        new Activity2PageTask(this, 0, 0).execute(new String[]{"s2Activity"});

        // Initialize the MediaPlayer with the page turn sound
        mediaPlayer = MediaPlayer.create(this, R.raw.page_turn_sound);
    }
        @Override
        public final void onDestroy() {
            // Setting the field to null after release marks the player as gone, and the null check
            // stops a second release.
            super.onDestroy();
            // Release MediaPlayer when the activity is destroyed
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }

        @Override
        public final void onPause() {
            // Saving uses the same task class as loading, but with a first int argument of 1 and
            // an Integer page instead of a String name.
            super.onPause();

            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }

            // Save the current page when the activity is paused
            new Activity2PageTask(this, 1, 0).execute(new Integer[]{pageCurlView.getCurrentPage()});
        }


    }
