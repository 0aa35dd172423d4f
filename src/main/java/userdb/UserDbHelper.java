/*
 * Defines the SQLite schema for the person and record tables, and creates or upgrades them through
 * SQLiteOpenHelper. The column and table name constants are shared with the store class, which
 * builds queries and ContentValues from them. Each table requires a serialized blob and its text
 * fingerprint. onUpgrade decides, based on the stored version, whether both tables or only the
 * record table are dropped and rebuilt.
 */
package userdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserDbHelper extends SQLiteOpenHelper {
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, passing the
	 * stored version as oldVersion.
	 */
	public static final int DB_VERSION = 4;
	public static final String PERSON_ID = "person_id";
	public static final String PERSON_NAME = "name";
	public static final String PERSON_DATE = "date";
	public static final String PERSON_GENDER = "gender";
	public static final String PERSON_TYPE = "type";
	public static final String PERSON_DATA = "data";
	public static final String PERSON_DATA_FINGERPRINT = "data_fp";
	public static final String PERSON_DBVERSION = "version";
	public static final String PERSON_APPID = "appid";
	public static final String PERSON_CREATE_TIME = "person_ct";
	public static final String PERSON_UPDATE_TIME = "person_ut";

	public static final String RECORD_ID = "record_id";
	public static final String RECORD_DATA = "data";
	public static final String RECORD_DATA_FINGERPRINT = "data_fp";
	public static final String RECORD_CREATE_TIME = "record_ct";
	public static final String RECORD_UPDATE_TIME = "record_ut";

	/**
	 * Autoincrement primary key of both tables; this is the row id that insert returns.
	 */
	public static final String ID = "_id";

	public static final String PERSON_TABLE = "person";
	public static final String RECORD_TABLE = "record";
	/**
	 * Only ever dropped here, never created.
	 */
	public static final String RECORD_LIST_TABLE = "record_list";

	public UserDbHelper(Context context) {
		super(context, "oms_mmc_namemap.dat", null, DB_VERSION);
	}

	public void createPersonTable(SQLiteDatabase db) {
		String sql = getPersonSql(PERSON_TABLE);
		db.execSQL(sql);
	}

	/**
	 * Person IDs and fingerprints are both UNIQUE, so insertOrThrow fails on either duplicate. IF
	 * NOT EXISTS turns the statement into a no-op on an existing table.
	 */
	public static String getPersonSql(String table) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(table);
		sb.append(" (");
		sb.append(ID);
		sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append(PERSON_ID);
		sb.append(" VARCHAR(50) NOT NULL,");
		sb.append(PERSON_NAME);
		sb.append(" VARCHAR(50),");
		sb.append(PERSON_GENDER);
		sb.append(" INTEGER DEFAULT 1,");
		sb.append(PERSON_DATE);
		sb.append(" BIGINT,");
		sb.append(PERSON_TYPE);
		sb.append(" INTEGER DEFAULT 0,");
		sb.append(PERSON_DATA);
		sb.append(" BLOB NOT NULL,");
		sb.append(PERSON_DATA_FINGERPRINT);
		sb.append(" TEXT NOT NULL,");
		sb.append(PERSON_DBVERSION);
		sb.append(" INTEGER,");
		sb.append(PERSON_APPID);
		sb.append(" TEXT,");
		
		
			sb.append(PERSON_CREATE_TIME);
			sb.append(" BIGINT,");
			sb.append(PERSON_UPDATE_TIME);
			sb.append(" BIGINT,");
		
		sb.append("CONSTRAINT \"UNIQUES_PERSON_ID\" UNIQUE (\"");
		sb.append(PERSON_ID);
		sb.append("\")");
		sb.append(",");	
		sb.append("CONSTRAINT \"UNIQUES_PERSON_FINGERPRINT\" UNIQUE (\"");
		sb.append(PERSON_DATA_FINGERPRINT);
		sb.append("\")");
		
		sb.append(");");
		String sql = sb.toString();
		return sql;
	}

	/**
	 * record_id may be NULL; SQLite's UNIQUE constraint still allows several NULL rows.
	 */
	public static String getRecordSql(String table) {
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE IF NOT EXISTS ");
		sb.append(table);
		sb.append(" (");
		sb.append(ID);
		sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append(RECORD_ID);
		sb.append(" VARCHAR(50),");
		sb.append(RECORD_CREATE_TIME);
		sb.append(" BIGINT,");
		sb.append(RECORD_UPDATE_TIME);
		sb.append(" BIGINT,");
		sb.append(RECORD_DATA);
		sb.append(" BLOB NOT NULL,");
		sb.append(RECORD_DATA_FINGERPRINT);
		sb.append(" TEXT NOT NULL,");
		sb.append("CONSTRAINT \"UNIQUES_RECORD_ID\" UNIQUE (\"");
		sb.append(RECORD_ID);
		sb.append("\")");
		sb.append(");");
		String sql = sb.toString();
		return sql;
	}

	public void createRecordTable(SQLiteDatabase db) {
		String sql = getRecordSql(RECORD_TABLE);
		db.execSQL(sql);
	}

	/**
	 * Drops only record tables, so stored persons survive while every record is lost.
	 */
	public final void recreateRecordTable(SQLiteDatabase db) {
		String sqlDrop = "DROP TABLE IF EXISTS " + RECORD_TABLE;
		db.execSQL(sqlDrop);
		sqlDrop = "DROP TABLE IF EXISTS " + RECORD_LIST_TABLE;
		db.execSQL(sqlDrop);
		this.createRecordTable(db);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		createPersonTable(db);
		createRecordTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 版本 3 之前重建所有表，版本 3 只重建记录表
		if (oldVersion < 3) {
			db.execSQL("DROP TABLE IF EXISTS " + PERSON_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + RECORD_TABLE);
			db.execSQL("DROP TABLE IF EXISTS " + RECORD_LIST_TABLE);
			// Rebuilds both tables with the current schema after the drops above.
			onCreate(db);
		} else if (oldVersion == 3) {
			// Recreates only the record table, keeping every person row.
			recreateRecordTable(db);
		}
	}
}
