/*
 * Stores day tasks and per-user task progress in a greenDAO database named LITTLE_MONK_DB. Each
 * public method first calls initContext, so the static context is set before getDaoSession lazily
 * opens the DaoMaster and one shared DaoSession. Queries filter DayTask by is_show and m_id, and
 * UserDayTask by user id, m_id and status. The save methods upsert by matching m_id (and user id
 * for user tasks) and reusing the stored row id.
 */
package app.helper;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.meirixiuxing.bean.UserDayTask;
import oms.mmc.meirixiuxing.dao.DaoMaster;
import oms.mmc.meirixiuxing.dao.DaoSession;
import oms.mmc.meirixiuxing.dao.DayTaskDao;
import oms.mmc.meirixiuxing.dao.UserDayTaskDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class DayTaskRepository {
    /**
     * app context
     */
    public static Context appContext = null;

    /**
     * 初始化context
     */
    public static void initContext() {
        // Only the first call sets the context; later calls keep the context already stored.
        if (appContext == null) {
            appContext = BaseLingJiApplication.getContext();
        }
    }

    /**
     * Lazily created session shared by all methods here. It is separate from the database used by
     * BaseDataHelper.
     */
    public static DaoSession daoSession;
    public static DaoMaster daoMaster;

    /**
     * 清空日精进表
     */
    public static void deleteAllDayTask() {
        initContext();
        getDaoSession().getDayTaskDao().deleteAll();
    }

    /**
     * 清空用户日精进表
     */
    public static void deleteAllUserDayTask() {
        initContext();
        getDaoSession().getUserDayTaskDao().deleteAll();
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            //生成一个操作指定数据库的DevOpenHelper.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,
                    "LITTLE_MONK_DB", null);
            DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
            DayTaskRepository.daoMaster = daoMaster;

        }
        return daoMaster;
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(appContext);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 查询所有日精进
     */
    public static List<DayTask> queryAllDayTask() {
        initContext();
        QueryBuilder<DayTask> builder = getDaoSession().getDayTaskDao().queryBuilder();
        builder.where(DayTaskDao.Properties.Is_show.eq(1));//只取展示的
        // Ordering by the primary key gives insertion order for rows added by insert.
        builder.orderAsc(DayTaskDao.Properties.Id);
        return builder.list();
    }

    /**
     * 查询用户已领取完成的日精进任务
     */
    public static List<UserDayTask> queryAllUserFinishTask(String userId) {
        initContext();
        if (TextUtils.isEmpty(userId)) {//未登录，返回空
            // An empty or null user id yields an empty mutable list without touching the database.
            return new ArrayList<>();
        }
        QueryBuilder<UserDayTask> builder = getDaoSession().getUserDayTaskDao().queryBuilder();
        // Status 2 selects tasks the user has finished and claimed; getTask uses 1, and new rows
        // start at 0.
        builder.where(UserDayTaskDao.Properties.User_id.eq(userId), UserDayTaskDao.Properties.Status.eq(2));//用户id，状态为已领完
        builder.orderAsc(UserDayTaskDao.Properties.Id);
        return builder.list();
    }

    /**
     * 查询用户已领取没有完成的日精进任务
     */
    public static List<UserDayTask> queryAllUserGetTask(String userId) {
        initContext();
        if (TextUtils.isEmpty(userId)) {//未登录，返回空
            return new ArrayList<>();
        }
        QueryBuilder<UserDayTask> builder = getDaoSession().getUserDayTaskDao().queryBuilder();
        builder.where(UserDayTaskDao.Properties.User_id.eq(userId), UserDayTaskDao.Properties.Status.eq(1));//用户id，状态为领取未完成
        builder.orderAsc(UserDayTaskDao.Properties.Id);
        return builder.list();
    }


    /**
     * 根据mId获取日精进任务
     */
    public static DayTask queryDayTaskByMId(int mId) {
        initContext();

        QueryBuilder<DayTask> builder = getDaoSession().getDayTaskDao().queryBuilder();
        builder.where(DayTaskDao.Properties.M_id.eq(mId));
        List<DayTask> tasks = builder.list();
        // If several rows share the mId, the first one returned by the query wins; null means no
        // task has that mId.
        if (tasks.size() > 0) {
            return tasks.get(0);
        } else {
            return null;
        }
    }

    /**
     * 根据mId获取用户日精进任务，不存在时新建并保存
     */
    public static UserDayTask queryUserDayTaskByMId(String userId, int mId) {
        initContext();
        try {
            QueryBuilder<UserDayTask> builder = getDaoSession().getUserDayTaskDao().queryBuilder();
            builder.where(UserDayTaskDao.Properties.M_id.eq(mId), UserDayTaskDao.Properties.User_id.eq(userId));
            List<UserDayTask> tasks = builder.list();
            if (tasks.size() > 0) {
                return tasks.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UserDayTask task = new UserDayTask();
        task.setM_id(mId);
        task.setAlready_nums(0);
        task.setStatus(0);
        task.setUser_id(userId);
        // saveOneUserDayTask queries by mId and user id again. If a matching row exists that the
        // failed lookup missed, it is replaced by this zero-progress task.
        saveOneUserDayTask(task, userId);
        return task;
    }

    /**
     * 保存任务列表
     */
    public static void saveDayTaskList(List<DayTask> list) {
        initContext();
        // The whole list is written in one transaction and matched on primary key, not mId, so
        // tasks without ids are added as new rows.
        getDaoSession().getDayTaskDao().insertOrReplaceInTx(list);
    }

    /**
     * 保存单个日精进任务，已存在相同mId时覆盖
     */
    public static long saveOneDayTask(DayTask task) {
        initContext();
        AbstractDao<DayTask, Long> dayTaskLongDao = getDaoSession().getDayTaskDao();
        QueryBuilder<DayTask> builder = dayTaskLongDao.queryBuilder();
        builder.where(DayTaskDao.Properties.M_id.eq(task.getM_id()));
        List<DayTask> list = builder.list();
        if (list != null && !list.isEmpty()) {
            DayTask dbTask = list.get(0);
            // Taking the stored id turns insertOrReplace into an overwrite of the row with the
            // same mId.
            task.setId(dbTask.getId());
            return dayTaskLongDao.insertOrReplace(task);
        } else {
            return dayTaskLongDao.insert(task);
        }
    }

    /**
     * 保存单个用户日精进任务，已存在相同mId和用户id时覆盖
     */
    public static long saveOneUserDayTask(UserDayTask task, String userId) {
        try {
            initContext();
            AbstractDao<UserDayTask, Long> userDayTaskLongDao = getDaoSession().getUserDayTaskDao();
            QueryBuilder<UserDayTask> builder = userDayTaskLongDao.queryBuilder();
            builder.where(UserDayTaskDao.Properties.M_id.eq(task.getM_id()),
                    UserDayTaskDao.Properties.User_id.eq(userId));
            List<UserDayTask> list = builder.list();
            if (list != null && !list.isEmpty()) {
                UserDayTask dbTask = list.get(0);
                task.setId(dbTask.getId());
                return userDayTaskLongDao.insertOrReplace(task);
            } else {
                return userDayTaskLongDao.insert(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns 0 when any step above throws, rather than a row id.
        return 0;
    }


}
