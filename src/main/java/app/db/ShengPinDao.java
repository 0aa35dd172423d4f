/*
 * Stores shop goods, goods types and purchased-goods records in three tables of the database
 * behind CbgDbHelper, and maps their rows to and from ShengPinBaseInfo, ShengPinType and ShengPin
 * beans. One instance is shared through getInstance; its constructor opens the helper and creates
 * the tables if they are absent. Readers run a raw query through dbHelper.find and hand the cursor
 * to a parse method that builds the beans and closes it. Writers build ContentValues, look up an
 * existing row by its key, and then either update that row or insert a new one.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinPayPoint;
import com.velviria.callerel.model.bean.ShengPinType;

import java.util.ArrayList;
import java.util.List;

public class ShengPinDao {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static ShengPinDao instance;

    public CbgDbHelper dbHelper;

    /**
     * CbgDbHelper's upgrade step also uses this name, so renaming it changes which table receives
     * the goodsMarketTag column.
     */
    public static final String GOODS_BASE_INFOS_TABLE_NAME = "shengPinBaseInfoTable";

    public final String goodsTypeTableName = "goodsTypeTable";

    /**
     * CbgDbHelper's upgrade step also uses this name to add godName and isOffering to older pay
     * tables.
     */
    public static final String GOODS_PAY_TABLE_NAME = "shengPinPayTable";
    public final String shengPinWishTableName = "shengPinWishTable";

    public final String failOrderTableName = "failOrderTable";

    public ShengPinDao(Context context) {
        dbHelper = new CbgDbHelper(context);
        this.createAllTables();
    }

    /**
     * Only the first caller's context is used; later calls return the same object whatever context
     * they pass.
     */
    public static ShengPinDao getInstance(Context context){

        if (instance == null) {
            synchronized (ShengPinDao.class) {
                if (instance == null) {
                    instance = new ShengPinDao(context);
                }
            }
        }

        return instance;
    }

    /**
     * Creates the type, base-info and pay tables in that order; each statement uses IF NOT EXISTS,
     * so on an existing database the tables and their rows stay in place.
     */
    public final void createAllTables() {
        this.createGoodsTypeTable();
        this.createGoodsBaseInfoTable();
        this.createShengPinPayTable();
    }

    /**
     * The column list already ends with goodsMarketTag, so a freshly created table matches what
     * the version 2 upgrade adds to older ones.
     */
    public final boolean createGoodsBaseInfoTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(GOODS_BASE_INFOS_TABLE_NAME).append("(");
        sb.append("_id integer primary key autoincrement, ");
        sb.append("goodsId INTEGER, ");
        sb.append("goodsShopId INTEGER, ");
        sb.append("goodsName TEXT, ");
        sb.append("goodsType TEXT, ");
        sb.append("goodsTypeName TEXT, ");
        sb.append("goodsEffect TEXT, ");
        sb.append("goodsEffectTag TEXT, ");
        sb.append("goodsLegend TEXT, ");
        sb.append("goodsThumpPic TEXT, ");
        sb.append("goodsExpirePic TEXT, ");
        sb.append("goodsDistinctPic TEXT, ");
        sb.append("goodsWishType TEXT, ");
        sb.append("goodsPopupPic TEXT, ");
        sb.append("goodsExpireDay INTEGER, ");
        sb.append("goodsPayPoint TEXT, ");
        sb.append("goodsStatus TEXT, ");
        sb.append("goodsMarketTag TEXT");
        sb.append(")");

        return dbHelper.createTable(sb.toString());
    }

    public final boolean createGoodsTypeTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(goodsTypeTableName).append("(");
        sb.append("_id integer primary key autoincrement, ");
        sb.append("goodsType TEXT, ");
        sb.append("goodsTypeName TEXT");
        sb.append(")");

        return dbHelper.createTable(sb.toString());
    }

    /**
     * Clears the pay table by deleting through deleteAllShengPinPays.
     */
    public void cleanShengPinPayCache() {
        deleteAllShengPinPays();
    }

    /**
     * Includes godName and isOffering from the start, matching the columns the version 3 upgrade
     * adds to older tables.
     */
    public final boolean createShengPinPayTable() {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ").append(GOODS_PAY_TABLE_NAME).append("(");
        sb.append("_id integer primary key autoincrement, ");
        sb.append("userGoodsId INTEGER, ");
        sb.append("goodsId INTEGER, ");
        sb.append("expireTime INTEGER, ");
        sb.append("userGoodsStatus TEXT, ");
        sb.append("userWishId INTEGER, ");
        sb.append("goodsWishType TEXT, ");
        sb.append("wishName TEXT, ");
        sb.append("wishBirthday INTEGER, ");
        sb.append("wishBirthdayStr TEXT, ");
        sb.append("wishContent TEXT, ");
        sb.append("wishExtName TEXT, ");
        sb.append("wishExtBirthdayStr TEXT, ");
        sb.append("wishExtBirthday TEXT, ");
        sb.append("wishFamilyName TEXT, ");
        sb.append("wishStatus TEXT, ");
        sb.append("godName TEXT, ");
        sb.append("isOffering TEXT");
        sb.append(")");

        return dbHelper.createTable(sb.toString());
    }

    public void deleteShengPingType() {
        dbHelper.deleteTableData(goodsTypeTableName,"",new String[]{});
    }

    /**
     * Removes every pay row with this goodsId and returns how many were deleted.
     */
    public int deleteTheShengPinPayInfoById(Integer goods_id) {
        return dbHelper.delete(GOODS_PAY_TABLE_NAME,"goodsId = ?",new String[]{goods_id.toString()});
    }

    public void deteleShengPinBaseInfo() {
        dbHelper.deleteTableData(GOODS_BASE_INFOS_TABLE_NAME,"",new String[]{});
    }

    /**
     * Returns null for a null cursor; otherwise closes the cursor and returns the rows read, which
     * can be fewer than the cursor holds if reading a row throws.
     */
    public final List<ShengPinType> parseGoodsTypes(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<ShengPinType> tmp = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ShengPinType shengPinType = new ShengPinType();
                    shengPinType.setGoodsType(cursor.getString(cursor.getColumnIndex("goodsType")));
                    shengPinType.setGoodsTypeName(cursor.getString(cursor.getColumnIndex("goodsTypeName")));

                    tmp.add(shengPinType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return tmp;
    }

    /**
     * Rebuilds each base info from its row: goodsPopupPic is split on commas, reversing the join
     * done on insert, and goodsPayPoint is handed to ShengPinPayPoint.string2List. An exception on
     * any row, for example a null goodsPopupPic reaching split, ends the loop, and the rows read
     * before it are returned.
     */
    public final List<ShengPinBaseInfo> parseGoodsBaseInfos(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<ShengPinBaseInfo> tmp = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ShengPinBaseInfo shengPinBaseInfo = new ShengPinBaseInfo();
                    shengPinBaseInfo.setGoods_id(cursor.getInt(cursor.getColumnIndex("goodsId")));
                    shengPinBaseInfo.setGoods_shop_id(cursor.getInt(cursor.getColumnIndex("goodsShopId")));
                    shengPinBaseInfo.setGoods_name(cursor.getString(cursor.getColumnIndex("goodsName")));
                    shengPinBaseInfo.setGoods_type(cursor.getString(cursor.getColumnIndex("goodsType")));
                    shengPinBaseInfo.setGoods_type_name(cursor.getString(cursor.getColumnIndex("goodsTypeName")));
                    shengPinBaseInfo.setGoods_effect(cursor.getString(cursor.getColumnIndex("goodsEffect")));
                    shengPinBaseInfo.setGoods_effect_tag(cursor.getString(cursor.getColumnIndex("goodsEffectTag")));
                    shengPinBaseInfo.setGoods_legend(cursor.getString(cursor.getColumnIndex("goodsLegend")));
                    shengPinBaseInfo.setGoods_thump_pic(cursor.getString(cursor.getColumnIndex("goodsThumpPic")));
                    shengPinBaseInfo.setGoods_expire_pic(cursor.getString(cursor.getColumnIndex("goodsExpirePic")));
                    shengPinBaseInfo.setGoods_distinct_pic(cursor.getString(cursor.getColumnIndex("goodsDistinctPic")));
                    shengPinBaseInfo.setGoods_wish_type(cursor.getString(cursor.getColumnIndex("goodsWishType")));
                    shengPinBaseInfo.setGoods_popup_pic(cursor.getString(cursor.getColumnIndex("goodsPopupPic")).split(","));
                    shengPinBaseInfo.setGoods_expire_day(cursor.getInt(cursor.getColumnIndex("goodsExpireDay")));
                    shengPinBaseInfo.setGoods_pay_point(ShengPinPayPoint.string2List(cursor.getString(cursor.getColumnIndex("goodsPayPoint"))));
                    shengPinBaseInfo.setGoods_status(cursor.getString(cursor.getColumnIndex("goodsStatus")));
                    shengPinBaseInfo.setGoods_market_tag(cursor.getString(cursor.getColumnIndex("goodsMarketTag")));

                    tmp.add(shengPinBaseInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return tmp;
    }

    /**
     * Returns only rows whose goodsStatus is normal.
     */
    public List<ShengPinBaseInfo> findAllGoodInfo() {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_BASE_INFOS_TABLE_NAME + " WHERE goodsStatus = ?", new String[]{"normal"});
        return parseGoodsBaseInfos(cursor);
    }

    public List<ShengPinType> findAllGoodTypenfo() {
        Cursor cursor = dbHelper.find("SELECT * FROM " + goodsTypeTableName, null);
        return parseGoodsTypes(cursor);
    }

    /**
     * Returns null, not an empty list, when no pay row has this goodsId or the query fails.
     */
    public List<ShengPin> findAllShengPinByGoodsId(Integer goods_id) {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_PAY_TABLE_NAME + " WHERE goodsId = ?", new String[]{goods_id.toString()});
        List<ShengPin> list = parseShengPinPays(cursor);
        if (list == null || list.size() <= 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }else {
            return list;
        }
        return null;


    }

    /**
     * Returns the first type row with this goodsType, or null when there is none;
     * insertOrUpdateOneGoodsTypeInfo uses this to choose between update and insert.
     */
    public ShengPinType findGoodsNameByType(String goods_type) {
        Cursor cursor = dbHelper.find("SELECT * FROM " + goodsTypeTableName + " WHERE goodsType = ?" ,new String[]{goods_type});
        List<ShengPinType> list = parseGoodsTypes(cursor);
        if (list == null || list.size() <= 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }else {
            return list.get(0);
        }
        return null;
    }

    /**
     * Looks up a base info by goodsId and attaches its pay rows through setList; the attached list
     * is null when the item has no pay rows.
     */
    public ShengPinBaseInfo findShengPinByGoodsId(Integer goods_id) {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_BASE_INFOS_TABLE_NAME + " WHERE goodsId = ?", new String[]{goods_id.toString()});
        List<ShengPinBaseInfo> list = parseGoodsBaseInfos(cursor);
        if (list.size() <= 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }else {
            List<ShengPin> list1 = findAllShengPinByGoodsId(list.get(0).getGoods_id());
            list.get(0).setList(list1);
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns the first base info whose goodsShopId matches, with no pay rows attached.
     */
    public ShengPinBaseInfo findShengPinByShopGoodsId(Integer goods_id) {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_BASE_INFOS_TABLE_NAME + " WHERE goodsShopId = ?", new String[]{goods_id.toString()});
        List<ShengPinBaseInfo> list = parseGoodsBaseInfos(cursor);
        if (list == null || list.size() <= 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }else {
            return list.get(0);
        }
        return null;
    }

    /**
     * Returns every base info of the given type whatever its goodsStatus; null if the query fails.
     */
    public List<ShengPinBaseInfo> findShengPinByType(String goods_type) {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_BASE_INFOS_TABLE_NAME + " WHERE goodsType = ?", new String[]{goods_type});
        return parseGoodsBaseInfos(cursor);
    }

    /**
     * Returns the first pay row with this userGoodsId, or null; insertOrUpdateOneShengPinBuyInfo
     * uses this to decide between update and insert.
     */
    public ShengPin findShengPinByUserGoodsId(Integer user_goods_id) {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_PAY_TABLE_NAME + " WHERE userGoodsId = ?", new String[]{user_goods_id.toString()});
        List<ShengPin> list = parseShengPinPays(cursor);
        if (list == null || list.size() <= 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }else {
            return list.get(0);

        }
        return null;

    }

    /**
     * Queries the base-info table by goodsShopId, limited to goods that have a row in the pay
     * table, and returns the first match or null.
     */
    public ShengPinBaseInfo findUserShengPinByShopGoodsId(Integer goodsShopId) {
        // The subquery keeps only goods with at least one pay row; when several goods share this
        // goodsShopId, the first row the cursor returns wins.
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_BASE_INFOS_TABLE_NAME + " WHERE goodsShopId = ? AND goodsId IN (SELECT goodsId FROM " + GOODS_PAY_TABLE_NAME + ")", new String[]{goodsShopId.toString()});
        List<ShengPinBaseInfo> list = parseGoodsBaseInfos(cursor);

        if (list == null || list.size() <= 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }else {
            return list.get(0);
        }
        return null;
    }

    /**
     * Maps each pay row to a ShengPin, reading wishBirthday as a long and the other numeric
     * columns as ints. A null cursor gives null; in every other case the cursor is closed before
     * returning.
     */
    public final List<ShengPin> parseShengPinPays(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<ShengPin> tmp = new ArrayList<>();
        try {
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ShengPin shengPin = new ShengPin();
                    shengPin.setUser_goods_id(cursor.getInt(cursor.getColumnIndex("userGoodsId")));
                    shengPin.setGoods_id(cursor.getInt(cursor.getColumnIndex("goodsId")));
                    shengPin.setExpire_time(cursor.getInt(cursor.getColumnIndex("expireTime")));
                    shengPin.setUser_goods_status(cursor.getString(cursor.getColumnIndex("userGoodsStatus")));
                    shengPin.setUser_wish_id(cursor.getInt(cursor.getColumnIndex("userWishId")));
                    shengPin.setWish_name(cursor.getString(cursor.getColumnIndex("wishName")));
                    shengPin.setWish_birthday_str(cursor.getString(cursor.getColumnIndex("wishBirthdayStr")));
                    shengPin.setWish_birthday(cursor.getLong(cursor.getColumnIndex("wishBirthday")));
                    shengPin.setWish_content(cursor.getString(cursor.getColumnIndex("wishContent")));
                    shengPin.setWish_ext_name(cursor.getString(cursor.getColumnIndex("wishExtName")));
                    shengPin.setWish_ext_birthday_str(cursor.getString(cursor.getColumnIndex("wishExtBirthdayStr")));
                    shengPin.setWish_ext_birthday(cursor.getString(cursor.getColumnIndex("wishExtBirthday")));
                    shengPin.setWish_family_name(cursor.getString(cursor.getColumnIndex("wishFamilyName")));
                    shengPin.setWish_status(cursor.getString(cursor.getColumnIndex("wishStatus")));
                    shengPin.setGod_name(cursor.getString(cursor.getColumnIndex("godName")));
                    shengPin.setIs_offering(cursor.getString(cursor.getColumnIndex("isOffering")));

                    tmp.add(shengPin);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        return tmp;

    }

    /**
     * Returns the writable database straight from the helper, bypassing its shared connection
     * field.
     */
    public SQLiteDatabase getCbgDbHelper(){
        return dbHelper.getDb();
    }

    /**
     * Reads every pay row; returns null only when the query fails.
     */
    public List<ShengPin> getShengPinPaysInfo() {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_PAY_TABLE_NAME, null);
        return parseShengPinPays(cursor);
    }

    /**
     * Deletes by goodsId once for each pay row read, so rows sharing one goodsId all go with the
     * first delete and the later calls remove nothing; a failed read leaves the table untouched.
     */
    public final void deleteAllShengPinPays() {
        List<ShengPin> list = getShengPinPaysInfo();
        if (list == null) {
            return;
        }

        for (ShengPin item : list) {
            deleteTheShengPinPayInfoById(item.getGoods_id());
        }
    }

    /**
     * Upserts keyed on goodsType: an existing row is updated and the changed-row count is
     * returned, otherwise a new row is inserted and its row id is returned.
     */
    public long insertOrUpdateOneGoodsTypeInfo(ShengPinType goodsType) {
        long row = 0;
        ContentValues values = new ContentValues();
        values.put("goodsType", goodsType.getGoodsType());
        values.put("goodsTypeName", goodsType.getGoodsTypeName());

        ShengPinType info = findGoodsNameByType(goodsType.getGoodsType());
        if (info != null) {
            row = dbHelper.update(goodsTypeTableName, values, "goodsType = ?", new String[]{goodsType.getGoodsType()});
        } else {
            row = dbHelper.save(goodsTypeTableName, values);
        }

        return row;
    }

    /**
     * Turns the bean into ContentValues, skips the write when the status is stop, and otherwise
     * updates the row with the same goodsId or inserts a new one.
     */
    public long insertOrUpdateOneShengPinBaseInfo(ShengPinBaseInfo shengPinBaseInfo) {
        long row = 0;
        ContentValues values = new ContentValues();
        values.put("goodsId", shengPinBaseInfo.getGoods_id());
        values.put("goodsShopId", shengPinBaseInfo.getGoods_shop_id());
        values.put("goodsName", shengPinBaseInfo.getGoods_name());
        values.put("goodsType", shengPinBaseInfo.getGoods_type());
        values.put("goodsTypeName", shengPinBaseInfo.getGoods_type_name());
        values.put("goodsEffect", shengPinBaseInfo.getGoods_effect());
        values.put("goodsEffectTag", shengPinBaseInfo.getGoods_effect_tag());
        values.put("goodsLegend", shengPinBaseInfo.getGoods_legend());
        values.put("goodsThumpPic", shengPinBaseInfo.getGoods_thump_pic());
        values.put("goodsExpirePic", shengPinBaseInfo.getGoods_expire_pic());
        values.put("goodsDistinctPic", shengPinBaseInfo.getGoods_distinct_pic());
        values.put("goodsWishType", shengPinBaseInfo.getGoods_wish_type());
        // Joins popup pictures with commas and drops the trailing comma. Example: {"a.png",
        // "b.png"} builds "a.png,b.png," and then "a.png,b.png"; a null or empty array stores an
        // empty string.
        String[] goods_popup_pic = shengPinBaseInfo.getGoods_popup_pic();
        String temp = "";
        if (goods_popup_pic != null) {
            for (int i = 0; i < goods_popup_pic.length; i++) {
                temp = temp + goods_popup_pic[i] + ",";
            }

            if (temp.length() > 0) {
                if (temp.endsWith(",")) {
                    temp = temp.substring(0, temp.length() - 1);
                }
            }
        } else {
            temp = "";
        }

        values.put("goodsPopupPic", temp);
        values.put("goodsExpireDay", shengPinBaseInfo.getGoods_expire_day());
        // Pay points are joined the same way from each item's toString and wrapped in brackets, so
        // two points p and q store "[p,q]" and a null or empty list stores "[]";
        // parseGoodsBaseInfos hands this text to ShengPinPayPoint.string2List.
        List<ShengPinPayPoint> list = shengPinBaseInfo.getGoods_pay_point();
        temp = "";
        if (list != null) {
            for (ShengPinPayPoint item : list) {
                temp = temp + item.toString() + ",";
            }

            if (temp.length() > 0) {
                if (temp.endsWith(",")) {
                    temp = temp.substring(0, temp.length() - 1);
                }
            }
        }

        temp = "[" + temp + "]";

        values.put("goodsPayPoint", temp);
        values.put("goodsStatus", shengPinBaseInfo.getGoods_status());
        values.put("goodsMarketTag", shengPinBaseInfo.getGoods_market_tag());

        // Returns -1 with no write for a stopped item; a row already stored for it is neither
        // updated nor removed.
        if (shengPinBaseInfo.getGoods_status().equals("stop")) {
            return -1;
        }

        // findShengPinByGoodsId also loads the pay rows, but here only whether it returns null
        // matters.
        ShengPinBaseInfo info = findShengPinByGoodsId(shengPinBaseInfo.getGoods_id());
        if (info != null) {
            row = dbHelper.update(GOODS_BASE_INFOS_TABLE_NAME, values, "goodsId = ?", new String[]{String.valueOf(shengPinBaseInfo.getGoods_id())});
        } else {
            row = dbHelper.save(GOODS_BASE_INFOS_TABLE_NAME, values);
        }

        return row;
    }

    /**
     * Upserts one pay row keyed on userGoodsId; returns the changed-row count on update, the new
     * row id on insert, or -1 with nothing written when wishStatus is deleted.
     */
    public long insertOrUpdateOneShengPinBuyInfo(ShengPin shengPin) {
        long row = 0;
        ContentValues values = new ContentValues();
        values.put("userGoodsId", shengPin.getUser_goods_id());
        values.put("goodsId", shengPin.getGoods_id());
        values.put("expireTime", shengPin.getExpire_time());
        values.put("userGoodsStatus", shengPin.getUser_goods_status());
        values.put("userWishId", shengPin.getUser_wish_id());
        values.put("wishName", shengPin.getWish_name());
        values.put("wishBirthdayStr", shengPin.getWish_birthday_str());
        values.put("wishBirthday", shengPin.getWish_birthday());
        values.put("wishContent", shengPin.getWish_content());
        values.put("wishExtName", shengPin.getWish_ext_name());
        values.put("wishExtBirthdayStr", shengPin.getWish_ext_birthday_str());
        values.put("wishExtBirthday", shengPin.getWish_ext_birthday());
        values.put("wishFamilyName", shengPin.getWish_family_name());
        values.put("wishStatus", shengPin.getWish_status());
        values.put("godName", shengPin.getGod_name());
        values.put("isOffering", shengPin.getIs_offering());

        if (shengPin.getWish_status().equals("deleted")) {
            return -1;
        }

        ShengPin info = findShengPinByUserGoodsId(shengPin.getUser_goods_id());
        if (info != null) {
            row = dbHelper.update(GOODS_PAY_TABLE_NAME, values, "userGoodsId = ?", new String[]{String.valueOf(shengPin.getUser_goods_id())});
        } else {
            row = dbHelper.save(GOODS_PAY_TABLE_NAME, values);
        }

        return row;
    }

    /**
     * Matches the argument against the pay table's goodsId column; returns true when at least one
     * row is read back, and false when there are none or the query fails.
     */
    public boolean isHaveShengPinByShopGoodsId(Integer shopId) {
        Cursor cursor = dbHelper.find("SELECT * FROM " + GOODS_PAY_TABLE_NAME + " WHERE goodsId = ?", new String[]{shopId.toString()});
        List<ShengPin> list = parseShengPinPays(cursor);
        if (list == null || list.size() <= 0) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }else {
            return true;

        }
        return false;
    }

    /**
     * Closes the helper's shared connection; the singleton stays in place, and its next query
     * reopens the connection through openSqlConnection.
     */
    public void release(){
        if(null != dbHelper){
            dbHelper.closeSqlConnection();
        }
    }
}
