/*
 * Stores hehun orders in a greenDAO table behind a process-wide singleton, converting entities to
 * HehunOrderWrapper through HehunOrderConverter. Orders are grouped by a contactId string, and
 * HehunStore calls load, saves, delete and deleteAll to keep these orders next to its own rows.
 * Reads return an empty list, and deletes do nothing, when the DAO is missing or the table is
 * empty.
 */
package app.store;

import android.app.Activity;
import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.dao.HehunOrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunOrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.HehunOrderWrapper;

import java.util.ArrayList;
import java.util.List;

import app.converter.HehunOrderConverter;
import app.database.DatabaseManager;

public class HehunOrderStore extends BaseHehunOrderStore {

    public static volatile HehunOrderStore instance;

    public HehunOrderEntityDao dao;

    /**
     * An Activity is replaced by its application context, so the singleton does not keep the
     * Activity.
     */
    public HehunOrderStore(Context context) {
        Context applicationContext;
        if (context instanceof Activity) {
            applicationContext = ((Activity)context).getApplicationContext();
        } else {
            applicationContext = context;
        }
        dao = DatabaseManager.getInstance(applicationContext).getSession().getHehunOrderEntityDao();
    }

    /**
     * The first context passed builds the store; later arguments are ignored.
     */
    public static HehunOrderStore getInstance(Context context) {
        if (instance == null) {
            synchronized (HehunOrderStore.class) {
                if (instance == null) {
                    instance = new HehunOrderStore(context);
                }
            }
        }
        return instance;
    }

    public HehunOrderEntityDao getOrderDao() {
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
     * Returns every order with this contactId in query order, or an empty list, never null.
     */
    public List<HehunOrderWrapper> load(String contactId) {
        List<HehunOrderWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        List<HehunOrderEntity> sources =
                dao.queryBuilder().where(HehunOrderEntityDao.Properties.ContactId.eq(contactId)).list();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        HehunOrderConverter converter = new HehunOrderConverter();
        for (HehunOrderEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    public List<HehunOrderWrapper> loadAll() {
        List<HehunOrderWrapper> list = new ArrayList<>();
        if (isEmpty() || isNoHaveData()) {
            return list;
        }
        // dao.loadAll reads the whole table, with no filter or sort applied here.
        List<HehunOrderEntity> sources = dao.loadAll();
        if (!isListNoEmpty(sources)) {
            return list;
        }
        HehunOrderConverter converter = new HehunOrderConverter();
        for (HehunOrderEntity e : sources) {
            list.add(converter.EntityConvertWrapper(e));
        }
        return list;
    }

    /**
     * Returns the inserted or replaced row id, or -1 for a missing DAO or a null wrapper.
     */
    public long save(HehunOrderWrapper wrapper) {
        if (isEmpty() || wrapper == null) {
            return -1;
        }
        HehunOrderEntity entity = new HehunOrderConverter().WrapperConvertEntity(wrapper);
        return dao.insertOrReplace(entity);
    }

    /**
     * All orders are converted first, then written in one transaction.
     */
    public void saves(List<HehunOrderWrapper> list) {
        if (isEmpty() || list == null || list.isEmpty()) {
            return;
        }
        List<HehunOrderEntity> entities = new HehunOrderConverter().WrappersConvertEntitys(list);
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * Removes every order with the contactId in one transaction, unlike HehunStore.delete, which
     * removes one row.
     */
    public void delete(String contactId) {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        List<HehunOrderEntity> list =
                dao.queryBuilder().where(HehunOrderEntityDao.Properties.ContactId.eq(contactId)).list();
        if (!isListNoEmpty(list)) {
            return;
        }
        dao.deleteInTx(list);
    }


    /**
     * Clears the whole table and is skipped when the table already has no rows.
     */
    public void deleteAll() {
        if (isEmpty() || isNoHaveData()) {
            return;
        }
        dao.deleteAll();
    }


}
