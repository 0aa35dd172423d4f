package record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The signed-in user's local records (table "record"); LoginManage empties it at logout.
 */
public class RecordDao extends SQLiteOpenHelper {

    private static final String TABLENAME = "record";
    private static RecordDao instance;

    private RecordDao(Context context) {
        super(context, "record.db", null, 1);
    }

    public static synchronized RecordDao getInstance() {
        if (instance == null) {
            instance = new RecordDao(BaseLingJiApplication.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS '" + TABLENAME + "' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT, 'DATA' TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void deleteAll() {
        getWritableDatabase().delete(TABLENAME, null, null);
    }
}
