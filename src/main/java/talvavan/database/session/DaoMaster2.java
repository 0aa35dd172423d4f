/*
 * Sets up the greenDAO schema for four entity tables at version 2. The static helpers create or
 * drop all four tables, and the constructors register the four DAO classes so newSession can hand
 * their configs to a DaoSession2. The nested open helpers create the tables on a fresh database.
 * DevOpenHelper handles any upgrade by dropping every table and recreating it, which discards
 * stored rows.
 */
package talvavan.database.session;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunOrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.OrderEntityDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Passed to the master and both open-helper constructors; raising it makes an existing
     * database go through onUpgrade when opened.
     */
    public static final int SCHEMA_VERSION = 2;

    public static void createAllTables(Database db, boolean ifNotExists) {
        HehunEntityDao.createTable(db, ifNotExists);
        ContactEntityDao.createTable(db, ifNotExists);
        HehunOrderEntityDao.createTable(db, ifNotExists);
        OrderEntityDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        HehunEntityDao.dropTable(db, ifExists);
        ContactEntityDao.dropTable(db, ifExists);
        HehunOrderEntityDao.dropTable(db, ifExists);
        OrderEntityDao.dropTable(db, ifExists);
    }

    /**
     * Opens a writable database through DevOpenHelper, so a schema version change wipes all data.
     * Returns a session with session-scoped identity caching.
     */
    public static DaoSession2 newDevSession(Context context, String name) {
        Database db = new DaoMaster2.DevOpenHelper(context, name).getWritableDb();
        DaoMaster2 daoMaster = new DaoMaster2(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a platform SQLiteDatabase in greenDAO's StandardDatabase before delegating.
     */
    public DaoMaster2(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster2(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registered DAO class gets a config entry that DaoSession2 later reads; a class not
        // registered here would make the session constructor fail.
        registerDaoClass(HehunEntityDao.class);
        registerDaoClass(ContactEntityDao.class);
        registerDaoClass(HehunOrderEntityDao.class);
        registerDaoClass(OrderEntityDao.class);
    }

    @Override
    public DaoSession2 newSession() {
        return new DaoSession2(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(this.db, type, this.daoConfigMap);
    }

    public static class DevOpenHelper extends DaoMaster2.OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true as ifExists tolerates tables that are already gone, then onCreate
            // rebuilds them empty.
            DaoMaster2.dropAllTables(db, true);
            this.onCreate(db);
        }
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database that has no schema yet, so false is passed for
            // ifNotExists.
            DaoMaster2.createAllTables(db, false);
        }
    }
}
