package app.callbacks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.zalvarex.quranparawise1_30.AdDonationActivity;

import listeners.AdRewardListener;
import y.f_2;
import y4.i_2;
import y5.c3_2;
import y5.f3_2;
import y5.w2_2;

 /**
  * Receives the result of loading the donation ad. N shows a retry message after a failure. O
  * stores the loaded ad, attaches the event handlers and hands it the activity.
  */
 public final class AdLoadCallback extends f_2
{
    public final AdDonationActivity activity;
    public AdLoadCallback(AdDonationActivity act)
    {
        activity=act;
    }
    @Override
    public void N(i_2 loadAdError)
    {
        Log.d("AdDonationActivity", loadAdError.toString());
        // After a failure the activity holds no ad, matching the state after the ad is dismissed.
        activity.adLoader = null;

        activity.loadingProgress.setVisibility(View.GONE);
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // The message depends on connectivity. With a connected network, the user is asked to
        // retry. Otherwise the user is told to check the connection.
        if (networkInfo != null && networkInfo.isConnected())
            activity.waitingMessage.setText("It seems the ad couldn't load this time. Please give it one more try for a better experience!");
        else
            activity.waitingMessage.setText("No internet connection. Please check your connection and try again.");

        activity.waitingMessage.setVisibility(View.VISIBLE);
        // Tapping the message restores the progress view and starts a new load. A further failure
        // runs this method again and sets the message back up.
        activity.waitingMessage.setOnClickListener(v -> {
            Log.d("AdDonationActivity", "Attempting to load the ad again.");
            activity.loadingProgress.setVisibility(View.VISIBLE);
            activity.waitingMessage.setVisibility(View.GONE);
            activity.loadAd();
        });

    }

    @Override
    public void O(Object agg)
    {
        activity.adLoader=(c3_2) agg;
        activity.waitingMessage.setVisibility(View.GONE);
        activity.loadingProgress.setVisibility(View.GONE);

        // Attach the callbacks, then show the ad over this activity
        c3_2 ad = activity.adLoader;
        // Kind 0 makes the handler reach the activity through this callback.
        AdDonationEventHandler handler = new AdDonationEventHandler(this, 0);
        f3_2 callbacks = ad.c;
        callbacks.b = handler;
        callbacks.c = new AdRewardListener(this, 22);
        w2_2 remoteAd = ad.a;
        if (remoteAd != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                remoteAd.I(callbacks);
                remoteAd.o(new w5.b_2(activity));
            } catch (RemoteException e) {
                // A RemoteException is passed to f5.e_2.s rather than thrown to the caller.
                f5.e_2.s(e);
            }
        }

    }
}
