/*
 * Creates and versions the local SQLite database, which holds one person table of name, key text
 * and create/update timestamps. It seeds one sample row whenever the table is created. An upgrade
 * from version 4 only adds the sample row and keeps existing rows. An upgrade from any other
 * version drops the table, losing its rows, and rebuilds it through onCreate.
 */
package oms.mmc.fortunetelling.independent.elrevan.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "elrevan.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade with the stored version on the
     * next open.
     */
    private static final int DB_VERSION = 5;

    public static final String PERSON_TABLE = "person";
    public static final String PERSON_ID = BaseColumns._ID;
    public static final String PERSON_NAME = "name";
    public static final String PERSON_KEY = "key";
    public static final String PERSON_CREATE_TIME = "ct";
    public static final String PERSON_UPDATE_TIME = "ut";

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names here must match the constants above, which callers use; SQLite does not
        // enforce the 50-character limit on name.
        String sql = "CREATE TABLE IF NOT EXISTS person " +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name VARCHAR(50)," +
                "key TEXT," +
                "ct INTEGER," + //CREATE_TIME
                "ut INTEGER" + // UPDATE_TIME
                ");";
        db.execSQL(sql);
        // SQLiteOpenHelper runs onCreate inside a transaction, so the table and the sample row are
        // committed together.
        insertSample(db);
    }

    private void insertSample(SQLiteDatabase db) {
        // add a sample record
        String sample_key = "rO0ABXNyADhvbXMubW1jLmZvcnR1bmV0ZWxsaW5nLmluZGVwZW5kZW50Lnppd2VpLnByb3ZpZGVyLlBheUtleXPYiLyHbihDAgAISQADZGF5SQAGZ2VuZGVySQAFbW9udGhaAAZzYW1wbGVJAAR0aW1lSQAEdHlwZUkABHllYXJMAAhtUGF5SXRlbXQAE0xqYXZhL3V0aWwvSGFzaE1hcDt4cAAAABkAAAABAAAABwEAAAAAAAAAAAAAB8VzcgARamF2YS51dGlsLkhhc2hNYXAFB9rBwxZg0QMAAkYACmxvYWRGYWN0b3JJAAl0aHJlc2hvbGR4cD9AAAAAAAAMdwgAAAAQAAAABnQADmxpdW5pYW5fZGV0YWlsc3IAOW9tcy5tbWMuZm9ydHVuZXRlbGxpbmcuaW5kZXBlbmRlbnQueml3ZWkucHJvdmlkZXIuUGF5RGF0YRUKBbr7TtGVAgABWgAEcGFpZHhwAXQADmh1bnlpbl9nYW5xaW5nc3EAfgAGAXQADHNoaXllX2ZhemhhbnNxAH4ABgF0ABJjYWl5dW5femh1YW5na3VhbmdzcQB+AAYBdAAOamlhbmthbmdfemh1eWlzcQB+AAYBdAANZGFzaGlfemVuZ3lhbnNxAH4ABgF4";
        ContentValues values = new ContentValues();
        values.put(PERSON_NAME, "张三");
        values.put(PERSON_KEY, sample_key);
        // Both timestamps use the insertion time in milliseconds.
        values.put(PERSON_CREATE_TIME, System.currentTimeMillis());
        values.put(PERSON_UPDATE_TIME, System.currentTimeMillis());
        db.insert(PERSON_TABLE, null, values);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == 4) {
            insertSample(db);
        } else {
            // The drop must come first: onCreate uses CREATE TABLE IF NOT EXISTS, which would
            // otherwise keep the old table.
            db.execSQL("DROP TABLE IF EXISTS person");
            onCreate(db);
        }
    }

}
