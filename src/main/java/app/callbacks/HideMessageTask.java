/*
 * Hides tenlines' message when run; GONE also takes the message out of the layout, so the space it
 * used is given back.
 */
package app.callbacks;

import android.view.View;

import com.zalvarex.quranparawise1_30.tenlines;

/**
 * Posted 3 s after tenlines' Download shows its message. Hides the message again.
 */
public final class HideMessageTask implements Runnable {

    public final tenlines activity;

    public HideMessageTask(tenlines activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.messageView.setVisibility(View.GONE);
    }

}
