/*
 * Sets up the greenDAO database layer for five tables. The static helpers create or drop every
 * table through each DAO class. OpenHelper builds the schema when SQLiteOpenHelper first creates
 * the database file, and DevOpenHelper handles any version change by dropping all tables and
 * recreating them, which discards every stored row. The constructor registers the same five DAO
 * classes with AbstractDaoMaster, and each newSession call hands that config map to a fresh
 * DaoSession2. The DAO lists here must stay in step with each other and with DaoSession2.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntityDao;
import oms.mmc.fortunetelling.baselibrary.dao.MessageDao;
import oms.mmc.fortunetelling.baselibrary.dao.NoticeDao;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrderDao;
import oms.mmc.fortunetelling.baselibrary.dao.WindowDao;

public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster; raising it makes Android call
     * onUpgrade the next time an existing database stored at a lower version is opened.
     */
    public static final int SCHEMA_VERSION = 46;

    /**
     * Passing true as ifNotExists lets this run against a database that already holds some of the
     * tables; onCreate passes false because the database is new there.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ScoreOrderDao.createTable(db, ifNotExists);
        BaseDataEntityDao.createTable(db, ifNotExists);
        NoticeDao.createTable(db, ifNotExists);
        WindowDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ScoreOrderDao.dropTable(db, ifExists);
        BaseDataEntityDao.dropTable(db, ifExists);
        NoticeDao.dropTable(db, ifExists);
        WindowDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because SQLiteOpenHelper requires onUpgrade, and that is left to subclasses.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true as ifExists keeps the drop from failing when an older schema lacks one
            // of the tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster2(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ScoreOrderDao.class);
        registerDaoClass(BaseDataEntityDao.class);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(WindowDao.class);
        registerDaoClass(MessageDao.class);
    }

    @Override
    public DaoSession2 newSession() {
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession2 newSession(IdentityScopeType type) {
        return new DaoSession2(db, type, daoConfigMap);
    }
}
