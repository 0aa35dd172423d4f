package oms.mmc.app.dream.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database behind DreamProvider and creates its "dream" table; the provider addresses
 * rows by "_id" only.
 */
public class DreamDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "dream.db";
    private static final int DB_VERSION = 1;

    public DreamDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + DreamTable.TABLE_NAME + " ("
                + DreamTable._ID + " INTEGER PRIMARY KEY AUTOINCREMENT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
