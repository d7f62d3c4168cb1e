/*
 * Shows a donation choice screen with three tappable views, a direct donation button, an ad
 * donation button and a close icon. All three share one listener class and are told apart only by
 * the index passed in, 0, 1 or 2.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.DonationNavigationClickListener;

public class sadqa extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sadqa);

        // Initialize buttons and views
        Button directDonationButton = findViewById(R.id.btn_direct_donation);
        // This one is a RelativeLayout rather than a Button, which still works because
        // setOnClickListener exists on every View.
        RelativeLayout adDonationButton = findViewById(R.id.btn_ad_donation);
        ImageView closeIcon = findViewById(R.id.close_icon);

        // Set click listeners for each button and the close icon
        directDonationButton.setOnClickListener(new DonationNavigationClickListener(this, 0));
        adDonationButton.setOnClickListener(new DonationNavigationClickListener(this, 1));
        closeIcon.setOnClickListener(new DonationNavigationClickListener(this, 2));
    }
}
