/*
 * Holds one lazily created DaoMaster2 and DaoSession2 in static fields and uses them as a
 * key-value store. getDaoSession builds the master from the application context if needed, then
 * opens a single session that later calls reuse. loadBaseData reads the first entry for a key.
 * saveBaseData stamps the entry with the current time and upserts it by key, so each key keeps one
 * row.
 */
package app.helper;

import android.content.Context;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntityDao;

import app.data.DaoMaster2;
import app.data.DaoSession2;
import app.data.KeyValueEntry;
import de.greenrobot.dao.AbstractDao;
import query.BaseQueryBuilder;
import app.storage.AppConstants;

public class BaseDataHelper {
    public static DaoMaster2 daoMaster;
    public static DaoSession2 daoSession;

    public static DaoMaster2 getDaoMaster(Context context) {
        if (daoMaster == null) {
            //生成一个操作指定数据库的DevOpenHelper.
            DaoMaster2.MDevOpenHelper helper = new DaoMaster2.MDevOpenHelper(context.getApplicationContext(),
                    AppConstants.DB_NAME, null);
            // This local shadows the static field; the next line publishes it so later calls reuse
            // the same database.
            DaoMaster2 daoMaster = new DaoMaster2(helper.getWritableDatabase());
            BaseDataHelper.daoMaster = daoMaster;
        }
        return daoMaster;
    }

    public static DaoSession2 getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                // Falls back to the application-wide context, so callers of getDaoSession never
                // need to pass one.
                daoMaster = getDaoMaster(BaseLingJiApplication.getContext());
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static String loadBaseData(String key) {
        BaseQueryBuilder<KeyValueEntry> builder = getDaoSession().getBaseDataEntityDao().queryBuilder();
        builder.where(BaseDataEntityDao.Properties.Key.eq(key)).limit(1);
        List<KeyValueEntry> list = builder.list();
        // Returns null both when no row has the key and when the query yields no list.
        return list != null && !list.isEmpty() ? list.get(0).getValue() : null;
    }

    public static long saveBaseData(KeyValueEntry entry) {
        Calendar time = Calendar.getInstance();
        long timeInMillis = time.getTimeInMillis();
        // The timestamp is stored as a decimal string of epoch milliseconds, for example
        // "1700000000000".
        entry.setDatetime(String.valueOf(timeInMillis));
        AbstractDao<KeyValueEntry, Long> baseDataEntityDao = getDaoSession().getBaseDataEntityDao();
        BaseQueryBuilder<KeyValueEntry> builder = baseDataEntityDao.queryBuilder();
        builder.where(BaseDataEntityDao.Properties.Key.eq(entry.getKey())).limit(1);
        List<KeyValueEntry> list = builder.list();
        if (list != null && !list.isEmpty()) {
            KeyValueEntry item = list.get(0);
            // Copying the existing row's id makes insertOrReplace overwrite that row instead of
            // adding a second row with the same key. The method returns the row id.
            entry.setId(item.getId());
            return baseDataEntityDao.insertOrReplace(entry);
        } else {
            return baseDataEntityDao.insertOrReplace(entry);
        }
    }
}
