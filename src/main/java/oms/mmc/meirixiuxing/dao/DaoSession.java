package oms.mmc.meirixiuxing.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.meirixiuxing.bean.UserDayTask;

/**
 * One DAO per entity of the daily-practice cache, each with its own copy of the config.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dayTaskDaoConfig;
    private final DaoConfig userDayTaskDaoConfig;

    private final DayTaskDao dayTaskDao;
    private final UserDayTaskDao userDayTaskDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        dayTaskDaoConfig = daoConfigMap.get(DayTaskDao.class).clone();
        dayTaskDaoConfig.initIdentityScope(type);

        userDayTaskDaoConfig = daoConfigMap.get(UserDayTaskDao.class).clone();
        userDayTaskDaoConfig.initIdentityScope(type);

        dayTaskDao = new DayTaskDao(dayTaskDaoConfig, this);
        userDayTaskDao = new UserDayTaskDao(userDayTaskDaoConfig, this);

        registerDao(DayTask.class, dayTaskDao);
        registerDao(UserDayTask.class, userDayTaskDao);
    }

    public void clear() {
        dayTaskDaoConfig.clearIdentityScope();
        userDayTaskDaoConfig.clearIdentityScope();
    }

    public DayTaskDao getDayTaskDao() {
        return dayTaskDao;
    }

    public UserDayTaskDao getUserDayTaskDao() {
        return userDayTaskDao;
    }
}
