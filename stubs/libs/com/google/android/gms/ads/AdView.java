// Stand-in for Google Mobile Ads' banner AdView (no ad network here): stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Banners show nothing here.
    public void loadAd(AdRequest request) {
    }
}
