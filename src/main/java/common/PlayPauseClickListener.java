/*
 * Toggles s33Activity's player on each click, deciding by isPlaying, and starts or stops the
 * shared handler's progress updater to match.
 */
package common;

import android.view.View;

import com.zalvarex.quranparawise1_30.R;
import com.zalvarex.quranparawise1_30.s33Activity;

/**
 * s33Activity's play/pause button: pauses a playing stream, otherwise starts it, and swaps the icon.
 */
public final class PlayPauseClickListener implements View.OnClickListener {

    public final s33Activity activity;

    public PlayPauseClickListener(s33Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.pause();
            // Removing the updater on pause stops the seek bar and time text from being refreshed
            // for a player that isn't moving.
            activity.handler.removeCallbacks(activity.progressUpdater);
            activity.playPauseImage.setImageResource(R.drawable.ic_play);
        } else {
            activity.mediaPlayer.start();
            activity.playPauseImage.setImageResource(R.drawable.ic_pause);
            // The updater reschedules itself every second while the player plays.
            activity.handler.post(activity.progressUpdater);
        }
    }

}
