/*
 * Shows one paged reading view with a banner ad and a page-turn sound. onCreate starts ads with
 * PageRangeInitializer(1), loads the banner, creates the page store and runs Activity10PageTask
 * with flag 0 and this class's name. Each onPause runs the same task class with flag 1 and the
 * curl view's current page.
 */
package com.zalvarex.quranparawise1_30;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.Activity10PageTask;
import app.callbacks.LastReadPageDbHelper;
import app.callbacks.PageRangeInitializer;

import com.google.android.gms.ads.AdRequest;

public class s10Activity extends AppCompatActivity {
    public static final int defaultPage = 0;
    public PageCurlView pageCurlView;
    public LastReadPageDbHelper pageStore;
    public MediaPlayer pageTurnPlayer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s10);

        MobileAds.initialize(this, new PageRangeInitializer(1));

        AdView adView = findViewById(R.id.adViewSpecific10);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        pageCurlView = findViewById(R.id.pageCurlView);
        pageStore = new LastReadPageDbHelper(this);

        // The task is given this activity after pageCurlView and pageStore are assigned, so those
        // two lines must stay above this call.
        new Activity10PageTask(this, 0, 0).execute(new String[]{"s10Activity"});
        pageTurnPlayer = MediaPlayer.create(this, R.raw.page_turn_sound);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pageTurnPlayer != null) {
            pageTurnPlayer.release();
            pageTurnPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (pageTurnPlayer.isPlaying()) {
            pageTurnPlayer.pause();
        }

        int currentPage = pageCurlView.getCurrentPage();
        // The page number is read on the UI thread and passed by value, so the page saved is the
        // one shown when the pause began.
        new Activity10PageTask(this, 1, 0).execute(new Integer[]{currentPage});
    }
}
