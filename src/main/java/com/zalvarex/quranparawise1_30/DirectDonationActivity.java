/*
 * Activity that shows two account numbers, each with an animated finger GIF beside it and a
 * long-click listener, and loads an interstitial ad in the background. The Mobile Ads SDK is
 * initialized first. The ad is then requested with the unit id from the int_1 string resource, and
 * its result is handed to AdLoadCallback2 with this activity and 0.
 */
package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.AccountNumberLongClickListener;
import app.callbacks.AdLoadCallback2;
import app.callbacks.PageRangeInitializer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.AdRequest;

public class DirectDonationActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public ImageView hblQrImage, ablQrImage;
    public TextView ablAccountText, hblAccountText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_donation);

        FrameLayout fullscreenAdPlaceholder = findViewById(R.id.fullscreen_ad_placeholder);
        ablQrImage = findViewById(R.id.gif_image_view);
        hblQrImage = findViewById(R.id.gif_image_view2);
        ablAccountText = findViewById(R.id.tv_abl_account_number);
        hblAccountText = findViewById(R.id.tv_hbl_account_number);

        MobileAds.initialize(this, new PageRangeInitializer(0));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous: this call returns at once, and the callback receives the loaded
        // ad or the error later.
        InterstitialAd.load(this, getString(R.string.int_1), adRequest, new AdLoadCallback2(this, 0));

        // The second argument tells the shared listener class which text was pressed: 0 for the
        // ABL number, 1 for the HBL number.
        ablAccountText.setOnLongClickListener(new AccountNumberLongClickListener(this, 0));
        hblAccountText.setOnLongClickListener(new AccountNumberLongClickListener(this, 1));

        // Load the finger GIF next to the ABL account number
        // Both images use the same request chain and drawable; only the target view differs.
        Glide.with(this).asGif().load(R.drawable.finger).into(ablQrImage);
        // Glide decodes the GIF asynchronously, so the view is made visible immediately and the
        // animation appears once loading finishes.
        ablQrImage.setVisibility(View.VISIBLE);

        // Load the finger GIF next to the HBL account number
        Glide.with(this).asGif().load(R.drawable.finger).into(hblQrImage);
        hblQrImage.setVisibility(View.VISIBLE);
    }
}
