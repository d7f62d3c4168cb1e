/*
 * Shows a page-curl reader with a banner ad and no page-turn sound, and hands page bookkeeping to
 * Activity29PageTask. onCreate starts that task in mode 0 with the activity's name, which is the
 * string s1Activity uses as its page-store key. onPause starts a fresh task in mode 1 with the
 * page on screen.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.Activity29PageTask;
import app.callbacks.LastReadPageDbHelper;
import app.callbacks.NoOpCallback;

import com.google.android.gms.ads.AdRequest;

public class s29Activity extends AppCompatActivity {
    public LastReadPageDbHelper pageStore;
    public PageCurlView pageCurlView;
    public int pageCounter;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s29);

        MobileAds.initialize(this, new NoOpCallback());

        adView = findViewById(R.id.adViewSpecific29);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        pageCurlView = findViewById(R.id.pageCurlView);
        pageStore = new LastReadPageDbHelper(this);

        // Runs after pageCurlView and pageStore are assigned, so the task gets an activity whose
        // fields are already set.
        new Activity29PageTask(this, 0, 0).execute(new String[]{"s29Activity"});
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The page is read after super.onPause, and a new task object is built for this call
        // instead of reusing the one from onCreate.
        int lastPage = pageCurlView.getCurrentPage();
        new Activity29PageTask(this, 1, 0).execute(new Integer[]{lastPage});
    }
}
