/*
 * Stores string values in a database table through a DAO, under keys tagged with the current
 * locale so each language keeps its own copy. saveCache writes and getCacheValue reads; both build
 * the full key with buildCacheKey and then find the stored record with getCacheBean. When a record
 * with that key already exists it is updated in place rather than added again.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velviria.belnetor.bean.CacheRecord;
import com.velviria.belnetor.database.BaseDao;
import com.velviria.belnetor.database.DyCacheDao;
import com.velviria.belnetor.database.DyCacheHelper;
import com.velviria.belnetor.util.LocaleUtils;

import java.util.List;

public class CacheDbUtil {

    public static String buildCacheKey(Context context, String key) {
        // For key "home" the stored key becomes cache_key_home_ followed by the locale parameter,
        // so switching locale reads a different record.
        return "cache_key_" + key + "_" + LocaleUtils.getLocaleParam(context);
    }

    public static String getCacheValue(Context context, String cacheKey) {
        CacheRecord cacheBean = getCacheBean(context, buildCacheKey(context, cacheKey), true);
        if (cacheBean != null) {
            return cacheBean.getData();
        }

        return null;
    }

    public static CacheRecord getCacheBean(Context context, String key) {
        return getCacheBean(context, key, false);
    }

    public static void saveCache(Context context, String cacheK, String value) {
        // Nothing is written when either the key or the value is null or empty.
        if (TextUtils.isEmpty(cacheK) || TextUtils.isEmpty(value)) {
            return;
        }

        String cacheKey = buildCacheKey(context, cacheK);
        BaseDao dao = DyCacheHelper.getIntance(context);
        CacheRecord cacheBean = getCacheBean(context, cacheKey, true);
        if (cacheBean != null) {
            cacheBean.setData(value);
            // up_time is refreshed on every write, whether the record is updated here or newly
            // inserted below.
            cacheBean.setUp_time(System.currentTimeMillis());
            dao.update(cacheBean);
        } else {
            CacheRecord bean = new CacheRecord();
            bean.setKey(cacheKey);
            bean.setData(value);
            bean.setUp_time(System.currentTimeMillis());
            dao.insert(bean);
        }
    }

    /**
     * systemCacheK1 tells whether systemCacheK is already a full cache key;
     * otherwise it is turned into one with buildCacheKey first.
     */
    public static CacheRecord getCacheBean(Context context, String systemCacheK, boolean systemCacheK1) {
        String cacheKey;
        if (systemCacheK1) {
            cacheKey = systemCacheK;
        } else {
            cacheKey = buildCacheKey(context, systemCacheK);
        }

        try {
            BaseDao dao = DyCacheHelper.getIntance(context);
            List<CacheRecord> beans = dao.getQueryBuilder().where(DyCacheDao.Properties.Key.eq(cacheKey)).build().list();
            // the last matching record is the one returned
            if (beans == null || beans.isEmpty()) {
                return null;
            } else {
                return beans.get(beans.size() - 1);
            }
        } catch (Exception e) {
            // Any failure in the DAO or the query is logged, and callers see it only as a missing
            // record.
            Log.e("errorLog", "reason\uff1a" + e.getLocalizedMessage());
            return null;
        }

    }

}
