/*
 * Loads or saves the last-read page for the para 16 screen off the main thread. Mode 0 reads the
 * page through the activity's pageStore. It then keeps it within 272..289, stores it in pageIndex
 * and loads that range into the page-curl view. Any other mode writes the first Integer param
 * under the key "s16Activity".
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s16Activity;

final public class Para16PageTask extends AsyncTask
{
    public final s16Activity activity;
    public int mode;
    /**
     * Stores mode unchanged; any value other than 0 takes the save path.
     */
    public Para16PageTask(s16Activity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    // Any mode other than 1 runs as mode 0.
    public Para16PageTask(s16Activity activity, int mode, int ignored)
    {
        this(activity, mode != 1 ? 0 : 1);
    }
    @Override
    public Object doInBackground(Object[] params) {
        return switch (mode) {
            // Load reads whichever key the caller passes, while save always writes under
            // "s16Activity", so a load must pass that string to find the saved page.
            case 0 -> activity.pageStore.getLastPage(((String[]) params)[0]);
            default -> {
                activity.pageStore.saveLastPage(((Integer[]) params)[0], "s16Activity");
                yield null;
            }
        };
    }

    @Override
    public void onPostExecute(Object result)
    {
        switch (mode)
        {
            case 0:
                // Example: a saved 280 is kept, while 300 or 0 falls back to 272.
                var integerResult=(Integer) result;
                // Fall back to the first page when the saved page is outside this para
                if (integerResult >= 272 && integerResult <= 289)
                    activity.pageIndex = integerResult;
                else
                    activity.pageIndex = 272;

                activity.pageCurlView.setCurrentPage(activity.pageIndex);
                activity.pageCurlView.loadPages(272, 289);
                break;
            default:
                // Save mode has no UI work, and AsyncTask's own onPostExecute does nothing.
                super.onPostExecute(result);
        }
    }

}
