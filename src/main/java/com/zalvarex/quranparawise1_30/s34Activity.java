package com.zalvarex.quranparawise1_30;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LastReadPageDbHelper;
import app.callbacks.LastReadPageLoader;

/**
 * Reader screen without ads or sound. The last page is loaded on a plain thread and saved
 * synchronously on pause.
 */
public class s34Activity extends AppCompatActivity {
    public PageCurlView pageCurlView;
    public TextView pageTextView;
    public LastReadPageDbHelper pageSaver;
    /** The part shown, as LastReadPageLoader read it from the newest row; null until then. */
    public String lastReadActivity;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s34);

        pageCurlView = findViewById(R.id.pageCurlView);
        pageTextView = findViewById(R.id.s34);

        pageSaver = new LastReadPageDbHelper(this);


        // Load the last saved page
        Thread loadLastPageThread = new Thread(new LastReadPageLoader(this, 0));
        // The thread is neither joined nor cancelled, so onPause can run while loading is still in
        // progress.
        loadLastPageThread.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Save the current page when the activity is paused
        if (pageCurlView != null && lastReadActivity != null) {
            // The page is saved on the UI thread under the part shown, so its row stays the newest.
            int currentPage = pageCurlView.getCurrentPage();
            String tag = "s34Activity";
            Log.d(tag, "Saving page: " + currentPage);
            pageSaver.saveLastPage(currentPage,lastReadActivity);
        }
    }
}
