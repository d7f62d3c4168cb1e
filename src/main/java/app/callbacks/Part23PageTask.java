/*
 * Reads or writes the saved page for the s23Activity reader through the activity's pageStore, off
 * the UI thread. Kind 0 looks up a name and, back on the UI thread, places the reader at that page
 * if it lies in 398 to 415, or at 398 otherwise, then loads that range. Any other kind saves
 * pages[0] under the fixed name s23Activity.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s23Activity;

public  final class Part23PageTask  extends AsyncTask {
    public final s23Activity activity;
    public int kind;

    public Part23PageTask(s23Activity hostActvity, int kind) {
        this.kind = kind;
        this.activity = hostActvity;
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
                this.activity.pageStore.saveLastPage(pages[0], "s23Activity");
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object values) {
        switch(this.kind){
            case 0:{
                int lastSavedPage = ((Integer)values).intValue();
                // Example: with no row, getLastPage gives 0, which is outside 398 to 415, so the
                // reader opens at 398; a saved 405 is kept.
                this.activity.pageCounter = lastSavedPage >= 398 && lastSavedPage <= 415 ? (Integer) values : 398;
                this.activity.pageCurlView.setCurrentPage(this.activity.pageCounter);
                this.activity.pageCurlView.loadPages(398, 415);
                break;
            }
            default:{
                super.onPostExecute(values);
            }
        }

    }

    public Part23PageTask(s23Activity hostActvity, int kind, int marker) {
        // Any kind other than 1 loads the last read page
        this(hostActvity, kind != 1 ? 0 : 1);
    }
}
