/*
 * Loads or saves the s30Activity reading position off the main thread, depending on type. Type 0
 * returns the page stored under the key passed to execute, then clamps it to 528..549, records it
 * on the activity and shows it. Type 1 saves the given page under "s30Activity" with no follow-up.
 * The params array must be a String[] for type 0 and an Integer[] for type 1.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s30Activity;

public final class Activity30PageTask extends AsyncTask {

    public int type = 0;

    public final s30Activity activity;

    public Activity30PageTask(s30Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Any type other than 1 falls back to 0.
    public Activity30PageTask(s30Activity activity, int type, int unused) {
        this(activity, type != 1 ? 0 : 1);
    }

    @Override
    public final Object doInBackground(Object[] arrobject) {
        switch (type) {
            case 0:
                String[] strings = (String[])arrobject;
                return this.activity.pageSaver.getLastPage(strings[0]);
            default:
                Integer[] numbers = (Integer[])arrobject;
                activity.pageSaver.saveLastPage(numbers[0], "s30Activity");
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (type) {
            case 0:
                Integer n = (Integer)object;
                int n2 = n >= 528 && n <= 549 ? n : 528;
                // Storing the clamped page in pageIndex first keeps the activity's own page number
                // in step with the view. A stored 550 becomes 528.
                activity.pageIndex = n2;
                activity.pageCurlView.setCurrentPage(activity.pageIndex);
                activity.pageCurlView.loadPages(528, 549);
                return;
            default:
                super.onPostExecute(object);
        }
    }

}
