package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * One DAO per entity of the qifutai cache, each with its own copy of the config.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig godDaoConfig;
    private final DaoConfig gongPingDaoConfig;
    private final DaoConfig userGodDaoConfig;
    private final DaoConfig userGongPingDaoConfig;
    private final DaoConfig gongFengDaoConfig;
    private final DaoConfig wishDaoConfig;
    private final DaoConfig completeWishDaoConfig;

    private final GodDao godDao;
    private final GongPingDao gongPingDao;
    private final UserGodDao userGodDao;
    private final UserGongPingDao userGongPingDao;
    private final GongFengDao gongFengDao;
    private final WishDao wishDao;
    private final CompleteWishDao completeWishDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        godDaoConfig = daoConfigMap.get(GodDao.class).clone();
        godDaoConfig.initIdentityScope(type);

        gongPingDaoConfig = daoConfigMap.get(GongPingDao.class).clone();
        gongPingDaoConfig.initIdentityScope(type);

        userGodDaoConfig = daoConfigMap.get(UserGodDao.class).clone();
        userGodDaoConfig.initIdentityScope(type);

        userGongPingDaoConfig = daoConfigMap.get(UserGongPingDao.class).clone();
        userGongPingDaoConfig.initIdentityScope(type);

        gongFengDaoConfig = daoConfigMap.get(GongFengDao.class).clone();
        gongFengDaoConfig.initIdentityScope(type);

        wishDaoConfig = daoConfigMap.get(WishDao.class).clone();
        wishDaoConfig.initIdentityScope(type);

        completeWishDaoConfig = daoConfigMap.get(CompleteWishDao.class).clone();
        completeWishDaoConfig.initIdentityScope(type);

        godDao = new GodDao(godDaoConfig, this);
        gongPingDao = new GongPingDao(gongPingDaoConfig, this);
        userGodDao = new UserGodDao(userGodDaoConfig, this);
        userGongPingDao = new UserGongPingDao(userGongPingDaoConfig, this);
        gongFengDao = new GongFengDao(gongFengDaoConfig, this);
        wishDao = new WishDao(wishDaoConfig, this);
        completeWishDao = new CompleteWishDao(completeWishDaoConfig, this);

        registerDao(God.class, godDao);
        registerDao(GongPing.class, gongPingDao);
        registerDao(UserGod.class, userGodDao);
        registerDao(UserGongPing.class, userGongPingDao);
        registerDao(GongFeng.class, gongFengDao);
        registerDao(Wish.class, wishDao);
        registerDao(CompleteWish.class, completeWishDao);
    }

    public void clear() {
        godDaoConfig.getIdentityScope().clear();
        gongPingDaoConfig.getIdentityScope().clear();
        userGodDaoConfig.getIdentityScope().clear();
        userGongPingDaoConfig.getIdentityScope().clear();
        gongFengDaoConfig.getIdentityScope().clear();
        wishDaoConfig.getIdentityScope().clear();
        completeWishDaoConfig.getIdentityScope().clear();
    }

    public GodDao getGodDao() {
        return godDao;
    }

    public GongPingDao getGongPingDao() {
        return gongPingDao;
    }

    public UserGodDao getUserGodDao() {
        return userGodDao;
    }

    public UserGongPingDao getUserGongPingDao() {
        return userGongPingDao;
    }

    public GongFengDao getGongFengDao() {
        return gongFengDao;
    }

    public WishDao getWishDao() {
        return wishDao;
    }

    public CompleteWishDao getCompleteWishDao() {
        return completeWishDao;
    }

}
