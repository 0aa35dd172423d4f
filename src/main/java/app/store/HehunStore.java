/*
 * Keeps hehun records in a greenDAO table behind a process-wide singleton, converting entities to
 * HehunWrapper through HehunConverter. Its structure matches the contact store: plain loads, saves
 * and deletes touch only this table. The "Order" variants also read, write or remove hehun orders
 * through HehunOrderStore, matched by contactId. Guard checks return an empty list, null or -1, or
 * do nothing, when the DAO is missing or, for reads and deletes, when the table is empty.
 */
package app.store;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.dao.HehunEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunWrapper;

import java.util.ArrayList;
import java.util.List;

import app.converter.HehunConverter;
import app.database.DatabaseManager;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class HehunStore extends BaseHehunStore {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * store.
     */
    public static volatile HehunStore instance;

    public HehunEntityDao dao;
    public HehunOrderStore orderStore;

    /**
     * The parameter is reassigned to the application context when it is an Activity, and both the
     * DAO and the HehunOrderStore are then built from it.
     */
    public HehunStore(Context context) {
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        dao = DatabaseManager.getInstance(context).getSession().getHehunEntityDao();
        orderStore = HehunOrderStore.getInstance(context);
    }

    /**
     * Only the first caller's context is used; later calls get the existing instance.
     */
    public static HehunStore getInstance(Context context) {
        if (instance == null) {
            synchronized (HehunStore.class) {
                if (instance == null) {
                    instance = new HehunStore(context);
                }
            }
        }
        return instance;
    }

    public HehunEntityDao getContactDao() {
        return dao;
    }

    @Override
    public boolean isEmpty() {
        return dao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a count query on every call.
        return dao.count() <= 0;
    }

    /**
     * 按照查询条件查询
     *
     * @param cond  当都成立时
     * @param conds 其余须同时成立的条件
     */
    public List<HehunWrapper> loadMultQuery(WhereCondition cond, WhereCondition... conds) {
        // Returns a new list, never null, that is empty when the DAO is missing, the table is
        // empty or nothing matches.
        List<HehunWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        QueryBuilder<HehunEntity> builder = dao.queryBuilder();
        // greenDAO joins cond and all conds with AND, so a row must satisfy every condition; no
        // ordering is applied.
        builder.where(cond, conds);
        List<HehunEntity> sources = builder.list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        HehunConverter converter = new HehunConverter();
        for (HehunEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    public List<HehunWrapper> loadAll() {
        List<HehunWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        // Sorted by Id descending, so Ids 2, 9 and 4 come back as 9, 4, 2.
        List<HehunEntity> sources =
                dao.queryBuilder().orderDesc(HehunEntityDao.Properties.Id).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        HehunConverter converter = new HehunConverter();
        for (HehunEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    /**
     * Same rows as loadAll, each given its orders through HehunOrderStore.load, which costs one
     * extra query per row.
     */
    public List<HehunWrapper> loadAllOrder() {
        List<HehunWrapper> list = new ArrayList<>();
        if (isNoHaveData() || isEmpty()) {
            return list;
        }
        List<HehunEntity> sources =
                dao.queryBuilder().orderDesc(HehunEntityDao.Properties.Id).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        HehunWrapper wrapper;
        HehunConverter converter = new HehunConverter();
        for (HehunEntity e : sources) {
            wrapper = converter.EntityConvertWrapper(e);
            String contactId = e.getContactId();
            // Rows with no orders receive an empty list, not null.
            wrapper.setOrders(orderStore.load(contactId));
            list.add(wrapper);
        }
        return list;
    }


    /**
     * Returns null when no row has the contactId; otherwise the row comes with its orders, which
     * are null only if orderStore is null.
     */
    public HehunWrapper loadOrder(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        // The order query runs before the row's existence is checked, so it also runs when the
        // method then returns null.
        List<HehunEntity> list = dao.queryBuilder().where(HehunEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        List<HehunOrderWrapper> orderWrapperList = null;
        if (orderStore != null) {
            orderWrapperList = orderStore.load(contactId);
        }
        if (!isListNoEmpty(list)) {
            return null;
        }
        HehunEntity entity = list.get(0);
        if (entity == null) {
            return null;
        }
        HehunWrapper wrapper = new HehunConverter().EntityConvertWrapper(entity);
        wrapper.setOrders(orderWrapperList);
        return wrapper;
    }

    public HehunWrapper load(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        List<HehunEntity> list = dao.queryBuilder().where(HehunEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        if (!isListNoEmpty(list)) {
            return null;
        }
        HehunEntity entity = list.get(0);
        if (entity == null) {
            return null;
        }
        return new HehunConverter().EntityConvertWrapper(entity);
    }

    /**
     * Returns the row id from insertOrReplace, or -1 when the DAO is missing or the wrapper is
     * null.
     */
    public long save(HehunWrapper wrapper) {
        if (isEmpty() || wrapper == null) {
            return -1;
        }
        HehunEntity entity = new HehunConverter().WrapperConvertEntity(wrapper);
        return dao.insertOrReplace(entity);
    }

    /**
     * Writes the orders first through HehunOrderStore.saves, then this row; returns the row id or
     * -1 as in save.
     */
    public long saveOrder(HehunWrapper contactWrapper) {
        if (isEmpty() || contactWrapper == null) {
            return -1;
        }
        List<HehunOrderWrapper> orders = contactWrapper.getOrders();
        if (orders != null && !orders.isEmpty()) {
            // 保存订单
            orderStore.saves(orders);
        }
        HehunEntity entity = new HehunConverter().WrapperConvertEntity(contactWrapper);
        return dao.insertOrReplace(entity);
    }

    /**
     * Converts the whole list and writes it in one transaction; a null or empty list is a no-op.
     */
    public void saves(List<HehunWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        List<HehunEntity> entities = new HehunConverter().WrappersConvertEntitys(list);
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * Saves each wrapper's non-empty orders with one call per wrapper, then all rows in one
     * transaction.
     */
    public void savesOrder(List<HehunWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        for (HehunWrapper wrapper : list) {
            List<HehunOrderWrapper> orders = wrapper.getOrders();
            if (orders != null && !orders.isEmpty()) {
                // 保存订单
                orderStore.saves(orders);
            }
        }
        List<HehunEntity> entities = new HehunConverter().WrappersConvertEntitys(list);
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * Removes only the first row with the contactId and keeps its orders; deleteOrder removes
     * both.
     */
    public void delete(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<HehunEntity> list = dao.queryBuilder().where(HehunEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        HehunEntity entity = list.get(0);
        if (entity != null) {
            dao.delete(entity);
        }
    }


    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        dao.deleteAll();
    }

    /**
     * Skips the hehun delete when that table is already empty; orders are always cleared.
     */
    public void deleteAllOrder() {
        // Without a DAO nothing is deleted, including orders.
        if (isEmpty()) {
            return;
        }
        if (!isNoHaveData()) {
            dao.deleteAll();
        }
        orderStore.deleteAll();
    }

    /**
     * Orders for the contactId are removed only when a row was found and deleted.
     */
    public void deleteOrder(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<HehunEntity> list = dao.queryBuilder().where(HehunEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        HehunEntity entity = list.get(0);
        if (entity != null) {
            dao.delete(entity);
            orderStore.delete(contactId);
        }
    }

    /**
     * Keeps the row with this contactId and deletes every other row along with that row's orders.
     */
    public void deleteNoExample(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Selects every row with a different contactId, deletes those rows in one transaction,
        // then clears their orders per row; for example, rows A, B and C with contactId A leave
        // only A.
        List<HehunEntity> list = dao.queryBuilder().where(HehunEntityDao.Properties.ContactId.notEq(contactId)).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        dao.deleteInTx(list);
        for (HehunEntity e : list) {
            orderStore.delete(e.getContactId());
        }
    }


}
