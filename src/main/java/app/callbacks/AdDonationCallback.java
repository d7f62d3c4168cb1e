/*
 * Starts loading the donation ad once the mobile ads SDK reports that initialization has finished,
 * by calling loadAd on the activity given at construction.
 */
package app.callbacks;

import com.zalvarex.quranparawise1_30.AdDonationActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final public class AdDonationCallback implements OnInitializationCompleteListener
{
    public final AdDonationActivity activity;

    public AdDonationCallback(AdDonationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // The status is not inspected, so loading starts whatever the adapters report.
        activity.loadAd();
    }
}
