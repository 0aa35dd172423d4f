/*
 * Keeps string content per key in a database table, reached through a DAO from the shared
 * AldaLorDbManager session, so it works as a persistent key-value cache. insertCache looks the key
 * up first. It then either fills a new entity or overwrites the one it loaded, stamps the app's
 * version code, and hands the entity to insertOrReplace. Reads and deletes use the same single-row
 * lookup by key. Callers normally share the lazily created instance from getInstance.
 */
package app.aldalor.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

import app.elvevex.cache.AldaLorDbManager;
import aldalor.contract.CacheStore;
import oms.mmc.WishingTree.entity.AldaLorApiCacheEntity;
import oms.mmc.wishtree.gen.WishTreeApiCacheEntityDao;

public class AldaLorApiCache implements CacheStore {

    public final AldaLorDbManager dbHelper;
    public final WishTreeApiCacheEntityDao cacheDao;

    //Static inner class for singleton implementation
    public static final class AldaLorApiCacheHolder {
        public static final AldaLorApiCache INSTANCE = new AldaLorApiCache();

        public static AldaLorApiCache getInstance() {
            return INSTANCE;
        }
    }

    public static AldaLorApiCache getInstance() {
        return AldaLorApiCacheHolder.getInstance();
    }

    /**
     * Runs on the first getInstance call, so AldaLorDbManager must already be able to hand out its
     * DAO session by then.
     */
    public AldaLorApiCache() {
        dbHelper = AldaLorDbManager.getInstance();
        cacheDao = dbHelper.getDaoSession().getAldaLorApiCacheEntityDao();
    }


    @Override
    public String getCacheFromDb(String key) {
        // A missing key yields the empty string rather than null, so an absent key and stored
        // empty content look the same to callers.
        String content = "";
        List<AldaLorApiCacheEntity> temp = cacheDao.queryBuilder().
                where(WishTreeApiCacheEntityDao.Properties.Key.eq(key)).limit(1).build().list();
        if (temp.size() >= 1) {
            content = temp.get(0).getContent();
        }
        return content;
    }

    @Override
    public void insertCache(String key, String content) {
        List<AldaLorApiCacheEntity> temp = cacheDao.queryBuilder()
                .where(WishTreeApiCacheEntityDao.Properties.Key.eq(key)).limit(1).build().list();
        AldaLorApiCacheEntity temEntity;
        if (temp == null || temp.isEmpty()) {
            temEntity = new AldaLorApiCacheEntity();
            temEntity.setVersionCode(String.valueOf(getVersionCode(AldaLorDbManager.getContext())));
            temEntity.setKey(key);
            temEntity.setContent(content);
        } else {
            // Reusing the loaded entity keeps its row identity, so insertOrReplace overwrites that
            // row instead of adding a second one for the key. Both branches restamp the version,
            // e.g. versionCode 42 is stored as "42".
            temEntity = temp.get(0);
            temEntity.setVersionCode(String.valueOf(getVersionCode(AldaLorDbManager.getContext())));
            temEntity.setKey(key);
            temEntity.setContent(content);
        }
        cacheDao.insertOrReplace(temEntity);
    }

    @Override
    public boolean tableHasData() {
        long count = cacheDao.count();
        return count > 0;
    }

    /**
     * Falls back to 0 when the package lookup throws NameNotFoundException, so such a write is
     * stamped "0".
     */
    public final int getVersionCode(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionCode = 0;
        if (packageInfo != null) {
            versionCode = packageInfo.versionCode;
        }
        return versionCode;
    }

    public void deleteKey(String key) {
        List<AldaLorApiCacheEntity> entities = cacheDao.queryBuilder().
                where(WishTreeApiCacheEntityDao.Properties.Key.eq(key)).limit(1).build().list();
        // limit(1) means only the first matching row is deleted, and a missing key does nothing.
        if (entities.size() > 0) {
            AldaLorApiCacheEntity deleteEntity = entities.get(0);
            cacheDao.delete(deleteEntity);
        }
    }
}
