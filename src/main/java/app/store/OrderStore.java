/*
 * Stores orders in a greenDAO table behind a process-wide singleton, converting entities through
 * OrderConverter. Orders can be read or deleted by contactId, which ContactStore uses to join
 * them, or by appId. Each read returns a new list that is empty when the DAO is missing, the table
 * is empty or nothing matches, and deletes then do nothing.
 */
package app.store;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.dao.OrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.ArrayList;
import java.util.List;

import app.converter.OrderConverter;
import app.database.DatabaseManager;

public class OrderStore extends BaseOrderStore {

    public static volatile OrderStore instance;

    public OrderEntityDao dao;

    /**
     * An Activity is reduced to its application context so the singleton does not keep the
     * Activity.
     */
    public OrderStore(Context context) {
        Context applicationContext;
        if (context instanceof Activity) {
            applicationContext = ((Activity)context).getApplicationContext();
        } else {
            applicationContext = context;
        }
        dao = DatabaseManager.getInstance(applicationContext).getSession().getOrderEntityDao();
    }

    /**
     * The first context passed builds the store; later arguments are ignored.
     */
    public static OrderStore getInstance(Context context) {
        if (instance == null) {
            synchronized (OrderStore.class) {
                if (instance == null) {
                    instance = new OrderStore(context);
                }
            }
        }
        return instance;
    }

    public OrderEntityDao getOrderDao() {
        return dao;
    }

    @Override
    public boolean isEmpty() {
        return dao == null;
    }

    @Override
    public boolean isNoHaveData() {
        // Issues a count query each time it is called.
        return dao.count() <= 0;
    }

    /**
     * Returns all orders with this contactId, or an empty list, never null.
     */
    public List<OrderWrapper> load(String contactId) {
        List<OrderWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        List<OrderEntity> sources =
                dao.queryBuilder().where(OrderEntityDao.Properties.ContactId.eq(contactId)).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        OrderConverter converter = new OrderConverter();
        for (OrderEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    public List<OrderWrapper> loadAll() {
        List<OrderWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        // Reads the full table with no filter.
        List<OrderEntity> sources = dao.loadAll();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        OrderConverter converter = new OrderConverter();
        for (OrderEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    /**
     * 根据应用 id 获取该应用的所有订单。
     *
     * @param appId 用作获取某一个应用的订单信息
     */
    public List<OrderWrapper> loadAppIdAll(String appId) {
        List<OrderWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        List<OrderEntity> sources = dao.queryBuilder()
                .where(OrderEntityDao.Properties.AppId.eq(appId))
                .list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        OrderConverter converter = new OrderConverter();
        for (OrderEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    /**
     * Returns the inserted or replaced row id, or -1 for a missing DAO or a null wrapper.
     */
    public long save(OrderWrapper wrapper) {
        if (isEmpty() || wrapper == null) {
            return -1;
        }
        OrderEntity entity = new OrderConverter().WrapperConvertEntity(wrapper);
        return dao.insertOrReplace(entity);
    }

    /**
     * Writes the whole list in one transaction; a null or empty list is a no-op.
     */
    public void saves(List<OrderWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        List<OrderEntity> entities = new OrderConverter().WrappersConvertEntitys(list);
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * Removes every order with the contactId in one transaction; ContactStore calls this after
     * deleting a contact.
     */
    public void delete(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<OrderEntity> list =
                dao.queryBuilder().where(OrderEntityDao.Properties.ContactId.eq(contactId)).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        dao.deleteInTx(list);
    }

    /**
     * 删除某一应用的所有订单
     */
    public void deleteAppId(String appId) {
        // Removes all orders with this appId in one transaction, whichever contact they belong to.
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<OrderEntity> list = dao.queryBuilder().where(OrderEntityDao.Properties.AppId.eq(appId)).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        dao.deleteInTx(list);
    }

    /**
     * Clears the whole table and is skipped when it already has no rows.
     */
    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        dao.deleteAll();
    }


}
