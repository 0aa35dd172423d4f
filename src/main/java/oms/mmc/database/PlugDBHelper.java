/*
 * Defines the schema of the plug-in app table. PlugDataProvider builds its selections and content
 * values from the public column-name constants, and onCreate assembles the same constants into the
 * CREATE TABLE statement. getDBIntance hands out one lazily created helper, while the public
 * constructor still lets callers build extra helpers on the same file.
 */
package oms.mmc.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlugDBHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "PlugApp.db";
	public static final int DB_VERSION = 1;
	public static final String TABLE_NAME = "plugAppInfo";
	/**
	 * Keeps the Context from the first getDBIntance call; Contexts passed later are ignored.
	 */
	private static PlugDBHelper mPlugDBHelper = null;

	public static final String ID = "_id";
	public static final String NAME = "name";
	public static final String PACKAGE_NAME = "packagename";
	public static final String VERSION_CODE = "versioncode";
	public static final String VERSION_NAME = "versionname";
	public static final String CATEGORY = "category";
	/**
	 * ACTIVITED and IS_INSIDE hold 0 or 1, and cursorToPlugAppInfo reads only 1 as true.
	 */
	public static final String ACTIVITED = "activited";
	public static final String IS_INSIDE = "isinside";
	public static final String LAUNCH_ACTIVITY = "launchactivity";
	public static final String FINGER_PRINT = "fingerprint";
	/**
	 * CREATE_TIME and UPDATE_TIME are stored as INTEGER and read back as long.
	 */
	public static final String CREATE_TIME = "createtime";
	public static final String UPDATE_TIME = "updatetime";

	public PlugDBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	public static PlugDBHelper getDBIntance(Context con) {
		if (mPlugDBHelper == null) {
			mPlugDBHelper = new PlugDBHelper(con);
		}
		return mPlugDBHelper;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS lets this statement run on a file that already holds the table without
		// failing.
		String creatTable = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_NAME
				+ " ("
				+ ID
				+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ NAME
				+ " TEXT,"
				+ PACKAGE_NAME
				+ " TEXT,"
				+ VERSION_CODE
				+ " INTEGER,"
				+ VERSION_NAME
				+ " TEXT,"
				+ CATEGORY
				+ " INTEGER,"
				+ ACTIVITED
				+ " INTEGER,"
				+ LAUNCH_ACTIVITY
				+ " TEXT,"
				+ IS_INSIDE
				+ " INTEGER,"
				+ FINGER_PRINT
				+ " TEXT,"
				+ CREATE_TIME
				+ " INTEGER," + UPDATE_TIME + " INTEGER);";
		db.execSQL(creatTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
