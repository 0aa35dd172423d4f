package com.velviria.belnetor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of collected date-picking days ("zeri_collect.db", table "collect_table"), in the
 * column order ZeriCollectDataManager reads. needUpdata is set when the table is first made, so the
 * manager moves the days of the older collection table ("collect" in zeri.db) into it once.
 */
public class ZeriCollectDataBase extends SQLiteOpenHelper {

    public static final String DB_NAME = "zeri_collect.db";
    public static final int DB_VERSION = 1;

    public boolean needUpdata;

    public ZeriCollectDataBase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS collect_table ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "jiazi TEXT, yi TEXT, year TEXT, month TEXT, day TEXT, week TEXT, lunar TEXT, solar TEXT, "
                + "xingshen TEXT, jianchu TEXT, xingxiu TEXT, ext TEXT, ziritype TEXT, noAnaimal TEXT, "
                + "timeStamp INTEGER, score INTEGER)");
        needUpdata = true;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
