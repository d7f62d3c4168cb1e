/*
 * When the stream plays to its end, clears s33Activity's seek bar, icon and both time texts, then
 * returns the player to idle and opens the stream again.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.zalvarex.quranparawise1_30.R;
import com.zalvarex.quranparawise1_30.s33Activity;

public final class StreamCompletionListener implements MediaPlayer.OnCompletionListener {

    public final s33Activity activity;

    public StreamCompletionListener(s33Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.playSeekBar.setProgress(0);
        activity.playPauseImage.setImageResource(R.drawable.ic_play);
        activity.currentTimeText.setText(activity.getString(R.string.zero));
        activity.totalDurationText.setText(activity.getString(R.string.zero));
        // reset comes first because a completed MediaPlayer has to be back in the idle state
        // before it can be given a source and prepared again.
        mp.reset();
        activity.startStreaming();
    }

}
