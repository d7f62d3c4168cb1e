package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import callbacks.FullScreenAdHandler;
import callbacks.InitListener;
import callbacks.InterstitialLoadCallback;
import app.callbacks.LastReadPageDbHelper;

import interstitial.InterstitialAd;

import config.AdRequestConfig;

import ads.AdRequest;

/**
 * Reader for one part. The last page is read and saved under the key "s1Activity", so onCreate and
 * onPause must use the same string.
 */
public class s1Activity extends BaseActivity {
    public static final int defaultPage = 0;
    public LastReadPageDbHelper pageStore;
    public InterstitialAd interstitialAd;
    public PageCurlView pageCurlView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s1);

        MobileAds.a(this, new InitListener(7));

        AdView adView = findViewById(R.id.adViewSpecific);
        AdRequest adRequest = new AdRequest(new AdRequestConfig(4, 0));
        adView.a(adRequest);

        AdRequest adRequest2 = new AdRequest(new AdRequestConfig(4, 0));
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest2, new InterstitialLoadCallback(this, 1));

        pageCurlView = findViewById(R.id.pageCurlView);
        pageStore = new LastReadPageDbHelper(this);

        // A stored value below defaultPage, such as -1, is raised to 0; any page of 0 or more
        // passes through unchanged.
        int savedPage = pageStore.getLastPage("s1Activity");
        savedPage = Math.max(defaultPage, savedPage);
        pageCurlView.setCurrentPage(savedPage);
        pageCurlView.loadPages(1, 19);
    }

    @Override
    public final void onBackPressed() {
        // Back finishes at once only when no interstitial is held; otherwise this method shows the
        // ad and never calls finish() itself.
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenAdHandler(this, 2));
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        int lastPage = pageCurlView.getCurrentPage();
        pageStore.saveLastPage(lastPage, "s1Activity");
    }
}
