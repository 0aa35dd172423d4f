/*
 * Stores the God, UserGod, GongPing, UserGongPing, Wish, CompleteWish and GongFeng tables in a
 * local SQLite database through greenDAO and offers static helpers to save, query and delete them.
 * All state is static. getDaoSession lazily opens the database named by QifutaiConstants.DB_NAME
 * using the static context, builds one DaoMaster and one DaoSession, and every helper reuses that
 * session. Each helper calls ensureContext before getDaoSession because the first open reads the
 * context field. Saves mostly insert or replace by primary key; single-row lookups take the first
 * match and return null or an unsaved placeholder when nothing matches.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWish;
import oms.mmc.fortunetelling.pray.qifutai.dao.CompleteWishDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.DaoMaster;
import oms.mmc.fortunetelling.pray.qifutai.dao.DaoSession;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GodDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFeng;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongFengDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPingDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGodDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPingDao;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.dao.WishDao;

public class QifutaiDbUtil {

    /**
     * Opened once and kept for the life of the process; nothing in this class closes or clears
     * them, so every helper shares one database connection and one session.
     */
    public static DaoMaster daoMaster;
    public static DaoSession daoSession;
    /**
     * Read by getDaoSession only when the database is first opened; ensureContext fills it from
     * the application if nothing set it earlier.
     */
    public static Context context;


    // 需要时再获取
    public static void ensureContext() {
        // Only a null field is replaced, so a context assigned directly beforehand is kept.
        if (context == null) {
            context = BaseLingJiApplication.getContext();
        }
    }

    /**
     * 清空所有的完成心愿
     */
    public static void deleteAllCompleteWish() {
        // Every helper calls ensureContext first, so the first getDaoSession call finds a context
        // for opening the database.
        ensureContext();
        // deleteAll clears the whole table without loading rows; the other deleteAll helpers do
        // the same for their own tables.
        getDaoSession().getCompleteWishDao().deleteAll();
    }

    /**
     * 清空所有缓存的神数据
     */
    public static void deleteAllGod() {
        ensureContext();
        getDaoSession().getGodDao().deleteAll();
    }

    /**
     * 清空缓存的我的所有供奉的神
     */
    public static void deleteAllGongFeng() {
        ensureContext();
        getDaoSession().getGongFengDao().deleteAll();
    }

    /**
     * 清空缓存的所有供品数据
     */
    public static void deleteAllGongPing() {
        ensureContext();
        getDaoSession().getGongPingDao().deleteAll();
    }

    /**
     * 清空缓存的所有我的神数据
     */
    public static void deleteAllUserGod() {
        ensureContext();
        getDaoSession().getUserGodDao().deleteAll();
    }

    /**
     * 清空我缓存的所有供品数据
     */
    public static void deleteAllUserGongPing() {
        ensureContext();
        getDaoSession().getUserGongPingDao().deleteAll();
    }

    /**
     * 清空所有心愿数据
     */
    public static void deleteAllWish() {
        ensureContext();
        getDaoSession().getWishDao().deleteAll();
    }

    /**
     * 删除心愿以及完成心愿通过usergodId
     *
     * @param usergodId usergodId
     */
    public static void deleteCompleteWishByGodId(int usergodId) {
        ensureContext();
        final AbstractDao<CompleteWish, ?> completeWishDao =
                getDaoSession().getCompleteWishDao();
        final QueryBuilder<CompleteWish> queryBuilder =
                completeWishDao.queryBuilder();
        // Matches the Usergodid column and touches only the CompleteWish table. Matching rows are
        // loaded, then removed in one transaction, so no match means nothing is deleted.
        queryBuilder.where(CompleteWishDao.Properties.Usergodid.eq(usergodId));
        completeWishDao.deleteInTx(queryBuilder.list());
    }

    /**
     * 根据 ID 删除
     *
     * @param id id
     */
    public static void deleteCompleteWishById(final int id) {
        ensureContext();
        final AbstractDao<CompleteWish, ?> completeWishDao =
                getDaoSession().getCompleteWishDao();
        final QueryBuilder<CompleteWish> queryBuilder =
                completeWishDao.queryBuilder();
        queryBuilder.where(CompleteWishDao.Properties.Id.eq(id));
        // Same load-then-delete pattern, keyed on the primary key instead of Usergodid.
        completeWishDao.deleteInTx(queryBuilder.list());
    }

    /**
     * 根据id删除缓存的已供奉的供品
     *
     * @param id id
     */
    public static void deleteGongFengById(final long id) {
        ensureContext();
        // Deletes by primary key; an id with no row deletes nothing.
        getDaoSession().getGongFengDao().deleteByKey(id);
    }

    /**
     * 根据id删除我的供奉的神
     *
     * @param godId godId
     */
    public static void deleteUserGod(final long godId) {
        ensureContext();
        // Despite the parameter name, this deletes by the UserGod primary key, not by the Godid
        // column that queryUserGodByGodId matches.
        getDaoSession().getUserGodDao().deleteByKey(godId);
    }

    /**
     * 根据 ユーザー神ID 删除 心愿
     *
     * @param usergodId
     */
    public static void deleteWish(final long usergodId) {
        ensureContext();
        final AbstractDao<Wish, ?> wishDao = getDaoSession()
                .getWishDao();
        final QueryBuilder<Wish> queryBuilder = wishDao
                .queryBuilder();
        // Removes every wish with this Usergodid, not only the first one queryWishBykey would
        // return.
        queryBuilder.where(WishDao.Properties.Usergodid.eq(usergodId));
        wishDao.deleteInTx(queryBuilder.list());
    }

    /**
     * 根据 ID 删除 心愿
     *
     * @param wishId
     */
    public static void deleteWishById(final long wishId) {
        ensureContext();
        final AbstractDao<Wish, ?> wishDao = getDaoSession()
                .getWishDao();
        final QueryBuilder<Wish> queryBuilder = wishDao
                .queryBuilder();
        queryBuilder.where(WishDao.Properties.Id.eq(wishId));
        wishDao.deleteInTx(queryBuilder.list());
    }

    /**
     * Creates the DaoMaster on the first call only, opening (and if needed creating) the database
     * through greenDAO's DevOpenHelper, which drops and recreates all tables on a schema version
     * upgrade. Later calls ignore ctx and return the cached master.
     */
    public static DaoMaster getDaoMaster(final Context ctx) {
        if (daoMaster == null) {
            final SQLiteOpenHelper helper = new DaoMaster.DevOpenHelper(ctx,
                    QifutaiConstants.DB_NAME, null);
            final SQLiteDatabase db = helper.getWritableDatabase();
            daoMaster = new DaoMaster(db);
        }
        return daoMaster;
    }

    /**
     * Builds the session once from the cached master. If no master exists yet, it opens one with
     * the static context, which is why callers run ensureContext before the first call.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    /**
     * 查询所有完成心愿
     *
     * @return List
     */
    public static java.util.List<CompleteWish> queryAllCompleteWish() {
        ensureContext();
        final AbstractDao<CompleteWish, ?> completeWishDao =
                getDaoSession().getCompleteWishDao();
        final QueryBuilder<CompleteWish> queryBuilder =
                completeWishDao.queryBuilder();
        // Ordered by primary key ascending, as are the God, GongPing and UserGod lists below.
        queryBuilder.orderAsc(CompleteWishDao.Properties.Id);
        return queryBuilder.list();
    }

    /**
     * 查询所有的神
     *
     * @return List
     */
    public static java.util.List<God> queryAllGod() {
        ensureContext();
        final AbstractDao<God, ?> godDao = getDaoSession().getGodDao();
        final QueryBuilder<God> queryBuilder = godDao.queryBuilder();
        queryBuilder.orderAsc(GodDao.Properties.Id);
        return queryBuilder.list();
    }

    /**
     * 查询所有自己供奉的神
     *
     * @return List
     */
    public static List<GongFeng> queryAllGongFeng() {
        ensureContext();
        final AbstractDao<GongFeng, ?> gongFengDao = getDaoSession().getGongFengDao();
        final QueryBuilder<GongFeng> queryBuilder = gongFengDao.queryBuilder();
        // No ordering is applied, so rows come back in whatever order SQLite returns them.
        return queryBuilder.list();
    }

    /**
     * 根据userId 查询所有供奉的神
     *
     * @param userId userId
     * @return List
     */
    public static List<GongFeng> queryAllGongFengByUserId(final String userId) {
        ensureContext();
        // A null, empty or whitespace-only id returns a new empty list without querying; for "  ",
        // trim() yields an empty string and the method returns [].
        if (userId == null || userId.trim().isEmpty()) {
            return new ArrayList<GongFeng>();
        }
        final AbstractDao<GongFeng, ?> gongFengDao = getDaoSession().getGongFengDao();
        final QueryBuilder<GongFeng> queryBuilder = gongFengDao.queryBuilder();
        queryBuilder.where(GongFengDao.Properties.Userid.eq(userId));
        return queryBuilder.list();
    }

    /**
     * 查询所有供品
     *
     * @return List
     */
    public static List<GongPing> queryAllGongPing() {
        ensureContext();
        final AbstractDao<GongPing, ?> gongPingDao = getDaoSession()
                .getGongPingDao();
        final QueryBuilder<GongPing> queryBuilder = gongPingDao
                .queryBuilder();
        queryBuilder.orderAsc(GongPingDao.Properties.Id);
        return queryBuilder.list();
    }

    /**
     * 查询我得所有神数据
     *
     * @return List
     */
    public static List<UserGod> queryAllUserGods() {
        ensureContext();
        final AbstractDao<UserGod, ?> myGodsDao = getDaoSession().getUserGodDao();
        final QueryBuilder<UserGod> queryBuilder = myGodsDao.queryBuilder();
        queryBuilder.orderAsc(UserGodDao.Properties.Id);
        return queryBuilder.list();
    }

    /**
     * 查询我得所有供品数据
     *
     * @return List
     */
    public static List<UserGongPing> queryAllUserGongPing() {
        ensureContext();
        final AbstractDao<UserGongPing, ?> userGongPinDao =
                getDaoSession().getUserGongPingDao();
        final QueryBuilder<UserGongPing> queryBuilder =
                userGongPinDao.queryBuilder();
        // Sorted by Offerid rather than by primary key.
        queryBuilder.orderAsc(UserGongPingDao.Properties.Offerid);
        return queryBuilder.list();
    }

    /**
     * 查询所有心愿，按用户神ID排序
     *
     * @return List
     */
    public static List<Wish> queryAllUserWish() {
        ensureContext();
        final AbstractDao<Wish, ?> wishDao = getDaoSession().getWishDao();
        final QueryBuilder<Wish> queryBuilder = wishDao.queryBuilder();
        // Sorted by Usergodid, so the wishes for one user god come out next to each other.
        queryBuilder.orderAsc(WishDao.Properties.Usergodid);
        List<Wish> list = queryBuilder.list();
        new StringBuilder().append("queryAllUserWish--").append(list);
        return list;
    }

    /**
     * 根据 ユーザー神ID 查询 心愿
     *
     * @param usergodId
     */
    public static List<Wish> queryAllWishBykey(final long usergodId) {
        ensureContext();
        final AbstractDao<Wish, ?> wishDao = getDaoSession().getWishDao();
        final QueryBuilder<Wish> queryBuilder = wishDao.queryBuilder();
        // Returns every matching wish; queryWishBykey runs the same filter and keeps only the
        // first.
        queryBuilder.where(WishDao.Properties.Usergodid.eq(usergodId));
        return queryBuilder.list();
    }

    /**
     * 查询完成心愿 通过 神ID
     *
     * @param id 神ID
     * @return List
     */
    public static java.util.List<CompleteWish> queryCompleteWishByGodId(Long id) {
        ensureContext();
        final AbstractDao<CompleteWish, ?> completeWishDao =
                getDaoSession().getCompleteWishDao();
        final QueryBuilder<CompleteWish> queryBuilder =
                completeWishDao.queryBuilder();
        // Matches the Usergodid column, so id here is a user-god id, as in
        // deleteCompleteWishByGodId.
        queryBuilder.where(CompleteWishDao.Properties.Usergodid.eq(id));
        return queryBuilder.list();
    }

    /**
     * 通过心愿ID查询
     */
    public static CompleteWish queryCompleteWishById(final int id) {
        ensureContext();
        final AbstractDao<CompleteWish, ?> completeWishDao =
                getDaoSession().getCompleteWishDao();
        final QueryBuilder<CompleteWish> queryBuilder =
                completeWishDao.queryBuilder();
        queryBuilder.where(CompleteWishDao.Properties.Id.eq(id));
        final List<CompleteWish> list = queryBuilder.list();
        // Returns the first match, or null when there is none; queryWishByWishId and both UserGod
        // lookups follow the same rule.
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 根据神数据 id查询神名字和其他信息
     *
     * @param godId godId
     * @return God，未找到时返回 id 为 0 的对象
     */
    public static God queryGodById(final int godId) {
        ensureContext();
        final AbstractDao<God, ?> godDao = getDaoSession().getGodDao();
        final QueryBuilder<God> queryBuilder = godDao.queryBuilder();
        queryBuilder.where(GodDao.Properties.Id.eq(godId));
        final List<God> godList = queryBuilder.list();
        // On a miss, a new God with id 0 is returned instead of null. This placeholder is not
        // stored, so a miss is recognised by id 0 rather than by a null check.
        if (godList.size() > 0) {
            return godList.get(0);
        } else {
            final God temp = new God();
            temp.setId(0);
            return temp;
        }
    }

    /**
     * 根据神信仰 id 查询神名字和其他信息
     *
     * @param faction faction
     * @return List
     */
    public static List<God> queryGodsByFaction(final int faction) {
        ensureContext();
        final AbstractDao<God, ?> godDao = getDaoSession().getGodDao();
        final QueryBuilder<God> queryBuilder = godDao.queryBuilder();
        queryBuilder.where(GodDao.Properties.Faction.eq(faction));
        // Gods of one faction, ordered by the Sort column ascending.
        queryBuilder.orderAsc(GodDao.Properties.Sort);
        return queryBuilder.list();
    }

    /**
     * 根据供品数据 id查询供品名字和其他信息
     *
     * @param gongPingId id
     * @return GongPing，未找到时返回默认对象
     */
    public static GongPing queryGongPingById(final int gongPingId) {
        ensureContext();
        final AbstractDao<GongPing, ?> gongPingDao = getDaoSession().getGongPingDao();
        final QueryBuilder<GongPing> queryBuilder = gongPingDao.queryBuilder();
        queryBuilder.where(GongPingDao.Properties.Id.eq(gongPingId));
        final List<GongPing> gpList = queryBuilder.list();
        // A miss returns an unsaved placeholder with id 0, offerid 0, type -1 and an empty name,
        // so this method never returns null; type -1 is also what JsonUtil gives the package rows
        // it expands.
        if (gpList.size() > 0) {
            return gpList.get(0);
        } else {
            final GongPing g = new GongPing();
            g.setId(0);
            g.setOfferid(0);
            g.setType(-1);
            g.setName("");
            return g;
        }
    }

    /**
     * 根据供品类型查询供品 使用subclassification子分支查询
     *
     * @param gongPingType gongPingType
     * @return List
     */
    public static java.util.List<GongPing> queryGongPingBySubclassType(
            final int gongPingType, final int subclassType) {
        ensureContext();
        final AbstractDao<GongPing, ?> gongPingDao = getDaoSession().getGongPingDao();
        final QueryBuilder<GongPing> queryBuilder = gongPingDao.queryBuilder();
        // Both conditions must hold, since greenDAO joins where conditions with AND; results run
        // from lowest to highest Score.
        queryBuilder.where(GongPingDao.Properties.Type.eq(gongPingType),
                GongPingDao.Properties.Subclassification.eq(subclassType));
        queryBuilder.orderAsc(GongPingDao.Properties.Score);
        return queryBuilder.list();
    }

    /**
     * 根据供品类型查询供品 使用subclassification子分支查询，只取score大于0的
     *
     * @param gongPingType gongPingType
     * @return List
     */
    public static List<GongPing> queryGongPingBySubclassType2(
            final int gongPingType, final int subclassType) {
        ensureContext();
        final AbstractDao<GongPing, ?> gongPingDao = getDaoSession().getGongPingDao();
        final QueryBuilder<GongPing> queryBuilder = gongPingDao.queryBuilder();
        // The Score > 0 condition drops rows stored with score 0, such as the package rows built
        // by JsonUtil.jsonGongPingToList.
        queryBuilder.where(GongPingDao.Properties.Type.eq(gongPingType),
                GongPingDao.Properties.Subclassification.eq(subclassType),
                GongPingDao.Properties.Score.gt(0L));
        queryBuilder.orderAsc(GongPingDao.Properties.Score);
        return queryBuilder.list();
    }

    /**
     * 根据供品类型查询供品
     *
     * @param gongPingType gongPingType
     * @return List
     */
    public static java.util.List<GongPing> queryGongPingByType(final int gongPingType) {
        ensureContext();
        final AbstractDao<GongPing, ?> gongPingDao = getDaoSession().getGongPingDao();
        final QueryBuilder<GongPing> queryBuilder = gongPingDao.queryBuilder();
        queryBuilder.where(GongPingDao.Properties.Type.eq(gongPingType));
        queryBuilder.orderAsc(GongPingDao.Properties.Score);
        return queryBuilder.list();
    }

    /**
     * 根据供品类型查询供品，只取score大于0的
     *
     * @param gongPingType gongPingType
     * @return List
     */
    public static List<GongPing> queryGongPingByType2(final int gongPingType) {
        ensureContext();
        final AbstractDao<GongPing, ?> gongPingDao = getDaoSession().getGongPingDao();
        final QueryBuilder<GongPing> queryBuilder = gongPingDao.queryBuilder();
        // Same score filter as queryGongPingBySubclassType2, without the subclassification
        // condition.
        queryBuilder.where(GongPingDao.Properties.Type.eq(gongPingType),
                GongPingDao.Properties.Score.gt(0L));
        queryBuilder.orderAsc(GongPingDao.Properties.Score);
        return queryBuilder.list();
    }

    /**
     * 根据神数据id查询我的神
     *
     * @param godId godId
     * @return UserGod，未找到时返回 null
     */
    public static UserGod queryUserGodByGodId(final int godId) {
        ensureContext();
        final AbstractDao<UserGod, ?> myGodsDao = getDaoSession().getUserGodDao();
        final QueryBuilder<UserGod> queryBuilder = myGodsDao.queryBuilder();
        // Matches the Godid column, while queryUserGodById matches the UserGod primary key; both
        // return the first match or null.
        queryBuilder.where(UserGodDao.Properties.Godid.eq(godId));
        final List<UserGod> mygods = queryBuilder.list();
        if (mygods != null && mygods.size() > 0) {
            return mygods.get(0);
        }
        return null;
    }

    /**
     * 根据我得神数据id查询
     *
     * @param godId 我的神数据id
     * @return UserGod，未找到时返回 null
     */
    public static UserGod queryUserGodById(final long godId) {
        ensureContext();
        final AbstractDao<UserGod, ?> myGodsDao = getDaoSession().getUserGodDao();
        final QueryBuilder<UserGod> queryBuilder = myGodsDao.queryBuilder();
        queryBuilder.where(UserGodDao.Properties.Id.eq(godId));
        final List<UserGod> mygods = queryBuilder.list();
        if (mygods != null && mygods.size() > 0) {
            return mygods.get(0);
        }
        return null;
    }

    /**
     * 根据供品数据id查询供品名字和其他信息
     *
     * @param offerId offerId
     * @return UserGongPing，未找到时返回 null
     */
    public static UserGongPing queryUserGongPingById(final int offerId) {
        ensureContext();
        final AbstractDao<UserGongPing, ?> userGongPinDao =
                getDaoSession().getUserGongPingDao();
        final QueryBuilder<UserGongPing> queryBuilder =
                userGongPinDao.queryBuilder();
        // Matches the Offerid column, not the primary key; saveUserGongPing looks up the first row
        // for an offerid in the same way.
        queryBuilder.where(UserGongPingDao.Properties.Offerid.eq(offerId));
        final List<UserGongPing> gpList =
                queryBuilder.list();
        if (gpList.size() > 0) {
            return gpList.get(0);
        }
        return null;
    }

    /**
     * 根据 心愿ID 查询 心愿
     *
     * @param wishId
     */
    public static Wish queryWishByWishId(final int wishId) {
        ensureContext();
        final AbstractDao<Wish, ?> wishDao = getDaoSession().getWishDao();
        final QueryBuilder<Wish> queryBuilder = wishDao.queryBuilder();
        queryBuilder.where(WishDao.Properties.Id.eq(wishId));
        final List<Wish> wishs = queryBuilder.list();
        if (wishs != null && wishs.size() > 0) {
            return wishs.get(0);
        }
        return null;
    }

    /**
     * 根据 ユーザー神ID 查询 心愿
     *
     * @param usergodId
     */
    public static Wish queryWishBykey(final long usergodId) {
        ensureContext();
        final AbstractDao<Wish, ?> wishDao = getDaoSession().getWishDao();
        final QueryBuilder<Wish> queryBuilder = wishDao.queryBuilder();
        // Several wishes may share a Usergodid and no order is set, so SQLite decides which one
        // comes first.
        queryBuilder.where(WishDao.Properties.Usergodid.eq(usergodId));
        final List<Wish> wishs = queryBuilder.list();
        if (wishs != null && wishs.size() > 0) {
            return wishs.get(0);
        }
        return null;
    }

    /**
     * 保存已完成心愿列表
     *
     * @param list
     */
    public static void saveCompleteWishList(final List<CompleteWish> list) {
        ensureContext();
        // Inserts or replaces rows by primary key in one transaction; the other list savers below
        // work the same way for their own tables.
        getDaoSession().getCompleteWishDao().insertOrReplaceInTx(list);
    }

    /**
     * 缓存所有神名字和其他信息
     */
    public static void saveGodList(final List<God> godList) {
        ensureContext();
        getDaoSession().getGodDao().insertOrReplaceInTx(godList);
    }

    public static void saveGongFeng(final GongFeng gongFeng) {
        ensureContext();
        // Single-row insert or replace by primary key, outside any explicit transaction.
        getDaoSession().getGongFengDao().insertOrReplace(gongFeng);
    }

    /**
     * 缓存自己供奉的神的数据
     *
     * @param gongfeng
     */
    public static void saveGongFengList(final List<GongFeng> gongfeng) {
        ensureContext();
        getDaoSession().getGongFengDao().insertOrReplaceInTx(gongfeng);
    }

    /**
     * 缓存所有供品名字和其他信息
     *
     * @param gongPingList gongPingList
     */
    public static void saveGongPingList(final List<GongPing> gongPingList) {
        ensureContext();
        getDaoSession().getGongPingDao().insertOrReplaceInTx(gongPingList);
    }

    /**
     * 保存我的神数据
     */
    public static void saveUserGod(final UserGod userGod) {
        ensureContext();
        // Replaces by primary key only, unlike saveUserGongPing, which first matches on offerid.
        getDaoSession().getUserGodDao().insertOrReplace(userGod);
    }

    /**
     * 保存我的神数据列表
     *
     * @param myGods 我的神数据列表
     */
    public static void saveUserGodList(final List<UserGod> myGods) {
        ensureContext();
        getDaoSession().getUserGodDao().insertOrReplaceInTx(myGods);
    }

    /**
     * 保存单个我的供品，已存在相同offerid时覆盖
     *
     * @param userGp
     * @return 行ID
     */
    public static long saveUserGongPing(final UserGongPing userGp) {
        ensureContext();
        final AbstractDao<UserGongPing, ?> dao = getDaoSession()
                .getUserGongPingDao();
        final QueryBuilder<UserGongPing> queryBuilder = dao.queryBuilder();
        queryBuilder.where(UserGongPingDao.Properties.Offerid
                .eq(userGp.getOfferid()));
        // Looks up an existing row with the same offerid first, so saving does not add a second
        // row for one offering.
        final List<UserGongPing> list = queryBuilder.list();
        if (list == null || list.isEmpty()) {
            // With no existing row, this is a plain insert that returns the new row id.
            return dao.insert(userGp);
        } else {
            // Copies the stored row's id onto the argument, changing the caller's object, so
            // insertOrReplace overwrites that row. With a stored row of id 7 and offerid 41,
            // saving another object with offerid 41 sets its id to 7 and replaces row 7.
            userGp.setId(list.get(0).getId().longValue());
            return dao.insertOrReplace(userGp);
        }

    }

    /**
     * 保存我的供品数据列表
     *
     * @param gppings 我的供品数据列表
     */
    public static void saveUserGongPingList(final List<UserGongPing> gppings) {
        ensureContext();
        // No offerid lookup happens here; replacement goes only by the DAO key, unlike
        // saveUserGongPing.
        getDaoSession().getUserGongPingDao().insertOrReplaceInTx(gppings);
    }

    /**
     * 保存单个心愿
     *
     * @param wish
     */
    public static void saveWish(final Wish wish) {
        ensureContext();
        getDaoSession().getWishDao().insertOrReplace(wish);
    }

    /**
     * 保存心愿列表
     *
     * @param list
     */
    public static void saveWishList(final List<Wish> list) {
        ensureContext();
        getDaoSession().getWishDao().insertOrReplaceInTx(list);
    }

}
