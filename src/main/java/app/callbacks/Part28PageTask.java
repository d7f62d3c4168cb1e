/*
 * Reads or writes the saved page for the s28Activity reader through the activity's pageStore, off
 * the UI thread. Kind 0 looks up a name and, back on the UI thread, places the reader at that page
 * if it lies in 488 to 507, or at 488 otherwise, then loads that range. Any other kind saves
 * pages[0] under the fixed name s28Activity.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s28Activity;

public  final class Part28PageTask  extends AsyncTask {
    public final s28Activity activity;
    public int kind;

    public Part28PageTask(s28Activity hostActivity, int kind) {
        this.kind = kind;
        this.activity = hostActivity;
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
                this.activity.pageStore.saveLastPage(pages[0], "s28Activity");
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object values) {
        switch(this.kind){
            case 0:{
                int lastSavedPage = ((Integer)values).intValue();
                // Example: with no row, getLastPage gives 0, which is outside 488 to 507, so the
                // reader opens at 488; a saved 500 is kept, while 508 falls back to 488.
                this.activity.pageCounter = lastSavedPage >= 488 && lastSavedPage <= 507 ? (Integer) values : 488;
                this.activity.pageCurlView.setCurrentPage(this.activity.pageCounter);
                this.activity.pageCurlView.loadPages(488, 507);
                break;
            }
            default:{
                super.onPostExecute(values);
            }
        }

    }

    public Part28PageTask(s28Activity hostActivity, int kind, int marker) {
        // Any kind other than 1 loads the last read page
        this(hostActivity, kind != 1 ? 0 : 1);
    }
}
