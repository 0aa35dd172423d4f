/*
 * Records launch entries in one table of its own database file. open() builds the inner helper and
 * keeps a writable handle, which every insert, delete and query uses, so open() must run before
 * them and close() after. The helper creates the table on first use. On any version change it
 * drops and recreates the table, and the stored rows are lost.
 */
package oms.mmc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LaunchDBAdapter {
	private final Context mCtx;
	private DatabaseHelper dbHelper;
	private SQLiteDatabase mDb;
	private static boolean ispen = false;

	public static final String THEME_TABLE_NAME = "LaunchInfo";

	public LaunchDBAdapter(Context ctx) {
		mCtx = ctx;
	}

	public boolean open() {
		dbHelper = new DatabaseHelper(mCtx);
		// getWritableDatabase creates the file and runs onCreate the first time it is called for
		// this database name.
		mDb = dbHelper.getWritableDatabase();
		return false;
	}

	public class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, "LaunchInfo.db", null, 1);// 数据库版本
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table "
					+ THEME_TABLE_NAME
					+ " (_id integer primary key autoincrement,"
					+ "userId text," + "versionCode integer not null,"
					+ "date long not null," + "IMEI text," + "localPhoneType text);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldversion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + THEME_TABLE_NAME);
			onCreate(db);
		}

	}

	/**
	 * 插入一条启动记录
	 * 
	 * @param obj
	 *            依次为 userId、versionCode、date、IMEI、localPhoneType
	 * @return
	 */
	public boolean insertLaunchList(Object[] obj) {
		mDb.beginTransaction();
		ContentValues cv = new ContentValues();
		// The array is read by position. Entries 0, 3 and 4 must be String, 1 must be Integer and
		// 2 must be Long, or the cast throws ClassCastException. An array shorter than five throws
		// ArrayIndexOutOfBoundsException.
		cv.put("userId", (String) obj[0]);
		cv.put("versionCode", (Integer) obj[1]);
		cv.put("date", (Long) obj[2]);
		cv.put("IMEI", (String) obj[3]);
		cv.put("localPhoneType", (String) obj[4]);
		mDb.insert(THEME_TABLE_NAME, null, cv);
		mDb.setTransactionSuccessful();
		mDb.endTransaction();
		return true;
	}

	/**
	 * 删除所有数据
	 */
	public void DeleteAllData() {
		mDb.delete(THEME_TABLE_NAME, null, null);
	}

	public Cursor getLaunchAllData() {
		// Null columns and selection return every column of every row, in no fixed order. The
		// caller owns the cursor and must close it.
		Cursor cursor = mDb.query(THEME_TABLE_NAME, null, null, null, null,
				null, null);
		return cursor;
	}

	public void close() {
		ispen = false;
		mDb.close();
		dbHelper.close();
	}

}
