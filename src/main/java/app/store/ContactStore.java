/*
 * Keeps contact records in a greenDAO table behind a process-wide singleton, converting each
 * entity to a ContactWrapper with ContactConverter and back. Methods with "Order" in their name
 * also call the OrderStore singleton, which joins orders to contacts by the contactId string. Each
 * method first checks that the DAO exists, and reads and deletes also check that the table has
 * rows. When a check fails, the method returns an empty list, null or -1, or does nothing. The DAO
 * and the OrderStore are fixed when the store is built, so the first getInstance call needs a
 * usable Context.
 */
package app.store;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

import app.converter.ContactConverter;
import app.database.DatabaseManager;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ContactStore extends BaseContactStore {

    /**
     * Volatile, so the double-checked locking in getInstance hands other threads a fully built
     * store.
     */
    public static volatile ContactStore instance;

    public ContactEntityDao dao;
    public OrderStore orderStore;

    /**
     * An Activity is reduced to its application context, so the static singleton and the
     * DatabaseManager it opens do not keep the Activity alive.
     */
    public ContactStore(Context context) {
        Context applicationContext;
        if (context instanceof Activity) {
            applicationContext = context.getApplicationContext();
        } else {
            applicationContext = context;
        }
        dao = DatabaseManager.getInstance(applicationContext).getSession().getContactEntityDao();
        orderStore = OrderStore.getInstance(applicationContext);
    }

    /**
     * Only the first caller's context builds the store; later calls return that instance whatever
     * context they pass.
     */
    public static ContactStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ContactStore.class) {
                if (instance == null) {
                    instance = new ContactStore(context);
                }
            }
        }
        return instance;
    }

    public ContactEntityDao getContactDao() {
        return dao;
    }

    @Override
    public boolean isEmpty() {
        // True when no DAO was obtained, not when the table has no rows; isNoHaveData covers the
        // empty table.
        return dao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Runs a count query on each call, so every guarded read or delete costs one extra query.
        return dao.count() <= 0;
    }

    /**
     * 按照查询条件查询
     *
     * @param cond  当都成立时
     * @param conds 其余须同时成立的条件
     */
    public List<ContactWrapper> loadMultQuery(WhereCondition cond, WhereCondition... conds) {
        // Returns a new list, never null, and that list is empty when the DAO is missing, the
        // table is empty or nothing matches.
        List<ContactWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        // greenDAO's where joins cond and every extra condition with AND, so a row must satisfy
        // all of them; no ordering is applied.
        QueryBuilder<ContactEntity> builder = dao.queryBuilder();
        // 组合条件
        builder.where(cond, conds);
        List<ContactEntity> sources = builder.list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        // One converter serves the whole loop, and the output keeps the query's row order.
        ContactConverter converter = new ContactConverter();
        for (ContactEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    /**
     * 按照查询条件查询
     * select * from xxx where name = 'wangwu' and gender = 1 and Birthday = "1996-01-01"
     */
    public List<ContactWrapper> loadNameGenderBirthdy(String name, int gender, String birthday) {
        List<ContactWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        QueryBuilder<ContactEntity> builder = dao.queryBuilder();
        // Requires an exact match on all three fields; birthday is compared as text, so
        // "1996-01-01" does not match a row stored as "1996-1-1".
        builder.where(ContactEntityDao.Properties.Name.eq(name),
                ContactEntityDao.Properties.Gender.eq(gender),
                ContactEntityDao.Properties.Birthday.eq(birthday));
        List<ContactEntity> sources = builder.list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        ContactConverter converter = new ContactConverter();
        for (ContactEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    public List<ContactWrapper> loadAll() {
        List<ContactWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        // Sorted by Id descending, so the highest Id comes first; for example, Ids 3, 7 and 5
        // return as 7, 5, 3.
        List<ContactEntity> sources =
                dao.queryBuilder().orderDesc(ContactEntityDao.Properties.Id).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        ContactConverter converter = new ContactConverter();
        for (ContactEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    /**
     * Works like loadAll but fills each wrapper's orders with OrderStore.load, which costs one
     * order query per contact.
     */
    public List<ContactWrapper> loadAllOrder() {
        List<ContactWrapper> list = new ArrayList<>();
        if (isNoHaveData() || isEmpty()) {
            return list;
        }
        List<ContactEntity> sources =
                dao.queryBuilder().orderDesc(ContactEntityDao.Properties.Id).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        ContactWrapper wrapper;
        ContactConverter converter = new ContactConverter();
        for (ContactEntity e : sources) {
            wrapper = converter.EntityConvertWrapper(e);
            String contactId = e.getContactId();
            // A contact with no orders gets an empty list from OrderStore.load, not null.
            wrapper.setOrders(orderStore.load(contactId));
            list.add(wrapper);
        }
        return list;
    }

    /**
     * Filters on the stored gender integer, then sorts by Id descending.
     */
    public List<ContactWrapper> loadGender(int gender) {
        List<ContactWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        List<ContactEntity> sources =
                dao.queryBuilder().where(ContactEntityDao.Properties.Gender.eq(gender))
                        .orderDesc(ContactEntityDao.Properties.Id).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        ContactConverter converter = new ContactConverter();
        for (ContactEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    public List<ContactWrapper> loadGenderOrder(int gender) {
        List<ContactWrapper> list = new ArrayList<>();
        if (isNoHaveData() || isEmpty()) {
            return list;
        }
        List<ContactEntity> sources =
                dao.queryBuilder().where(ContactEntityDao.Properties.Gender.eq(gender))
                        .orderDesc(ContactEntityDao.Properties.Id).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        ContactWrapper wrapper;
        ContactConverter converter = new ContactConverter();
        for (ContactEntity e : sources) {
            wrapper = converter.EntityConvertWrapper(e);
            String contactId = e.getContactId();
            wrapper.setOrders(orderStore.load(contactId));
            list.add(wrapper);
        }
        return list;
    }

    /**
     * Returns null when the contact is absent; when it is present, its orders are attached, and
     * they are null only if orderStore is null.
     */
    public ContactWrapper loadOrder(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        // limit(1) keeps only the first match if several rows share the contactId.
        List<ContactEntity> list = dao.queryBuilder().where(ContactEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        List<OrderWrapper> orderWrapperList = null;
        // Orders are fetched before the method knows whether the contact exists, so this query
        // also runs when the method then returns null.
        if (orderStore != null) {
            orderWrapperList = orderStore.load(contactId);
        }
        if (!isListNoEmpty(list)) {
            return null;
        }
        ContactEntity entity = list.get(0);
        if (entity == null) {
            return null;
        }
        ContactWrapper wrapper = new ContactConverter().EntityConvertWrapper(entity);
        wrapper.setOrders(orderWrapperList);
        return wrapper;
    }

    public ContactWrapper load(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return null;
        }
        List<ContactEntity> list = dao.queryBuilder().where(ContactEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        if (!isListNoEmpty(list)) {
            return null;
        }
        ContactEntity entity = list.get(0);
        if (entity == null) {
            return null;
        }
        return new ContactConverter().EntityConvertWrapper(entity);
    }

    /**
     * Returns the row id from insertOrReplace, or -1 when there is no DAO or the wrapper is null;
     * a row clashing with an existing key is replaced.
     */
    public long save(ContactWrapper wrapper) {
        if (isEmpty() || wrapper == null) {
            return -1;
        }
        ContactEntity entity = new ContactConverter().WrapperConvertEntity(wrapper);
        return dao.insertOrReplace(entity);
    }

    /**
     * Writes the orders first through OrderStore.saves, then the contact row; the return value is
     * the contact's row id, or -1 as in save.
     */
    public long saveOrder(ContactWrapper contactWrapper) {
        if (isEmpty() || contactWrapper == null) {
            return -1;
        }
        List<OrderWrapper> orders = contactWrapper.getOrders();
        if (orders != null && !orders.isEmpty()) {
            // 保存订单
            orderStore.saves(orders);
        }
        ContactEntity entity = new ContactConverter().WrapperConvertEntity(contactWrapper);
        return dao.insertOrReplace(entity);
    }

    /**
     * Converts the whole list and writes it in one insertOrReplaceInTx transaction; a null or
     * empty list is a no-op.
     */
    public void saves(List<ContactWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        List<ContactEntity> entities = new ContactConverter().WrappersConvertEntitys(list);
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * Saves each wrapper's non-empty order list with one OrderStore.saves call per contact, then
     * writes all contacts together in one transaction.
     */
    public void savesOrder(List<ContactWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        for (ContactWrapper wrapper : list) {
            List<OrderWrapper> orders = wrapper.getOrders();
            if (orders != null && !orders.isEmpty()) {
                // 保存订单
                orderStore.saves(orders);
            }
        }
        List<ContactEntity> entities = new ContactConverter().WrappersConvertEntitys(list);
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * Deletes only the first contact row with this contactId and leaves its orders in place;
     * deleteOrder removes both.
     */
    public void delete(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<ContactEntity> list = dao.queryBuilder().where(ContactEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        ContactEntity entity = list.get(0);
        if (entity != null) {
            dao.delete(entity);
        }
    }


    /**
     * Does nothing when the DAO is missing or the table already has no rows; orders are not
     * touched.
     */
    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        dao.deleteAll();
    }

    /**
     * Skips the contact delete when that table is already empty; orders are always cleared.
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
     * Orders for the contactId are deleted only when a contact row was found and removed.
     */
    public void deleteOrder(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<ContactEntity> list = dao.queryBuilder().where(ContactEntityDao.Properties.ContactId.eq(contactId)).limit(1).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        ContactEntity entity = list.get(0);
        if (entity != null) {
            dao.delete(entity);
            orderStore.delete(contactId);
        }
    }

    /**
     * Keeps just the contact with this contactId and deletes every other contact along with that
     * contact's orders.
     */
    public void deleteNoExample(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        // Collects every row whose contactId differs, deletes them in one transaction, then
        // deletes their orders one contact at a time; for example, contacts A, B and C with
        // contactId B lose A and C and the orders of A and C.
        List<ContactEntity> list = dao.queryBuilder().where(ContactEntityDao.Properties.ContactId.notEq(contactId)).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        dao.deleteInTx(list);
        for (ContactEntity e : list) {
            orderStore.delete(e.getContactId());
        }
    }
}
