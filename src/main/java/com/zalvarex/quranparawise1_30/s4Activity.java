/*
 * Shows one part's pages in a PageCurlView, with a page-turn sound, a banner ad, and an
 * interstitial ad offered on back press. onCreate starts both ad loads, creates pageSaver, and
 * runs PageLoadTaskS4 with this activity's name to restore the last page. onPause pauses the sound
 * and runs the same task class with the current page, and onDestroy releases the player.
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
import app.callbacks.AdLoadCallback2;
import app.callbacks.LastReadPageDbHelper;
import app.callbacks.PageLoadTaskS4;
import app.callbacks.PageRangeInitializer;

public class s4Activity extends AppCompatActivity {

    /**
     * Not assigned in this class; onBackPressed shows it once something outside has set it, and
     * otherwise finishes.
     */
    public InterstitialAd interstitialAd;
    public PageCurlView pageCurlView;
    public static final int defaultPage = 0;
    public LastReadPageDbHelper pageSaver;
    public MediaPlayer mediaPlayer;

    @Override
    public final void onBackPressed() {
        // Show the interstitial ad if one was loaded, otherwise close the activity
        if (interstitialAd != null) {
            // The activity is not finished in this branch; what follows the ad is up to the
            // AdDonationEventHandler given this activity.
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new AdDonationEventHandler(this, 5));
        } else {
            finish();
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s4);

        MobileAds.initialize(this, new PageRangeInitializer(10));


        AdView mAdView;
        mAdView = findViewById(R.id.adViewSpecific4);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        AdRequest adReques = new AdRequest.Builder().build();

        // Uses its own request, separate from the banner's; AdLoadCallback2 receives this
        // activity.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adReques,
                new AdLoadCallback2(this, 4));

        // Both are assigned before the load task starts, since that task is handed this activity.
        pageCurlView = findViewById(R.id.pageCurlView);
        pageSaver = new LastReadPageDbHelper(this);


        // Load the last saved page
        new PageLoadTaskS4(this, 0, 0).execute(new String[]{"s4Activity"});

        // Initialize the MediaPlayer with the page turn sound
        mediaPlayer = MediaPlayer.create(this, R.raw.page_turn_sound);
    }
    @Override
    public final void onDestroy() {
        // Nulling the field after release lets the check skip a second release.
        super.onDestroy();
        // Release MediaPlayer when the activity is destroyed
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Save the current page when the activity is paused
        if (mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        // Saving reuses the loading task class with a first int argument of 1 and the current page
        // as an Integer.
        new PageLoadTaskS4(this, 1, 0).execute(new Integer[]{pageCurlView.getCurrentPage()});
    }
}
