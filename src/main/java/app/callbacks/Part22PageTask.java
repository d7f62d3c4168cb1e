/*
 * Reads or writes the saved page for the s22Activity reader through the activity's pageStore, off
 * the UI thread. Kind 0 looks up a name and, back on the UI thread, places the reader at that page
 * if it lies in 380 to 397, or at 380 otherwise, then loads that range. Any other kind saves
 * pages[0] under the fixed name s22Activity.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s22Activity;

public  final class Part22PageTask  extends AsyncTask {
    public final s22Activity activity;
    public int kind;

    public Part22PageTask(s22Activity host, int kind) {
        this.kind = kind;
        this.activity = host;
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
                this.activity.pageStore.saveLastPage(pages[0], "s22Activity");
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object values) {
        switch(this.kind){
            case 0:{
                int lastSavedPage = ((Integer)values).intValue();
                // Example: with no row, getLastPage gives 0, which is outside 380 to 397, so the
                // reader opens at 380; a saved 390 is kept.
                this.activity.pageCounter = lastSavedPage >= 380 && lastSavedPage <= 397 ? (Integer) values : 380;
                this.activity.pageCurlView.setCurrentPage(this.activity.pageCounter);
                this.activity.pageCurlView.loadPages(380, 397);
                break;
            }
            default:{
                super.onPostExecute(values);
            }
        }

    }

    public Part22PageTask(s22Activity host, int kind, int marker) {
        // Any kind other than 1 loads the last read page
        this(host, kind != 1 ? 0 : 1);
    }
}
