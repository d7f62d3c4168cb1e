package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import app.callbacks.Activity29PageTask;
import app.callbacks.LastReadPageDbHelper;
import app.callbacks.NoOpCallback;

import config.AdRequestConfig;

import ads.AdRequest;

/**
 * This reader has no page-turn sound. Its task gets the key "s29Activity" with job 0 in onCreate,
 * and the current page with job 1 in onPause.
 */
public class s29Activity extends BaseActivity {
    public LastReadPageDbHelper pageStore;
    public PageCurlView pageCurlView;
    public int pageCounter;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s29);

        MobileAds.a(this, new NoOpCallback());

        adView = findViewById(R.id.adViewSpecific29);
        AdRequest adRequest = new AdRequest(new AdRequestConfig(4, 0));
        adView.a(adRequest);

        pageCurlView = findViewById(R.id.pageCurlView);
        pageStore = new LastReadPageDbHelper(this);

        new Activity29PageTask(this, 0, 0).execute(new String[]{"s29Activity"});
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The page is read here and handed to the task as a plain number.
        int lastPage = pageCurlView.getCurrentPage();
        new Activity29PageTask(this, 1, 0).execute(new Integer[]{lastPage});
    }
}
