/*
 * Stores Person records in the SQLite table person. Each row holds the name, creation and update
 * times, and a key column containing the rest of the person serialized as a PayKey and
 * Base64-encoded. A single instance bound to the application context runs the raw queries and
 * posts a change notification on PERSON_URI after each write. Static helpers convert between
 * Person objects and rows: reading decodes key back into a PayKey and builds a Person whose pay
 * map is the stored one, and writing rebuilds key from the Person's current fields.
 */
package oms.mmc.fortunetelling.independent.elrevan.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oms.mmc.encryption.Base64;
import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 *  紫微人员数据信息列表
 *
 */
public class PersonProvider {

    public final static String AUTHORITIE = "oms.mmc.fortunetelling.lingjimiaoxuan.fate.elrevan.provider";
    public final static Uri PERSON_URI = Uri.parse("content://" + AUTHORITIE + "/person");

    /**
     * Lazily created singleton, guarded by the class lock in getInstance.
     */
    static PersonProvider current = null;
    Context mContext;
    DBOpenHelper mDBOpenHelper = null;

    public static PersonProvider getInstance(Context context) {
        synchronized (PersonProvider.class) {
            if (current == null) {
                // Holding the application context keeps the singleton from pinning an Activity.
                current = new PersonProvider(context.getApplicationContext());
            }
            return current;
        }
    }

    PersonProvider(Context context) {
        mContext = context;
        mDBOpenHelper = new DBOpenHelper(context);
    }

    /**
     * Always reads the person table whatever uri is given. The cursor is registered on PERSON_URI
     * so that notifyChange after each write reaches its observers.
     */
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("person");

        SQLiteDatabase db = mDBOpenHelper.getReadableDatabase();
        Cursor c = qb.query(
                db,            // The database to query
                projection,    // The columns to return from the query
                selection,     // The columns for the where clause
                selectionArgs, // The values for the where clause
                null,          // don't group the rows
                null,          // don't filter by row groups
                sortOrder,     // The sort order
                null
        );

        if (c != null) {
            c.setNotificationUri(mContext.getContentResolver(), PERSON_URI);
        }
        return c;
    }

    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        long id = db.insert("person", null, values);
        notifyChange();
        // SQLite returns -1 for a failed insert, so the returned Uri then ends in -1.
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        int result = db.delete("person", selection, selectionArgs);
        notifyChange();
        return result;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mDBOpenHelper.getWritableDatabase();
        int reulst = db.update("person", values, selection, selectionArgs);
        notifyChange();
        return reulst;
    }

    private void notifyChange() {
        // The false argument notifies observers without requesting a network sync.
        mContext.getContentResolver().notifyChange(PERSON_URI, null, false);
    }

    public static void delete(Context context, final int id) {
        Uri uri = PERSON_URI;
        String selection = "_id=?";
        String[] selectionArgs = new String[]{
                String.valueOf(id)
        };
        PersonProvider.getInstance(context).delete(uri, selection, selectionArgs);
    }

    /**
     * Walks from the first row to the last, dropping rows whose key is empty or cannot be decoded;
     * a null or empty cursor gives an empty list, and the cursor is left open for the caller.
     */
    public static synchronized List<Person> cursorToPersonList(Context context, Cursor cursor) {
        List<Person> list = new ArrayList<Person>();
        if (cursor == null || !cursor.moveToFirst()) {
            return list;
        }

        while (cursor.isAfterLast() == false) {
            Person person = cursorToPerson(context, cursor);
            if (person != null) {
                list.add(person);
            }
            cursor.moveToNext();
        }
        return list;
    }

    public static synchronized List<Person> getAllPersons(Context context) {
        Cursor cursor = getInstance(context).query(PERSON_URI, null, null, null, null);
        List<Person> list = cursorToPersonList(context, cursor);
        cursor.close();
        return list;
    }

    /**
     * Reads the cursor's current row without moving it.
     */
    public static Person cursorToPerson(Context context, Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int person_id = cursor.getInt(cursor.getColumnIndex("_id"));
        String person_name = cursor.getString(cursor.getColumnIndex("name"));
        long ct = cursor.getLong(cursor.getColumnIndex("ct"));
        long ut = cursor.getLong(cursor.getColumnIndex("ut"));
        String key = cursor.getString(cursor.getColumnIndex("key"));
        // A row without a key has no birth data and yields null, which list conversion skips.
        if (Util.isEmpty(key)) {
            return null;
        }

        ObjectInputStream ois;
        try {
            // key is Base64 text of a serialized PayKey, the reverse of getPersonKey.
            byte[] buffer = Base64.decode(key);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            PayKey paykey = null;
            if (obj != null) {
                paykey = (PayKey) obj;
            }
            if (paykey != null) {
                // The argument order ut then ct matches the constructor's ut_time, ct_time.
                Person person = new Person(context, person_id, paykey.sample, person_name, paykey.gender, paykey.type, paykey.year, paykey.month, paykey.day, paykey.time, ut, ct);
                // The constructor's fresh all-unpaid map is replaced by the stored map.
                person.mPayMap = paykey.mPayItem;
                return person;
            } else {
                return null;
            }
        } catch (IOException e) {
            L.w("", e);
        } catch (ClassNotFoundException e) {
            L.w("", e);
        } catch (Exception e) {
            // Any other failure, including a cast error when the object is not a PayKey, is logged
            // and gives null.
            L.w("", e);
        }

        return null;
    }

    /**
     * No _id is written, so SQLite assigns a new one; the id held in person is not stored.
     */
    public static Uri insert(Context context, Person person) {
        ContentValues values = new ContentValues();
        values.put("name", person.getName());
        values.put("ct", person.getCreateTime());
        values.put("ut", person.getUpdateTime());

        final String key = getPersonKey(person);
        values.put("key", key);
        Uri uri = getInstance(context).insert(PERSON_URI, values);
        return uri;
    }

    /**
     * Returns the first matching row, or null when the cursor is null or empty; every path that
     * gets a cursor closes it.
     */
    public static Person getPerson(Context context, int person_id) {
        Uri uri = PERSON_URI;

        final String selection = "_id=?";
        final String[] selectionArgs = new String[]{
                String.valueOf(person_id)
        };

        Cursor cursor = getInstance(context).query(uri, null, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }

        if (!cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        int count = cursor.getCount();
        if (count <= 0) {
            cursor.close();
            return null;
        }

        final Person person = cursorToPerson(context, cursor);
        cursor.close();
        return person;
    }

    /**
     * The month is stored 1-based, undoing the -1 in the Person constructor, and the pay map is
     * serialized as it stands at this moment; an IOException gives null.
     */
    public static String getPersonKey(final Person person) {
        final PayKey paykey = new PayKey();
        paykey.sample = person.isSample;
        paykey.gender = person.gender;
        paykey.type = person.type;
        paykey.year = person.calendar.get(Calendar.YEAR);
        paykey.month = person.calendar.get(Calendar.MONTH) + 1;
        paykey.day = person.calendar.get(Calendar.DAY_OF_MONTH);
        paykey.time = person.time;
        paykey.mPayItem = person.mPayMap;
        ObjectOutputStream oos;
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            oos = new ObjectOutputStream(baos);
            oos.writeObject(paykey);
            oos.flush();
            oos.close();
            final byte[] datas = baos.toByteArray();
            return Base64.encode(datas, 0, datas.length);
        } catch (IOException e) {
            L.w("", e);
        }
        return null;
    }

    /**
     * 修改紫微数据信息
     *
     * @param context
     * @param person
     * @param name
     * @param gender
     * @param type
     * @param year
     * @param monthOfYear
     * @param dayOfMonth
     * @param time
     */
    public static void update(Context context, Person person, String name, int gender, int type, int year, int monthOfYear, int dayOfMonth, int time) {
        person.name = name;
        // The old 1-based fields are read back from the calendar so they can be compared with the
        // new values.
        int year_old = person.calendar.get(Calendar.YEAR);
        int month_old = person.calendar.get(Calendar.MONTH) + 1;
        int day_old = person.calendar.get(Calendar.DAY_OF_MONTH);
        // Any change of gender, type, date or time clears every paid flag; a name-only change
        // keeps them.
        if (gender != person.gender || type != person.type || year_old != year || month_old != monthOfYear
                || day_old != dayOfMonth || time != person.time) {// 改变了生日
            final Set<String> set = person.mPayMap.keySet();
            Iterator<String> iterator = set.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                PayData data = person.mPayMap.get(key);
                data.paid = false;
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear - 1, dayOfMonth);
            person.calendar = calendar;
            person.gender = gender;
            person.type = type;
            person.time = time;
        }
        // All four columns are rewritten, so the name and times held in person become the stored
        // values.
        String key = getPersonKey(person);
        ContentValues values = new ContentValues();
        values.put("name", person.name);
        values.put("ct", person.createTime);
        values.put("ut", person.updateTime);
        values.put("key", key);
        PersonProvider.getInstance(context).update(PERSON_URI, values, "_id=?", new String[]{String.valueOf(person.id)});
    }

    public static void update(Context context, Person person, String key, PayData paydata, boolean is_paid) {
        // paydata must be the instance inside person's map, because only that map is serialized
        // into the key column, which is the only column rewritten here.
        paydata.paid = true;
        ContentValues values = new ContentValues();
        final String pykey = getPersonKey(person);
        values.put("key", pykey);
        PersonProvider.getInstance(context).update(PERSON_URI, values, "_id=?", new String[]{String.valueOf(person.id)});
    }

    public static void update(Context context, Person person) {
        ContentValues values = new ContentValues();
        final String pykey = getPersonKey(person);
        values.put("key", pykey);
        values.put("ct", person.getCreateTime());
        // ut becomes the current time while person's own updateTime is left unchanged; the name
        // column is not rewritten.
        values.put("ut", System.currentTimeMillis());

        PersonProvider.getInstance(context).update(PERSON_URI, values, "_id=?", new String[]{String.valueOf(person.id)});
    }

}
