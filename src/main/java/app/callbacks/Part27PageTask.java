/*
 * Reads or writes the saved page for the s27Activity reader through the activity's pageStore, off
 * the UI thread. Kind 0 looks up a name and, back on the UI thread, places the reader at that page
 * if it lies in 470 to 487, or at 470 otherwise, then loads that range. Any other kind saves
 * pages[0] under the fixed name s27Activity.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s27Activity;

public  final class Part27PageTask  extends AsyncTask {
    public final s27Activity activity;
    public int kind;

    public Part27PageTask(s27Activity hostActivity, int kind) {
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
                this.activity.pageStore.saveLastPage(pages[0], "s27Activity");
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object values) {
        switch(this.kind){
            case 0:{
                int lastSavedPage = ((Integer)values).intValue();
                // Example: with no row, getLastPage gives 0, which is outside 470 to 487, so the
                // reader opens at 470; a saved 480 is kept, while 488 falls back to 470.
                this.activity.pageCounter = lastSavedPage >= 470 && lastSavedPage <= 487 ? (Integer) values : 470;
                this.activity.pageCurlView.setCurrentPage(this.activity.pageCounter);
                this.activity.pageCurlView.loadPages(470, 487);
                break;
            }
            default:{
                super.onPostExecute(values);
            }
        }

    }

    public Part27PageTask(s27Activity hostActivity, int kind, int marker) {
        // Any kind other than 1 loads the last read page
        this(hostActivity, kind != 1 ? 0 : 1);
    }
}
