/*
 * Stores names in a table of its own database file. open() builds the helper and keeps a writable
 * handle, which insertAppList, updatePlugList and isInserted all need, so open() must run first
 * and close() last. On a version change the helper drops and recreates the table, losing its rows.
 */
package oms.mmc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ThemeDBAdapter {
	private final Context mCtx;
	private DatabaseHelper dbHelper;
	private SQLiteDatabase mDb;
	public static final String THEME_TABLE_NAME = "ThemeInfo";

	public ThemeDBAdapter(Context ctx) {
		mCtx = ctx;
	}

	public ThemeDBAdapter open() {
		dbHelper = new DatabaseHelper(mCtx);
		mDb = dbHelper.getWritableDatabase();
		// Returns this, so a call can be chained straight after the constructor.
		return this;
	}

	public class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, "ThemeInfo.db", null, 1);// 数据库版本
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table "
					+ THEME_TABLE_NAME
					+ " (_id integer primary key autoincrement,"
					+ "name integer not null);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + THEME_TABLE_NAME);
			onCreate(db);
		}

	}

	/**
	 * 按名称更新主题记录
	 * 
	 * @param Name
	 */
	public void updatePlugList(String Name) {
		ContentValues cv = new ContentValues();
		cv.put("name", Name);
		mDb.update(THEME_TABLE_NAME, cv, "name= ?", new String[] { Name });
	}
	
	public boolean insertAppList(String name) {
		// The single insert runs inside a transaction that is always marked successful.
		mDb.beginTransaction();
		ContentValues cv = new ContentValues();
		cv.put("name",name);
		mDb.insert(THEME_TABLE_NAME, null, cv);
		mDb.setTransactionSuccessful();
		mDb.endTransaction();
		return true;
	}

	/**
	 * The table name comes from the caller, so any table with _id and name columns works. It
	 * returns true when at least one row's name equals columeId.
	 */
	public boolean isInserted(String tabName, String columeId) {
		Cursor ex = mDb.query(tabName, new String[] { "_id" }, "name=?", new String[] { columeId }, null, null, null);
		// isFirst only reports the cursor position; the row count alone decides the result.
		ex.isFirst();
		if (ex.getCount() != 0) {
			ex.close();
			return true;
		} else {
			ex.close();
			return false;
		}

	}

	public void close() {
		mDb.close();
	}

}
