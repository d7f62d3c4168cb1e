/*
 * Loads or saves the s29Activity reading position on a background thread, chosen by type. Type 0
 * fetches the page stored under the key given to execute, clamps it to 508..527 and shows it. Type
 * 1 writes the given page under "s29Activity" and returns null, so nothing follows on the main
 * thread. Only the first element of the params array is used.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s29Activity;

public final class Activity29PageTask extends AsyncTask {
    public int type = 0;

    public final s29Activity activity;

    public Activity29PageTask( s29Activity activity,int type) {
        this.type = type;
        this.activity = activity;

    }

    // Any type other than 1 falls back to 0.
    public Activity29PageTask(s29Activity activity, int type, int unused) {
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
                activity.pageStore.saveLastPage(numbers[0], "s29Activity");
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (type) {
            case 0:
                Integer n = (Integer)object;
                int n2 = n >= 508 && n <= 527 ? n : 508;
                // The clamped page goes into the activity's pageCounter, which the next line reads
                // back, so the activity's counter and the view agree. For example, a stored 530
                // becomes 508.
                activity.pageCounter = n2;
                activity.pageCurlView.setCurrentPage(activity.pageCounter);
                activity.pageCurlView.loadPages(508, 527);
                return;
            default:
                super.onPostExecute(object);
        }
    }

}
