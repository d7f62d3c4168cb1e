/*
 * Runs on every touch event the seek bar gets and moves both the player and the current-time text
 * to the bar's progress.
 */
package handlers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.zalvarex.quranparawise1_30.s33Activity;

/**
 * Seeks s33Activity's player to the bar's percentage of the track. For example, 25 of a 120000 ms
 * track seeks to 30000 ms.
 */
public final class SeekBarTouchListener implements View.OnTouchListener {

    public final s33Activity activity;

    public SeekBarTouchListener(s33Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The duration is widened to long before multiplying, because a 30000000 ms track at 100
        // gives 3000000000, which is past int's range; the progress read is the value from before
        // this touch, since a touch listener runs ahead of the view's own handling.
        int position = (int) ((long) activity.mediaPlayer.getDuration() * ((SeekBar) v).getProgress() / 100);
        activity.mediaPlayer.seekTo(position);
        activity.currentTimeText.setText(s33Activity.formatTime(activity, position));
        // false lets the SeekBar handle the touch as well and move its thumb.
        return false;
    }

}
