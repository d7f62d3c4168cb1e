package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import e.n_2;

import app.callbacks.AdDonationCallback;
import app.callbacks.AdLoadCallback;

import f5.b_2;

import i.g_2;

import r3.l_2;

import y.f_2;

import y4.e_2;

import y5.c3_2;
import y5.k_2;
import y5.q_2;

public class AdDonationActivity extends n_2 {

    public static final int AD_REQUEST_CODE = 0;
    public c3_2 adLoader;
    public TextView waitingMessage;
    public ProgressBar loadingProgress;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_donation);

        waitingMessage = findViewById(R.id.waiting_message);
        loadingProgress = findViewById(R.id.progress_bar);

        // This onCreate never calls loadAd itself.
        MobileAds.a(this, new AdDonationCallback(this));
    }

    
    public final void loadAd() {
        l_2 adSize = new l_2(4, 0);
        e_2 adRequest = new e_2(adSize);

      
        // Shown before the request is issued; nothing in this method hides them.
        waitingMessage.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.VISIBLE);

        AdLoadCallback adLoadCallback = new AdLoadCallback(this);
        f_2.h();
        k_2.a(this);

        // Both flags must be true for the load to run on the b_2.b executor. Otherwise it runs on
        // the calling thread, which the log line records as the UI thread.
        if ((Boolean) q_2.i.b() && (Boolean) c5.n_2.d.c.a(k_2.q)) {

            b_2.b.execute(new g_2(this, "ca-app-pub-0000000000000000/0000000000", adRequest, adLoadCallback, 5));

          
        } else {
            f5.e_2.n("Loading on UI thread");
            new c3_2(this, "ca-app-pub-0000000000000000/0000000000").a(adRequest.a, adLoadCallback);
        }
    }

    
}
