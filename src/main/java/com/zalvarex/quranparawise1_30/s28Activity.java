/*
 * Shows a page-curl reader with a banner ad and a page-turn sound, and leaves page bookkeeping to
 * Part28PageTask. onCreate starts that task in mode 0 with the activity's name, which is the
 * string s1Activity uses as its page-store key. onPause starts a new task in mode 1 with the page
 * on screen.
 */
package com.zalvarex.quranparawise1_30;

import android.media.MediaPlayer;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LastReadPageDbHelper;
import app.callbacks.NoOpCallback;
import app.callbacks.Part28PageTask;

import com.google.android.gms.ads.AdRequest;

public class s28Activity extends AppCompatActivity {
    public MediaPlayer pageTurnPlayer;
    public LastReadPageDbHelper pageStore;
    public PageCurlView pageCurlView;
    public int pageCounter;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s28);

        MobileAds.initialize(this, new NoOpCallback());

        adView = findViewById(R.id.adViewSpecific28);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        pageCurlView = findViewById(R.id.pageCurlView);
        pageStore = new LastReadPageDbHelper(this);

        // Runs after pageCurlView and pageStore are assigned, so the task is handed an activity
        // whose fields are already filled.
        new Part28PageTask(this, 0, 0).execute(new String[]{"s28Activity"});

        // MediaPlayer.create returns null if the sound cannot be set up, which is why both later
        // uses check for null first.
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
        // Pausing only while the sound plays keeps a player that was never started out of pause().
        if (pageTurnPlayer != null && pageTurnPlayer.isPlaying()) {
            pageTurnPlayer.pause();
        }

        int lastPage = pageCurlView.getCurrentPage();
        new Part28PageTask(this, 1, 0).execute(new Integer[]{lastPage});
    }
}
