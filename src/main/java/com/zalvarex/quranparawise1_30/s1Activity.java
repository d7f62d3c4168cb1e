/*
 * Shows a page-curl reader with a banner ad and an interstitial ad, and keeps the last page itself
 * through pageStore under the key "s1Activity". onCreate restores the saved page before it loads
 * pages, and onPause writes the current page back. onBackPressed shows the interstitial if one is
 * held and otherwise closes the screen.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdDonationEventHandler;
import app.callbacks.PageRangeInitializer;
import app.callbacks.AdLoadCallback2;
import app.callbacks.LastReadPageDbHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

public class s1Activity extends AppCompatActivity {
    public static final int defaultPage = 0;
    public LastReadPageDbHelper pageStore;
    public InterstitialAd interstitialAd;
    public PageCurlView pageCurlView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s1);

        MobileAds.initialize(this, new PageRangeInitializer(7));

        AdView adView = findViewById(R.id.adViewSpecific);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdRequest adRequest2 = new AdRequest.Builder().build();
        // InterstitialAd.load completes asynchronously, so interstitialAd can still be null when
        // the user presses back, and the screen then simply finishes.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest2, new AdLoadCallback2(this, 1));

        pageCurlView = findViewById(R.id.pageCurlView);
        pageStore = new LastReadPageDbHelper(this);

        int savedPage = pageStore.getLastPage("s1Activity");
        // Clamps negative stored values to page 0: a stored -1 becomes 0, while a stored 5 stays
        // 5.
        savedPage = Math.max(defaultPage, savedPage);
        pageCurlView.setCurrentPage(savedPage);
        pageCurlView.loadPages(1, 19);
    }

    @Override
    public final void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new AdDonationEventHandler(this, 2));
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
        // Saving in onPause stores the page before the activity can be stopped or destroyed.
        pageStore.saveLastPage(lastPage, "s1Activity");
    }
}
