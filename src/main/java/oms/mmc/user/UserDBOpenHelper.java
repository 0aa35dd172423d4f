/*
 * Creates and upgrades the SQLite file that holds person profiles and pairing records. The schema
 * has two tables, each keyed by an autoincrement row ID, with a serialized data blob and a text
 * fingerprint of that blob. onCreate builds both tables and then sends a broadcast. onUpgrade runs
 * one of two paths: from below version 3 it drops everything and runs onCreate, and from exactly
 * version 3 it rebuilds only the record table. Both paths end in the same broadcast, carrying
 * USERS_CHANGE_URI as its data.
 */
package oms.mmc.user;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 存储用户的详细资料
 * 用户资料主Key，以唯一ID为标识。其他数据为辅助数据。<br/>
 * 
 */
public class UserDBOpenHelper extends SQLiteOpenHelper{	
	
	/**
	 * onUpgrade has branches only for old versions below 3 and for exactly 3, so raising this
	 * number also needs a matching branch there, or existing files get no schema change.
	 */
	public final static int DB_VERSION = 4;
	public static final String ID = "_id";
	
	public static final String PERSON_TABLE = "person";
	public static final String PERSON_ID = "person_id";
	/**
	 * The blob and fingerprint columns use the same names ("data" and "data_fp") in both tables,
	 * so code that reads by column name works on either table.
	 */
	public static final String PERSON_DATA = "data";
	public static final String PERSON_DATA_FINGERPRINT = "data_fp";
	public static final String PERSON_DATE = "date";
	public static final String PERSON_TYPE = "type";
	public static final String PERSON_NAME = "name";
	public static final String PERSON_GENDER = "gender";
	public static final String PERSON_DBVERSION = "version"; 
	public static final String PERSON_APPID = "appid";	
	public static final String PERSON_UPDATE_TIME = "person_ut";
	public static final String PERSON_CREATE_TIME = "person_ct";
	
	public static final String RECORD_TABLE = "record";
	public static final String RECORD_UPDATE_TIME = "record_ut";
	public static final String RECORD_CREATE_TIME = "record_ct";
	public static final String RECORD_ID = "record_id";
	public static final String RECORD_DATA = "data";
	public static final String RECORD_DATA_FINGERPRINT = "data_fp";
	
	//	原列表数据库表，标记为过期
	public static final String RECORD_LIST_TABLE = "record_list";
		
	/**
	 * Changing this name makes the helper open a different, empty file instead of upgrading the
	 * existing one.
	 */
	private static final String DB_NAME = "oms_mmc_namemap.dat";
	/**
	 * Held only so that sendBroadcast can reach the system.
	 */
	private Context mContext;

	public UserDBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		mContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {		
		createPerson(db);		
		createRecord(db);
		sendBroadcast();
	}	
	
	/**
	 * Runs after the tables are created and after the version 3 upgrade. An upgrade from below 3
	 * broadcasts exactly once, through onCreate. The intent data is the same URI that
	 * UsersProvider notifies on every row change.
	 */
	protected void sendBroadcast(){
		// 发送到广播，可以通知那些引用就用户的用户做相应的改变
		Intent intent = new Intent("oms.mmc.broadcase.DATABASE_CREATE", UsersProvider.USERS_CHANGE_URI);
		mContext.sendBroadcast(intent);
	}
	
	/**
	 * Because of IF NOT EXISTS, calling this on a database that already has the table does
	 * nothing. The two UNIQUE constraints make an insert fail when either the person_id or the
	 * fingerprint already exists. So two persons whose serialized data produce the same
	 * fingerprint cannot both be stored.
	 */
	protected void createPerson(SQLiteDatabase db){
		StringBuilder sql = new StringBuilder();
		// _id, personID,name,gender(1:male,0:female),date,type,data , data checkSum
		sql.append("CREATE TABLE IF NOT EXISTS ").append(PERSON_TABLE).append(" ")
		.append("(").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
		.append(PERSON_ID).append(" VARCHAR(50) NOT NULL,")
		.append(PERSON_NAME).append(" VARCHAR(50),")   // 用户名字
		.append(PERSON_GENDER).append(" INTEGER DEFAULT 1,") // 性别 1:男，0:女
		.append(PERSON_DATE).append(" BIGINT,")   // 日期
		.append(PERSON_TYPE).append(" INTEGER DEFAULT 0,") // 类型
		.append(PERSON_DATA).append(" BLOB NOT NULL,")  // 序列化的数据
		.append(PERSON_DATA_FINGERPRINT).append(" TEXT NOT NULL,")	// 数据验证码
		.append(PERSON_DBVERSION).append(" INTEGER,") // 用户资料存储版本
		.append(PERSON_APPID).append(" TEXT,") // 应用ID,用于区分是从那个应用添加进来的数据
		.append(PERSON_CREATE_TIME).append(" BIGINT,") // 创建时间
		.append(PERSON_UPDATE_TIME).append(" BIGINT,")
		.append("CONSTRAINT ").append("\"UNIQUES_PERSON_ID\"").append(" UNIQUE (\"").append(PERSON_ID).append("\")")
		.append(",CONSTRAINT ").append("\"UNIQUES_PERSON_FINGERPRINT\"").append(" UNIQUE (\"").append(PERSON_DATA_FINGERPRINT).append("\")")
		.append(");");
		db.execSQL(sql.toString());
	}

	/**
	 * record_id may be NULL, but any non-null value must be unique, so a second insert with the
	 * same ID fails.
	 */
	protected void createRecord(SQLiteDatabase db){
		StringBuilder sql = new StringBuilder();
		sql.append("CREATE TABLE IF NOT EXISTS ").append(RECORD_TABLE).append(" ")
		.append("(").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
		.append(RECORD_ID).append(" VARCHAR(50),")
		.append(RECORD_CREATE_TIME).append(" BIGINT,")
		.append(RECORD_UPDATE_TIME).append(" BIGINT,")
		.append(RECORD_DATA).append(" BLOB NOT NULL,")
		.append(RECORD_DATA_FINGERPRINT).append(" TEXT NOT NULL,") 
		.append("CONSTRAINT ").append("\"UNIQUES_RECORD_ID\"").append(" UNIQUE (\"").append(RECORD_ID).append("\")")
		.append(");");
		db.execSQL(sql.toString());
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Example: a file at version 2 opened with version 4 loses all person and record rows. A
		// file at version 3 keeps its persons and loses only its records.
		if(oldVersion < 3){
			// 旧版本的历史数据全部丢弃，重新建表
			db.execSQL("DROP TABLE IF EXISTS " + PERSON_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + RECORD_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + RECORD_LIST_TABLE);
			onCreate(db);
		} else {
			if(oldVersion == 3){
				updateVersion3(db);
			}
		}
	}
	
	/**
	 * 数据库从版本3 => 4，重建记录表
	 */
	private void updateVersion3(SQLiteDatabase db){
		// The old record_list table is dropped here as well, so a version 3 file does not keep it
		// after the upgrade.
		db.execSQL("DROP TABLE IF EXISTS " + RECORD_TABLE);
		db.execSQL("DROP TABLE IF EXISTS " + RECORD_LIST_TABLE);
		createRecord(db);
		sendBroadcast();
	}
}
