/*
 * Holds one DAO per entity table for a single session. The constructor copies each DAO config from
 * the master's map and gives each copy an identity scope of the requested type. It then builds the
 * four DAOs on those copies and registers them by entity class, so the session's generic calls
 * find the right DAO. clear empties those four identity scopes.
 */
package talvavan.database.session;

import com.velviria.talvavan.plugin.talvavan_database.dao.ContactEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.HehunOrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.dao.OrderEntityDao;
import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;
import com.velviria.talvavan.plugin.talvavan_database.entity.HehunOrderEntity;
import com.velviria.talvavan.plugin.talvavan_database.entity.OrderEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession2 extends AbstractDaoSession {
    /**
     * Per-session copies of the master's configs; their identity scopes belong to this session
     * only.
     */
    public final DaoConfig hehunConfig;
    public final DaoConfig contactConfig;
    public final DaoConfig hehunOrderConfig;
    public final DaoConfig orderConfig;

    public final HehunEntityDao hehunEntityDao;
    public final ContactEntityDao contactEntityDao;
    public final HehunOrderEntityDao hehunOrderEntityDao;
    public final OrderEntityDao orderEntityDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope on this session's copy instead of the
        // map entry the master passes to every session. get returns null, and this line throws, if
        // the DAO class was not registered.
        hehunConfig = daoConfigMap.get(HehunEntityDao.class).clone();
        hehunConfig.initIdentityScope(type);

        contactConfig = daoConfigMap.get(ContactEntityDao.class).clone();
        contactConfig.initIdentityScope(type);

        hehunOrderConfig = daoConfigMap.get(HehunOrderEntityDao.class).clone();
        hehunOrderConfig.initIdentityScope(type);

        orderConfig = daoConfigMap.get(OrderEntityDao.class).clone();
        orderConfig.initIdentityScope(type);

        hehunEntityDao = new HehunEntityDao(hehunConfig, this);
        contactEntityDao = new ContactEntityDao(contactConfig, this);
        hehunOrderEntityDao = new HehunOrderEntityDao(hehunOrderConfig, this);
        orderEntityDao = new OrderEntityDao(orderConfig, this);

        // Registering by entity class lets inherited methods such as insert or load route an
        // entity to its DAO.
        registerDao(HehunEntity.class, hehunEntityDao);
        registerDao(ContactEntity.class, contactEntityDao);
        registerDao(HehunOrderEntity.class, hehunOrderEntityDao);
        registerDao(OrderEntity.class, orderEntityDao);
    }

    /**
     * Empties the cached entity instances of all four tables without touching stored rows, so
     * later loads read from the database again.
     */
    public void clear() {
        hehunConfig.clearIdentityScope();
        contactConfig.clearIdentityScope();
        hehunOrderConfig.clearIdentityScope();
        orderConfig.clearIdentityScope();
    }

    public HehunEntityDao getHehunEntityDao() {
        return hehunEntityDao;
    }

    public ContactEntityDao getContactEntityDao() {
        return contactEntityDao;
    }

    public HehunOrderEntityDao getHehunOrderEntityDao() {
        return hehunOrderEntityDao;
    }

    public OrderEntityDao getOrderEntityDao() {
        return orderEntityDao;
    }

}
