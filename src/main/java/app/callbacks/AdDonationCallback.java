package app.callbacks;

import com.zalvarex.quranparawise1_30.AdDonationActivity;

import b5.c_2;

/**
 * When invoked, this starts another ad load on the owning donation activity and does nothing else.
 */
final public class AdDonationCallback implements c_2
{
    public final AdDonationActivity activity;

    public AdDonationCallback(AdDonationActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a() {
        final int DEFAULT_FLAG = AdDonationActivity.DEFAULT_FLAG;
        activity.loadAd();
    }
}
