/*
 * Reads or writes the saved page for the s26Activity reader through the activity's pageStore, off
 * the UI thread. Kind 0 looks up a name and, back on the UI thread, places the reader at that page
 * if it lies in 452 to 469, or at 452 otherwise, then loads that range. Any other kind saves
 * pages[0] under the fixed name s26Activity.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s26Activity;

public  final class Part26PageTask  extends AsyncTask {
    public final s26Activity activity;
    public int kind;

    public Part26PageTask(s26Activity activity, int kind) {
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
                this.activity.pageStore.saveLastPage(pages[0], "s26Activity");
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object values) {
        switch(this.kind){
            case 0:{
                int lastSavedPage = ((Integer)values).intValue();
                // Example: with no row, getLastPage gives 0, which is outside 452 to 469, so the
                // reader opens at 452; a saved 460 is kept.
                this.activity.pageCounter = lastSavedPage >= 452 && lastSavedPage <= 469 ? (Integer) values : 452;
                this.activity.pageCurlView.setCurrentPage(this.activity.pageCounter);
                this.activity.pageCurlView.loadPages(452, 469);
                break;
            }
            default:{
                super.onPostExecute(values);
            }
        }

    }

    public Part26PageTask(s26Activity activity, int kind, int marker) {
        // Any kind other than 1 loads the last read page
        this(activity, kind != 1 ? 0 : 1);
    }
}
