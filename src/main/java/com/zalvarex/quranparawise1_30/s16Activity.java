/*
 * Hosts a page-curl reader with a banner ad and a page-turn sound. Unlike the range-initialized
 * readers, it starts ads with a NoOpCallback and keeps the ad view in a field. Para16PageTask runs
 * with flag 0 and this class's name at creation, and again with flag 1 and the current page on
 * each pause.
 */
package com.zalvarex.quranparawise1_30;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LastReadPageDbHelper;
import app.callbacks.NoOpCallback;
import app.callbacks.Para16PageTask;

import com.google.android.gms.ads.AdRequest;

public class s16Activity extends AppCompatActivity {
    public int pageIndex;
    public PageCurlView pageCurlView;
    public LastReadPageDbHelper pageStore;
    public MediaPlayer pageTurnPlayer;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s16);

        MobileAds.initialize(this, new NoOpCallback());

        adView = findViewById(R.id.adViewSpecific16);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        pageCurlView = findViewById(R.id.pageCurlView);
        pageStore = new LastReadPageDbHelper(this);
        // The task is given this activity after pageCurlView and pageStore are assigned, so those
        // two lines must stay above this call.
        new Para16PageTask(this, 0, 0).execute(new String[]{"s16Activity"});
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

        // The null check covers both a player that MediaPlayer.create could not build and one
        // already released and cleared.
        if (pageTurnPlayer != null && pageTurnPlayer.isPlaying()) {
            pageTurnPlayer.pause();
        }

        int currentPage = pageCurlView.getCurrentPage();
        new Para16PageTask(this, 1, 0).execute(new Integer[]{currentPage});
    }
}
