/*
 * Wraps one SQLite database and sends table creation, raw queries, inserts, updates and deletes
 * through a single shared connection held in database. Every data method first calls
 * openSqlConnection, which reopens the connection if it was closed, so closeSqlConnection can run
 * at any time and later calls still work. Table creation is left to callers, since onCreate does
 * nothing; onUpgrade only adds the columns of schema versions 2 and 3 to tables those callers
 * created. Errors in these methods are caught rather than thrown, and surface as false, 0 or null
 * results.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velviria.callerel.model.bean.ShengPinBaseInfo;

import java.util.List;

public class CbgDbHelper extends SQLiteOpenHelper {

    /**
     * Shared connection used by the data methods; openSqlConnection replaces it whenever it is
     * null or closed.
     */
    public SQLiteDatabase database;

    public CbgDbHelper(Context context) {
        // Opening the writable database here runs onUpgrade against cbg.db at version 3 before any
        // caller creates or queries tables.
        super(context, "cbg.db", null, 3);
        this.database = getWritableDatabase();
    }


    /**
     * Does not open the database, so database stays null until the first openSqlConnection call.
     */
    public CbgDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * For the first three items, in list order, reports whether the pay table holds a row whose
     * goodsId equals that item's goods id; the list must hold at least three entries or get
     * throws.
     */
    public static boolean[] initIsPayShengPin(Context context, List<ShengPinBaseInfo> shengPinBaseInfos){
        boolean booleans[] = new boolean[3];
        int goods_id1 = shengPinBaseInfos.get(0).getGoods_id();
        int goods_id2 = shengPinBaseInfos.get(1).getGoods_id();
        int goods_id3 = shengPinBaseInfos.get(2).getGoods_id();
        booleans[0] = false;
        booleans[1] = false;
        booleans[2] = false;
        booleans[0] = ShengPinDao.getInstance(context).isHaveShengPinByShopGoodsId(goods_id1);
        booleans[1] = ShengPinDao.getInstance(context).isHaveShengPinByShopGoodsId(goods_id2);
        booleans[2] = ShengPinDao.getInstance(context).isHaveShengPinByShopGoodsId(goods_id3);
        return booleans;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Steps are cumulative and run in order: from version 1 both run, from version 2 only the pay
     * columns are added. Example: 1 to 3 adds goodsMarketTag, then godName and isOffering.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion == newVersion) {
            return;
        }
        // 版本2增加 goodsMarketTag 列，版本3增加 godName、isOffering 列
        if (oldVersion < 2) {
            addGoodsMarketTagColumn(db);
        }
        if (oldVersion < 3) {
            addPayColumns(db);
        }
    }
    /**
     * An exception, such as a missing table or an existing column, is printed and ignored so the
     * upgrade goes on.
     */
    public final void addGoodsMarketTagColumn(final SQLiteDatabase db){
        try {
            db.execSQL("Alter table "+ShengPinDao.GOODS_BASE_INFOS_TABLE_NAME+" add column goodsMarketTag TEXT ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ALTER statements share one try block, so an exception from the first means the second
     * is not run.
     */
    public final void addPayColumns(final SQLiteDatabase db) {
        try {
            db.execSQL("ALTER TABLE " + ShengPinDao.GOODS_PAY_TABLE_NAME +
                    " ADD COLUMN godName TEXT");
            db.execSQL("ALTER TABLE " + ShengPinDao.GOODS_PAY_TABLE_NAME +
                    " ADD COLUMN isOffering TEXT");
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the shared connection if it is open; the data methods reopen it on their next call.
     */
    public void closeSqlConnection() {
        try {
            if (this.database != null) {
                if (this.database.isOpen()) {
                    this.database.close();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the shared connection open, so cursors from find() that are still open keep their
     * database.
     */
    public boolean createTable(String sql) {
        try {
            this.openSqlConnection();
            this.database.execSQL(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the number of rows deleted, or 0 when an exception is caught.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            this.openSqlConnection();
            return database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void deleteTableData(String table, String whereClause, String[] whereArgs) {
        try {
            this.openSqlConnection();
            database.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an open cursor that the caller must close, or null when opening or querying throws;
     * that exception is not printed.
     */
    public Cursor find(String sql, String[] psArgs) {
        try {
            this.openSqlConnection();
            return this.database.rawQuery(sql, psArgs);

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Asks the framework for the writable database directly, without updating the database field.
     */
    public SQLiteDatabase getDb() {
        return getWritableDatabase();
    }

    /**
     * Counts sqlite_master entries of type table with the trimmed name; a null name returns false
     * without querying, and any exception leaves the result false.
     */
    public boolean isTableExits(String tableName) {
        boolean isTableExits = false;

        if (tableName == null) {
            return false;
        }
        String sql = "";

        Cursor cursor = null;
        try {
            sql = "select count(*) as c from sqlite_master where type ='table' and name = ? ";
            this.openSqlConnection();
            cursor = database.rawQuery(sql, new String[]{tableName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    isTableExits = true;
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTableExits;
    }

    /**
     * Returns the shared connection, opening a new writable one when it is missing or closed, for
     * example after closeSqlConnection.
     */
    public SQLiteDatabase openSqlConnection() {
        if (this.database == null || !this.database.isOpen()) {
            this.database = getWritableDatabase();
        }

        return this.database;
    }

    /**
     * Returns the row id given by insert, or 0 when an exception is caught.
     */
    public long save(String table, ContentValues values) {
        long row = 0;
        try {
            this.openSqlConnection();
            row = this.database.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Returns the number of rows changed, or 0 when an exception is caught.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int rows = 0;
        try {
            this.openSqlConnection();
            rows = database.update(table, values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rows;
    }


}
