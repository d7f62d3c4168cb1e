/*
 * Sets the given text on s33Activity's connection status view and then makes it visible, so the
 * view appears already holding the new text.
 */
package handlers;

import android.view.View;

import com.zalvarex.quranparawise1_30.s33Activity;

/**
 * Shows a message in s33Activity's connection status text. UiUpdateTask type 0 hides it again.
 */
public final class StatusMessageTask implements Runnable {

    public final s33Activity activity;
    public final String message;

    public StatusMessageTask(s33Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        activity.connectionStatusText.setText(message);
        activity.connectionStatusText.setVisibility(View.VISIBLE);
    }

}
