/*
 * Shows a PageCurlView over a range of page images taken from the launching intent, which defaults
 * to pages 1 through 19, and reopens it at the last page stored for this screen. The stored page
 * is read from LastReadPageDbHelper under the runtime class's simple name and written back under
 * the same key in onPause, so both calls must keep using one key.
 */
package com.zalvarex.quranparawise1_30;

import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.LastReadPageDbHelper;

public class PageCurlActivity extends AppCompatActivity {
    public PageCurlView pageCurlView;
    /**
     * Only paused and released here; PageCurlView creates and plays its own player.
     */
    public MediaPlayer pageTurnPlayer;
    public LastReadPageDbHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_curl);

        pageCurlView = findViewById(R.id.pageCurlView);
        pageTurnPlayer = MediaPlayer.create(this, R.raw.page_turn_sound);
        dbHelper = new LastReadPageDbHelper(this);

        // Get start/end pages from intent
        int startPage = getIntent().getIntExtra("startPage", 1);
        int endPage = getIntent().getIntExtra("endPage", 19);

        // Load pages and set initial position
        if (pageCurlView != null) {
            pageCurlView.loadPages(startPage, endPage);
            // Restore the last read page
            String activityId = getClass().getSimpleName();
            int lastPage = dbHelper.getLastPage(activityId);
            // Ensure lastPage is within valid range
            if (lastPage < startPage || lastPage > endPage) {
                lastPage = startPage;
            }
            pageCurlView.setCurrentPage(lastPage);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pageTurnPlayer != null) {
            pageTurnPlayer.release();
            pageTurnPlayer = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (pageTurnPlayer != null && pageTurnPlayer.isPlaying()) {
            pageTurnPlayer.pause();
        }
        // Save current page
        if (pageCurlView != null) {
            // Saves firstPage plus the current index, so reopening the same range lands on the
            // same page.
            dbHelper.saveLastPage(pageCurlView.getCurrentPage(), getClass().getSimpleName());
        }
    }
}
