/*
 * Loads or saves the last-read page for the para 8 screen off the main thread, through the
 * activity's contentLoader. Mode 0 keeps the loaded page within 128..145 and passes it straight to
 * the page-curl view without storing it on the activity. Any other mode writes the first Integer
 * param under the key "s8Activity".
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s8Activity;

final public class Para8PageTask extends AsyncTask
{
    public final s8Activity activity;
    public int mode;
    /**
     * mode is stored unchanged; any non-zero value saves.
     */
    public Para8PageTask(s8Activity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    // Any mode other than 1 runs as mode 0.
    public Para8PageTask(s8Activity activity, int mode, int ignored)
    {
        this(activity, mode != 1 ? 0 : 1);
    }
    @Override
    public Object doInBackground(Object[] params) {
        return switch (mode) {
            // The load key comes from the caller and must be "s8Activity" to match the save
            // branch.
            case 0 -> activity.contentLoader.getLastPage(((String[]) params)[0]);
            default -> {
                activity.contentLoader.saveLastPage(((Integer[]) params)[0], "s8Activity");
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
                Integer savedPage = (Integer) result;
                // pageNumber starts as the saved value, and the range check then decides its final
                // value.
                int pageNumber = savedPage.intValue();
                // Fall back to the first page when the saved page is outside this para
                if (savedPage >= 128 && savedPage <= 145)
                    pageNumber = savedPage.intValue();
                else
                    pageNumber = 128;
                // Example: a saved 130 opens page 130, and 200 or 0 opens 128.
                activity.pageCurlView.setCurrentPage(pageNumber);
                activity.pageCurlView.loadPages(128, 145);
                break;
            default:
                // Save mode has nothing more to do, since the base onPostExecute does nothing.
                super.onPostExecute(result);
        }
    }

}
