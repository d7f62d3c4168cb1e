/*
 * Runs UI-thread steps for the s33Activity player, chosen by type. Type 0 hides the connection
 * status text. Type 1 refreshes the elapsed-time label and, while playing, also updates the seek
 * bar and schedules the progress updater again one second later. Any other type moves the seek bar
 * to the played percentage.
 */
package app.callbacks;

import android.view.View;

import com.zalvarex.quranparawise1_30.s33Activity;

public final class UiUpdateTask implements Runnable {

    public final int type;
    public final s33Activity activity;

    public UiUpdateTask(s33Activity activity , int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                activity.connectionStatusText.setVisibility(View.GONE);
                break;
            case 1:
                if (activity.mediaPlayer.isPlaying()) {
                    activity.runOnUiThread(new UiUpdateTask(activity , 2 ));
                    activity.handler.postDelayed(activity.progressUpdater, 1000L);
                }
                long position = activity.mediaPlayer.getCurrentPosition();
                activity.currentTimeText.setText(s33Activity.formatTime(activity, position));
                break;
            default:
                // Percentage of elapsed over total time: 30000 of 120000 ms gives 25.
                int progress = (int)((float)activity.mediaPlayer.getCurrentPosition() / (float)activity.mediaPlayer.getDuration() * 100.0f);
                activity.playSeekBar.setProgress(progress);
        }
    }

}
