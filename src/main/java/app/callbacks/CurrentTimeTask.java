/*
 * Each run formats the present moment once and writes it into the activity's current-time text, so
 * the text changes only when the task is run again.
 */
package app.callbacks;

import com.zalvarex.Prayer_time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the current time in Prayer_time's currentTimeText, e.g. "04:05 PM".
 */
public final class CurrentTimeTask implements Runnable {

    public final Prayer_time activity;

    public CurrentTimeTask(Prayer_time activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // hh gives 01 to 12 with a leading zero, and a gives the locale's AM or PM marker.
        activity.currentTimeText.setText(new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date()));
    }

}
