/*
 * Reads or writes the saved page for the s25Activity reader through the activity's pageStore, off
 * the UI thread. Kind 0 looks up a name and, back on the UI thread, places the reader at that page
 * if it lies in 434 to 451, or at 434 otherwise, then loads that range. Any other kind saves
 * pages[0] under the fixed name s25Activity.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s25Activity;

public  final class Part25PageTask  extends AsyncTask {
    public final s25Activity activity;
    public int kind;

    public Part25PageTask(s25Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object doInBackground(Object[] values) {
        switch(this.kind){
            case 0:{
                // The cast needs execute to receive the array itself as a String[]; its first
                // element is the stored name.
                String[] names = (String[])values;
                return this.activity.pageStore.getLastPage(names[0]);
            }
            default:{
                Integer[] pages = (Integer[])values;
                this.activity.pageStore.saveLastPage(pages[0], "s25Activity");
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object values) {
        switch(this.kind){
            case 0:{
                int lastSavedPage = ((Integer)values).intValue();
                // Example: with no row, getLastPage gives 0, which is outside 434 to 451, so the
                // reader opens at 434; a saved 440 is kept.
                this.activity.pageCounter = lastSavedPage >= 434 && lastSavedPage <= 451 ? (Integer) values : 434;
                this.activity.pageCurlView.setCurrentPage(this.activity.pageCounter);
                this.activity.pageCurlView.loadPages(434, 451);
                break;
            }
            default:{
                super.onPostExecute(values);
            }
        }
    }

    public Part25PageTask(s25Activity activity, int kind, int marker) {
        // Any kind other than 1 loads the last read page
        this(activity, kind != 1 ? 0 : 1);
    }
}
