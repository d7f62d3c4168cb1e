/*
 * Copies the media player's buffering percentage onto s33Activity's seek bar as secondary
 * progress, so buffered content shows separately from the playback position.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.zalvarex.quranparawise1_30.s33Activity;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    public final s33Activity activity;

    public BufferingUpdateListener(s33Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        activity.playSeekBar.setSecondaryProgress(percent);
    }

}
