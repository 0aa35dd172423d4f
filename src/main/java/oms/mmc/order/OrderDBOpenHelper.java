/*
 * Creates and describes the SQLite table that holds one serialized order per row, together with
 * its checksums, app id and timestamps. OrderProvider reads the column-name constants below to
 * build every query, insert and ContentValues, so the two files must agree on them. The table is
 * built the first time the database is opened. An intent carrying OrderProvider.ORDER_URI is then
 * broadcast so receivers learn that the table now exists.
 */
package oms.mmc.order;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 
 * 
 * 类描述: 订单数据库工具类
 * 
 */
public class OrderDBOpenHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "oms_mmc_ordermap.dat";
	/**
	 * Also stored in each row's version column by OrderProvider.getOrderContentValue, so each row
	 * records the schema version it was written under.
	 */
	public static final int DB_VERSION = 1;

	/** table */
	public static final String ORDER_TABLE = "ordermap";

	public static final String ID = "_id";// ID
	public static final String ORDER_ID = "order_id";// 支付ID
	public static final String ORDER_DATA = "mapdata";// 订单信息
	public static final String ORDER_DATA_FINGERPRINT = "data_fp";// 订单信息指纹
	public static final String ORDER_ORDER_FINGERPRINT = "order_fp"; // 订单指纹
	public static final String ORDER_DBVERSION = "version";// 版本信息
	public static final String ORDER_APPID = "appid";// from引用APPID
	public static final String CREATE_TIME = "ct";// 创建时间
	public static final String UPDATE_TIME = "ut";// 更新时间

	private Context mContext;

	public OrderDBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		// The context is kept because onCreate runs later, on the first getReadableDatabase or
		// getWritableDatabase call, and needs it to send the broadcast.
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// order_id is UNIQUE, so a second insert with the same order id fails instead of adding a
		// row. The constraint spells "order_id" literally instead of using ORDER_ID, so renaming
		// that constant means editing this string too.
		String sql = "CREATE TABLE IF NOT EXISTS " + ORDER_TABLE + " ("
				+ ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ ORDER_ID + " VARCHAR(50),"
				+ ORDER_DATA + " BLOB NOT NULL,"
				+ ORDER_ORDER_FINGERPRINT + " TEXT,"
				+ ORDER_DATA_FINGERPRINT + " TEXT NOT NULL,"
				+ ORDER_DBVERSION + " INTEGER,"
				+ ORDER_APPID + " TEXT,"
				+ CREATE_TIME + " BIGINT,"
				+ UPDATE_TIME + " BIGINT,"
				+ "CONSTRAINT \"UNIQUES_ORDER_ID\" UNIQUE (\"order_id\")"
				+ ");";
		db.execSQL(sql);
		// 发出特定广播，通知订单数据库创建
		final Intent intent = new Intent("oms.mmc.broadcase.DATABASE_CREATE",
				OrderProvider.ORDER_URI);
		// Sent from inside onCreate, while the database is still being opened for the first time.
		mContext.sendBroadcast(intent);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	
}
