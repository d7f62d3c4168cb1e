/*
 * Handles full-screen ad events for several screens, with kind deciding both how host is cast and
 * what happens. Kind 0 expects host to be an AdLoadCallback and reaches the donation activity
 * through it, clearing its rewardedAd. Kind 1 does nothing, kinds 2 to 9 finish s1Activity through
 * s8Activity, and any other kind finishes s9Activity. For kinds 1 and up, dismissal and failure to
 * show act the same, so the host screen closes whether or not the ad appeared.
 */
package app.callbacks;

import android.util.Log;

import com.zalvarex.quranparawise1_30.AdDonationActivity;
import com.zalvarex.quranparawise1_30.s1Activity;
import com.zalvarex.quranparawise1_30.s2Activity;
import com.zalvarex.quranparawise1_30.s3Activity;
import com.zalvarex.quranparawise1_30.s4Activity;
import com.zalvarex.quranparawise1_30.s5Activity;
import com.zalvarex.quranparawise1_30.s6Activity;
import com.zalvarex.quranparawise1_30.s7Activity;
import com.zalvarex.quranparawise1_30.s8Activity;
import com.zalvarex.quranparawise1_30.s9Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final public class AdDonationEventHandler extends FullScreenContentCallback
{
    /**
     * kind must match the runtime type of host; otherwise the cast in the dismiss or failure
     * handler throws ClassCastException.
     */
    public final int kind;
    public final Object host;
    public AdDonationEventHandler(Object obj, int kind)
    {
        this.kind=kind;
        this.host=obj;
    }

    @Override
    public void onAdClicked()
    {
        // Only kind 0 logs clicks.
        if(kind==0)
            Log.d("AdDonationActivity", "Ad was clicked.");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0 -> {

                // Clearing rewardedAd before finishing drops the activity's reference to the ad that
                // was just shown.
                AdDonationActivity activity = ((AdLoadCallback) host).activity;
                activity.rewardedAd = null;
                activity.finish();
                return;
            }

            case 1->{
            }
            // The mapping is offset by one: kind 2 finishes s1Activity and kind 9 finishes
            // s8Activity.
            case 2->((s1Activity)host).finish();
            case 3->((s2Activity)host).finish();
            case 4->((s3Activity)host).finish();
            case 5->((s4Activity)host).finish();
            case 6->((s5Activity)host).finish();
            case 7->((s6Activity)host).finish();
            case 8->((s7Activity)host).finish();
            case 9->((s8Activity)host).finish();
            default->((s9Activity)host).finish();

        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        switch (kind) {
            case 0 -> {
                AdDonationActivity activity = ((AdLoadCallback) host).activity;
                // Unlike dismissal, a failure to show leaves the donation activity open.
                activity.rewardedAd=null;
                return;
            }

            case 1->{
            }
            case 2->((s1Activity)host).finish();
            case 3->((s2Activity)host).finish();
            case 4->((s3Activity)host).finish();
            case 5->((s4Activity)host).finish();
            case 6->((s5Activity)host).finish();
            case 7->((s6Activity)host).finish();
            case 8->((s7Activity)host).finish();
            case 9->((s8Activity)host).finish();
            default->((s9Activity)host).finish();

        }
    }
    @Override
    public void onAdImpression()
    {
    }

    @Override
    public void onAdShowedFullScreenContent()
    {
    }
}
