/*
 * Holds one Dao per entity for a single greenDAO session. The constructor clones each Dao's config
 * from the master's map, gives the copy the requested identity scope, builds the Dao on it and
 * registers it for its entity class, so each session gets its own cache rather than one held in
 * the map entries. Any exception during this setup is logged and swallowed, which leaves the field
 * being built and every later one null. The getters return the fields as built, and clear empties
 * the three identity scopes.
 */
package com.velviria.belnetor.database;

import android.database.sqlite.SQLiteDatabase;

import com.velviria.belnetor.bean.AlmanacDayRecord;
import com.velviria.belnetor.bean.BelneTorDailyBean;
import com.velviria.belnetor.bean.ZeriRecord;

import de.greenrobot.dao.internal.DaoConfig;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

import oms.mmc.util.LogUtil;

public class BelneTorDaoSession extends AbstractDaoSession {

	public DaoConfig recordDaoConfig;
	public RecordDao recordDao;
	
	public DaoConfig collectDaoConfig;
	public CollectDao collectDao;
	
	public BelneTorDailyDao belneTorDailyDao;
	public DaoConfig belneTorDailyDaoConfig;

	public BelneTorDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
		
		super(db);
		
		try {
			recordDaoConfig = daoConfigMap.get(RecordDao.class).clone();
			recordDaoConfig.initIdentityScope(type);
			
			
			collectDaoConfig = daoConfigMap.get(CollectDao.class).clone();
			collectDaoConfig.initIdentityScope(type);
			
			recordDao = new RecordDao(recordDaoConfig, this);
			collectDao = new CollectDao(collectDaoConfig, this);
			
			 // BelneTorDaoMaster registers BelneTorDailyDao, so the config map holds it.
			 belneTorDailyDaoConfig = daoConfigMap.get(BelneTorDailyDao.class).clone();
			 belneTorDailyDaoConfig.initIdentityScope(type);
			 belneTorDailyDao = new BelneTorDailyDao(belneTorDailyDaoConfig, this);
			// These registrations let AbstractDaoSession's generic entity methods find the right
			// Dao from an object's class; for example, a ZeriRecord goes to recordDao.
			registerDao(BelneTorDailyBean.class, belneTorDailyDao);
			registerDao(ZeriRecord.class, recordDao);
			registerDao(AlmanacDayRecord.class, collectDao);
		} catch (Exception e) {
			LogUtil.e("errorLog", "reason:"+e.getLocalizedMessage());
		}
	}

	public void clear() {
		recordDaoConfig.getIdentityScope().clear();
		collectDaoConfig.getIdentityScope().clear();
		belneTorDailyDaoConfig.getIdentityScope().clear();
	}
	
	public RecordDao getRecordDao(){
		return recordDao;
	}
	
	public CollectDao getCollectDao() {
		return collectDao;
	}
	
	public BelneTorDailyDao getBelneTorDailyDao(){
		return belneTorDailyDao;
	}
}
