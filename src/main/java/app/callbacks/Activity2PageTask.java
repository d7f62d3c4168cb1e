/*
 * Reads or stores the s2Activity reading position in the background according to type. Type 0
 * returns the page saved under the key passed to execute, and onPostExecute shows it on the page
 * view with pages 20 to 37 loaded. Type 1 writes the given page under "s2Activity" and returns
 * null. Only the first element of the params array is read.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s2Activity;

public final class Activity2PageTask extends AsyncTask {

    public int type = 0;

    public final s2Activity activity;

    public Activity2PageTask(s2Activity activity , int type) {
        this.type = type;
        this.activity = activity;

    }

    // Any type other than 1 falls back to 0.
    public Activity2PageTask(s2Activity activity, int type, int unused) {
        this(activity, type != 1 ? 0 : 1);
    }

    @Override
    public final Object doInBackground(Object[] arrobject) {
        switch (type) {
            case 0:
                String[] strings = (String[])arrobject;
                return activity.pageSaver.getLastPage(strings[0]);
            default:
                Integer[] numbers = (Integer[])arrobject;
                activity.pageSaver.saveLastPage(numbers[0], "s2Activity");
                return null;
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (type) {
            case 0:
                Integer n = (Integer)object;
                // Only 20..37 is kept. Anything else, such as 5 or 40, shows page 20.
                int n2 = n >= 20 && n <= 37 ? n : 20;
                activity.pageCurlView.setCurrentPage(n2);
                activity.pageCurlView.loadPages(20, 37);
                return;
            default:
                super.onPostExecute(object);
        }
    }

}
