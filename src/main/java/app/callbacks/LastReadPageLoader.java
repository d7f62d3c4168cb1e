/*
 * Restores the most recently saved reading position onto the s34Activity page view in three steps
 * selected by type. Type 0 reposts the work as type 1 on the UI thread. Type 1 reads the newest
 * page number and screen name from the LastReadPage table, maps the name to a page range and loads
 * it. It then shows a welcome message and schedules type 2 three seconds later, and type 2 hides
 * the message again. When no row exists, only a notice is written to the text view.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;

import com.zalvarex.quranparawise1_30.s34Activity;

public final class LastReadPageLoader implements  Runnable {

    /**
     * Selects the step that run() performs: 0, 1, or any other value for hiding the message.
     */
    public final int type;
    /**
     * Screen whose pageSaver database, page view and text view every step uses; its
     * lastReadActivity field receives the saved name.
     */
    public final s34Activity activity;

    public LastReadPageLoader(s34Activity activity , int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Step 1 touches views, so it is handed to the UI thread instead of running on the
                // caller's thread.
                activity.runOnUiThread(new LastReadPageLoader(activity , 1));
                break;
            case 1:
                // Stays 0 if the table is empty or lacks the column.
                int lastReadPage = 0;
                final SQLiteDatabase db = activity.pageSaver.getReadableDatabase();
                // ROWID DESC LIMIT 1 picks the row inserted last, so the newest save wins over
                // older ones.
                Cursor cursor = db.rawQuery("SELECT page_number FROM LastReadPage ORDER BY ROWID DESC LIMIT 1", null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int lastReadColumnIndex = cursor.getColumnIndex("page_number");
                        // getColumnIndex returns -1 when the column is missing, so this guard
                        // keeps the default.
                        if (lastReadColumnIndex >= 0) {
                            lastReadPage = cursor.getInt(lastReadColumnIndex);
                        }
                    }
                    // Each cursor is closed once read; a null cursor skips both reading and
                    // closing.
                    cursor.close();
                }
                // A second query reads the screen name from the same newest row; it stays null
                // when no row exists.
                Cursor lastReadCursor = activity.pageSaver.getReadableDatabase()
                        .rawQuery("SELECT activity_name FROM LastReadPage ORDER BY ROWID DESC LIMIT 1", null);
                String lastReadActivity = null;
                if (lastReadCursor != null) {
                    if (lastReadCursor.moveToFirst()) {
                        int activityColumnIndex = lastReadCursor.getColumnIndex("activity_name");
                        if (activityColumnIndex >= 0) {
                            lastReadActivity = lastReadCursor.getString(activityColumnIndex);
                        }
                    }
                    lastReadCursor.close();
                }
                String TAG = "s34Activity";
                Log.d(TAG, "Last Read Page: " + lastReadPage);
                Log.d(TAG, "Last Read Activity: " + lastReadActivity);
                // A null name means no saved row, which takes the "No activity data found." path
                // below.
                if (lastReadActivity != null) {
                    activity.lastReadActivity = lastReadActivity;
                    int minPage = 0;
                    int maxPage = 0;
                    // Maps the saved screen name to the first and last page loaded into the view.
                    // For example, "s10Activity" gives 164 to 181, and a name not listed leaves
                    // both at 0.
                    switch (lastReadActivity) {
                        case "s29Activity":
                            minPage = 508;
                            maxPage = 527;
                            break;
                        case "s30Activity":
                            minPage = 528;
                            maxPage = 549;
                            break;
                        case "s24Activity":
                            minPage = 416;
                            maxPage = 433;
                            break;
                        case "s25Activity":
                            minPage = 434;
                            maxPage = 451;
                            break;
                        case "s26Activity":
                            minPage = 452;
                            maxPage = 469;
                            break;
                        case "s27Activity":
                            minPage = 470;
                            maxPage = 487;
                            break;
                        case "s28Activity":
                            minPage = 488;
                            maxPage = 507;
                            break;
                        case "s10Activity":
                            minPage = 164;
                            maxPage = 181;
                            break;
                        case "s12Activity":
                            minPage = 200;
                            maxPage = 217;
                            break;
                        case "s11Activity":
                            minPage = 182;
                            maxPage = 199;
                            break;
                        case "s13Activity":
                            minPage = 218;
                            maxPage = 235;
                            break;
                        case "s14Activity":
                            minPage = 236;
                            maxPage = 253;
                            break;
                        case "s15Activity":
                            minPage = 254;
                            maxPage = 271;
                            break;
                        case "s16Activity":
                            minPage = 272;
                            maxPage = 289;
                            break;
                        case "s17Activity":
                            minPage = 290;
                            maxPage = 307;
                            break;
                        case "s18Activity":
                            minPage = 308;
                            maxPage = 325;
                            break;
                        case "s19Activity":
                            minPage = 326;
                            maxPage = 343;
                            break;
                        case "s1Activity":
                            minPage = 1;
                            maxPage = 19;
                            break;
                        case "s2Activity":
                            minPage = 20;
                            maxPage = 37;
                            break;
                        case "s3Activity":
                            minPage = 3001;
                            maxPage = 3018;
                            break;
                        case "s4Activity":
                            minPage = 55;
                            maxPage = 72;
                            break;
                        case "s5Activity":
                            minPage = 5073;
                            maxPage = 5091;
                            break;
                        case "s6Activity":
                            minPage = 91;
                            maxPage = 109;
                            break;
                        case "s7Activity":
                            minPage = 110;
                            maxPage = 127;
                            break;
                        case "s8Activity":
                            minPage = 128;
                            maxPage = 145;
                            break;
                        case "s9Activity":
                            minPage = 146;
                            maxPage = 163;
                            break;
                        case "s20Activity":
                            minPage = 344;
                            maxPage = 361;
                            break;
                        case "s21Activity":
                            minPage = 362;
                            maxPage = 379;
                            break;
                        case "s22Activity":
                            minPage = 380;
                            maxPage = 397;
                            break;
                        case "s23Activity":
                            minPage = 398;
                            maxPage = 415;
                            break;
                    }
                    activity.pageCurlView.loadPages(minPage, maxPage);
                    // Resetting first means the view does not keep a negative page even when the
                    // saved page is skipped below.
                    if (activity.pageCurlView.getCurrentPage() < 0) {
                        activity.pageCurlView.setCurrentPage(0);
                    }
                    // The saved page number is passed to the view as read, for example 170 after
                    // the s10Activity pages 164 to 181 are loaded.
                    if (lastReadPage >= 0) {
                        activity.pageCurlView.setCurrentPage(lastReadPage);
                    }
                    activity.pageTextView.setText("MaSha Allah Welcome back");
                    activity.pageTextView.setTextColor(Color.parseColor("#FF4500"));
                    // 0 is View.VISIBLE; the step-2 task posted next sets 8, View.GONE, after 3000
                    // ms.
                    activity.pageTextView.setVisibility(0);
                    // new Handler() binds to the current thread's looper, here the UI thread, so
                    // step 2 also runs there.
                    new Handler().postDelayed(new LastReadPageLoader(activity, 2), 3000);
                    break;
                }
                // Reached only when no screen name was read. Nothing here schedules step 2, so
                // this class never hides this notice.
                activity.pageTextView.setText("No activity data found.");
                break;
            default:
                // Step 2, and any type other than 0 or 1, hides the message shown in step 1.
                activity.pageTextView.setVisibility(8);
        }
    }

}
