/*
 * Opens the version-2 SQLite file behind OnlineUserStore and creates its single new_online table,
 * whose column names are the constants declared here. A fresh install and an upgrade from version
 * 1 both create the table, and only the upgrade then hands the same database to LegacyDataUpgrader
 * to copy the old rows in.
 */
package app.order;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OnlineDbHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "new_online";

    public static final String ID = "_id";
    public static final String USERTYPE = "userType";
    public static final String NAME = "name";
    public static final String FAMILYNAME = "familyName";
    public static final String BIRTHDAY = "birthday";
    public static final String GENDER = "gender";
    public static final String EMAIL = "email";
    public static final String ORDERID = "orderId";
    public static final String CESUANNAME = "calravioName";
    public static final String MALENAME = "maleName";
    public static final String MALEBIRTHDAY = "maleBirthday";
    public static final String FEMALENAME = "femaleName";
    public static final String FEMALEBIRTHDAY = "femaleBirthday";
    public static final String ISUNHOUR = "isUnHour";
    public static final String MALEISUNHOUR = "maleIsUnHour";
    public static final String FEMALEISUNHOUR = "femaleIsUnHour";
    public static final String CESUANTYPE = "calravioType";


    public OnlineDbHelper(Context context) {
        // Version 2 is the number onCreate and onUpgrade are written against; opening a file
        // stored at version 1 makes SQLiteOpenHelper call onUpgrade with oldVersion 1.
        super(context, "com_velviria_online.dat", null, 2);
    }

    public final void createTable(SQLiteDatabase db) {
        //新建一个表来存用户信息
        String calravio_sql = getCalravioSql(TABLE_NAME);
        db.execSQL(calravio_sql);
    }

    /**
     * Must run after createTable, since the migration inserts into new_online.
     */
    public final void upgradeData(SQLiteDatabase db) {
        // old version is 1
        LegacyDataUpgrader.upgrade(db);
    }

    /**
     * IF NOT EXISTS makes the statement a no-op when the table already exists, so createTable is
     * harmless on either path. calravioName and calravioType are separate TEXT columns, and every
     * INTEGER column except _id defaults to 0.
     */
    public static String getCalravioSql(String tableName) {
        return new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (")
                .append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append(USERTYPE).append(" INTEGER DEFAULT 0,")
                .append(NAME).append(" TEXT,")
                .append(FAMILYNAME).append(" TEXT,")
                .append(BIRTHDAY).append(" INTEGER DEFAULT 0,")
                .append(GENDER).append(" INTEGER DEFAULT 0,")
                .append(EMAIL).append(" TEXT,")
                .append(ORDERID).append(" TEXT,")
                .append(CESUANNAME).append(" TEXT,")
                .append(MALENAME).append(" TEXT,")
                .append(MALEBIRTHDAY).append(" INTEGER DEFAULT 0,")
                .append(FEMALENAME).append(" TEXT,")
                .append(FEMALEBIRTHDAY).append(" INTEGER DEFAULT 0,")
                .append(ISUNHOUR).append(" INTEGER DEFAULT 0,")
                .append(MALEISUNHOUR).append(" INTEGER DEFAULT 0,")
                .append(FEMALEISUNHOUR).append(" INTEGER DEFAULT 0,")
                .append(CESUANTYPE).append(" TEXT);")
                .toString();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Passing 0 as the old version routes a brand-new database through the table-creation
        // branch only, with no migration.
        onUpgrade(db, 0, 2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any oldVersion other than 0 or 1 falls through both branches and changes nothing.
        if (oldVersion == 0) {
            createTable(db);
        } else if (oldVersion == 1) {
            createTable(db);
            upgradeData(db);
        }
    }

}
