/*
 * Builds the "yunchengdb" database on first open: onCreate creates the shengxiao table with 24
 * columns and fills it from a CSV file in assets. The string resource hello picks the file: "1"
 * picks yunshi2012.csv, any other value picks yunshi2012_2.csv. CSVReader.importCsv parses the
 * file into GetShengxiao rows, and each row is inserted with bound arguments. onUpgrade drops the
 * table and rebuilds it, so any change to the data is made by raising version.
 */
package oms.mmc.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import oms.mmc.fortunetelling.R;

public class DbOPenHelper extends SQLiteOpenHelper {
	private static int version = 1;// 版本号
	private Context cont;
	private static String dbName = "yunchengdb";

	public DbOPenHelper(Context context) {
		// SQLiteOpenHelper calls onCreate only when the database file has no schema yet, and calls
		// onUpgrade when version goes higher.
		super(context, dbName, null, version);
		cont = context;
	}

	@Override
	public void onCreate(SQLiteDatabase sqlDatabase) {
		Log.i("b", "DbOPenHelper Create1");
		// 创建生肖运势表
		String createTable = "" + "CREATE TABLE shengxiao" + "("
				+ "id integer , " + "zhengti text, " + "shiye text,"
				+ "caiyun text," + "ganqing text," + "jiankang text, "
				+ "wuxing_j text," + "wuxing_m text, " + "wuxing_s text,"
				+ "wuxing_h text," + "wuxing_t text," + "liuyue text, "
				+ "month1 text, " + "month2 text," + "month3 text, "
				+ "month4 text, " + "month5 text, " + "month6 text, "
				+ "month7 text, " + "month8 text, " + "month9 text, "
				+ "month10 text, " + "month11 text,"+"month12 text"+")"+ "";

		// Plain CREATE TABLE with no IF NOT EXISTS, so it throws SQLException if shengxiao is
		// already there.
		sqlDatabase.execSQL(createTable);
		// 从assets中的csv文件导入数据

		try {
			InputStream is = null;
			if(cont.getResources().getString(R.string.hello).equals("1")){
				is=cont.getAssets().open("FortuneTelling/csv/yunshi2012.csv");   
			}else{is=cont.getAssets().open("FortuneTelling/csv/yunshi2012_2.csv");} 
			
			List<GetShengxiao> mi = CSVReader.importCsv(is);
			Log.i("b", mi.size()+"");
			if (mi != null) {
				// The arguments bind in column order, so id is the first placeholder and month12
				// the 24th.
				for (GetShengxiao m : mi) {

					String insertSql = ""
							+ "insert into shengxiao"
							+ "(id,zhengti,shiye,caiyun,ganqing,jiankang,wuxing_j,wuxing_m,wuxing_s,"
							+ "wuxing_h,wuxing_t,liuyue,month1,month2,month3,month4,month5,month6,"
							+ "month7,month8,month9,month10,month11,month12) values("
							+ "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
							+ "";
					sqlDatabase
							.execSQL(
									insertSql,
									new Object[] { m.getId(), m.getZhengti(),m.getShiye(), m.getCaiyun(),
											m.getGanqing(), m.getJiankang(),m.getWuxing_j(), m.getWuxing_m(),m.getWuxing_s(),
											 m.getWuxing_h(), m.getWuxing_t(),m.getLiuyue(),
											m.getMonth1(), m.getMonth2(),m.getMonth3(), m.getMonth4(), m.getMonth5(),
											m.getMonth6(), m.getMonth7(),m.getMonth8(), m.getMonth9(), m.getMonth10(),
											 m.getMonth11(), m.getMonth12() });

				}
			} 
		} catch (IOException e) {
			// On an IOException the table is left with any rows inserted so far, possibly none,
			// and no error reaches the caller.
			Log.i("A", e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Runs onCreate on a database the caller passes in; it needs that database to have no
	 * shengxiao table yet.
	 */
	public void create(SQLiteDatabase sqlDatabase) {
		this.onCreate(sqlDatabase);
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 删除shengxiao表
		db.execSQL("drop table shengxiao");
		// 重新创建shengxiao表
		this.onCreate(db);
	}

}
