package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.p_2;
import com.google.android.gms.ads.MobileAds;

import e.n_2;

import app.callbacks.AccountNumberLongClickListener;
import app.callbacks.AdLoadCallback2;
import app.callbacks.PageRangeInitializer;

import g5.a_2;

import r3.l_2;

import w3.c_2;

import y4.e_2;

/**
 * Shows two account numbers, each with a long-click action and an animated finger image beside it.
 */
public class DirectDonationActivity extends n_2 {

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

        MobileAds.a(this, new PageRangeInitializer(0));

        l_2 adSize = new l_2(4, 0);
        e_2 adRequest = new e_2(adSize);

        // The ad unit id comes from the int_1 string resource, not a literal.
        a_2.a(this, getString(R.string.int_1), adRequest, new AdLoadCallback2(this, 0));

        // The second argument, 0 for ABL and 1 for HBL, is the only thing that tells the two
        // listeners apart. Swapping it swaps their actions.
        ablAccountText.setOnLongClickListener(new AccountNumberLongClickListener(this, 0));
        hblAccountText.setOnLongClickListener(new AccountNumberLongClickListener(this, 1));

        // Load the finger GIF next to the ABL account number
        p_2 ablRequests = b_2.b(this).c(this);
        // Both images use the same request chain and drawable; only the target view differs.
        new com.bumptech.glide.n_2(ablRequests.O, ablRequests, c_2.class, ablRequests.P)
                .u(p_2.Z)
                .z(R.drawable.finger)
                .y(ablQrImage);
        // Made visible right after the load is started, without waiting for it to finish.
        ablQrImage.setVisibility(View.VISIBLE);

        // Load the finger GIF next to the HBL account number
        p_2 hblRequests = b_2.b(this).c(this);
        new com.bumptech.glide.n_2(hblRequests.O, hblRequests, c_2.class, hblRequests.P)
                .u(p_2.Z)
                .z(R.drawable.finger)
                .y(hblQrImage);
        hblQrImage.setVisibility(View.VISIBLE);
    }
}
