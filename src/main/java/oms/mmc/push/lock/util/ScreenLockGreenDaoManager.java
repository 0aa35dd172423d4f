package oms.mmc.push.lock.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The lock-screen SDK's database (greenDAO in the SDK; here the platform's SQLite): one table of
 * lock-screen entries, {@link #TABLE_PUSH_INFO}. {@link #init} opens it once for the process.
 */
public final class ScreenLockGreenDaoManager {

    public static final String DB_NAME = "screen_lock_push.db";
    public static final String TABLE_PUSH_INFO = "screen_lock_push_info";

    private static SQLiteOpenHelper helper;
    private static Context helperContext;

    private ScreenLockGreenDaoManager() {
    }

    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper == null || helperContext != appContext) {
            helperContext = appContext;
            helper = new SQLiteOpenHelper(appContext, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_PUSH_INFO + " ("
                            + "push_info_id TEXT PRIMARY KEY, is_open INTEGER, import_type TEXT, action TEXT, "
                            + "action_content TEXT, image_url TEXT, download_status INTEGER, "
                            + "image_dir TEXT, image_name TEXT, create_time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    /** The open database; {@link #init} first (the agent does it, else the application context is used). */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            init(ScreenLockUtil.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }
}
