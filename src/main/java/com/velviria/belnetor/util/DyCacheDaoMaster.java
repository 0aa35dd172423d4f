package com.velviria.belnetor.util;

import android.database.sqlite.SQLiteDatabase;

import com.velviria.belnetor.database.DyCacheDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of the "dycache" schema. The cache shares BelneTorDaoMaster's open helper, whose onCreate
 * makes only the almanac tables, so this master makes its own table when it is missing.
 */
public class DyCacheDaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DyCacheDaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        createAllTables(db, true);
        registerDaoClass(DyCacheDao.class);
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        DyCacheDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        DyCacheDao.dropTable(db, ifExists);
    }

    @Override
    public DyCacheDaoSession newSession() {
        return new DyCacheDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DyCacheDaoSession newSession(IdentityScopeType type) {
        return new DyCacheDaoSession(db, type, daoConfigMap);
    }
}
