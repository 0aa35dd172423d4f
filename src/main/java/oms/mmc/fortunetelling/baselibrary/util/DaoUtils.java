/*
 * Wraps one greenDAO session over the SQLite database "oms.mmc.fortunetelling.dao" and offers
 * static helpers for score orders, messages, notices, windows and key-value entries. getDaoMaster
 * opens the database once, and getDaoSession builds one session on it; if no master exists yet, it
 * opens one through the application object. Every other helper reaches its DAO through
 * getDaoSession, so callers need no setup step. Single-record lookups return the first match or
 * null, and list queries return all matches. Writes go through insertOrReplace, so a row with an
 * existing primary key is overwritten rather than duplicated.
 */
package oms.mmc.fortunetelling.baselibrary.util;

import app.data.DaoMaster2;
import app.data.DaoSession2;
import app.data.KeyValueEntry;
import app.data.MessageEntity;
import app.data.NoticeEntity;
import app.data.ScoreOrderEntity;
import app.data.WindowEntity;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Calendar;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntityDao;
import oms.mmc.fortunetelling.baselibrary.dao.MessageDao;
import oms.mmc.fortunetelling.baselibrary.dao.NoticeDao;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrderDao;
import oms.mmc.fortunetelling.baselibrary.dao.WindowDao;

public class DaoUtils {
    /**
     * Shared by all helpers; created on first use and kept for the life of the process.
     */
    public static DaoSession2 mDaoSession;
    public static DaoMaster2 mDaoMaster;

    /**
     * Deletes by primary key; a key with no row deletes nothing.
     */
    public static void deleteScoreData(long taskId) {
        ScoreOrderDao dao = getDaoSession().getScoreOrderDao();
        dao.deleteByKey(taskId);

    }

    public static DaoMaster2 getDaoMaster(Context context) {
        if (mDaoMaster == null) {
            // The helper gets the application context, so the master never holds on to the
            // caller's activity.
            SQLiteOpenHelper devOpenHelper = new DaoMaster2.DevOpenHelper(context
                    .getApplicationContext(), "oms.mmc.fortunetelling.dao", null);
            // The context matters only on the first call; later calls return the cached master
            // whatever context they pass.
            mDaoMaster = new DaoMaster2(devOpenHelper.getWritableDatabase());
        }

        return mDaoMaster;
    }

    public static DaoSession2 getDaoSession() {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                // Lets getDaoSession work without a context by opening the database through the
                // application object.
                mDaoMaster = getDaoMaster(BaseLingJiApplication.getApp());
            }
            mDaoSession = mDaoMaster.newSession();
        }

        return mDaoSession;
    }

    public static long insertOrUpdateMessage(MessageEntity data) {
        // Returns the row id from insertOrReplace; an entity whose key already exists replaces the
        // stored row.
        return getDaoSession().getMessageDao().insertOrReplace(data);
    }

    public static long insertOrUpdateNotice(NoticeEntity data) {
        return getDaoSession().getNoticeDao().insertOrReplace(data);
    }

    public static long insertOrUpdateWindow(WindowEntity data) {
        return getDaoSession().getWindowDao().insertOrReplace(data);
    }


    public static String loadBaseData(String key) {
        String json = null;
        BaseDataEntityDao dao = DaoUtils.getDaoSession().getBaseDataEntityDao();
        QueryBuilder<KeyValueEntry> builder = dao.queryBuilder();
        // limit(1) keeps one entry even if several share the key; the result stays null when none
        // matches.
        builder.where(BaseDataEntityDao.Properties.Key.eq(key)).limit(1);
        List<KeyValueEntry> kvs = builder.list();
        if (kvs != null && !kvs.isEmpty()) {
            KeyValueEntry kv = kvs.get(0);
            json = kv.getValue();
        }

        return json;
    }

    public static NoticeEntity queryByNoticekey(String ymd) {
        NoticeDao dao = DaoUtils.getDaoSession().getNoticeDao();
        QueryBuilder<NoticeEntity> builder = dao.queryBuilder();
        // The fire date is compared exactly as stored, so ymd must use the same string format as
        // the saved entities; with several matches the first returned row wins.
        builder.where(NoticeDao.Properties.Firedate.eq(ymd));
        List<NoticeEntity> entities = builder.list();
        return entities.size() > 0 ? entities.get(0) : null;
    }

    public static WindowEntity queryByWindowkey(String ymd) {
        WindowDao dao = DaoUtils.getDaoSession().getWindowDao();
        QueryBuilder<WindowEntity> builder = dao.queryBuilder();
        builder.where(WindowDao.Properties.Firedate.eq(ymd));
        List<WindowEntity> entities = builder.list();
        return entities.size() > 0 ? entities.get(0) : null;
    }

    public static MessageEntity queryMessageByKey(long day) {
        MessageDao dao = DaoUtils.getDaoSession().getMessageDao();
        QueryBuilder<MessageEntity> builder = dao.queryBuilder();
        // day is compared exactly; the first matching row is returned, or null.
        builder.where(MessageDao.Properties.Day.eq(day));
        List<MessageEntity> entities = builder.list();
        return entities.size() > 0 ? entities.get(0) : null;
    }

    public static List<MessageEntity> queryMessages() {
        MessageDao dao = DaoUtils.getDaoSession().getMessageDao();
        QueryBuilder<MessageEntity> builder = dao.queryBuilder();
        // Sorted ascending by Day, so the earliest day comes first; an empty table gives an empty
        // list.
        builder.orderAsc(MessageDao.Properties.Day);
        List<MessageEntity> entities = builder.list();
        return entities;
    }

    public static List<NoticeEntity> queryNotices() {
        NoticeDao dao = DaoUtils.getDaoSession().getNoticeDao();
        QueryBuilder<NoticeEntity> builder = dao.queryBuilder();
        builder.orderAsc(NoticeDao.Properties.Firedate);
        List<NoticeEntity> entities = builder.list();
        return entities;
    }

    public static ScoreOrderEntity queryOrderByOrderId(String task_order_id) {
        ScoreOrderDao dao = DaoUtils.getDaoSession().getScoreOrderDao();
        QueryBuilder<ScoreOrderEntity> builder = dao.queryBuilder();
        builder.where(ScoreOrderDao.Properties.Orderid.eq(task_order_id));
        List<ScoreOrderEntity> entities = builder.list();
        return entities.size() > 0 ? entities.get(0) : null;
    }

    public static List<ScoreOrderEntity> queryOrders(long user_id) {
        ScoreOrderDao dao = DaoUtils.getDaoSession().getScoreOrderDao();
        QueryBuilder<ScoreOrderEntity> builder = dao.queryBuilder();
        // Returns every order of one user, unsorted; a user with none gets an empty list.
        builder.where(ScoreOrderDao.Properties.Userid.eq(user_id));
        List<ScoreOrderEntity> entities = builder.list();
        new StringBuilder().append("score orders --- ").append(entities.toString());
        return entities;
    }

    public static List<WindowEntity> queryWindows() {
        WindowDao dao = DaoUtils.getDaoSession().getWindowDao();
        QueryBuilder<WindowEntity> builder = dao.queryBuilder();
        builder.orderAsc(WindowDao.Properties.Firedate);
        List<WindowEntity> entities = builder.list();
        return entities;
    }

    public static long saveBaseData(KeyValueEntry kv) {
        // Stamps the entry with the current epoch milliseconds as a string on every save,
        // overwriting any datetime the caller set.
        kv.setDatetime(String.valueOf(Calendar.getInstance().getTimeInMillis()));
        de.greenrobot.dao.AbstractDao<KeyValueEntry, Long> keyValueEntryDao = DaoUtils.getDaoSession().getBaseDataEntityDao();


        QueryBuilder<KeyValueEntry> builder = keyValueEntryDao.queryBuilder();
        builder.where(BaseDataEntityDao.Properties.Key.eq(kv.getKey())).limit(1);
        List<KeyValueEntry> kvs = builder.list();
        // Copying the existing row's id makes insertOrReplace overwrite that row, so each key
        // keeps a single row. Without it, a second save of the same key would add another row.
        if (kvs != null && !kvs.isEmpty()) {
            KeyValueEntry old = kvs.get(0);
            kv.setId(old.getId());
            return keyValueEntryDao.insertOrReplace(kv);
        } else {
            return keyValueEntryDao.insertOrReplace(kv);
        }
    }

    public static void saveCacheDataFirst(String key, String data) {
        try {
            // Writes only when StringUtils.isEmpty accepts the stored value, so a later value is
            // never overwritten by this first-time value. Exceptions from the lookup or the save
            // are printed and dropped.
            if (StringUtils.isEmpty(loadBaseData(key))) {
                KeyValueEntry keyValueEntry = new KeyValueEntry();
                keyValueEntry.setKey(key);
                keyValueEntry.setValue(data);
                keyValueEntry.setIsfirst(true);
                saveBaseData(keyValueEntry);
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static long saveScoreOrder(ScoreOrderEntity scoreOrderEntity) {
        return getDaoSession().getScoreOrderDao().insertOrReplace(scoreOrderEntity);
    }

    /**
     * Same call as saveScoreOrder: the entity's key decides whether a row is inserted or replaced.
     */
    public static long updateScoreOrder(ScoreOrderEntity scoreOrderEntity) {
        return getDaoSession().getScoreOrderDao().insertOrReplace(scoreOrderEntity);
    }
}
