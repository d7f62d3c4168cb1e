/*
 * When the button sound finishes, starts the chosen activity class and clears MainActivity's
 * dialogShowing flag so the buttons respond again. It then releases and nulls the shared player,
 * so the next click creates a fresh one.
 */
package app.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;

import com.zalvarex.quranparawise1_30.MainActivity;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MainActivity activity;
    public final Class targetClass;

    public PlaybackCompletionListener(MainActivity activity, Class targetClass) {
            this.activity = activity;
            this.targetClass = targetClass;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
            activity.startActivity(new Intent(activity, this.targetClass));
            activity.dialogShowing=false;
            // The field, not the callback argument, is released and nulled, so
            // MainButtonClickListener sees null and takes its create-only path.
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
    }
}
