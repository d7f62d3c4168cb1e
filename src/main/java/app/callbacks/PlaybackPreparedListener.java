/*
 * When the player finishes preparing, it hides the connection status text through a UI-thread
 * task, shows the total track length and closes the loading dialog.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.zalvarex.quranparawise1_30.s33Activity;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    public final s33Activity activity;

    public PlaybackPreparedListener(s33Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        activity.runOnUiThread(new UiUpdateTask(activity, 0 ));
        // The duration is read here because the player is now prepared and can report it.
        activity.totalDurationText.setText(s33Activity.formatTime(activity, activity.mediaPlayer.getDuration()));
        activity.loadingDialog.dismiss();
    }

}
