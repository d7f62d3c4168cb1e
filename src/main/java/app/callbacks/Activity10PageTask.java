/*
 * Loads or saves the s10Activity reading position off the main thread, depending on type. Type 0
 * looks up the page stored under the key passed to execute, then on the main thread shows it in
 * the page view with pages 164 to 181 loaded. Type 1 saves the given page under the name
 * "s10Activity" and does nothing afterwards. The params array must be a String[] for type 0 and an
 * Integer[] for type 1, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s10Activity;

public final class Activity10PageTask extends AsyncTask {

    public int type = 0;

    public final s10Activity activity;

    public Activity10PageTask(s10Activity activity , int type) {
        this.type = type;
        this.activity = activity;

    }

    // Any type other than 1 falls back to 0.
    public Activity10PageTask(s10Activity activity, int type, int unused) {
        this(activity, type != 1 ? 0 : 1);
    }

    @Override
    public final Object doInBackground(Object[] arrobject) {
        switch (type) {
            case 0:
                String[] strings = (String[])arrobject;
                return activity.pageStore.getLastPage(strings[0]);
            default:
                Integer[] numbers = (Integer[])arrobject;
                activity.pageStore.saveLastPage(numbers[0], "s10Activity");
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (type) {
            case 0:
                Integer n = (Integer)object;
                // A stored page outside 164..181 resets to the first page: 200 gives 164, while
                // 170 stays 170.
                int n2 = n >= 164 && n <= 181 ? n : 164;
                activity.pageCurlView.setCurrentPage(n2);
                activity.pageCurlView.loadPages(164, 181);
                return;
            default:
                super.onPostExecute(object);
        }
    }

}
