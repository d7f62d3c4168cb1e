// Stand-in for Google Mobile Ads' RewardedAd (no ad network here): every load fails; show() only reports events.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
        @Override
        public int getAmount() {
            return 1;
        }

        @Override
        public String getType() {
            return "reward";
        }
    };

    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(2, "No ad network here", "com.google.android.gms.ads")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Reads the callback when the posted events run, so one set right after show() gets them.
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenContentCallback c = callback != null ? callback : new FullScreenContentCallback() {
            };
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
            // Grants amount 1 of type reward at once; Google Mobile Ads grants the reward set for
            // the ad unit once the user watches the ad.
            listener.onUserEarnedReward(REWARD);
            c.onAdDismissedFullScreenContent();
        });
    }
}
