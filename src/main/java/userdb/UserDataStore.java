/*
 * Stores person and record objects in a local SQLite database as serialized blobs, each paired
 * with a CRC32 fingerprint that is checked again on every read. Static helpers turn a PersonMap or
 * RecordMap into ContentValues and send reads and writes through one shared instance. That
 * instance's insert, query, update and delete map a content Uri to a table through URI_MATCHER, in
 * the style of a content provider. Reading a record verifies its blob, then loads each referenced
 * person by ID through the person query. close() releases the helper, and the next getInstance
 * call builds a fresh instance.
 */
package userdb;

import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oms.mmc.encryption.CRC32;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import android.text.TextUtils;
import oms.mmc.util.LogUtil;

public class UserDataStore {
	/**
	 * The root code -1 is the value of UriMatcher.NO_MATCH, so an unregistered Uri reaches the
	 * NO_MATCH cases in the routing switches.
	 */
	public static final UriMatcher URI_MATCHER = new UriMatcher(-1);
	public static final Uri PERSON_URI;
	public static final Uri RECORD_URI;
	public static final HashMap<String, String> PERSON_PROJECTION_MAP;
	public static final HashMap<String, String> RECORD_PROJECTION_MAP;

	static {
		// Each column maps to itself, so when query runs with a null projection,
		// SQLiteQueryBuilder selects exactly the columns listed here.
		PERSON_PROJECTION_MAP = new HashMap<String, String>();
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_ID,
				UserDbHelper.PERSON_ID);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_DATA,
				UserDbHelper.PERSON_DATA);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_DATE,
				UserDbHelper.PERSON_DATE);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_DATA_FINGERPRINT,
				UserDbHelper.PERSON_DATA_FINGERPRINT);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_DBVERSION,
				UserDbHelper.PERSON_DBVERSION);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_NAME,
				UserDbHelper.PERSON_NAME);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_TYPE,
				UserDbHelper.PERSON_TYPE);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_GENDER,
				UserDbHelper.PERSON_GENDER);
		PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_APPID,
				UserDbHelper.PERSON_APPID);
		
			PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_UPDATE_TIME,
					UserDbHelper.PERSON_UPDATE_TIME);
			PERSON_PROJECTION_MAP.put(UserDbHelper.PERSON_CREATE_TIME,
					UserDbHelper.PERSON_CREATE_TIME);
		

		RECORD_PROJECTION_MAP = new HashMap<String, String>();
		RECORD_PROJECTION_MAP.put(UserDbHelper.RECORD_ID,
				UserDbHelper.RECORD_ID);
		RECORD_PROJECTION_MAP.put(UserDbHelper.RECORD_UPDATE_TIME,
				UserDbHelper.RECORD_UPDATE_TIME);
		RECORD_PROJECTION_MAP.put(UserDbHelper.RECORD_CREATE_TIME,
				UserDbHelper.RECORD_CREATE_TIME);
		// Person and record share the names "data" and "data_fp", so these person entries
		// overwrite two keys with identical values.
		RECORD_PROJECTION_MAP.putAll(PERSON_PROJECTION_MAP);

		instance = null;
	}

	/**
	 * Set to null by close(); getInstance treats a null helper as a closed instance and replaces
	 * the whole object.
	 */
	public UserDbHelper dbHelper;

	public UserDataStore(Context context) {
		this.dbHelper = new UserDbHelper(context);
	}

	/**
	 * Rows that fail the fingerprint check or do not deserialize are dropped, so the list can be
	 * shorter than the row count; an empty cursor gives an empty list, never null.
	 */
	public static List<PersonMap> queryPersons(Context context, Uri uri,
			String selection, String[] selectionArgs) {
		List<PersonMap> maps = new ArrayList<PersonMap>();
		Cursor cursor = getInstance(context).query(uri, null, selection,
				selectionArgs, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return maps;
		}
		while (!cursor.isAfterLast()) {
			PersonMap map = cursorToPersonMap(cursor);
			if (map != null) {
				maps.add(map);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return maps;
	}

	/**
	 * Returns the given Uri with the new row id appended; SQLiteDatabase.insert returns -1 on
	 * failure, for example a duplicate person_id, so a failed add ends in "/-1".
	 */
	public static Uri addPerson(Context context, PersonMap PersonMap) {
		return insertPerson(context, PERSON_URI, PersonMap);
	}

	public static Uri addPerson(Context context, String id, int gender,
			long date, int type, String appid) {
		PersonMap personMap = PersonMap
				.newInstance(id, gender, date, type, appid);
		return addPerson(context, personMap);
	}

	/**
	 * Runs in one transaction: persons are inserted first, and any insert that throws, such as one
	 * on a person_id or fingerprint already stored, is swallowed. The stored person stays
	 * unchanged and is not overwritten.
	 */
	public static void addRecord(Context context, RecordMap record) {
		Collection<PersonMap> maps = record.getPersons();
		SQLiteDatabase db = getInstance(context).getWritableDatabase();
		db.beginTransaction();
		Iterator<PersonMap> itr = maps.iterator();
		while (itr.hasNext()) {
			PersonMap personMap = itr.next();
			try {
				db.insertOrThrow(UserDbHelper.PERSON_TABLE, null,
						getPersonMapContentValues(personMap));
			} catch (Exception e) {
				// 用户已存在时不再添加
			}
		}

		ContentValues values = getRecordContentValues(record);
		// insert returns -1 instead of throwing on a duplicate record_id, so the transaction is
		// still marked successful and the person inserts above are committed.
		db.insert(UserDbHelper.RECORD_TABLE, null, values);
		try {
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtil.e(e.getMessage(), e);
		}
		// Commits only if setTransactionSuccessful ran; otherwise every insert in this transaction
		// is rolled back.
		db.endTransaction();
	}

	public static void addRecord(Context context, String id, List<PersonMap> maps) {
		// Creation and update time start equal, taken from a single clock read.
		long ct = System.currentTimeMillis();
		long ut = ct;
		addRecord(context, new RecordMap(id, maps, ut, ct));
	}

	public static Uri insertPerson(Context context, Uri uri, PersonMap PersonMap) {
		ContentValues values = getPersonMapContentValues(PersonMap);
		// Values are null when serialization or checksumming fails; the "/-1" suffix gives callers
		// the same shape as a failed database insert.
		if (values == null) {
			LogUtil.e("values == null,add person is wrong!!!");
			return Uri.withAppendedPath(uri, String.valueOf(-1));
		}
		return getInstance(context).insert(uri, values);
	}

	public int delete(Uri uri, String where, String[] whereArgs) {
		// For single-row Uris the second path segment is the ID, as in .../person/abc. A caller's
		// where clause takes priority, and the ID is applied only when where is null.
		int type = URI_MATCHER.match(uri);
		String table = null;
		switch (type) {
		case UriMatcher.NO_MATCH:
			break;
		case PERSON_ALL:
			table = UserDbHelper.PERSON_TABLE;
			break;
		case PERSON_ONE:
		case PERSON_MALE:
		case PERSON_FEMALE:
			table = UserDbHelper.PERSON_TABLE;
			String id = uri.getPathSegments().get(1);
			if (where == null && id != null) {
				where = UserDbHelper.PERSON_ID + "=?";
				whereArgs = new String[] { id };
			}
			break;
		case RECORD_ALL:
			table = UserDbHelper.RECORD_TABLE;
			break;
		case RECORD_ONE:
			table = UserDbHelper.RECORD_TABLE;
			String recordId = uri.getPathSegments().get(1);
			if (where == null && recordId != null) {
				where = UserDbHelper.RECORD_ID + "=?";
				whereArgs = new String[] { recordId };
			}
			break;

		default:
			break;
		}

		// Returns the number of rows deleted, 0 when nothing matched.
		int count = dbHelper.getWritableDatabase().delete(table, where,
				whereArgs);

		return count;
	}

	public static void close() {
		// Locks the same class monitor as getInstance, so closing cannot interleave with creating
		// the instance; the instance object is kept and only its helper is released.
		synchronized (UserDataStore.class) {
			if ((instance != null) && (instance.dbHelper != null)) {
				instance.dbHelper.close();
				instance.dbHelper = null;
			}
		}
	}

	/**
	 * Recomputes the CRC32 of the current row's blob and compares it with the stored fingerprint.
	 * An empty value on either side or a mismatch logs and returns null, and only a matching row
	 * is deserialized.
	 */
	public static PersonMap cursorToPersonMap(Cursor cursor) {
		byte[] data = cursor.getBlob(cursor
				.getColumnIndex(UserDbHelper.PERSON_DATA));
		String fingerPrint = cursor.getString(cursor
				.getColumnIndex(UserDbHelper.PERSON_DATA_FINGERPRINT));
		String checkData = getDatasCrc32(data);
		if (TextUtils.isEmpty(fingerPrint) || TextUtils.isEmpty(checkData)
				|| !(fingerPrint.equals(checkData))) {
			LogUtil.e("数据检验失败:db data:" + checkData + "  data:" + fingerPrint);
			return null;
		}
		return datasToPersonMap(data);
	}

	/**
	 * Besides the fingerprint check, the record_id column must equal the ID the RecordMap reports
	 * after setData. Each person ID is then resolved through a separate query, and one missing or
	 * failing person makes the whole record null.
	 */
	public static RecordMap cursorToRecord(Context context, Cursor cursor) {
		String recordId = cursor.getString(cursor
				.getColumnIndex(UserDbHelper.RECORD_ID));
		String dbCheckData = cursor.getString(cursor
				.getColumnIndex(UserDbHelper.RECORD_DATA_FINGERPRINT));
		byte[] datas = cursor.getBlob(cursor
				.getColumnIndex(UserDbHelper.RECORD_DATA));
		String checkData = getDatasCrc32(datas);

		if (TextUtils.isEmpty(checkData) || TextUtils.isEmpty(dbCheckData)
				|| !(checkData.equals(dbCheckData))) {
			LogUtil.e("数据检验失败:db data:" + dbCheckData + "  data:" + checkData);
			return null;
		}
		RecordMap record = new RecordMap();
		record.setData(datas);
		if (recordId.equals(record.getRecordId())) {
			List<String> ids = record.getPersonIDs();
			List<PersonMap> maps = new ArrayList<PersonMap>();
			for (String id : ids) {
				PersonMap map = getPersonByID(context, id);
				if (map == null) {
					new StringBuilder().append("用户不存在:").append(id);
					return null;
				}
				maps.add(map);
			}
			record.addPersons(maps);
			return record;
		}
		LogUtil.e("数据ID不一置! db:" + recordId + "  data:" + record.getRecordId());
		return null;
	}

	/**
	 * Uses Java object deserialization; a null object, an object of another type, or any stream or
	 * class error gives null. StreamCorruptedException is an IOException, so its catch must come
	 * before the IOException catch.
	 */
	public static PersonMap datasToPersonMap(byte[] datas) {
		ByteArrayInputStream input = new ByteArrayInputStream(datas);
		ObjectInputStream oInputStream;
		try {
			oInputStream = new ObjectInputStream(input);
			Object ret = oInputStream.readObject();
			if (ret == null)
				return null;
			if (!(ret instanceof PersonMap))
				return null;
			return (PersonMap) ret;
		} catch (StreamCorruptedException e) {
			LogUtil.e(e.getMessage(), e);
		} catch (IOException e) {
			LogUtil.e(e.getMessage(), e);
		} catch (ClassNotFoundException e) {
			LogUtil.e(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Returns null on IOException; readers treat a null or empty checksum as a failed check.
	 */
	public static String getDatasCrc32(byte[] datas) {
		try {
			return CRC32.getCheckSumData(datas);
		} catch (IOException e) {
			LogUtil.e(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Lazily creates one shared instance under the class lock; the context is used only when a new
	 * instance is built, so later calls ignore theirs.
	 */
	public static UserDataStore getInstance(Context context) {
		synchronized (UserDataStore.class) {
			if ((instance == null) || (instance.dbHelper == null)) {
				instance = new UserDataStore(context);
			}
			return instance;
		}
	}

	public static UserDataStore instance = null;

	public static PersonMap getPersonByID(Context context, String id) {
		// Appending the ID gives a Uri that the matcher routes to PERSON_ONE, where query escapes
		// it into the where clause; only the first row is read, and the UNIQUE person_id column
		// allows at most one.
		Uri personUri = Uri.withAppendedPath(PERSON_URI, id);
		Cursor cursor = getInstance(context).query(personUri, null, null, null,
				null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		PersonMap pm = cursorToPersonMap(cursor);
		cursor.close();
		return pm;
	}

	/**
	 * Serializes the object and checksums it, returning null if either step fails. The blob and
	 * fingerprint are stored beside plain columns such as name, gender and date that queries
	 * filter on. Because data_fp is UNIQUE, two persons serializing to identical bytes cannot both
	 * be stored.
	 */
	public static ContentValues getPersonMapContentValues(PersonMap personMap) {
		byte[] datas = personMapToDatas(personMap);
		String crc32 = getDatasCrc32(datas);
		if (crc32 == null)
			return null;
		ContentValues values = new ContentValues();
		values.put(UserDbHelper.PERSON_ID, personMap.getID());
		values.put(UserDbHelper.PERSON_NAME, personMap.getName());
		values.put(UserDbHelper.PERSON_GENDER, personMap.getGender());
		values.put(UserDbHelper.PERSON_DATE, personMap.getDateTime());
		values.put(UserDbHelper.PERSON_TYPE, personMap.getType());
		values.put(UserDbHelper.PERSON_DBVERSION, personMap.getVersion());
		values.put(UserDbHelper.PERSON_APPID, personMap.getAppId());
		
			values.put(UserDbHelper.PERSON_CREATE_TIME, personMap.getCreateTime());
			values.put(UserDbHelper.PERSON_UPDATE_TIME, personMap.getUpdateTime());
		
		values.put(UserDbHelper.PERSON_DATA, datas);
		values.put(UserDbHelper.PERSON_DATA_FINGERPRINT, crc32);
		return values;
	}

	/**
	 * 查询数据
	 */
	public static List<PersonMap> getPersons(Context context) {
		return queryPersons(context, PERSON_URI, null, null);
	}

	/**
	 * 通过日期查询所有用户
	 */
	public static List<PersonMap> getPersonsByDate(Context context, long cityCode) {
		// Arguments are bound as text; SQLite applies the BIGINT column's integer affinity, so
		// "123" compares equal to the stored number 123.
		return queryPersons(context, PERSON_URI, "date=?",
				new String[] { String.valueOf(cityCode) });
	}

	public static List<PersonMap> getPersonsByGender(Context context, int gender) {
		return queryPersons(context, PERSON_URI, "gender=?",
				new String[] { String.valueOf(gender) });
	}

	public static List<PersonMap> getPersonsByName(Context context, String name) {
		return queryPersons(context, PERSON_URI, "name=?", new String[] { name });
	}

	/**
	 * Routed to RECORD_ONE; returns null when no row matches or when cursorToRecord rejects the
	 * row.
	 */
	public static RecordMap getRecordById(Context context, String id) {
		Uri uri = Uri.withAppendedPath(RECORD_URI, id);
		Cursor cursor = getInstance(context).query(uri, null, null, null, null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		RecordMap map = cursorToRecord(context, cursor);
		cursor.close();
		return map;
	}

	/**
	 * 把记录转换成数据库字段值
	 */
	public static ContentValues getRecordContentValues(RecordMap record) {
		// The fingerprint is computed from the same bytes written to the data column, so
		// cursorToRecord's recomputation matches until the blob changes.
		ContentValues values = new ContentValues();
		values.put(UserDbHelper.RECORD_ID, record.getRecordId());
		values.put(UserDbHelper.RECORD_CREATE_TIME, record.getCreateTime());
		values.put(UserDbHelper.RECORD_UPDATE_TIME, record.getUpdateTime());
		byte[] data = record.getData();
		String checkData = getDatasCrc32(data);
		values.put(UserDbHelper.RECORD_DATA, data);
		values.put(UserDbHelper.RECORD_DATA_FINGERPRINT, checkData);
		return values;
	}

	/**
	 * 查询数据
	 */
	public static List<RecordMap> getRecords(Context context) {
		List<RecordMap> records = new ArrayList<RecordMap>();
		Cursor cursor = getInstance(context).query(RECORD_URI, null, null, null,
				null);
		if (!cursor.moveToFirst()) {
			cursor.close();
			return records;
		}
		while (!cursor.isAfterLast()) {
			RecordMap r = cursorToRecord(context, cursor);
			if (r != null) {
				records.add(r);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return records;
	}

	/**
	 * 表示对象化后的数据
	 */
	public static byte[] personMapToDatas(PersonMap personMap) {
		// flush and close come before toByteArray so every buffered byte is in the array. A
		// non-serializable object raises NotSerializableException, an IOException, and the method
		// returns null.
		ByteArrayOutputStream boutStream = new ByteArrayOutputStream();
		ObjectOutputStream ooutStream = null;
		try {
			ooutStream = new ObjectOutputStream(boutStream);
			ooutStream.writeObject(personMap);
			ooutStream.flush();
			ooutStream.close();
			return boutStream.toByteArray();
		} catch (IOException e) {
			LogUtil.e(e.getMessage(), e);
		}
		return null;
	}

	public static void removeRecord(Context context, String id) {
		// Uses the all-records Uri with an explicit where clause, so the match comes from the ID
		// argument rather than from a path segment.
		getInstance(context).delete(RECORD_URI, "record_id=?",
				new String[] { id });
	}

	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		// Routes exactly like delete: single-row Uris add an ID filter only when where is null,
		// and the result is the number of rows changed.
		int type = URI_MATCHER.match(uri);
		String table = null;
		switch (type) {
		case UriMatcher.NO_MATCH:
			break;
		case PERSON_ALL:
			table = UserDbHelper.PERSON_TABLE;
			break;
		case PERSON_ONE:
		case PERSON_MALE:
		case PERSON_FEMALE:
			table = UserDbHelper.PERSON_TABLE;
			String id = uri.getPathSegments().get(1);
			if (where == null && id != null) {
				where = UserDbHelper.PERSON_ID + "=?";
				whereArgs = new String[] { id };
			}
			break;
		case RECORD_ALL:
			table = UserDbHelper.RECORD_TABLE;
			break;
		case RECORD_ONE:
			table = UserDbHelper.RECORD_TABLE;
			String recordId = uri.getPathSegments().get(1);
			if (where == null && recordId != null) {
				where = UserDbHelper.RECORD_ID + "=?";
				whereArgs = new String[] { recordId };
			}
			break;
		}

		int count = dbHelper.getWritableDatabase().update(table, values, where,
				whereArgs);

		return count;
	}

	/**
	 * 删除用户
	 * @return 0 表示不存在记录
	 */
	public static int removePerson(Context context, String id) {
		// Removes the person row only; records that list this ID stay, and later reads of those
		// records return null.
		Uri uri = Uri.withAppendedPath(PERSON_URI, id);
		return getInstance(context).delete(uri, null, null);
	}

	public static void removeRecord(Context context, RecordMap record) {
		removeRecord(context, record.getRecordId());
	}

	/**
	 * 删除一个对象
	 */
	public static int removePerson(Context context, PersonMap personMap) {
		return removePerson(context, personMap.getID());
	}

	public static int updatePerson(Context context, PersonMap personMap) {
		return updatePersonAtUri(context, personMap, PERSON_URI);
	}
	public static int updatePersonAtUri(Context context, PersonMap personMap,Uri uri) {
		// The update time is set before serializing, so it lands both in its own column and inside
		// the blob and fingerprint. Returns -1 when values cannot be built; otherwise the explicit
		// person_id filter decides which row changes, whatever ID the Uri carries.
		personMap.setUpdateTime(System.currentTimeMillis());
		ContentValues values = getPersonMapContentValues(personMap);
		if (values == null)
			return -1;
		int coun = getInstance(context).update(uri, values,
				UserDbHelper.PERSON_ID + "=?",
				new String[] { personMap.getID() });
		return coun;
	}

	public static void updateRecord(Context context, RecordMap record) {
		// Person handling matches addRecord, but the record row is updated by record_id; with no
		// matching row the update changes 0 rows and nothing is inserted.
		Collection<PersonMap> maps = record.getPersons();
		SQLiteDatabase db = getInstance(context).getWritableDatabase();
		db.beginTransaction();
		Iterator<PersonMap> itr = maps.iterator();
		while (itr.hasNext()) {
			PersonMap personMap = itr.next();
			try {
				db.insertOrThrow(UserDbHelper.PERSON_TABLE, null,
						getPersonMapContentValues(personMap));
			} catch (Exception e) {
				// 用户已存在时不再添加
			}
		}

		ContentValues values = getRecordContentValues(record);
		db.update(UserDbHelper.RECORD_TABLE, values,
				UserDbHelper.RECORD_ID + "=?",
				new String[] { record.getRecordId() });
		try {
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtil.e(e.getMessage(), e);
		}
		db.endTransaction();
	}

	public SQLiteDatabase getReadableDatabase() {
		return this.dbHelper.getReadableDatabase();
	}

	public String getType(Uri uri) {
		return null;
	}

	public SQLiteDatabase getWritableDatabase() {
		return this.dbHelper.getWritableDatabase();
	}

	public Uri insert(Uri uri, ContentValues values) {
		// Single-row and all-row Uris go to the same table, and any ID in the path is ignored. The
		// new row id is appended to the given Uri, so .../person becomes .../person/7, or
		// .../person/-1 on failure.
		int type = URI_MATCHER.match(uri);
		String table = null;
		switch (type) {
		case UriMatcher.NO_MATCH:
			break;
		case PERSON_ALL:
		case PERSON_ONE:
		case PERSON_MALE:
		case PERSON_FEMALE:
			table = UserDbHelper.PERSON_TABLE;
			break;
		case RECORD_ALL:
		case RECORD_ONE:
			table = UserDbHelper.RECORD_TABLE;
			break;
		}

		return Uri.withAppendedPath(uri, String.valueOf(
				this.dbHelper.getWritableDatabase().insert(table, null, values)));
	}

	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Single-row Uris put the ID into the where clause as an escaped literal, which
		// SQLiteQueryBuilder ANDs with the caller's selection. Person lists are ordered by create
		// time and record lists by record create time, unless a sortOrder is given. Record cases
		// set no projection map, so a null projection returns every column.
		String orderBy;
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();
		int type = URI_MATCHER.match(uri);
		switch (type) {
		case UriMatcher.NO_MATCH:
			orderBy = null;
			break;
		case PERSON_ONE:
			qBuilder.setProjectionMap(PERSON_PROJECTION_MAP);
			qBuilder.setTables(UserDbHelper.PERSON_TABLE);
			String id = uri.getPathSegments().get(1);
			qBuilder.appendWhere(UserDbHelper.PERSON_ID + "=");
			qBuilder.appendWhereEscapeString(id);
			orderBy = null;
			break;
		case PERSON_ALL:
			qBuilder.setProjectionMap(PERSON_PROJECTION_MAP);
			qBuilder.setTables(UserDbHelper.PERSON_TABLE);
			orderBy = UserDbHelper.PERSON_CREATE_TIME;
			break;
		case PERSON_MALE:
			qBuilder.setProjectionMap(PERSON_PROJECTION_MAP);
			qBuilder.setTables(UserDbHelper.PERSON_TABLE);
			qBuilder.appendWhere(UserDbHelper.PERSON_GENDER + "=" + "1");
			orderBy = UserDbHelper.PERSON_CREATE_TIME;
			break;
		case PERSON_FEMALE:
			qBuilder.setProjectionMap(PERSON_PROJECTION_MAP);
			qBuilder.setTables(UserDbHelper.PERSON_TABLE);
			qBuilder.appendWhere(UserDbHelper.PERSON_GENDER + "=" + "0");
			orderBy = UserDbHelper.PERSON_CREATE_TIME;
			break;
		case RECORD_ALL:
			qBuilder.setTables(UserDbHelper.RECORD_TABLE);
			orderBy = UserDbHelper.RECORD_CREATE_TIME;
			break;
		case RECORD_ONE:
			qBuilder.setTables(UserDbHelper.RECORD_TABLE);
			String recordID = uri.getPathSegments().get(1);
			qBuilder.appendWhere(UserDbHelper.RECORD_ID + "=");
			qBuilder.appendWhereEscapeString(recordID);
			orderBy = UserDbHelper.RECORD_CREATE_TIME;
			break;
		default:
			orderBy = null;
		}

		String ord = orderBy;
		if (sortOrder != null) {
			ord = sortOrder;
		}
		return qBuilder.query(this.dbHelper.getReadableDatabase(), projection,
				selection, selectionArgs, null, null, ord);
	}

	/**
	 * The numeric codes below must equal the ones passed to addURI in the static block, since the
	 * switch statements compare against these constants.
	 */
	public static final String AUTHORITIE = "oms.mmc.database.user.provider";
	private static final int PERSON_ALL = 0;
	private static final int PERSON_ONE = 1;
	private static final int PERSON_MALE = 2;
	private static final int PERSON_FEMALE = 3;
	private static final int RECORD_ALL = 4;
	private static final int RECORD_ONE = 5;

	static {
		URI_MATCHER.addURI(AUTHORITIE, "person", 0);
		URI_MATCHER.addURI(AUTHORITIE, "person/male", 2);
		URI_MATCHER.addURI(AUTHORITIE, "person/female", 3);
		URI_MATCHER.addURI(AUTHORITIE, "person/*", 1);
		URI_MATCHER.addURI(AUTHORITIE, "record", 4);
		URI_MATCHER.addURI(AUTHORITIE, "record/*", 5);

		// Built from the same authority as the matcher, so these Uris match PERSON_ALL and
		// RECORD_ALL.
		PERSON_URI = Uri.parse("content://" + AUTHORITIE + "/person");
		RECORD_URI = Uri.parse("content://" + AUTHORITIE + "/record");
	}
}
