/*
 * Writes the reward amount and type to the log when the user earns the reward from the donation
 * ad.
 */
package listeners;

import android.util.Log;

import app.callbacks.AdLoadCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Reward callback of the donation ad. The reward is only logged.
 */
public final class AdRewardListener implements OnUserEarnedRewardListener {

    public final AdLoadCallback callback;

    public AdRewardListener(AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The log tag is the donation screen's name, so this line appears under that screen's tag,
        // which ShadowLog.getLogsForTag filters by.
        Log.d("AdDonationActivity", "The user earned the reward: " + rewardItem.getAmount() + " " + rewardItem.getType());
    }

}
