package oms.mmc.fortunetelling.corelibrary.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import oms.mmc.fortunetelling.corelibrary.model.BookMark;

/**
 * The bookmarks of the old web screens, in the app's own database: rows of _id, title, url,
 * thumbnail (a picture, may be null), user_id and is_del (1 once removed). A removed row stays
 * stored but is no longer listed. Every change is announced on {@link #URI}, so a cursor from
 * {@link #query} re-reads itself (BookMarkActivity's list uses auto-requery).
 */
public final class BookMarkDao {

    public static final Uri URI = Uri.parse("content://oms.mmc.fortunetelling.corelibrary/bookmarks");

    private static final String DB_NAME = "dramevex_bookmark.db";
    private static final String TABLE = "bookmarks";

    private static Helper helper;

    private BookMarkDao() {
    }

    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null) {
            helper = new Helper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    /** The listed (not removed) bookmarks, newest first. */
    public static Cursor query(Context context) {
        Cursor cursor = db(context).query(TABLE, null, "is_del = ?", new String[]{"0"}, null, null, "_id DESC");
        cursor.setNotificationUri(context.getContentResolver(), URI);
        return cursor;
    }

    /** Stores a bookmark and sets its id; false if it could not be stored. */
    public static boolean insert(Context context, BookMark bookMark) {
        ContentValues values = new ContentValues();
        values.put("title", bookMark.getSite_title());
        values.put("url", bookMark.getSite_url());
        values.put("user_id", bookMark.getUser_id());
        values.put("is_del", bookMark.getIs_del());
        long id = db(context).insert(TABLE, null, values);
        if (id < 0) {
            return false;
        }
        bookMark.setId(String.valueOf(id));
        context.getContentResolver().notifyChange(URI, null);
        return true;
    }

    /** Removes the bookmark with this row id from the list. */
    public static void delete(Context context, int id) {
        ContentValues values = new ContentValues();
        values.put("is_del", 1);
        db(context).update(TABLE, values, "_id = ?", new String[]{String.valueOf(id)});
        context.getContentResolver().notifyChange(URI, null);
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT,"
                    + " thumbnail BLOB, user_id INTEGER, is_del INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
