/*
 * Gives access to the one DAO for LiFoRank entities in this greenDAO session. The constructor
 * takes the DaoConfig registered for LiFoRankDao, clones it and sets up its identity scope, then
 * builds the DAO and registers it under LiFoRank. clear() empties that identity scope.
 */
package oms.mmc.gongdebang.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {
    private final DaoConfig liFoRankDaoConfig;
    private final LiFoRankDao liFoRankDao;

    public DaoSession(Database database, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
    {
        super(database);

        // The clone gives this session its own identity scope instead of the shared map entry's.
        // If the map has no LiFoRankDao entry, get returns null and the clone call throws
        // NullPointerException.
        this.liFoRankDaoConfig = daoConfigMap.get(LiFoRankDao.class).clone();
        this.liFoRankDaoConfig.initIdentityScope(type);

        this.liFoRankDao = new LiFoRankDao(this.liFoRankDaoConfig, this);

        // Registering under LiFoRank.class lets the session's generic entity methods route
        // LiFoRank objects to this DAO.
        registerDao(LiFoRank.class, this.liFoRankDao);
    }

    public void clear()
    {
        this.liFoRankDaoConfig.clearIdentityScope();
    }

    public LiFoRankDao getLiFoRankDao()
    {
        return this.liFoRankDao;
    }
}
