/*
 * Holds one unit of work over the five DAOs. For each DAO class, the constructor clones the shared
 * config from the map that DaoMaster2 built and sets up the identity scope of the requested type
 * on that clone. It then builds the DAO on the clone and registers the DAO against its entity
 * class, so AbstractDaoSession can route generic entity calls to it. The session keeps the configs
 * so clear() can empty their caches later.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.dao.BaseDataEntityDao;
import oms.mmc.fortunetelling.baselibrary.dao.MessageDao;
import oms.mmc.fortunetelling.baselibrary.dao.NoticeDao;
import oms.mmc.fortunetelling.baselibrary.dao.ScoreOrderDao;
import oms.mmc.fortunetelling.baselibrary.dao.WindowDao;

public class DaoSession2 extends AbstractDaoSession {

    /**
     * Per-session configs: each DAO is built on one of these, and clear() reaches each identity
     * scope through them.
     */
    public final de.greenrobot.dao.internal.DaoConfig scoreOrderConfig;
    public final de.greenrobot.dao.internal.DaoConfig baseDataEntityConfig;
    public final de.greenrobot.dao.internal.DaoConfig noticeConfig;
    public final de.greenrobot.dao.internal.DaoConfig windowConfig;
    public final de.greenrobot.dao.internal.DaoConfig messageConfig;

    public final ScoreOrderDao scoreOrderDao;
    public final BaseDataEntityDao baseDataEntityDao;
    public final NoticeDao noticeDao;
    public final WindowDao windowDao;
    public final MessageDao messageDao;

    public DaoSession2(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, de.greenrobot.dao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class that DaoMaster2 never registered, and clone() on that
        // null throws NullPointerException, so each DAO used here needs a matching
        // registerDaoClass call.
        scoreOrderConfig = daoConfigMap.get(ScoreOrderDao.class).clone();
        scoreOrderConfig.initIdentityScope(type);

        baseDataEntityConfig = daoConfigMap.get(BaseDataEntityDao.class).clone();
        baseDataEntityConfig.initIdentityScope(type);

        noticeConfig = daoConfigMap.get(NoticeDao.class).clone();
        noticeConfig.initIdentityScope(type);

        windowConfig = daoConfigMap.get(WindowDao.class).clone();
        windowConfig.initIdentityScope(type);

        messageConfig = daoConfigMap.get(MessageDao.class).clone();
        messageConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, so every DAO starts with
        // its cache already in place.
        scoreOrderDao = new ScoreOrderDao(scoreOrderConfig, this);
        baseDataEntityDao = new BaseDataEntityDao(baseDataEntityConfig, this);
        noticeDao = new NoticeDao(noticeConfig, this);
        windowDao = new WindowDao(windowConfig, this);
        messageDao = new MessageDao(messageConfig, this);

        // KeyValueEntry is served by BaseDataEntityDao. The entity class given here is the key
        // AbstractDaoSession uses to find the DAO for generic calls such as insert or load.
        registerDao(ScoreOrderEntity.class, scoreOrderDao);
        registerDao(KeyValueEntry.class, baseDataEntityDao);
        registerDao(NoticeEntity.class, noticeDao);
        registerDao(WindowEntity.class, windowDao);
        registerDao(MessageEntity.class, messageDao);
    }
    
    /**
     * Empties each of the five identity scopes, so later loads in this session read from the
     * database instead of returning objects cached earlier.
     */
    public void clear() {
        scoreOrderConfig.getIdentityScope().clear();
        baseDataEntityConfig.getIdentityScope().clear();
        noticeConfig.getIdentityScope().clear();
        windowConfig.getIdentityScope().clear();
        messageConfig.getIdentityScope().clear();
    }

    public ScoreOrderDao getScoreOrderDao() {
        return scoreOrderDao;
    }

    public BaseDataEntityDao getBaseDataEntityDao() {
        return baseDataEntityDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public WindowDao getWindowDao() {
        return windowDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

}
