package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Holds the schema version and the set of DAO classes; each session takes its own copy of their
 * configs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /**
     * With ifNotExists false, creating a table that already exists fails; onCreate passes false
     * because it runs only on a fresh database.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        GodDao.createTable(db, ifNotExists);
        GongPingDao.createTable(db, ifNotExists);
        UserGodDao.createTable(db, ifNotExists);
        UserGongPingDao.createTable(db, ifNotExists);
        GongFengDao.createTable(db, ifNotExists);
        WishDao.createTable(db, ifNotExists);
        CompleteWishDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        GodDao.dropTable(db, ifExists);
        GongPingDao.dropTable(db, ifExists);
        UserGodDao.dropTable(db, ifExists);
        UserGongPingDao.dropTable(db, ifExists);
        GongFengDao.dropTable(db, ifExists);
        WishDao.dropTable(db, ifExists);
        CompleteWishDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // SCHEMA_VERSION must match the version used by OpenHelper, or the data layer and the
        // database file disagree on the schema.
        super(db, SCHEMA_VERSION);
        registerDaoClass(GodDao.class);
        registerDaoClass(GongPingDao.class);
        registerDaoClass(UserGodDao.class);
        registerDaoClass(UserGongPingDao.class);
        registerDaoClass(GongFengDao.class);
        registerDaoClass(WishDao.class);
        registerDaoClass(CompleteWishDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses a session-wide identity scope, so loading the same key twice
        // returns the same object until clear is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Raising SCHEMA_VERSION makes SQLiteOpenHelper call onUpgrade on databases that are
            // already on the device.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped before being recreated, so all stored rows are lost on any
            // version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
