/*
 * Sends a click on the sadqa screen to one of three destinations chosen by kind: 0 opens
 * DirectDonationActivity, 1 opens AdDonationActivity, and any other value opens MainActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.zalvarex.quranparawise1_30.AdDonationActivity;
import com.zalvarex.quranparawise1_30.DirectDonationActivity;
import com.zalvarex.quranparawise1_30.MainActivity;
import com.zalvarex.quranparawise1_30.sadqa;

final public class DonationNavigationClickListener implements View.OnClickListener
{
    public final sadqa host;
    public final int kind;
    public DonationNavigationClickListener(sadqa host, int kind)
    {
        this.host=host;
        this.kind=kind;
    }
    @Override
    public void onClick(View v)
    {
        switch (kind)
        {
            case 0->donateViaDirectPayment();
            case 1->adDonate();
            default->goHome();
        }
    }

    void donateViaDirectPayment()
    {
        host.startActivity(new  Intent(host, DirectDonationActivity.class));
    }
    void adDonate()
    {
        host.startActivity(new  Intent(host, AdDonationActivity.class));
    }
    void goHome()
    {
        host.startActivity(new  Intent(host, MainActivity.class));
        // Only the home route finishes the host; the two donation routes leave sadqa on the back
        // stack, so pressing back returns to it.
        host.finish();
    }

}
