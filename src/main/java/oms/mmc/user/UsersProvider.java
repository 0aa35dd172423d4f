/*
 * Gives URI-addressed query, insert, update and delete access to the user database without
 * extending ContentProvider, and adds static helpers for persons and pairing records on top. A
 * UriMatcher turns each URI into a table plus an optional ID or gender filter, and the methods
 * then run on the database from the shared UserDBOpenHelper. Each successful change notifies
 * USERS_CHANGE_URI, which is also the URI that query cursors watch. Persons are stored as a
 * serialized blob with a CRC32 fingerprint that is checked on every read. A record stores its own
 * blob and is rebuilt by looking up each person ID it lists. The static helpers all go through the
 * process-wide instance from getInstance, which close() releases.
 */
package oms.mmc.user;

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
import java.util.List;

import oms.mmc.encryption.CRC32;
import oms.mmc.util.LogUtil;
import android.text.TextUtils;

/**
 * 用户提供者，封装对用户数据库的操作。
 *
 */
public class UsersProvider {
	public static final String AUTHORITIE = "oms.mmc.database.user.provider";
	public static final Uri PERSON_URI = Uri.parse("content://" + AUTHORITIE + "/person");
	public static final Uri RECORD_URI = Uri.parse("content://" + AUTHORITIE + "/record");
	/**
	 * This single URI is used both for cursor notifications and for data-change notifications, so
	 * a change to either table wakes every cursor this class has returned.
	 */
	public static final Uri USERS_CHANGE_URI = Uri.parse("content://" + AUTHORITIE + "/user");
	
	// Uri匹配码
	private static final int PERSON_MATCHER_ALL = 0;
	/**
	 * "person/<id>", where the last segment is compared as text against person_id.
	 */
	private static final int PERSON_MATCHER_ALL_ID = 1;
	/**
	 * "person/male" and "person/female" add a gender filter of 1 or 0 respectively.
	 */
	private static final int PERSON_MATCHER_MALE = 2;
	private static final int PERSON_MATCHER_FEMALE = 3;
	
	private static final int RECORD_MATCHER_ALL = 4;
	/**
	 * "record/<id>", compared against record_id.
	 */
	private static final int RECORD_MATCHER_ALL_ID = 5;
	
	private static final UriMatcher sURIMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
    /**
     * Restricts person queries to the listed columns. With a null projection, SQLiteQueryBuilder
     * selects the mapped columns, which do not include _id.
     */
    private static final HashMap<String, String> mPersonProjectionMap;
    private static final HashMap<String, String> mRecordProjectionMap;
	
	static{
		// 注册Uri匹配
		sURIMatcher.addURI(AUTHORITIE, "person", PERSON_MATCHER_ALL);
		sURIMatcher.addURI(AUTHORITIE, "person/male", PERSON_MATCHER_MALE);
		sURIMatcher.addURI(AUTHORITIE, "person/female", PERSON_MATCHER_FEMALE);
		sURIMatcher.addURI(AUTHORITIE, "person/*", PERSON_MATCHER_ALL_ID);
		sURIMatcher.addURI(AUTHORITIE, "record", RECORD_MATCHER_ALL);
		sURIMatcher.addURI(AUTHORITIE, "record/*", RECORD_MATCHER_ALL_ID);
		
		mPersonProjectionMap = new HashMap<String, String>();
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_ID, UserDBOpenHelper.PERSON_ID);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DATA, UserDBOpenHelper.PERSON_DATA);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DATE, UserDBOpenHelper.PERSON_DATE);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DATA_FINGERPRINT, UserDBOpenHelper.PERSON_DATA_FINGERPRINT);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_DBVERSION, UserDBOpenHelper.PERSON_DBVERSION);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_NAME, UserDBOpenHelper.PERSON_NAME);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_TYPE, UserDBOpenHelper.PERSON_TYPE);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_GENDER, UserDBOpenHelper.PERSON_GENDER);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_APPID, UserDBOpenHelper.PERSON_APPID);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_UPDATE_TIME, UserDBOpenHelper.PERSON_UPDATE_TIME);
		mPersonProjectionMap.put(UserDBOpenHelper.PERSON_CREATE_TIME, UserDBOpenHelper.PERSON_CREATE_TIME);
		
		mRecordProjectionMap = new HashMap<String, String>();
		mRecordProjectionMap.put(UserDBOpenHelper.RECORD_ID, UserDBOpenHelper.RECORD_ID);
		mRecordProjectionMap.put(UserDBOpenHelper.RECORD_UPDATE_TIME, UserDBOpenHelper.RECORD_UPDATE_TIME);
		mRecordProjectionMap.put(UserDBOpenHelper.RECORD_CREATE_TIME, UserDBOpenHelper.RECORD_CREATE_TIME);
		// Adds every person column name to the record map. "data" and "data_fp" are present under
		// both sets of constants anyway.
		mRecordProjectionMap.putAll(mPersonProjectionMap);
		
	}
   
	/**
	 * Set to null by close(); getInstance treats that as a signal to build a new instance.
	 */
	UserDBOpenHelper mDBOpenHelper = null;
	Context mContext;
	
	/**
	 * The shared instance that every static helper uses.
	 */
	static UsersProvider current = null;
	
	public static UsersProvider getInstance(Context context){
		synchronized (UsersProvider.class) {
			// A new instance is created when there is none yet, or after close() has released the
			// helper. A caller that kept the old reference keeps an instance whose helper is null.
			if(current == null || current.mDBOpenHelper == null){
				current = new UsersProvider(context);
			}
			
			return current;
		}
	}
	
	public static void close(){
		synchronized (UsersProvider.class) {
			// Clears the helper and the context on the current instance, so the next getInstance
			// call opens the database again with the context passed to it.
			if(current != null && current.mDBOpenHelper != null){
				current.mDBOpenHelper.close();
				current.mDBOpenHelper = null;
				current.mContext = null;
			}
		}
	}
	
	UsersProvider(Context context) {
		this.mContext = context;
		mDBOpenHelper = new UserDBOpenHelper(context);
	}
	
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		// Every match except the single-person lookup defaults to the creation-time column. That
		// column has no explicit direction, so it sorts ascending.
		String orderBy = null;
		
		// 根据Uri确定要查询的表和条件
		switch(sURIMatcher.match(uri)){
			case PERSON_MATCHER_ALL:
				qb.setProjectionMap(mPersonProjectionMap);
				qb.setTables(UserDBOpenHelper.PERSON_TABLE);
				orderBy = UserDBOpenHelper.PERSON_CREATE_TIME;
				break;
				
			case PERSON_MATCHER_ALL_ID:
				qb.setProjectionMap(mPersonProjectionMap);
				qb.setTables(UserDBOpenHelper.PERSON_TABLE);
				qb.appendWhere(UserDBOpenHelper.PERSON_ID + "=");
				// The segment is escaped into a quoted literal. For example, "person/ab'c"
				// produces person_id='ab''c'.
				qb.appendWhereEscapeString(uri.getPathSegments().get(1));
				break;
				
			case PERSON_MATCHER_MALE:
				qb.setProjectionMap(mPersonProjectionMap);
				qb.setTables(UserDBOpenHelper.PERSON_TABLE);
				qb.appendWhere(UserDBOpenHelper.PERSON_GENDER + "=1");
				orderBy = UserDBOpenHelper.PERSON_CREATE_TIME;
				break;
				
			case PERSON_MATCHER_FEMALE:
				qb.setProjectionMap(mPersonProjectionMap);
				qb.setTables(UserDBOpenHelper.PERSON_TABLE);
				qb.appendWhere(UserDBOpenHelper.PERSON_GENDER + "=0");
				orderBy = UserDBOpenHelper.PERSON_CREATE_TIME;
				break;
				
			case RECORD_MATCHER_ALL:
				// Record queries set no projection map, so the caller's projection is passed
				// through as given.
				qb.setTables(UserDBOpenHelper.RECORD_TABLE);
				orderBy = UserDBOpenHelper.RECORD_CREATE_TIME;
				break;
				
			case RECORD_MATCHER_ALL_ID:
				qb.setTables(UserDBOpenHelper.RECORD_TABLE);
				qb.appendWhere(UserDBOpenHelper.RECORD_ID + "=");
				qb.appendWhereEscapeString(uri.getPathSegments().get(1));
				orderBy = UserDBOpenHelper.RECORD_CREATE_TIME;
				break;
		}
		
		// 指定了排序时使用调用者的排序
        if (sortOrder != null) {
        	// A caller's sort order replaces the default completely; it is not combined with it.
        	orderBy = sortOrder;
        }
        
        // Get the database and run the query
        SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
        Cursor c = qb.query(db, projection, selection,
                selectionArgs, null, null, orderBy);

        // Tell the cursor what uri to watch, so it knows when its source data changes
        setNotificationUri(c);
        return c;
	}
	
	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		String table = null;
		switch(sURIMatcher.match(uri)){
			case PERSON_MATCHER_ALL:
			case PERSON_MATCHER_ALL_ID:
			case PERSON_MATCHER_MALE:
			case PERSON_MATCHER_FEMALE:
				// Every person URI inserts into the same table; the ID or gender in the path is
				// not applied to the values.
				table = UserDBOpenHelper.PERSON_TABLE;
				break;
				
			case RECORD_MATCHER_ALL:
			case RECORD_MATCHER_ALL_ID:
				table = UserDBOpenHelper.RECORD_TABLE;
				break;
		}

        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        // Returns -1 when the insert fails. One case is a person_id or fingerprint that already
        // exists, since both are unique.
        long rowId = db.insert(table, null, values);
        
        // If the insert succeeded, the row ID exists.
        if (rowId != -1) {
            notifyChange();
        }
        
        // 返回带有新行ID的Uri，插入失败时为-1
        Uri rowUri = Uri.withAppendedPath(uri, String.valueOf(rowId));
        return rowUri;
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String table = null;
		switch(sURIMatcher.match(uri)){
			case PERSON_MATCHER_ALL:
			case PERSON_MATCHER_ALL_ID:
			case PERSON_MATCHER_MALE:
			case PERSON_MATCHER_FEMALE:
				{
					table = UserDBOpenHelper.PERSON_TABLE;
					List<String> segments = uri.getPathSegments();
					// For "person", "person/male" and "person/female" there is no ID;
					// for the gender codes segment 1 is not an ID and a gender filter is used instead.
					String id = segments.size() > 1 && sURIMatcher.match(uri) == PERSON_MATCHER_ALL_ID ? segments.get(1) : null;
					selection = genderSelection(uri, selection);
					// A selection from the caller takes priority over the ID in the path.
					// Examples: delete("person/abc", null, null) becomes person_id=? with ["abc"];
					// delete("person/male", "name=?", args) becomes gender=1 AND (name=?). With no
					// selection, a bare "person" URI affects every row.
					if(selection == null && id != null){
						selection = UserDBOpenHelper.PERSON_ID + "=?";
						selectionArgs = new String[]{id};
					}
				}
				break;
			
			// Once the ID selection is set, this case falls through on purpose so that the next
			// case sets the table.
			case RECORD_MATCHER_ALL_ID:
				{
					String id = uri.getPathSegments().get(1);
					if(selection == null && id != null){
						selection = UserDBOpenHelper.RECORD_ID + "=?";
						selectionArgs = new String[]{id};
					}
					
				}
			case RECORD_MATCHER_ALL:
				table = UserDBOpenHelper.RECORD_TABLE;
				break;
		}
		
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		int size = db.delete(table, selection, selectionArgs);
		if(size > 0){
			notifyChange();
		}
		
		return size;
	}

	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		String table = null;
		switch(sURIMatcher.match(uri)){
			case PERSON_MATCHER_ALL:
			case PERSON_MATCHER_ALL_ID:
			case PERSON_MATCHER_MALE:
			case PERSON_MATCHER_FEMALE:
			{
				table = UserDBOpenHelper.PERSON_TABLE;
				List<String> segments = uri.getPathSegments();
				String id = segments.size() > 1 && sURIMatcher.match(uri) == PERSON_MATCHER_ALL_ID ? segments.get(1) : null;
				// This builds the same selection as delete: a gender filter combined with the
				// caller's selection, or else an ID from the path.
				selection = genderSelection(uri, selection);
				if(selection == null && id != null){
					selection = UserDBOpenHelper.PERSON_ID + "=?";
					selectionArgs = new String[]{id};
				}
				break;
			}
			
			// Falls through to the next case to pick the table, as in delete.
			case RECORD_MATCHER_ALL_ID:
			{
				String id = uri.getPathSegments().get(1);
				if(selection == null && id != null){
					selection = UserDBOpenHelper.RECORD_ID + "=?";
					selectionArgs = new String[]{id};
				}
			}
			case RECORD_MATCHER_ALL:
				table = UserDBOpenHelper.RECORD_TABLE;
				break;
		}
		
		SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
		int size = db.update(table, values, selection, selectionArgs);
		if(size > 0){
			notifyChange();
		}
		
		return size;
	}
	
	private static String genderSelection(Uri uri, String selection){
		int code = sURIMatcher.match(uri);
		if(code != PERSON_MATCHER_MALE && code != PERSON_MATCHER_FEMALE){
			return selection;
		}
		// Example: for "person/female" with selection "type=2", the result is "gender=0 AND
		// (type=2)". The caller's clause is wrapped in parentheses so that an OR inside it cannot
		// escape the gender filter.
		String where = UserDBOpenHelper.PERSON_GENDER + (code == PERSON_MATCHER_MALE ? "=1" : "=0");
		return selection == null ? where : where + " AND (" + selection + ")";
	}
	
	private void setNotificationUri(Cursor c){
		if(c != null){
			// Watches USERS_CHANGE_URI, the same URI that notifyChange signals. Any insert, update
			// or delete that changes rows in either table therefore marks these cursors as
			// changed.
			c.setNotificationUri(mContext.getContentResolver(), USERS_CHANGE_URI);
		}
	}
	
	private void notifyChange(){
		// Called only when a write changed at least one row, and unconditionally by the
		// transaction helpers below.
		mContext.getContentResolver().notifyChange(USERS_CHANGE_URI, null, false);
	}
	
	public SQLiteDatabase getWritableDatabase(){
		return mDBOpenHelper.getWritableDatabase();
	}
	
	public SQLiteDatabase getReadableDatabase(){
		return mDBOpenHelper.getReadableDatabase();
	}
	
	
	// ==================== 上面是基础数据库操作 ====================
	// ==================== 下面是添加操作数据库 ====================
	/**
	 * 该方法仅仅是添加用户，但没有关联关系。
	 * @param context
	 * @param name 姓名
	 * @param gender 性别，1:male,0:female
	 * @param date 出生日期
	 * @param type
	 * @param appid
	 * @return
	 */
	public static Uri addPerson(Context context, String name, int gender, long date, int type, String appid){
		// The map is built from the arguments and stored through the PersonMap overload, so both
		// overloads share the same checksum and insert path.
		PersonMap map = PersonMap.newInstance(name, gender, date, type, appid);
		
		return addPerson(context, map);
	}
	
	/**
	 * 该方法仅仅是添加用户，但没有关联关系。
	 * @param context
	 * @param map
	 * @return
	 */
	public static Uri addPerson(Context context, PersonMap map){

		ContentValues values = getPersonMapContentValues(map);
		Uri uri = null;
		
		// Values are null when no checksum could be computed. The "/-1" URI matches what insert
		// returns for a failed insert, so callers can check both cases the same way.
		if(values == null){
			LogUtil.e("values == null,add person is wrong");
			uri = Uri.withAppendedPath(PERSON_URI, "-1");
		} else {
			uri = getInstance(context).insert(PERSON_URI, values);			
		}
		
		return uri;
	}

	/**
	 * 获得在数据中所有人对应资料
	 * @param context
	 * @return
	 */
	public static List<PersonMap> getPersons(Context context){
		List<PersonMap> list = new ArrayList<PersonMap>();
		UsersProvider cp = UsersProvider.getInstance(context);
		// This goes through query, so rows come back in creation-time order.
		Cursor cursor = cp.query(UsersProvider.PERSON_URI, null, null, null, null);
		
		// 循环取出资料，并加入到List集合当中 
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()){
				// A row whose blob fails the checksum or cannot be deserialized gives null and is
				// left out, so the list can be shorter than the row count.
				PersonMap map = UsersProvider.cursorToPersonMap(cursor);
				if (map != null){
					list.add(map);
				}
				
				cursor.moveToNext();
			}
			
			cursor.close();
		} else {
			LogUtil.d("cursor 没有数据!");
			cursor.close();
		}
		
		return list;
	}

	public static PersonMap getPersonByID(Context context, String personGUID){
		PersonMap map = null;
		
		// Appending the ID gives the single-person code, so query adds an escaped person_id
		// filter. Because person_id is unique, at most one row matches.
		Uri personURI = Uri.withAppendedPath(PERSON_URI, personGUID);
		UsersProvider cp = UsersProvider.getInstance(context);
		Cursor cursor = cp.query(personURI, null, null, null, null);
		
		if (!cursor.moveToFirst()) {
			LogUtil.d("cursor 没有数据!");
			cursor.close();
		} else {
			map = UsersProvider.cursorToPersonMap(cursor);
			cursor.close();
		}
		
		return map;
	}
	
	/**
	 * 删除用户，但该操作有风险，主要用于删除多余的用户资料。
	 * @param context
	 * @param map
	 * @return
	 */
	public static int removePerson(Context context, PersonMap map) {
		int num = 0;
		
		// Deletes by person_id through the path ID. Records that list this person are not changed;
		// afterwards cursorToRecord returns null for them.
		Uri personURI = Uri.withAppendedPath(PERSON_URI, map.getID());
		UsersProvider up = UsersProvider.getInstance(context);
		num = up.delete(personURI, null, null);
		
		return num;
	}
	
	public static int removePerson(Context context, String id){
		Uri uri = Uri.withAppendedPath(PERSON_URI, id);
		UsersProvider up = UsersProvider.getInstance(context);
		int num = up.delete(uri, null, null);
		
		return num;
	}
	
	
	public static int updatePerson(Context context, PersonMap map) {

		// The update time is set before serializing, so the stored blob and the person_ut column
		// carry the same value. The new blob also gives a new fingerprint.
		map.setUpdateTime(System.currentTimeMillis()); 
		ContentValues values = getPersonMapContentValues(map);
		if (values == null) {
			// -1 signals a serialization or checksum failure, which is distinct from 0, meaning no
			// row has this ID.
			return -1;
		}
		int num = 0;

		UsersProvider up = UsersProvider.getInstance(context);
		String where = UserDBOpenHelper.PERSON_ID + "=?";
		num = up.update(PERSON_URI, values, where, new String[]{map.getID()});
		return num;
	}
	
	
	static String getDatasCrc32(byte[] datas){
		String dataCheckSum = null;
        try {
			// Returns null when the checksum call throws IOException. Callers treat null as a
			// failure.
			dataCheckSum = CRC32.getCheckSumData(datas);
		} catch (IOException e) {
			LogUtil.e(e.getMessage(), e);
		}
		
		return dataCheckSum;
	}
	
	/**
	 * 将PersonMap转为ContentValues，以便存储对应
	 * @param map
	 * @return
	 */
	static ContentValues getPersonMapContentValues(PersonMap map){
		ContentValues values = null;
		byte[] mapdata = UsersProvider.personMapToDatas(map); 
		// The fingerprint is computed from the exact bytes stored in the blob column, which is
		// what lets cursorToPersonMap verify the row later.
		String dataCheckSum = UsersProvider.getDatasCrc32(mapdata);
		
		if(dataCheckSum == null){
			return null;
		}
		
		values = new ContentValues();
		values.put(UserDBOpenHelper.PERSON_ID, map.getID());
		values.put(UserDBOpenHelper.PERSON_NAME, map.getName());
		values.put(UserDBOpenHelper.PERSON_GENDER, map.getGender());
		values.put(UserDBOpenHelper.PERSON_DATE, map.getDateTime());
		values.put(UserDBOpenHelper.PERSON_TYPE, map.getType());
		values.put(UserDBOpenHelper.PERSON_DBVERSION, map.getVersion());
		values.put(UserDBOpenHelper.PERSON_APPID, map.getAppId());
		values.put(UserDBOpenHelper.PERSON_CREATE_TIME, map.getCreateTime());
		values.put(UserDBOpenHelper.PERSON_UPDATE_TIME, map.getUpdateTime());
		// The blob holds the whole map, while the plain columns above copy only selected fields so
		// that they can be used in queries and sorting.
		values.put(UserDBOpenHelper.PERSON_DATA, mapdata);
		values.put(UserDBOpenHelper.PERSON_DATA_FINGERPRINT, dataCheckSum);

		return values;
	}
	
	/**
	 * 将PersonMap序列化为字节数组
	 * @param map
	 * @return 序列化失败时返回null
	 */
	public static byte[] personMapToDatas(PersonMap map){
		
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] bs = null;
		
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(map);
			// The stream is closed before toByteArray so that all buffered object data is in the
			// byte array. Reading it earlier could give a truncated stream.
			oos.flush();
			oos.close();
			bs = baos.toByteArray();
		} catch (IOException e) {
			LogUtil.e(e.getMessage(), e);
		}
		
		return bs;
	}
	
	/**
	 * 将字节数组反序列化为PersonMap
	 * 
	 * @param datas
	 *            序列化的数据
	 * @return 数据无法解析或不是PersonMap时返回null
	 */
	public static PersonMap datasToPersonMap(byte[] datas) {
		ByteArrayInputStream bais = new ByteArrayInputStream(datas);
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(bais);
			Object object = ois.readObject();
			if (object == null) {
				return null;
			} else if (object instanceof PersonMap) {
				return (PersonMap) object;
			}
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
	 * 获得cursor对应的里面的值
	 * @param cursor
	 * @return
	 */
	public static PersonMap cursorToPersonMap(Cursor cursor) {
		PersonMap map = null;
		
		// Both columns are read by name, so the cursor must include "data" and "data_fp"; the
		// person projection map provides both.
		byte[] datas = cursor.getBlob(cursor.getColumnIndex(UserDBOpenHelper.PERSON_DATA));
		String checkSum = cursor.getString(cursor.getColumnIndex(UserDBOpenHelper.PERSON_DATA_FINGERPRINT));
		String dataCheckSum = UsersProvider.getDatasCrc32(datas);
		
		// Example: a blob edited outside this class gives a recomputed checksum that differs from
		// data_fp, so null is returned and the row counts as unreadable.
		if(!TextUtils.isEmpty(checkSum) && !TextUtils.isEmpty(dataCheckSum) && checkSum.equals(dataCheckSum)){
			map = datasToPersonMap(datas);
		} else {
			LogUtil.e("数据检验失败:db data:"+ dataCheckSum + "  data:"+checkSum);
		}

		return map;
	}

	
	/**
	 * 添加一个人员关系配对资料
	 * @param context
	 * @param record
	 */
	public static void addRecord(Context context, RecordMap record){
		Collection<PersonMap> persons = record.getPersons();
		
		// 获得持久化数据，已存在的用户插入失败时忽略
		UsersProvider up = UsersProvider.getInstance(context);
		SQLiteDatabase db = up.getWritableDatabase();
		db.beginTransaction();
		boolean ok = true;
		
		for(PersonMap map : persons){
			try {
				ContentValues values = getPersonMapContentValues(map);
				if(values == null){
					ok = false;
					continue;
				}
				// insertOrThrow throws on a duplicate person_id or fingerprint. The empty catch
				// keeps the person already stored and moves on without changing ok. Only a missing
				// checksum marks the record as failed.
				db.insertOrThrow(UserDBOpenHelper.PERSON_TABLE, null, values);
			} catch (Exception ex) {}
		}
			
		// A failed record insert or person checksum rolls the transaction back; listeners are
		// still notified.
		ok = db.insert(UserDBOpenHelper.RECORD_TABLE, null, getRecordContentValues(record)) != -1 && ok;

		try {
			if(ok){
				db.setTransactionSuccessful();
			} else {
				LogUtil.e("add record is wrong");
			}
		} catch (Exception e) {
			LogUtil.e(e.getMessage(), e);
		}
		// Without setTransactionSuccessful, ending the transaction rolls back the person inserts
		// as well as the record insert.
		db.endTransaction();
		up.notifyChange();
	}
	
	public static void addRecord(Context context, String recordId, List<PersonMap> persons){
		long time = System.currentTimeMillis();
		// A new record gets the same time as both its creation and update time.
		RecordMap record = new RecordMap(recordId, persons, time, time);
		
		addRecord(context, record);
	}
	
	/**
	 * 更新一个人员关系配对资料
	 * @param context
	 * @param record
	 */
	public static void updateRecord(Context context, RecordMap record){
		Collection<PersonMap> persons = record.getPersons();
		
		// 获得持久化数据，已存在的用户插入失败时忽略
		UsersProvider up = UsersProvider.getInstance(context);
		SQLiteDatabase db = up.getWritableDatabase();
		db.beginTransaction();
		
		for(PersonMap map : persons){
			try {
				ContentValues values = getPersonMapContentValues(map);
				// This only adds persons that are not stored yet. Persons that already exist keep
				// their stored data, even if the record's copy differs.
				db.insertOrThrow(UserDBOpenHelper.PERSON_TABLE, null, values);
			} catch (Exception ex) {
			
			}
		}
		

		ContentValues values = getRecordContentValues(record);
		// Matches on record_id. If no such record exists, no row changes and nothing is inserted,
		// but the transaction is still committed.
		db.update(UserDBOpenHelper.RECORD_TABLE, values, UserDBOpenHelper.RECORD_ID + "=?", new String[]{record.getRecordId()});
		
		try {
			// Unlike addRecord, this always marks the transaction successful, so persons added in
			// the loop stay even if the record update changed nothing.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			LogUtil.e(e.getMessage(), e);
		}
		db.endTransaction();
		up.notifyChange();
	}
	
	/**
	 * 删除一个人员关系配对资料
	 * @param record
	 */
	public static void removeRecord(Context context, RecordMap record){
		removeRecord(context, record.getRecordId());
	}
	
	/**
	 * 删除一个人员关系配对资料，关联的用户资料保留
	 * @param recordId
	 */
	public static void removeRecord(Context context, String recordId){
		UsersProvider up = UsersProvider.getInstance(context);
		// This uses the table URI with an explicit selection. A null recordId would give a null
		// argument for "record_id=?".
		up.delete(UsersProvider.RECORD_URI, UserDBOpenHelper.RECORD_ID + "=?", new String[]{recordId});
	}

	/**
	 * 获得数据库中所有配对记录
	 * @param context
	 * @return
	 */
	public static List<RecordMap> getRecords(Context context){
		List<RecordMap> list = new ArrayList<RecordMap>();
		UsersProvider cp = UsersProvider.getInstance(context);
		// Records come back ordered by record_ct.
		Cursor cursor = cp.query(UsersProvider.RECORD_URI, null, null, null, null);
		
		// 循环取出资料，并加入到List集合当中 
		if (cursor.moveToFirst()) {
			while (!cursor.isAfterLast()){
				// Null results are skipped, so a record whose checksum fails, whose ID does not
				// match, or whose persons are missing is silently left out of the list.
				RecordMap map = UsersProvider.cursorToRecord(context, cursor);
				if (map != null){
					list.add(map);
				}
				
				cursor.moveToNext();
			}
			
			cursor.close();
		} else {
			LogUtil.d("cursor 没有数据!");
			cursor.close();
		}
		
		return list;
	}

	public static RecordMap getRecordById(Context context, String recordId){
		RecordMap map = null;
		
		// The ID becomes a path segment, so query adds an escaped record_id filter; because
		// record_id is unique, at most one row matches.
		Uri recordURL = Uri.withAppendedPath(RECORD_URI, recordId);
		UsersProvider cp = UsersProvider.getInstance(context);
		Cursor cursor = cp.query(recordURL, null, null, null, null);
		
		if (!cursor.moveToFirst()) {
			LogUtil.d("cursor 没有数据!");
			cursor.close();
		} else {
			map = UsersProvider.cursorToRecord(context, cursor);
			cursor.close();
		}
		
		return map;
	}
	
	public static ContentValues getRecordContentValues(RecordMap map){
		ContentValues values = new ContentValues();
		
		values.put(UserDBOpenHelper.RECORD_ID, map.getRecordId());
		values.put(UserDBOpenHelper.RECORD_CREATE_TIME, map.getCreateTime());
		values.put(UserDBOpenHelper.RECORD_UPDATE_TIME, map.getUpdateTime());
		byte[] data = map.getData();
		// If no checksum can be computed, null is stored in a NOT NULL column, so the insert fails
		// and addRecord rolls back.
		String checkSum = UsersProvider.getDatasCrc32(data);
		values.put(UserDBOpenHelper.RECORD_DATA, data);
		values.put(UserDBOpenHelper.RECORD_DATA_FINGERPRINT, checkSum);
		
		return values;
	}
	
	/**
	 * 
	 * @param context
	 * @param cursor
	 * @return 如果返回的值为空，可能数据库中使用的用户资料与配对对应用户数据有区别，则需要新建
	 */
	public static RecordMap cursorToRecord(Context context, Cursor cursor) {
		RecordMap map = null;
		
		String id = cursor.getString(cursor.getColumnIndex(UserDBOpenHelper.RECORD_ID));
		String dbCrc32 = cursor.getString(cursor.getColumnIndex(UserDBOpenHelper.RECORD_DATA_FINGERPRINT));
		
		byte[] data = cursor.getBlob(cursor.getColumnIndex(UserDBOpenHelper.RECORD_DATA));
		String dataCrc32 = UsersProvider.getDatasCrc32(data);
		
		// 先验证数据是否正确，如果不正确则返回为错。
		if(TextUtils.isEmpty(dataCrc32) || TextUtils.isEmpty(dbCrc32) || !dataCrc32.equals(dbCrc32)){
			LogUtil.e("数据检验失败:db data:"+ dbCrc32 + "  data:"+dataCrc32);
			return map;
		} 
		
		map = new RecordMap();
		map.setData(data);
		
		// 然后验证数据字段是否统一，如果统一则无问题。
		if(!id.equals(map.getRecordId())){
			LogUtil.e("数据ID不一置! db:"+ id + "  data:"+map.getRecordId());
			return null;
		} 
		
		List<String> ids = map.getPersonIDs();
		List<PersonMap> persons = new ArrayList<PersonMap>();
		
		for(String pId : ids){
			// Each lookup runs its own query and checksum check. One missing or unreadable person
			// makes the whole record null instead of returning a partial list.
			PersonMap pmap = getPersonByID(context, pId);
			
			if(pmap == null){
				LogUtil.d("用户不存在:" + pId);
				return null;
			}
			
			persons.add(pmap);
		}
		
		// Persons are attached only after all of them load, so the map never holds a partial set.
		map.addPersons(persons);
		
		return map;
	}
}
