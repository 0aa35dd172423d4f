/*
 * Builds a key-to-data lookup table from a bundled CSV asset when the database is first created,
 * then answers lookups through getResult. onCreate creates the table and inserts one row for each
 * parsed record. An IOException is logged and leaves the table empty. onUpgrade and create both
 * run the same build.
 */
package oms.mmc.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import oms.mmc.model.WenWangQian;
import oms.mmc.util.CSVReader;

public class WenWangDbHelper extends SQLiteOpenHelper {
	private static int version = 1; // 定义版本号
	private static String dbName = "wenwang"; // 定义数据库名
	private Context cont;

	public WenWangDbHelper(Context context) {
		super(context, dbName, null, version);
		cont = context;
	}

	@Override
	public void onCreate(SQLiteDatabase sqlDatabase) { // 重载onCreate方法
		String sql = "CREATE TABLE fingerprint(id integer primary key autoincrement, KEY varchar(2), DATA varchar(20))";
		sqlDatabase.execSQL(sql);
		try {
			InputStream is = cont
					.getAssets()
					.open("FortuneTelling/csv/hexagramssign/wenwang.csv");
			List<WenWangQian> wenwqList = CSVReader.getFingerprint(is);
			Log.i("b", "" + wenwqList.size());
			if (wenwqList != null) {
				for (WenWangQian fin : wenwqList) {
					// Binding the values as parameters keeps quotes in the CSV text from breaking
					// the statement.
					sql = "insert into fingerprint(KEY,DATA) values(?,?)";
					sqlDatabase.execSQL(sql,
							new Object[] { fin.getKEY(), fin.getDATA() });
				}
			}

		} catch (IOException e) {
			Log.i("A", e.toString());
			e.printStackTrace();
		}

	}

	/**
	 * Returns the DATA of the last matching row, or an empty string when none match. The database
	 * is closed afterwards, so the next call reopens it through getReadableDatabase.
	 */
	public String getResult(String MD5) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "select DATA from fingerprint where KEY=?";
		Cursor cs = db.rawQuery(sql, new String[] { MD5 });
		String r = "";
		while (cs.moveToNext()) {
			r = cs.getString(0);
		}
		cs.close();
		db.close();

		return r;

	}

	/**
	 * Runs the full build on a handle the caller supplies. CREATE TABLE has no IF NOT EXISTS, so
	 * the fingerprint table must not already exist.
	 */
	public void create(SQLiteDatabase sqlDatabase) {
		this.onCreate(sqlDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 删除旧表重新建新表
		db.execSQL("drop table if exists fingerprint");
		// Rebuilds the table and reloads every row from the CSV asset.
		onCreate(db);

	}

}
