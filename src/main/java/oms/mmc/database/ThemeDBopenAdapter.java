/*
 * Holds a single package-name value in row id 1 of a one-table database. onCreate creates the
 * table and seeds that row, and updatePlugList overwrites it. onUpgrade drops and recreates the
 * table, putting the seed value back.
 */
package oms.mmc.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ThemeDBopenAdapter extends SQLiteOpenHelper {
	private static final String DBNAME = "ljms";
	private static int version = 1;
	private Context mcxt;
	private static final String THEME_TABLE_NAME = "skinpackage";

	public ThemeDBopenAdapter(Context context) {
		super(context, DBNAME, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE skinpackage(id integer primary key autoincrement, packagename varchar(100))";
		db.execSQL(sql);

		// The first AUTOINCREMENT id in a new table is 1, so this seed becomes the row that
		// updatePlugList targets.
		sql = "insert into skinpackage(packagename) values('useDefault')";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("drop table skinpackage");
		onCreate(db);
	}

	/**
	 * Works on a database handle from the caller and changes only row id 1. If that row is
	 * missing, nothing changes.
	 */
	public void updatePlugList(SQLiteDatabase dp, String Name) {
		ContentValues cv = new ContentValues();
		cv.put("packagename", Name);
		dp.update(THEME_TABLE_NAME, cv, "id= 1", null);
	}

}
