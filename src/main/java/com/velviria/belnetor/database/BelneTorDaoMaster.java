/*
 * Sets up the greenDAO schema for the app's databases. The constructor registers three Dao classes
 * under schema version 1, and newSession hands their configs to a BelneTorDaoSession. DbOpenHelper
 * ties SQLiteOpenHelper to the same version and, on a new database file, creates the record and
 * collect tables; subclasses must supply onUpgrade.
 */
package com.velviria.belnetor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Registers RecordDao, CollectDao and BelneTorDailyDao; newSession looks up BelneTorDailyDao in
 * daoConfigMap.
 */
public class BelneTorDaoMaster extends AbstractDaoMaster {
	
	public static final int SCHEMA_VERSION = 1;
	
	public BelneTorDaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(RecordDao.class);
		registerDaoClass(CollectDao.class);
		registerDaoClass(BelneTorDailyDao.class);
	}
	

	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		RecordDao.createTable(db, ifNotExists);
		CollectDao.createTable(db, ifNotExists);
	}
	
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		RecordDao.dropTable(db, ifExists);
		CollectDao.dropTable(db, ifExists);
	}
			
	@Override
    public BelneTorDaoSession newSession() {
        // Defaults to a session-wide identity scope, so loading the same key twice in one session
        // returns the same cached object.
        return new BelneTorDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public BelneTorDaoSession newSession(IdentityScopeType type) {
        return new BelneTorDaoSession(db, type, daoConfigMap);
    }
	
	public static abstract class DbOpenHelper extends SQLiteOpenHelper {
		public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			// False issues plain CREATE TABLE statements, which is enough here because onCreate
			// runs only for a newly created database file.
			createAllTables(db, false);

		}
	}
	
}
