/*
 * Reads and writes plug-in app rows through one shared instance that owns a PlugDBHelper. The
 * static helpers get that instance from getInstance, call its query, insert, update or delete
 * methods, and turn rows into PlugAppInfo with cursorToPlugAppInfo. The instance methods take a
 * Uri like a content provider, but they always use the plugAppInfo table. insert, update and
 * delete call notifyChangeData, and query cursors register on PLUG_URI, so open cursors learn of
 * those writes. insertMore writes its batch without a notification.
 */
package oms.mmc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.model.PlugAppInfo;

public class PlugDataProvider {
	public Context mContext;
	/**
	 * Authority part of PLUG_URI; the Uri is used as the key for change notifications, while the
	 * data is read straight from the database.
	 */
	public static final String AUTHORITIE = "oms.mmc.fortunetelling.provider";
	public static final Uri PLUG_URI = Uri.parse("content://" + AUTHORITIE
			+ "/plug");

	public static PlugDataProvider instance;
	public PlugDBHelper mPlugDBHelper;

	/**
	 * The class lock makes sure only one instance is created even when callers race. The first
	 * Context is kept for the life of the instance, and later ones are ignored.
	 */
	public static PlugDataProvider getInstance(Context context) {
		synchronized (PlugDataProvider.class) {
			if (instance == null) {
				instance = new PlugDataProvider(context);
			}
			return instance;
		}
	}

	/**
	 * An instance built here has its own PlugDBHelper, separate from the shared instance.
	 */
	public PlugDataProvider(Context context) {
		mContext = context;
		mPlugDBHelper = new PlugDBHelper(context);
	}

	public static List<PlugAppInfo> getPlugAppByCategory(Context context,
			int category) {
		// The category is bound as text. SQLite applies the INTEGER column's affinity before
		// comparing, so category 3 matches rows stored as 3.
		Cursor cusor = getInstance(context).query(PLUG_URI, null,
				PlugDBHelper.CATEGORY + "=?",
				new String[] { String.valueOf(category) }, null);
		return getPlugAppByCursor(cusor);
	}

	/**
	 * The caller owns the returned cursor and must close it; until then it stays registered for
	 * PLUG_URI changes.
	 */
	public static Cursor getCursorByCategory(Context context, int category) {
		Cursor cusor = getInstance(context).query(PLUG_URI, null,
				PlugDBHelper.CATEGORY + "=?",
				new String[] { String.valueOf(category) }, null);
		return cusor;

	}

	/**
	 * Returns null, not an empty list, when the cursor has no rows, and the cursor is closed
	 * either way; callers must check for null.
	 */
	public static List<PlugAppInfo> getPlugAppByCursor(Cursor cusor) {
		List<PlugAppInfo> allPlugApp = new ArrayList<PlugAppInfo>();
		if (cusor.moveToFirst()) {
			int count = cusor.getCount();
			if (count > 0) {
				// Reads count rows in order and steps forward after each read. For example, with 3
				// rows it reads positions 0, 1 and 2, and the last moveToNext goes past the end
				// without a read.
				for (int i = 0; i < count; i++) {
					PlugAppInfo plug = cursorToPlugAppInfo(cusor);
					allPlugApp.add(plug);
					cusor.moveToNext();
				}
			} else {
				allPlugApp = null;
			}
			cusor.close();
			return allPlugApp;
		}
		cusor.close();
		return null;
	}

	/**
	 * Same walk as getPlugAppByCursor over the whole table, so it returns null when the table is
	 * empty.
	 */
	public static List<PlugAppInfo> getAllPlugApp(Context context) {
		List<PlugAppInfo> allPlugApp = new ArrayList<PlugAppInfo>();
		Cursor cusor = getInstance(context).query(PLUG_URI, null, null, null,
				null);
		if (cusor.moveToFirst()) {
			int count = cusor.getCount();
			if (count > 0) {
				for (int i = 0; i < count; i++) {
					PlugAppInfo plug = cursorToPlugAppInfo(cusor);
					allPlugApp.add(plug);
					cusor.moveToNext();
				}
			} else {
				allPlugApp = null;
			}
			cusor.close();
			return allPlugApp;
		}
		cusor.close();
		return null;
	}

	public static PlugAppInfo getOnePlugAppByPkg(Context context,
			String PakgeName) {
		PlugAppInfo info = null;
		Cursor cusor = getInstance(context).query(PLUG_URI, null,
				PlugDBHelper.PACKAGE_NAME + "=?", new String[] { PakgeName },
				null);
		// The cursor is closed whether or not a row was found.
		if (cusor != null && cusor.getCount() > 0 && cusor.moveToFirst()) {
			// If several rows share the package name, only the first row returned is read.
			info = cursorToPlugAppInfo(cusor);
		}
		if (cusor != null) {
			cusor.close();
		}
		return info;
	}

	/**
	 * Only a plug without a launch activity is checked against stored rows. For example, if the
	 * stored version code is 5 and the incoming one is 6, the row is updated in place and PLUG_URI
	 * is returned with no row id. If the incoming code is 5 or 4, the method falls through to
	 * insert and adds another row for the package. A plug that has a launch activity is always
	 * inserted.
	 */
	public static Uri insertOnePlugAppInfo(Context context, PlugAppInfo plug) {
		String currentPackageName = plug.getPackeageName();
		if (plug.getLaunchActivity() == null) {
			
			int liveResult = queryByPakeageName(context, currentPackageName);
			if (liveResult > 0) {
				PlugAppInfo dataBaseAPPinfo = getOnePlugAppByPkg(context,
						currentPackageName);
				// Covers a row that was counted but is gone by the time it is fetched.
				if (dataBaseAPPinfo == null) {
					return PLUG_URI;
				}

				float currentVersionCode = plug.getVersionCode();

				String luachPakgeNamey = dataBaseAPPinfo.getPackeageName();
				float dataVersionCode = dataBaseAPPinfo.getVersionCode();
				if (currentVersionCode > dataVersionCode
						&& currentPackageName.equals(luachPakgeNamey)) {
					updateByPakeageName(context, plug);
					return PLUG_URI;
				}
			}
		}
		return getInstance(context).insert(PLUG_URI,
				getInsertContentValues(plug));
	}

	/**
	 * Fills every column except _id, which AUTOINCREMENT assigns. The two booleans are stored as 1
	 * or 0.
	 */
	private static ContentValues getInsertContentValues(PlugAppInfo plug) {
		ContentValues values = new ContentValues();
		values.put(PlugDBHelper.CATEGORY, plug.getCategory());
		values.put(PlugDBHelper.VERSION_CODE, plug.getVersionCode());
		values.put(PlugDBHelper.VERSION_NAME, plug.getVersionName());
		values.put(PlugDBHelper.FINGER_PRINT, plug.getFingerPrint());
		values.put(PlugDBHelper.LAUNCH_ACTIVITY, plug.getLaunchActivity());
		values.put(PlugDBHelper.CREATE_TIME, plug.getCreatTime());
		values.put(PlugDBHelper.UPDATE_TIME, plug.getUpdateTime());
		values.put(PlugDBHelper.IS_INSIDE, plug.isInsidePlug() == true ? 1 : 0);
		values.put(PlugDBHelper.ACTIVITED, plug.isActivated() == true ? 1 : 0);
		values.put(PlugDBHelper.NAME, plug.getName());
		values.put(PlugDBHelper.PACKAGE_NAME, plug.getPackeageName());
		return values;
	}

	/**
	 * Batch insert with no duplicate check, unlike insertOnePlugAppInfo.
	 */
	public static void moreInsert(Context context, List<PlugAppInfo> listAppInfo) {
		getInstance(context).insertMore(listAppInfo);
	}

	/**
	 * Reads the current row by column name, so the cursor must hold every column (the null
	 * projection used throughout does) and must sit on a row. Any stored flag value other than 1
	 * becomes false.
	 */
	public static PlugAppInfo cursorToPlugAppInfo(Cursor cursor) {
		int id = cursor
				.getInt(cursor.getColumnIndex(PlugDBHelper.ID));
		int category = cursor.getInt(cursor
				.getColumnIndex(PlugDBHelper.CATEGORY));
		int version_code = cursor.getInt(cursor
				.getColumnIndex(PlugDBHelper.VERSION_CODE));
		long create_time = cursor.getLong(cursor
				.getColumnIndex(PlugDBHelper.CREATE_TIME));
		long update_time = cursor.getLong(cursor
				.getColumnIndex(PlugDBHelper.UPDATE_TIME));

		boolean isInside = false;
		int isinside = cursor.getInt(cursor
				.getColumnIndex(PlugDBHelper.IS_INSIDE));
		if (isinside == 1) {
			isInside = true;
		}

		boolean isactive = false;
		int activited = cursor.getInt(cursor
				.getColumnIndex(PlugDBHelper.ACTIVITED));
		if (activited == 1) {
			isactive = true;
		}
		String name = cursor.getString(cursor
				.getColumnIndex(PlugDBHelper.NAME));
		String packagename = cursor.getString(cursor
				.getColumnIndex(PlugDBHelper.PACKAGE_NAME));
		String launch_activity = cursor.getString(cursor
				.getColumnIndex(PlugDBHelper.LAUNCH_ACTIVITY));
		String version_name = cursor.getString(cursor
				.getColumnIndex(PlugDBHelper.VERSION_NAME));
		String fingerprint = cursor.getString(cursor
				.getColumnIndex(PlugDBHelper.FINGER_PRINT));

		PlugAppInfo plug = new PlugAppInfo(id, category, version_code,
				create_time, update_time, isInside, isactive, name,
				packagename, launch_activity, version_name, fingerprint);
		return plug;
	}

	/**
	 * Removes every row with that package name and returns how many went.
	 */
	public static int deteleByPakeageName(Context context, String pakeageName) {
		int reslut = getInstance(context).delete(PLUG_URI,
				PlugDBHelper.PACKAGE_NAME + "=?", new String[] { pakeageName });
		return reslut;
	}

	/**
	 * Partial update of every row with the package name. It writes category, version code, update
	 * time, the inside flag and name, and sets activated to 1 whatever the plug holds. Version
	 * name, fingerprint, launch activity and create time keep their stored values.
	 */
	public static int updateByPakeageName(Context context, PlugAppInfo plug) {
		ContentValues values = new ContentValues();
		values.put(PlugDBHelper.CATEGORY, plug.getCategory());
		values.put(PlugDBHelper.VERSION_CODE, plug.getVersionCode());
		values.put(PlugDBHelper.UPDATE_TIME, plug.getUpdateTime());
		values.put(PlugDBHelper.IS_INSIDE, plug.isInsidePlug() == true ? 1 : 0);
		values.put(PlugDBHelper.ACTIVITED, 1);
		values.put(PlugDBHelper.NAME, plug.getName());
		int rowsAffectde = getInstance(context).update(PLUG_URI, values,
				PlugDBHelper.PACKAGE_NAME + "=?",
				new String[] { plug.getPackeageName() });
		return rowsAffectde;
	}

	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables(PlugDBHelper.TABLE_NAME);
		// The helper caches its connection, so calling this on each query reuses one open
		// database.
		SQLiteDatabase db = mPlugDBHelper.getReadableDatabase();
		Cursor c = qb.query(db, projection, selection, selectionArgs, null,
				null, sortOrder, null);
		if (c != null) {
			// Registering here lets the cursor receive the notifyChange calls that insert, update
			// and delete send on PLUG_URI.
			c.setNotificationUri(mContext.getContentResolver(), PLUG_URI);
		}
		return c;

	}

	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = mPlugDBHelper.getWritableDatabase();
		long row_id = db.insert(PlugDBHelper.TABLE_NAME, null, values);
		// The notification goes out whatever row id came back.
		notifyChangeData();
		// Row id 12 gives a Uri ending in /plug/12. SQLiteDatabase.insert returns -1 on failure,
		// giving /plug/-1.
		return Uri.withAppendedPath(uri, String.valueOf(row_id));
	}

	public void insertMore(List<PlugAppInfo> appInfo) {
		SQLiteDatabase db = mPlugDBHelper.getWritableDatabase();
		// The whole batch commits together. If an exception escapes, finally ends the transaction
		// without the success mark and it rolls back. A row whose insert returns -1 is skipped
		// while the rest still commit.
		db.beginTransaction();
		try {
		for (PlugAppInfo plug : appInfo) {
			db.insert(PlugDBHelper.TABLE_NAME, null,
					getInsertContentValues(plug));
		}
		db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = mPlugDBHelper.getWritableDatabase();
		// A null selection deletes every row in the table.
		int result = db.delete(PlugDBHelper.TABLE_NAME, selection,
				selectionArgs);
		notifyChangeData();
		return result;

	}

	/**
	 * The cursor is closed after reading; only its row count is returned.
	 */
	public static int queryByPakeageName(Context context, String PakeageName) {
		Cursor cusor = getInstance(context).query(PLUG_URI, null,
				PlugDBHelper.PACKAGE_NAME + "=?",
				new String[] { PakeageName }, null);
		// Only the row count is used; insertOnePlugAppInfo treats more than zero as "already
		// stored".
		int count = cusor.getCount();
		cusor.close();
		return count;
	}

	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = mPlugDBHelper.getWritableDatabase();
		int reulst = db.update(PlugDBHelper.TABLE_NAME, values, selection,
				selectionArgs);
		notifyChangeData();
		return reulst;

	}

	/**
	 * 通知数据变化
	 */
	private void notifyChangeData() {

		// false means the change is not asked to sync to the network.
		mContext.getContentResolver().notifyChange(PLUG_URI, null, false);

	}
}
