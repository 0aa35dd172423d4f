/*
 * Keeps one static manager over collect_table in the SQLite database opened by
 * ZeriCollectDataBase. It offers insert, delete, lookup by date and yi, and reading all rows as
 * Item objects. Each getInstance call runs syncIfNeeded. When the helper flags an upgrade, that
 * loads the old collected records from CollectHelper, reformats them on an AsyncTask, inserts them
 * here and then clears CollectHelper. After close, the next getInstance builds a new manager.
 * Detail lists and the type are stored as JSON text and parsed back with Gson.
 */
package com.velviria.belnetor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.google.gson.reflect.TypeToken;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.AlmanacDayRecord;
import com.velviria.belnetor.bean.AlmanacFitChecker;
import com.velviria.belnetor.bean.ResultData.Ext;
import com.velviria.belnetor.bean.ResultData.Item;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.util.AlmanacDataUtil;
import com.velviria.belnetor.util.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZeriCollectDataManager {

    /**
     * These empty arrays serve only as monitors: CREATE_LOCK guards construction in getInstance,
     * and CLOSE_LOCK guards close.
     */
    public static final byte[] CREATE_LOCK = new byte[0];
    public final static byte[] CLOSE_LOCK = new byte[0];
    /**
     * volatile, so a manager published inside CREATE_LOCK is seen fully built by threads that read
     * it without the lock.
     */
    public static volatile ZeriCollectDataManager instance;

    public Context context;
    public ZeriCollectDataBase mZeriCollectDataBase;
    public SQLiteDatabase database;

    public ZeriCollectDataManager(Context context) {
        // Holding only the application context keeps the static manager from retaining an Activity
        // passed in by a caller.
        this.context = context.getApplicationContext();
        mZeriCollectDataBase = new ZeriCollectDataBase(this.context);
        database = mZeriCollectDataBase.getWritableDatabase();
    }

    public static void close() {
        synchronized (CLOSE_LOCK) {
            // Closing the open helper and clearing the static reference makes the next getInstance
            // open a fresh database.
            if (instance != null && instance.mZeriCollectDataBase != null) {
                instance.mZeriCollectDataBase.close();
                instance.mZeriCollectDataBase = null;
                instance.context = null;

                instance = null;
            }
        }
    }

    /**
     * 获取管理类
     */
    public static ZeriCollectDataManager getInstance(Context context) {
        // The null check is repeated inside the lock so only one manager is built, and a local
        // reference is used so a concurrent close cannot null it out before it is returned.
        ZeriCollectDataManager manager = instance;
        if (manager == null) {
            synchronized (CREATE_LOCK) {
                manager = instance;
                if (manager == null) {
                    manager = new ZeriCollectDataManager(context);
                    instance = manager;
                }
            }
        }
        manager.syncIfNeeded();
        return manager;
    }

    /**
     * 数据库升级后，把旧的收藏记录转存到收藏表
     */
    public final void syncIfNeeded() {
        if (mZeriCollectDataBase != null && mZeriCollectDataBase.needUpdata) {
            // The flag is cleared before the old records are read, so repeated getInstance calls
            // cannot start a second migration while the first task is still running. An empty old
            // store ends the migration here.
            mZeriCollectDataBase.needUpdata = false;
            // queryAll runs on the calling thread; only the conversion and insertion move to the
            // background task.
            List<AlmanacDayRecord> list = CollectHelper.getHelper(context).queryAll();
            if (list == null || list.size() <= 0) {
                return;
            }
            SyncCollectTask task = new SyncCollectTask();
            task.execute(list);
        }
    }

    public class SyncCollectTask extends AsyncTask<List<AlmanacDayRecord>, Object, Object> {

        @Override
        public Object doInBackground(List<AlmanacDayRecord>... params) {
            try {
                List<AlmanacDayRecord> list = params[0];
                if (list != null && list.size() > 0) {
                    for (AlmanacDayRecord record : list) {
                        // Only year, month and day are set, so the time of day stays at the moment
                        // the task ran, and timeStamp carries it. Calendar months are zero-based,
                        // hence the minus one. A non-numeric field throws, which ends the whole
                        // loop.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(record.getYear()));
                        calendar.set(Calendar.MONTH, Integer.parseInt(record.getMonth()) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(record.getDay()));
                        AlmanacData data = AlmanacDataUtil.getFullData(context, calendar, false);
                        Item info = Item.toResultData(record);
                        ZeriType zeriType = GsonUtil.fromJson(record.getZiritype(), ZeriType.class);
                        // For the marriage type, in either its simplified or traditional spelling,
                        // the first two characters of lunar are dropped; for any other or unparsed
                        // type, the first three are dropped. Strings of three characters or fewer
                        // are left as they are.
                        if (info.lunar.length() > 3) {
                            if (zeriType != null && (zeriType.name.equals("结婚") || zeriType.name.equals("結婚"))) {
                                info.lunar = info.lunar.substring(2);
                            } else {
                                info.lunar = info.lunar.substring(3);
                            }
                        }
                        // A jia_zi longer than six characters that already contains 年 only gains a
                        // space after 年 and after 月. Otherwise its first six characters are split
                        // into labelled pairs, so "ABCDEFG" becomes "AB年 CD月 EF日" and the seventh
                        // character is dropped.
                        if (info.jia_zi.length() > 6) {
                            if (info.jia_zi.contains("年")) {
                                info.jia_zi = info.jia_zi.replace("年", "年 ");
                                info.jia_zi = info.jia_zi.replace("月", "月 ");
                            } else {
                                info.jia_zi = info.jia_zi.substring(0, 2) + "年" + " " + info.jia_zi.substring(2, 4) + "月" + " " + info.jia_zi.substring(4, 6) + "日";
                            }
                        }
                        // Turns a solar string of the form "Y年M月" into "Y.M".
                        if (info.solar != null) {
                            info.solar = info.solar.replace("年", ".");
                            info.solar = info.solar.replace("月", "");
                        }
                        // Keeps the animal string from its fourth character on.
                        info.noAnaimal = data.animalzcStr.substring(3);
                        info.timeStamp = calendar.getTimeInMillis();
                        info.zeriType = zeriType;
                        // A record whose type does not parse scores 0.
                        info.score = zeriType == null ? 0 : AlmanacFitChecker.getFitScore(data, zeriType.name);
                        // Each converted record is written at once, so records inserted before a
                        // later exception stay in collect_table.
                        ZeriCollectDataManager.this.insert(info, zeriType);
                    }
                }
                // Reached only if the loop finishes without an exception; any exception skips this
                // step and is caught below, leaving the old records in CollectHelper.
                CollectHelper.getHelper(context).deleteAll();
            } catch (Exception e) {
                //载入收藏异常
            }
            return null;
        }
    }

    /**
     * 删除收藏记录
     */
    public int delete(Item deleteInfo) {
        // Rows are matched on year, month, day and yi together, the same key that select uses. The
        // result is the number of rows removed, or 0 when none matched.
        int delete = database.delete("collect_table", "year=? and month=? and day=? and yi=?",
                new String[]{deleteInfo.year, deleteInfo.month, deleteInfo.day, deleteInfo.yi});
        return delete;
    }

    /**
     * @param info    返回结果数据
     */
    public ContentValues getContentValuesFromInfo(Item info, ZeriType zeriType) {
        // A null item yields null, which insert treats as nothing to write.
        if (info == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put("jiazi", info.jia_zi);
        values.put("yi", info.yi);
        values.put("year", info.year);
        values.put("month", info.month);
        values.put("day", info.day);
        values.put("week", info.week);
        values.put("lunar", info.lunar);
        values.put("solar", info.solar);
        values.put("xingshen", info.xing_chen);
        values.put("jianchu", info.jian_chu);
        values.put("xingxiu", info.xing_xiu);
        // detail and zeriType are stored as Gson JSON text and parsed back in cusorToChannel.
        values.put("ext", GsonUtil.toJson(info.detail));
        values.put("ziritype", GsonUtil.toJson(zeriType));
        values.put("noAnaimal", info.noAnaimal);
        values.put("timeStamp", info.timeStamp);
        values.put("score", info.score);
        return values;
    }

    /**
     * 从cursor中提取返回结果数据
     *
     * @return 返回结果数据
     */
    public Item cusorToChannel(Cursor cursor) {
        if (cursor != null) {
            Item mInfo = new Item();
            // Columns are read by position and index 0 is skipped. Indexes 1 to 16 must therefore
            // follow collect_table's column order, not the order of the put calls above, which go
            // by name.
            mInfo.jia_zi = cursor.getString(1);
            mInfo.yi = cursor.getString(2);
            mInfo.year = cursor.getString(3);
            mInfo.month = cursor.getString(4);
            mInfo.day = cursor.getString(5);
            mInfo.week = cursor.getString(6);
            mInfo.lunar = cursor.getString(7);
            mInfo.solar = cursor.getString(8);
            mInfo.xing_chen = cursor.getString(9);
            mInfo.jian_chu = cursor.getString(10);
            mInfo.xing_xiu = cursor.getString(11);
            // The TypeToken carries the generic List<Ext> type, which a class literal cannot
            // express, so Gson builds Ext elements.
            Type type1 = new TypeToken<List<Ext>>() {
            }.getType();
            String ext = cursor.getString(12);
            mInfo.detail = GsonUtil.fromJson(ext, type1);
            mInfo.zeriType = GsonUtil.fromJson(cursor.getString(13), ZeriType.class);
            mInfo.noAnaimal = cursor.getString(14);
            mInfo.timeStamp = cursor.getLong(15);
            mInfo.score = cursor.getInt(16);
            return mInfo;
        }
        return null;
    }

    /**
     * 插入收藏记录
     */
    public synchronized void insert(Item mAddInfo, ZeriType zeriType) {
        ContentValues contentValues = getContentValuesFromInfo(mAddInfo, zeriType);
        if (contentValues != null && contentValues.size() > 0) {
            database.insert("collect_table", null, contentValues);
        }
    }

    /**
     * 获取到所有的收藏记录
     */
    public List<Item> getInfos() {
        List<Item> result = new ArrayList<Item>();
        String orderBy = null;
        // Passing null for the columns returns all of them in table order, which cusorToChannel
        // relies on. The null orderBy leaves row order to SQLite.
        Cursor cursor = database.query("collect_table", null, null, null, null, null, orderBy);
        while (cursor.moveToNext()) {
            Item info = cusorToChannel(cursor);
            if (info != null) {
                result.add(info);
            }
        }
        cursor.close();
        return result;
    }

    /**
     * 查找是否有相应的收藏记录
     */
    public List<Item> select(Item info) {
        // Returns every matching row; an empty list means that day and yi are not collected.
        List<Item> result = new ArrayList<Item>();
        Cursor cursor = database.query("collect_table",
                null,
                "year=? and month=? and day=? and yi=?",
                new String[]{info.year, info.month, info.day, info.yi}, null, null, null);
        while (cursor.moveToNext()) {
            Item mInfo = cusorToChannel(cursor);
            if (mInfo != null) {
                result.add(mInfo);
            }
        }
        cursor.close();

        return result;
    }
}
