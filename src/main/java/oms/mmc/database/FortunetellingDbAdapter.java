/*
 * Stores records of plug-in apps in a local SQLite table, keyed by package name and grouped by
 * category ID, with an activation flag and version fields. open must run before any other method,
 * since it creates the helper and the writable database that they all use; close releases that
 * database. Each lookup by package reads the cursor's last matching row and returns 0 when none
 * match. The nested helper creates the table on first use and, on any version change, drops and
 * recreates it, which discards stored rows.
 */
package oms.mmc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FortunetellingDbAdapter
{
	private static final String PLUGAPPINFO_TABLE_NAME = "PlugAppInfo";
	private DatabaseHelper dbHelper;
	private final Context mCtx;
	/**
	 * Stays null until open runs.
	 */
	private SQLiteDatabase mDb;

	public FortunetellingDbAdapter(Context ctx)
	{
		mCtx = ctx;
	}

	public FortunetellingDbAdapter open()
	{
		dbHelper = new DatabaseHelper(mCtx);
		mDb = dbHelper.getWritableDatabase();
		return this;
	}
	
	public Cursor getActivateListByCategoryID(long CategoryId)
	{
		String[] arrayOfString = new String[5];//获取该分类下有IsActivate标记的App项
		arrayOfString[0] = "_id";
		arrayOfString[1] = "AppName";
		arrayOfString[2] = "PackageName";
		
		// The category number is joined into the SQL text as a numeric literal; only rows with
		// IsActivate equal to 1 are kept.
		return this.mDb.query(PLUGAPPINFO_TABLE_NAME, arrayOfString,"CategoryId = "+CategoryId+" and IsActivate=1", null, null, null, "_id desc");//按_id倒序排列取得
	}
	
	public Cursor getAllActivateList()
	{
		String[] arrayOfString = new String[5];//获取所有有IsActivate标记的App项
		arrayOfString[0] = "_id";
		arrayOfString[1] = "AppName";
		arrayOfString[2] = "PackageName";
		arrayOfString[3] = "VersionCode";
		arrayOfString[4] = "VersionName";
		
		// Leaves out category 9 as well as inactive rows. There is no order clause, so rows come
		// in whatever order SQLite yields.
		return this.mDb.query(PLUGAPPINFO_TABLE_NAME, arrayOfString, "IsActivate=1 and CategoryId !=9 ", null, null, null, null);
	}

	//通过包名获取是否激活状态
	public long getIsActivateByPackageName(String packageName)
	{
		String[] arrayOfString = new String[2];
		arrayOfString[0] = "_id";
		arrayOfString[1] = "IsActivate";
		
		// SQLite column names ignore case, so packageName matches the PackageName column. A null
		// package name is bound as the text "null" through String.valueOf.
		Cursor cursor =mDb.query(PLUGAPPINFO_TABLE_NAME, arrayOfString, "packageName=?", new String[] { String.valueOf(packageName) }, null, null, null);
		
		// 移动到最后一条记录
		for(int i=0;i<cursor.getCount() && cursor.moveToPosition(i);i++){
		}
		// When the package has no rows 0 is returned; with several rows the last one wins.
		long mIsActive = cursor.getCount() > 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("IsActivate")) : 0;
		cursor.close();
		return mIsActive;
	}
	
	public int getCategoryIdByPackageName(String packageName)
	{
		String[] arrayOfString = new String[4];
		arrayOfString[0] = "_id";
		arrayOfString[1] = "CategoryId";
		arrayOfString[2] = "appName";
		arrayOfString[3] = "packageName";

		
		// Of the four columns requested, only CategoryId is read below.
		Cursor cursor =mDb.query(PLUGAPPINFO_TABLE_NAME, arrayOfString, "packageName=?", new String[] { String.valueOf(packageName) }, null, null, null);
		
		for(int i=0;i<cursor.getCount() && cursor.moveToPosition(i);i++){
		}
		// Reads the last matching row, and returns 0 when the package has no row.
		int mCategoryId = cursor.getCount() > 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("CategoryId")) : 0;
		cursor.close();
		return mCategoryId;
		
	}

	//通过包名获取VersionCode
	public long getVersionCodeByPackageName(String packageName)
	{
		String[] arrayOfString = new String[2];
		arrayOfString[0] = "_id";
		arrayOfString[1] = "VersionCode";
		
		Cursor cursor =mDb.query(PLUGAPPINFO_TABLE_NAME, arrayOfString, "packageName=?", new String[] { String.valueOf(packageName) }, null, null, null);
		
		for(int i=0;i<cursor.getCount() && cursor.moveToPosition(i);i++){
		}
		// Same pattern as the lookups above: the cursor's last row is used, or 0 when the package
		// has no row.
		long mVersionCode = cursor.getCount() > 0 ? cursor.getInt(cursor.getColumnIndexOrThrow("VersionCode")) : 0;
		cursor.close();
		
		return mVersionCode;
	}
	
	public boolean deleteCategory(long rowId) {
		boolean ok = false;
		// Only category IDs above 5 can be deleted; for 5 or less, nothing is touched and false is
		// returned. Otherwise the category row goes first, then every plug-in row in that
		// category, and true is returned even if no row matched.
		if (rowId > 5) {
			String where = "ID = " + rowId;
			this.mDb.delete("category", where, null);

			// 删除该分类下所有的内容
			this.mDb.delete(PLUGAPPINFO_TABLE_NAME, "CategoryId=" + rowId, null);
			ok = true;
		}
		return ok;
	}
	
	public boolean deleteByPackageName(String packageName){
		// The single delete runs inside a transaction, and true is returned whether or not any row
		// matched.
		this.mDb.beginTransaction();
		String where = "packageName=?";
		this.mDb.delete(PLUGAPPINFO_TABLE_NAME, where, new String[] { String.valueOf(packageName) });
		
		this.mDb.setTransactionSuccessful();
		this.mDb.endTransaction();
		return true;
	}
	
	//通过包名设置激活状态
	public void activateByPackageName(String PackageName,int isActivate){
		ContentValues localContentValues = new ContentValues();
		localContentValues.put("IsActivate", Integer.valueOf(isActivate));
		// Sets the flag on every row with that package name; when no row matches, nothing is
		// added.
		this.mDb.update(PLUGAPPINFO_TABLE_NAME, localContentValues, "PackageName= ?", new String[] { String.valueOf(PackageName) });
	}
	
	public void updatePlugList(String labelName, String packageName, long IsActivate, long versionCode, String versionName)
	{
		ContentValues vs = new ContentValues();
		vs.put("AppName", labelName);
		vs.put("IsActivate", Long.valueOf(IsActivate));
		vs.put("VersionCode", Long.valueOf(versionCode));
		vs.put("VersionName", versionName);
		// Overwrites the name, flag and version fields of all rows for the package but leaves
		// CategoryId as it is. A package with no row stays absent, so new entries need
		// insertAppList.
		this.mDb.update(PLUGAPPINFO_TABLE_NAME, vs, "PackageName= ?", new String[] { String.valueOf(packageName) });
	}

	public boolean insertAppList(long CategoryId, String labelName, String packageName, long versionCode, String versionName, int isActivate)
	{
		boolean flag = false;
		try
		{
			this.mDb.beginTransaction();
		
			ContentValues localContentValues = new ContentValues();
			localContentValues.put("CategoryId", Long.valueOf(CategoryId));
			localContentValues.put("AppName", labelName);
			localContentValues.put("PackageName", packageName);
			localContentValues.put("VersionCode", Long.valueOf(versionCode));
			localContentValues.put("VersionName", versionName);
			localContentValues.put("IsActivate", Integer.valueOf(isActivate));

			// insert returns -1 on failure instead of throwing, so a rejected row ends as false.
			long rowId = this.mDb.insert(PLUGAPPINFO_TABLE_NAME, null, localContentValues);
			this.mDb.setTransactionSuccessful();
			this.mDb.endTransaction();
			flag = rowId != -1;
		}catch (Exception localSQLException){
			localSQLException.printStackTrace();
		}
		return flag;
	}
	
	//查询PackageName是否存在
	public boolean isInserted(String DATABASE_TABLE, String PackageName){
		try{
			String[] arrayOfString = new String[2];
			arrayOfString[0] = "_id";
			// The table name comes from the caller, so any table with a PackageName column can be
			// checked. Any exception, such as a missing table, leads to false.
			Cursor cursor = mDb.query(DATABASE_TABLE, arrayOfString, "PackageName=?", new String[] { String.valueOf(PackageName) }, null, null, null);
			cursor.isFirst();
			if (cursor.getCount() != 0){
				cursor.close();
				return true;
			}
			else{
				cursor.close();
				return false;
			}
		}catch (Exception e1){
			e1.printStackTrace();
			return false;
		}
	}
	
	public void close()
	{
		this.mDb.close();
	}
	
	public class DatabaseHelper extends SQLiteOpenHelper
	{
		public DatabaseHelper(Context context)
		{
			// Raising the version number from 1 triggers onUpgrade on the next open.
			super(context, "AppPlug.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{
			// CategoryId, AppName and VersionCode are NOT NULL, so an insert that passes null for
			// any of them is rejected and insertAppList returns false.
			db.execSQL("create table PlugAppInfo (_id integer primary key autoincrement, CategoryId integer not null,"
					+ "AppName text not null,PackageName text,VersionCode integer not null,VersionName text,"
					+ "IsActivate integer" + ");");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
		{
			// Drops the table with all its rows and rebuilds it, whatever the old and new versions
			// are.
			db.execSQL("DROP TABLE IF EXISTS PlugAppInfo");
			onCreate(db);
		}
		
	}
}
