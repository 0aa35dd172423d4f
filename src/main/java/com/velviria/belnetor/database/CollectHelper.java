/*
 * Provides one process-wide CollectHelper over the collect table of "zeri.db". On first call,
 * getHelper uses double-checked locking to open the database through BelneTorDaoMaster, start a
 * new session and wrap that session's CollectDao. Later calls return the same instance and ignore
 * their context.
 */
package com.velviria.belnetor.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.velviria.belnetor.bean.AlmanacDayRecord;

import java.util.List;

/**
 * 收藏工具帮助类
 * 
 */

public class CollectHelper extends BaseDao<AlmanacDayRecord, Long> {

	public static volatile CollectHelper instance;

	public static final int lock[] = {};

	public CollectHelper(CollectDao dao) {
		super(dao);
	}
	
	public static CollectHelper getHelper(Context context) {
		
		if (instance == null) {
			
			synchronized (lock) {
				
				if (instance == null) {
					
					BelneTorDaoMaster.DbOpenHelper openHelper = new BelneTorDaoMaster.DbOpenHelper(
							context, "zeri.db", null) {
						// Left empty, so a schema version bump keeps the old tables unchanged.
						@Override
						public void onUpgrade(SQLiteDatabase db, int oldVersion,
								int newVersion) {
							
						}
					};
					SQLiteDatabase db = openHelper.getWritableDatabase();
					BelneTorDaoMaster daoMaster = new BelneTorDaoMaster(db);
					BelneTorDaoSession  daoSession = daoMaster.newSession();
					instance = new CollectHelper(daoSession.getCollectDao());
					
				}
			}
			
		}
		return instance;
	}
	
	/**
	 * 获取数据表数据
	 */
	public List<AlmanacDayRecord> getCollectBeans(AlmanacDayRecord key )
	{
		// The chained where clauses are ANDed, so only rows matching all four of year, month, day
		// and yi come back, or an empty list if none do.
		return  getQueryBuilder().where(CollectDao.Properties.Year.eq(key.getYear())).where(CollectDao.Properties.Month.eq(key.getMonth()))
				.where(CollectDao.Properties.Day.eq(key.getDay())).where(CollectDao.Properties.Yi.eq(key.getYi())).list();
		
		
	}
	

}
