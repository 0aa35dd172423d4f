package oms.mmc.fortunetelling.zalroren.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

import de.greenrobot.dao.internal.DaoConfig;

import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;

/**
 * One DAO per entity, each with its own copy of the config so that identity caches are not shared
 * between sessions.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig zalroRenMissPersonDaoConfig;
    private final DaoConfig zalroRenTaoCanDaoConfig;
    private final DaoConfig zalroRenGongPingDaoConfig;
    private final DaoConfig zalroRenQingSuDaoConfig;
    private final DaoConfig zalroRenUserTaoCanDaoConfig;

    private final ZalroRenMissPersonDao zalroRenMissPersonDao;
    private final ZalroRenTaoCanDao zalroRenTaoCanDao;
    private final ZalroRenGongPingDao zalroRenGongPingDao;
    private final ZalroRenQingSuDao zalroRenQingSuDao;
    private final ZalroRenUserTaoCanDao zalroRenUserTaoCanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that initIdentityScope gives this session its own scope without
        // changing the map held by DaoMaster. A DAO class missing from the map would cause a
        // NullPointerException here.
        zalroRenMissPersonDaoConfig = daoConfigMap.get(ZalroRenMissPersonDao.class).clone();
        zalroRenMissPersonDaoConfig.initIdentityScope(type);

        zalroRenTaoCanDaoConfig = daoConfigMap.get(ZalroRenTaoCanDao.class).clone();
        zalroRenTaoCanDaoConfig.initIdentityScope(type);

        zalroRenGongPingDaoConfig = daoConfigMap.get(ZalroRenGongPingDao.class).clone();
        zalroRenGongPingDaoConfig.initIdentityScope(type);

        zalroRenQingSuDaoConfig = daoConfigMap.get(ZalroRenQingSuDao.class).clone();
        zalroRenQingSuDaoConfig.initIdentityScope(type);

        zalroRenUserTaoCanDaoConfig = daoConfigMap.get(ZalroRenUserTaoCanDao.class).clone();
        zalroRenUserTaoCanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its identity scope.
        zalroRenMissPersonDao = new ZalroRenMissPersonDao(zalroRenMissPersonDaoConfig, this);
        zalroRenTaoCanDao = new ZalroRenTaoCanDao(zalroRenTaoCanDaoConfig, this);
        zalroRenGongPingDao = new ZalroRenGongPingDao(zalroRenGongPingDaoConfig, this);
        zalroRenQingSuDao = new ZalroRenQingSuDao(zalroRenQingSuDaoConfig, this);
        zalroRenUserTaoCanDao = new ZalroRenUserTaoCanDao(zalroRenUserTaoCanDaoConfig, this);

        // Registering by entity class lets the base session route entity operations to the
        // matching DAO.
        registerDao(ZalroRenMissPerson.class, zalroRenMissPersonDao);
        registerDao(ZalroRenTaoCan.class, zalroRenTaoCanDao);
        registerDao(ZalroRenGongPing.class, zalroRenGongPingDao);
        registerDao(ZalroRenQingSu.class, zalroRenQingSuDao);
        registerDao(ZalroRenUserTaoCan.class, zalroRenUserTaoCanDao);
    }

    /**
     * Empties the identity caches only; the rows in the database stay. Objects loaded after this
     * call are new instances.
     */
    public void clear() {
        zalroRenMissPersonDaoConfig.getIdentityScope().clear();
        zalroRenTaoCanDaoConfig.getIdentityScope().clear();
        zalroRenGongPingDaoConfig.getIdentityScope().clear();
        zalroRenQingSuDaoConfig.getIdentityScope().clear();
        zalroRenUserTaoCanDaoConfig.getIdentityScope().clear();
    }

    public ZalroRenMissPersonDao getZalroRenMissPersonDao() {
        return zalroRenMissPersonDao;
    }

    public ZalroRenTaoCanDao getZalroRenTaoCanDao() {
        return zalroRenTaoCanDao;
    }

    public ZalroRenGongPingDao getZalroRenGongPingDao() {
        return zalroRenGongPingDao;
    }

    public ZalroRenQingSuDao getZalroRenQingSuDao() {
        return zalroRenQingSuDao;
    }

    public ZalroRenUserTaoCanDao getZalroRenUserTaoCanDao() {
        return zalroRenUserTaoCanDao;
    }


}
