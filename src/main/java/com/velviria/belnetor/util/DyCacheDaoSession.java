package com.velviria.belnetor.util;

import android.database.sqlite.SQLiteDatabase;

import com.velviria.belnetor.bean.CacheRecord;
import com.velviria.belnetor.database.DyCacheDao;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Session of the "dycache" schema; it holds the cache DAO with its own copy of the config.
 */
public class DyCacheDaoSession extends AbstractDaoSession {

    public DaoConfig dyCacheDaoConfig;
    public DyCacheDao dyCacheDao;

    public DyCacheDaoSession(SQLiteDatabase db, IdentityScopeType type,
                             Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        dyCacheDaoConfig = daoConfigMap.get(DyCacheDao.class).clone();
        dyCacheDaoConfig.initIdentityScope(type);
        dyCacheDao = new DyCacheDao(dyCacheDaoConfig, this);
        registerDao(CacheRecord.class, dyCacheDao);
    }

    public void clear() {
        dyCacheDaoConfig.getIdentityScope().clear();
    }

    public DyCacheDao getDyCacheDao() {
        return dyCacheDao;
    }
}
