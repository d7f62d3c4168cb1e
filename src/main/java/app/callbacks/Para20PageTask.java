/*
 * Loads or saves the last-read page for the para 20 screen away from the main thread. Mode 0 reads
 * the page via pageStore. It then keeps it within 344..361, sets pageCounter and loads that range
 * into the page-curl view. Any other mode saves the first Integer param under the key
 * "s20Activity".
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s20Activity;

final public class Para20PageTask extends AsyncTask
{
    public final s20Activity activity;
    public int mode;
    /**
     * mode is stored as passed; only 0 loads, and every other value saves.
     */
    public Para20PageTask(s20Activity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    // Any mode other than 1 runs as mode 0.
    public Para20PageTask(s20Activity activity, int mode, int ignored)
    {
        this(activity, mode != 1 ? 0 : 1);
    }
    @Override
    public Object doInBackground(Object[] params) {
        return switch (mode) {
            // A load only finds the saved page when its key is "s20Activity", the fixed key used
            // by save.
            case 0 -> activity.pageStore.getLastPage(((String[]) params)[0]);
            default -> {
                activity.pageStore.saveLastPage(((Integer[]) params)[0], "s20Activity");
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
                // Example: a saved 350 is kept, while 362 or 0 falls back to 344.
                var savedPage=(Integer) result;
                // Fall back to the first page when the saved page is outside this para
                if (savedPage >= 344 && savedPage <= 361)
                    activity.pageCounter = savedPage;
                else
                    activity.pageCounter = 344;
                activity.pageCurlView.setCurrentPage(activity.pageCounter);
                activity.pageCurlView.loadPages(344, 361);
                break;
            default:
                // A save leaves the screen untouched, since the inherited onPostExecute does
                // nothing.
                super.onPostExecute(result);
        }
    }

}
