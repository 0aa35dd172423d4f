/*
 * Creates and migrates the SQLite file that stores orders: one table whose column names are the
 * constants here, used by the order manager for every read and write. A unique constraint on
 * orderid makes a repeated insert of the same order fail, and the batch insert relies on that
 * failure to switch to an update.
 */
package oms.mmc.fortunetelling.baselibrary.order;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OrderDatabaseHelper extends SQLiteOpenHelper {

	public static final String ORDER_DEVICEN_ID = "dn";
	public static final String ORDER_USER_ID = "uid";
	public static final String ORDER_PRODUCT_ID = "productid";
	public static final String ORDER_SERVICE_ID = "serviceid";
	public static final String ORDER_VERSION = "cv";
	public static final String ORDER_CONTENT = "content";
	public static final String ORDER_IMPORTTYPE = "importtype";
	public static final String ORDER_STATUS = "status";
	public static final String ORDER_SIGN = "sign";
	public static final String ORDER_FINGERPRINT = "fp";
	public static final String CREATE_TIME = "ct";
	public static final String UPDATE_TIME = "ut";
	public static final String ORDER_ID = "orderid";
	public static final String ID = "_id";
	public static final String ORDER_TABLE = "orders";
	/**
	 * Raising this runs onUpgrade on existing installs, while fresh installs go straight to
	 * onCreate at this version.
	 */
	public static final int DB_VERSION = 2;

	public OrderDatabaseHelper(Context context) {
		super(context, "lingjiordermap.dat", null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS " + ORDER_TABLE + " ("
				+ ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ ORDER_ID + " VARCHAR(50),"
				+ ORDER_USER_ID + " TEXT," 
				+ ORDER_DEVICEN_ID + " TEXT," 
				+ ORDER_PRODUCT_ID + " VARCHAR(10)," 
				+ ORDER_SERVICE_ID + " TEXT,"
				+ ORDER_CONTENT + " TEXT,"
				+ ORDER_VERSION + " INTEGER,"
				+ ORDER_IMPORTTYPE + " VARCHAR(20),"
				+ ORDER_STATUS + " INTEGER,"
				+ ORDER_SIGN + " TEXT,"
				+ ORDER_FINGERPRINT + " TEXT,"
				+ CREATE_TIME + " BIGINT,"
				+ UPDATE_TIME + " BIGINT"
				+ ","
				+ "CONSTRAINT \"UNIQUES_ORDER_ID\" UNIQUE (\"orderid\")"
				+ ");";
		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The branch checks newVersion, not oldVersion, so it runs only when the target version is
		// exactly 2. A fresh v2 install never reaches it, because onCreate already declares the cv
		// column.
		if (newVersion == 2) {
			// v1升级到v2添加ORDER_VERSION字段
			final String sql = "ALTER TABLE " + ORDER_TABLE + " ADD " + ORDER_VERSION + " INTEGER DEFAULT 1"; // 默认为版本为1
			db.execSQL(sql);
		}
	}

}
