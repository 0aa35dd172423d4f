/*
 * Wraps a greenDAO database holding ZalroRenTaoCan, ZalroRenUserTaoCan, ZalroRenGongPing,
 * ZalroRenMissPerson and ZalroRenQingSu tables with insert, query and delete helpers. One
 * DaoMaster and one DaoSession are created lazily in static fields and shared by every caller.
 * Every method goes through getDaoSession, which falls back to the application context when no
 * master exists yet. Most inserts use insertOrReplace, so a row whose key already exists is
 * overwritten, and the list variants do this in one transaction. Lookups by field return the first
 * match, or else null, or for ZalroRenUserTaoCan a fresh object with a zero count.
 */
package zalroren;

import android.content.Context;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.zalroren.dao.DaoMaster;
import oms.mmc.fortunetelling.zalroren.dao.DaoSession;
import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenGongPingDao;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPersonDao;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSuDao;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCanDao;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCanDao;

public class ZalroRenDbHelper {
    /**
     * These are static and filled once. They are then reused for the whole process, so a Context
     * passed to getDaoMaster after the first call is ignored.
     */
    public static DaoMaster daoMaster;
    public static DaoSession daoSession;
    /**
     * Holds the single helper object. The helper keeps no instance state of its own, since the DAO
     * objects live in the static fields.
     */
    public static ZalroRenDbHelper instance;

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // The database file is named ZAIXIANJIBAI_DB. greenDAO's DevOpenHelper drops and
            // recreates all tables when the schema version rises.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "ZAIXIANJIBAI_DB", null);
            // getWritableDatabase opens or creates the database file on the calling thread.
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                // This lets callers use the helper without passing a Context, as long as
                // BaseLingJiApplication can supply its context.
                daoMaster = getDaoMaster(BaseLingJiApplication.getContext());
            }
            // newSession runs once, so every DAO comes from this one session and they share its
            // identity cache.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public static ZalroRenDbHelper getInstance() {
        // The lock covers only the creation of instance; daoMaster and daoSession are set outside
        // it.
        synchronized (ZalroRenDbHelper.class) {
            if (instance == null) {
                instance = new ZalroRenDbHelper();
            }
            return instance;
        }
    }

    /**
     * Upserts by packageid rather than by primary key. With no row for that packageid it inserts;
     * otherwise it copies the first match's id into userTaoCan so that insertOrReplace overwrites
     * that row. Either way it returns the row id. Example: a stored row with id 5 and packageid
     * 12, plus a new object with packageid 12 and no id, ends as row 5 holding the new values.
     */
    public long modifyUserTaoCan(ZalroRenUserTaoCan userTaoCan) {
        ZalroRenUserTaoCanDao zalroRenUserTaoCanDao = getDaoSession().getZalroRenUserTaoCanDao();
        QueryBuilder<ZalroRenUserTaoCan> queryBuilder = zalroRenUserTaoCanDao.queryBuilder();
        queryBuilder.where(ZalroRenUserTaoCanDao.Properties.Packageid.eq(Integer.valueOf(userTaoCan.getPackageid())));
        List<ZalroRenUserTaoCan> list = queryBuilder.list();
        if (list == null || list.isEmpty()) {
            return zalroRenUserTaoCanDao.insert(userTaoCan);
        } else {
            ZalroRenUserTaoCan findTaoCan = list.get(0);
            userTaoCan.setId(findTaoCan.getId());
            // insertOrReplace returns the row id, which here equals findTaoCan's id.
            return zalroRenUserTaoCanDao.insertOrReplace(userTaoCan);
        }

    }

    public void insertGongPing(ZalroRenGongPing gongPing) {
        oms.mmc.fortunetelling.zalroren.dao.ZalroRenGongPingDao zalroRenGongPingDao = getDaoSession().getZalroRenGongPingDao();
        // A ZalroRenGongPing whose key already exists replaces the stored row.
        zalroRenGongPingDao.insertOrReplace(gongPing);
    }

    public void insertGongPingList(List<oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing> zalroRenGongPingList) {
        ZalroRenGongPingDao gongPingDao = getDaoSession().getZalroRenGongPingDao();
        // The whole list is written in one transaction, and each item either inserts or replaces
        // by key.
        gongPingDao.insertOrReplaceInTx(zalroRenGongPingList);
    }

    /**
     * 插入思念人表的数据
     *
     * @param missPerson
     */
    public void insertMissPerson(ZalroRenMissPerson missPerson) {
        ZalroRenMissPersonDao missPersonDao = getDaoSession().getZalroRenMissPersonDao();
        missPersonDao.insertOrReplace(missPerson);
    }

    /**
     * 插入思念人表的数据列表
     *
     * @param missPersonList
     */
    public void insertMissPersonList(List<ZalroRenMissPerson> missPersonList) {
        ZalroRenMissPersonDao missPersonDao = getDaoSession().getZalroRenMissPersonDao();
        missPersonDao.insertOrReplaceInTx(missPersonList);
    }

    /**
     * 插入倾诉表的数据
     * 
     * @param zalroRenQingSu
     */
    public void insertQingShu(ZalroRenQingSu zalroRenQingSu) {
        ZalroRenQingSuDao qingSuDao = getDaoSession().getZalroRenQingSuDao();
        // A ZalroRenQingSu whose key already exists replaces the stored row, just as for the other
        // tables.
        qingSuDao.insertOrReplace(zalroRenQingSu);
    }

    /**
     * 插入倾诉表的数据列表
     * 
     * @param zalroRenQingSuList
     */
    public void insertQingSuList(List<oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu> zalroRenQingSuList) {
        ZalroRenQingSuDao qingSuDao = getDaoSession().getZalroRenQingSuDao();
        qingSuDao.insertOrReplaceInTx(zalroRenQingSuList);

    }

    public void insertTaoCan(oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan taocan) {
        ZalroRenTaoCanDao taoCanDao = getDaoSession().getZalroRenTaoCanDao();
        taoCanDao.insertOrReplace(taocan);
    }

    /**
     * 插入套餐表的数据列表
     * 
     * @param taoCanList
     */
    public void insertTaoCanList(List<oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan> taoCanList) {
        ZalroRenTaoCanDao taoCanDao = getDaoSession().getZalroRenTaoCanDao();
        taoCanDao.insertOrReplaceInTx(taoCanList);
    }

    public void insertUserTaoCan(ZalroRenUserTaoCan taocan) {
        ZalroRenUserTaoCanDao userTaoCanDao = getDaoSession().getZalroRenUserTaoCanDao();
        // This matches only on the entity's key, not on packageid as modifyUserTaoCan does.
        userTaoCanDao.insertOrReplace(taocan);
    }

    public void insertUserTaoCanList(List<ZalroRenUserTaoCan> list) {
        ZalroRenUserTaoCanDao userTaoCanDao = getDaoSession().getZalroRenUserTaoCanDao();
        userTaoCanDao.insertOrReplaceInTx(list);
    }

    /**
     * 获取所有JiBaiGongPing记录
     */
    public List<oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing> queryAllGongPing() {
        ZalroRenGongPingDao gongPingDao = getDaoSession().getZalroRenGongPingDao();
        // With no condition, list loads every row, and an empty table gives an empty list.
        return gongPingDao.queryBuilder().list();
    }

    public List<oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson> queryAllMissPerson() {
        ZalroRenMissPersonDao missPersonDao = getDaoSession().getZalroRenMissPersonDao();
        return missPersonDao.queryBuilder().list();
    }

    /**
     * 获取所有倾诉表的信息
     */
    public List<oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu> queryAllQingShu() {
        ZalroRenQingSuDao qingSuDao = getDaoSession().getZalroRenQingSuDao();
        return qingSuDao.queryBuilder().list();
    }

    public List<oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan> queryAllTaoCan() {
        ZalroRenTaoCanDao taoCanDao = getDaoSession().getZalroRenTaoCanDao();
        return taoCanDao.queryBuilder().list();
    }

    public List<ZalroRenUserTaoCan> queryAllUserTaoCan() {
        ZalroRenUserTaoCanDao daoUserTaoCan = getDaoSession().getZalroRenUserTaoCanDao();
        return daoUserTaoCan.queryBuilder().list();
    }

    public void deleteAllQingSu() {
        ZalroRenQingSuDao taoCanDao = getDaoSession().getZalroRenQingSuDao();
        // deleteAll empties the whole table without any condition.
        taoCanDao.deleteAll();
    }

    public void deleteAllTaoCan() {
        ZalroRenTaoCanDao taoCanDao = getDaoSession().getZalroRenTaoCanDao();
        taoCanDao.deleteAll();
    }

    public void deleteAllUserTaoCan() {
        ZalroRenUserTaoCanDao daoUserTaoCan = getDaoSession().getZalroRenUserTaoCanDao();
        daoUserTaoCan.deleteAll();
    }

    public void deleteAllGongPing() {
        ZalroRenGongPingDao gongPingDao = getDaoSession().getZalroRenGongPingDao();
        gongPingDao.deleteAll();
    }

    public void deleteAllMissPerson() {
        ZalroRenMissPersonDao missPersonDao = getDaoSession().getZalroRenMissPersonDao();
        missPersonDao.deleteAll();
    }

    /**
     * 删除Missid对应的记录
     * 
     * @param missId
     *            Missid字段的值
     */
    public void deleteMissPerson(int missId) {
        ZalroRenMissPersonDao detailDao = getDaoSession().getZalroRenMissPersonDao();
        QueryBuilder<ZalroRenMissPerson> qb = detailDao.queryBuilder();
        // Every row whose Missid equals missId is loaded and then deleted in one transaction; when
        // nothing matches, the table stays unchanged.
        qb.where(oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPersonDao.Properties.Missid.eq(missId));
        List<ZalroRenMissPerson> nn = qb.list();
        detailDao.deleteInTx(nn);
    }

    /**
     * 删除Confideid对应的记录
     * 
     * @param id
     *            Confideid字段的值
     */
    public void deleteQingShu(long id) {
        ZalroRenQingSuDao qingSuDao = getDaoSession().getZalroRenQingSuDao();
        QueryBuilder<ZalroRenQingSu> qb = qingSuDao.queryBuilder();
        // The id is compared with Confideid, not with the primary key, so all rows sharing that
        // Confideid are removed.
        qb.where(oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSuDao.Properties.Confideid.eq(id));
        List<ZalroRenQingSu> nn = qb.list();
        qingSuDao.deleteInTx(nn);
    }

    public ZalroRenMissPerson queryMissPersonByMissId(int missId) {
        ZalroRenMissPersonDao missPersonDao = getDaoSession().getZalroRenMissPersonDao();
        QueryBuilder<ZalroRenMissPerson> queryBuilder = missPersonDao.queryBuilder();
        queryBuilder.where(oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPersonDao.Properties.Missid.eq(missId));
        List<ZalroRenMissPerson> list = queryBuilder.list();
        // Several rows may share a Missid. Only the first one returned is used, and null means
        // none matched.
        if (list.size() > 0)
            return list.get(0);
        return null;
    }

    /**
     * 根据 id获取套餐对象
     */
    public ZalroRenTaoCan queryTaoCanById(int packageId) {
        ZalroRenTaoCanDao taoCanDao = getDaoSession().getZalroRenTaoCanDao();
        QueryBuilder<ZalroRenTaoCan> queryBuilder = taoCanDao.queryBuilder();
        // Matches on Packageid, not on the primary key, and returns the first match or null.
        queryBuilder.where(ZalroRenTaoCanDao.Properties.Packageid.eq(packageId));
        List<ZalroRenTaoCan> findTaoCan = queryBuilder.list();
        if (findTaoCan.size() > 0) {
            return findTaoCan.get(0);
        }
        return null;
    }

    public ZalroRenUserTaoCan queryUserTaoCanById(int packageId) {
        ZalroRenUserTaoCanDao userTaoCanDao = getDaoSession().getZalroRenUserTaoCanDao();
        QueryBuilder<ZalroRenUserTaoCan> queryBuilder = userTaoCanDao.queryBuilder();
        queryBuilder.where(ZalroRenUserTaoCanDao.Properties.Packageid.eq(packageId));
        List<ZalroRenUserTaoCan> findTaoCan = queryBuilder.list();
        // This method never returns null. With no match it builds a new, unsaved object with
        // surplucount 0 and the requested packageid, so callers can read a zero count directly.
        // Example: packageId 7 with no stored row gives an object with packageid 7, surplucount 0
        // and its id left unset.
        if (findTaoCan.size() > 0) {
            return findTaoCan.get(0);
        } else {
            ZalroRenUserTaoCan nullUserTaoCan = new ZalroRenUserTaoCan();
            nullUserTaoCan.setSurplucount(0);
            nullUserTaoCan.setPackageid(packageId);
            return nullUserTaoCan;
        }
    }

}
