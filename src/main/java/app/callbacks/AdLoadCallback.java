package app.callbacks;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.zalvarex.quranparawise1_30.AdDonationActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import listeners.AdRewardListener;

 /**
  * Receives the result of loading the donation ad. onAdFailedToLoad shows a retry message after a
  * failure. onAdLoaded stores the loaded ad, attaches the event handlers and shows it over the activity.
  */
 public final class AdLoadCallback extends RewardedAdLoadCallback
{
    public final AdDonationActivity activity;
    public AdLoadCallback(AdDonationActivity act)
    {
        activity=act;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        Log.d("AdDonationActivity", loadAdError.toString());
        // After a failure the activity holds no ad, matching the state after the ad is dismissed.
        activity.rewardedAd = null;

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
    public void onAdLoaded(RewardedAd ad)
    {
        activity.rewardedAd=ad;
        activity.waitingMessage.setVisibility(View.GONE);
        activity.loadingProgress.setVisibility(View.GONE);

        // Attach the callbacks, then show the ad over this activity
        // Kind 0 makes the handler reach the activity through this callback.
        AdDonationEventHandler handler = new AdDonationEventHandler(this, 0);
        ad.setFullScreenContentCallback(handler);
        ad.show(activity, new AdRewardListener(this));

    }
}
