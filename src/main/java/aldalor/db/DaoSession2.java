/*
 * Holds one DAO per entity table for a single greenDAO session, built from the config map that
 * DaoMaster2 produces. The constructor clones each shared config so that this session gets its own
 * identity scope of the chosen type. It wraps each clone in its DAO, then registers that DAO under
 * an entity class so the base session can route entity-typed calls to it. clear empties all five
 * identity scopes, and the getters expose the same DAO instances as the public fields.
 */
package aldalor.db;

import java.util.Map;

import entity.WishTreePrizeruleIdEntity;
import oms.mmc.WishingTree.entity.WishOrderSystemEntity;
import oms.mmc.WishingTree.entity.ElveVexPayListEntity;
import oms.mmc.WishingTree.entity.ElveVexTypeEntity;
import oms.mmc.WishingTree.entity.AldaLorApiCacheEntity;
import oms.mmc.wishtree.gen.WishOrderSystemEntityDao;
import oms.mmc.wishtree.gen.WishPlatePayListEntityDao;
import oms.mmc.wishtree.gen.WishPlateTypeEntityDao;
import oms.mmc.wishtree.gen.WishTreeApiCacheEntityDao;
import oms.mmc.wishtree.gen.WishTreePrizeruleIdEntityDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession2 extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each carries its own identity scope, which clear
     * empties.
     */
    public final DaoConfig wishOrderSystemConfig;
    public final DaoConfig elveVexPayListConfig;
    public final DaoConfig elveVexTypeConfig;
    public final DaoConfig aldaLorApiCacheConfig;
    public final DaoConfig aldaLorPrizeruleIdConfig;

    /**
     * Created once in the constructor and returned unchanged by the getters, so they are non-null
     * for the session's whole life.
     */
    public final WishOrderSystemEntityDao wishOrderSystemEntityDao;
    public final WishPlatePayListEntityDao elveVexPayListEntityDao;
    public final WishPlateTypeEntityDao elveVexTypeEntityDao;
    public final WishTreeApiCacheEntityDao aldaLorApiCacheEntityDao;
    public final WishTreePrizeruleIdEntityDao aldaLorPrizeruleIdEntityDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's config untouched, so two sessions never share cached
        // entities; initIdentityScope then attaches a scope of the requested type, and get returns
        // null (so clone throws) if the master did not register this DAO class.
        wishOrderSystemConfig = daoConfigMap.get(WishOrderSystemEntityDao.class).clone();
        wishOrderSystemConfig.initIdentityScope(type);

        elveVexPayListConfig = daoConfigMap.get(WishPlatePayListEntityDao.class).clone();
        elveVexPayListConfig.initIdentityScope(type);

        elveVexTypeConfig = daoConfigMap.get(WishPlateTypeEntityDao.class).clone();
        elveVexTypeConfig.initIdentityScope(type);

        aldaLorApiCacheConfig = daoConfigMap.get(WishTreeApiCacheEntityDao.class).clone();
        aldaLorApiCacheConfig.initIdentityScope(type);

        aldaLorPrizeruleIdConfig = daoConfigMap.get(WishTreePrizeruleIdEntityDao.class).clone();
        aldaLorPrizeruleIdConfig.initIdentityScope(type);

        // Built only after every config has its scope; each DAO receives its own scoped config
        // plus this session.
        wishOrderSystemEntityDao = new WishOrderSystemEntityDao(wishOrderSystemConfig, this);
        elveVexPayListEntityDao = new WishPlatePayListEntityDao(elveVexPayListConfig, this);
        elveVexTypeEntityDao = new WishPlateTypeEntityDao(elveVexTypeConfig, this);
        aldaLorApiCacheEntityDao = new WishTreeApiCacheEntityDao(aldaLorApiCacheConfig, this);
        aldaLorPrizeruleIdEntityDao = new WishTreePrizeruleIdEntityDao(aldaLorPrizeruleIdConfig, this);

        // The base session finds a DAO by the entity's runtime class for calls such as
        // insert(entity), so each entity class must be paired here with the DAO that stores it,
        // exactly as written.
        registerDao(WishOrderSystemEntity.class, wishOrderSystemEntityDao);
        registerDao(ElveVexPayListEntity.class, elveVexPayListEntityDao);
        registerDao(ElveVexTypeEntity.class, elveVexTypeEntityDao);
        registerDao(AldaLorApiCacheEntity.class, aldaLorApiCacheEntityDao);
        registerDao(WishTreePrizeruleIdEntity.class, aldaLorPrizeruleIdEntityDao);
    }
    
    /**
     * Only drops cached objects, so later loads read the database again; no rows are deleted.
     */
    public void clear() {
        wishOrderSystemConfig.clearIdentityScope();
        elveVexPayListConfig.clearIdentityScope();
        elveVexTypeConfig.clearIdentityScope();
        aldaLorApiCacheConfig.clearIdentityScope();
        aldaLorPrizeruleIdConfig.clearIdentityScope();
    }

    public WishOrderSystemEntityDao getWishOrderSystemEntityDao() {
        return wishOrderSystemEntityDao;
    }

    public WishPlatePayListEntityDao getElveVexPayListEntityDao() {
        return elveVexPayListEntityDao;
    }

    public WishPlateTypeEntityDao getElveVexTypeEntityDao() {
        return elveVexTypeEntityDao;
    }

    public WishTreeApiCacheEntityDao getAldaLorApiCacheEntityDao() {
        return aldaLorApiCacheEntityDao;
    }

    public WishTreePrizeruleIdEntityDao getAldaLorPrizeruleIdEntityDao() {
        return aldaLorPrizeruleIdEntityDao;
    }

}
