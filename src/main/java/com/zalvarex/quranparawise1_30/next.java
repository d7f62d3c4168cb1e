/*
 * Builds a menu screen that shows a banner ad and wires six text views to navigation. onCreate
 * starts the Mobile Ads SDK, requests an ad for the medium ad view, looks up the six views and
 * gives each one a NavigationClickListener bound to this activity and to its own index from 0 to
 * 5.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import app.callbacks.NavigationClickListener;
import app.callbacks.NoOpCallback;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

public class next extends AppCompatActivity {

    public TextView btnPrayerTime, btnSadqa, btnQiblaDirection, btnLearnQuran, btnAbout, btnHowToPray;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next);

        // The NoOpCallback receives the initialization result, which is ignored; the ad request
        // below is sent without waiting for initialization to finish.
        MobileAds.initialize(this, new NoOpCallback());

        adView = findViewById(R.id.adViewMedium);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        btnLearnQuran = findViewById(R.id.btn_learn_quran);
        btnQiblaDirection = findViewById(R.id.btn_qibla_direction);
        btnSadqa = findViewById(R.id.sadqa_btn);
        btnAbout = findViewById(R.id.btn_about);
        btnPrayerTime = findViewById(R.id.btn_Prayer_time);
        btnHowToPray = findViewById(R.id.b_howToPray);


        // Only four of the six views are forced visible here; the prayer-time and how-to-pray
        // views keep whatever visibility the layout gives them.
        btnLearnQuran.setVisibility(View.VISIBLE);
        btnQiblaDirection.setVisibility(View.VISIBLE);
        btnSadqa.setVisibility(View.VISIBLE);
        btnAbout.setVisibility(View.VISIBLE);

        // All six listeners are the same class, so the index is the only thing that tells them
        // apart; swapping two numbers swaps what those two views do.
        btnHowToPray.setOnClickListener(new NavigationClickListener(this, 0));
        btnLearnQuran.setOnClickListener(new NavigationClickListener(this, 1));
        btnQiblaDirection.setOnClickListener(new NavigationClickListener(this, 2));
        btnSadqa.setOnClickListener(new NavigationClickListener(this, 3));
        btnAbout.setOnClickListener(new NavigationClickListener(this, 4));
        btnPrayerTime.setOnClickListener(new NavigationClickListener(this, 5));


    }
}
