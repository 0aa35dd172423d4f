package com.velviria.belnetor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.belnetor.bean.CacheRecord;
import com.velviria.belnetor.util.DyCacheDaoMaster;
import com.velviria.belnetor.util.DyCacheDaoSession;

/**
 * 缓存数据库帮助类
 */
public class DyCacheHelper extends BaseDao<CacheRecord, Long> {
	
	public static volatile DyCacheHelper instance;

	public static final int lock[] = {};
	
	public DyCacheHelper(DyCacheDao dao) {
		super(dao);
	}
	
	/**
	 * Double-checked lazy creation guarded by the shared lock array; the field is volatile.
	 */
	public static DyCacheHelper getIntance(Context context) {
		
		if (instance == null) {
			
			synchronized (lock) {
				
				if (instance == null) {
					
					// Uses the application context so the singleton never holds an Activity.
					BelneTorDaoMaster.DbOpenHelper openHelper = new BelneTorDaoMaster.DbOpenHelper(
							context.getApplicationContext(), "dycache.db", null) {
						// Empty onUpgrade: a schema version bump leaves existing tables untouched.
						@Override
						public void onUpgrade(SQLiteDatabase db, int oldVersion,
								int newVersion) {
							
						}
					};
					SQLiteDatabase db = openHelper.getWritableDatabase();
					// Opened through DyCacheDaoMaster, not BelneTorDaoMaster, though the open
					// helper's onCreate builds the BelneTor tables.
					DyCacheDaoMaster daoMaster = new DyCacheDaoMaster(db);
					DyCacheDaoSession  daoSession = daoMaster.newSession();
					instance = new DyCacheHelper(daoSession.getDyCacheDao());
					
				}
			}
			
		}
		return instance;
	}

	 
}
