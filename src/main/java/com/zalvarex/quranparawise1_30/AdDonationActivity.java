/*
 * Activity that loads a rewarded ad. onCreate initializes the Mobile Ads SDK with an
 * AdDonationCallback holding this activity. loadAd shows the waiting message and spinner, then
 * requests a rewarded ad whose result goes to an AdLoadCallback holding this activity. The public
 * fields are where those callbacks can reach the views and store the loaded ad.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AdDonationCallback;
import app.callbacks.AdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdDonationActivity extends AppCompatActivity {
    public RewardedAd rewardedAd;
    public TextView waitingMessage;
    public ProgressBar loadingProgress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_donation);

        waitingMessage = findViewById(R.id.waiting_message);
        loadingProgress = findViewById(R.id.progress_bar);

        MobileAds.initialize(this, new AdDonationCallback(this));
    }

    
    public final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

      
        // Shown before the request is sent so they are visible while it is in flight; nothing in
        // this class hides them again.
        waitingMessage.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.VISIBLE);

        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, adLoadCallback);
    }

    
}
