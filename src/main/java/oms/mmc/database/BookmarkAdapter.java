package oms.mmc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The old browser's bookmarks (title, url, date) in a small SQLite table. The url suggestions
 * come from the saved bookmarks, newest first, as a cursor of (_id, url).
 */
public class BookmarkAdapter {
	private static final String DB_NAME = "bookmarks.db";
	private static final String TABLE = "bookmarks";

	private final Context context;
	private SQLiteOpenHelper helper;
	private SQLiteDatabase db;

	public BookmarkAdapter(Context context) {
		this.context = context;
	}

	public BookmarkAdapter open() {
		helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, date TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		db = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}

	public long addBookmark(String title, String url, String date) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		values.put("url", url);
		values.put("date", date);
		return db.insert(TABLE, null, values);
	}

	/** Saved urls containing the typed text, or all of them for null. */
	public Cursor getSuggestionsFromHistory(String pattern) {
		if (pattern == null) {
			return db.query(TABLE, new String[] { "_id", "url" }, null, null, null, null, "_id DESC");
		}
		return db.query(TABLE, new String[] { "_id", "url" }, "url LIKE ?", new String[] { "%" + pattern + "%" }, null, null, "_id DESC");
	}
}
