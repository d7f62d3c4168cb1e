/*
 * Reads or writes the saved page for the s24Activity reader through the activity's pageStore, off
 * the UI thread. Kind 0 looks up a name and, back on the UI thread, places the reader at that page
 * if it lies in 416 to 433, or at 416 otherwise, then loads that range. Any other kind saves
 * pages[0] under the fixed name s24Activity.
 */
package app.callbacks;

import android.os.AsyncTask;

import com.zalvarex.quranparawise1_30.s24Activity;

public  final class Part24PageTask  extends AsyncTask {
    public final s24Activity hostActivity;
    public  int kind;

    public Part24PageTask(s24Activity hostActivity, int kind) {
        this.kind = kind;
        this.hostActivity = hostActivity;
    }

    @Override
    public final Object doInBackground(Object[] values) {
        switch(this.kind){
            case 0:{
                // The cast needs execute to receive the array itself as a String[]; its first
                // element is the stored name.
                String[] names = (String[])values;
                return this.hostActivity.pageStore.getLastPage(names[0]);
            }
            default:{
                Integer[] pages = (Integer[])values;
                this.hostActivity.pageStore.saveLastPage(pages[0], "s24Activity");
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object values) {
        switch(this.kind){
            case 0:{
                int lastSavedPage = ((Integer)values).intValue();
                // Example: with no row, getLastPage gives 0, which is outside 416 to 433, so the
                // reader opens at 416; a saved 420 is kept, while 434 falls back to 416.
                this.hostActivity.pageCounter = lastSavedPage >= 416 && lastSavedPage <= 433 ? (Integer) values : 416;
                this.hostActivity.pageCurlView.setCurrentPage(this.hostActivity.pageCounter);
                this.hostActivity.pageCurlView.loadPages(416, 433);
                break;
            }
            default:{
                super.onPostExecute(values);
            }
        }

    }

    public Part24PageTask(s24Activity hostActivity, int kind, int marker) {
        // Any kind other than 1 loads the last read page
        this(hostActivity, kind != 1 ? 0 : 1);
    }
}
