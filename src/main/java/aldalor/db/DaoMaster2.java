/*
 * Defines a greenDAO schema at version 1 with five entity tables, each handled by its own
 * generated DAO class. The static helpers create or drop all five tables in one fixed order, and
 * the open helpers call them from SQLite's create and upgrade callbacks. An instance wraps an open
 * database and registers the five DAO classes so the base class builds one config per DAO. It then
 * hands that config map to each new DaoSession2.
 */
package aldalor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import oms.mmc.wishtree.gen.WishOrderSystemEntityDao;
import oms.mmc.wishtree.gen.WishPlatePayListEntityDao;
import oms.mmc.wishtree.gen.WishPlateTypeEntityDao;
import oms.mmc.wishtree.gen.WishTreeApiCacheEntityDao;
import oms.mmc.wishtree.gen.WishTreePrizeruleIdEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Passed to the open helper as the database version; raising it makes SQLite call onUpgrade
     * for an existing file that has an older version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        WishOrderSystemEntityDao.createTable(db, ifNotExists);
        WishPlatePayListEntityDao.createTable(db, ifNotExists);
        WishPlateTypeEntityDao.createTable(db, ifNotExists);
        WishTreeApiCacheEntityDao.createTable(db, ifNotExists);
        WishTreePrizeruleIdEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, an absent table is skipped instead of raising an error, so a
        // database holding only some of the five tables can still be cleared.
        WishOrderSystemEntityDao.dropTable(db, ifExists);
        WishPlatePayListEntityDao.dropTable(db, ifExists);
        WishPlateTypeEntityDao.dropTable(db, ifExists);
        WishTreeApiCacheEntityDao.dropTable(db, ifExists);
        WishTreePrizeruleIdEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Leaves onUpgrade to subclasses; both constructors pin the version to SCHEMA_VERSION.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because onCreate runs only when the database has no
            // version yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Rebuilding through onCreate keeps a single table definition for both fresh installs
            // and upgrades.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the raw Android database in greenDAO's Database interface and delegates to the other
     * constructor.
     */
    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster2(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class must be registered before newSession, because DaoSession2 looks up and
        // clones each config by DAO class and would throw NullPointerException on a missing entry.
        registerDaoClass(WishOrderSystemEntityDao.class);
        registerDaoClass(WishPlatePayListEntityDao.class);
        registerDaoClass(WishPlateTypeEntityDao.class);
        registerDaoClass(WishTreeApiCacheEntityDao.class);
        registerDaoClass(WishTreePrizeruleIdEntityDao.class);
    }
    
    public DaoSession2 newSession() {
        // Defaults to a session-wide identity scope, so repeated loads of one key within the
        // session return the same object.
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }
    
    public static DaoSession2 newDevSession(Context context, String dbName) {
        // Opening for writing may run onCreate or onUpgrade first; each call builds a new helper,
        // master and session.
        Database db = new DevOpenHelper(context,dbName).getWritableDb();
        DaoMaster2 daoMaster = new DaoMaster2(db);
        return daoMaster.newSession();
    }

}
