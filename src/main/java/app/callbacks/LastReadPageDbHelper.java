/*
 * Keeps one last-read page number per activity name in a SQLite table and reads it back. Because
 * activity_name is the primary key, saveLastPage with CONFLICT_REPLACE overwrites any earlier row
 * for that name. getLastPage returns 0 when nothing is stored.
 */
package app.callbacks;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LastReadPageDbHelper extends SQLiteOpenHelper {

    public LastReadPageDbHelper(Context context) {
        // The schema version is 1. Raising it runs onUpgrade, which drops the table and every
        // saved page before recreating it empty.
        super(context, "LastReadPageDB", null, 1);
    }

    @Override
    public final void onCreate(android.database.sqlite.SQLiteDatabase db) {
        String CREATE_TABLE = "CREATE TABLE LastReadPage(" +
                "activity_name TEXT PRIMARY KEY," +
                "page_number INTEGER" +
                ")";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public final void onUpgrade(android.database.sqlite.SQLiteDatabase db, int old, int nv) {
        db.execSQL("DROP TABLE IF EXISTS LastReadPage");
        onCreate(db);
    }

    public final void saveLastPage(int pageNum, String activityName) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("activity_name", activityName);
        values.put("page_number", pageNum);
        // CONFLICT_REPLACE turns a second save for the same name into an update; for example,
        // saving 390 and then 392 leaves only 392.
        db.insertWithOnConflict("LastReadPage", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public final int getLastPage(String activityName) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = db.query("LastReadPage", new String[]{"page_number"}, "activity_name=?", new String[]{activityName}, null, null, null);
        // The result stays 0 when the cursor is null, has no row, or lacks the column. Callers
        // must read 0 as no saved page.
        int pageNum = 0;
        if (c != null) {
            if (c.moveToFirst()) {
                int index = c.getColumnIndex("page_number");
                if (index >= 0) {
                    pageNum = c.getInt(index);
                }
            }
            c.close();
        }
        return pageNum;
    }
}
