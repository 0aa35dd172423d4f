package oms.mmc.wishtree.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import oms.mmc.WishingTree.entity.WishOrderSystemEntity;

/**
 * DAO for WishOrderSystemEntity in table "WISH_ORDER_SYSTEM_ENTITY" (the wish tree's database, aldalor.db.DaoMaster2), keyed by rowId.
 */
public class WishOrderSystemEntityDao extends AbstractDao<WishOrderSystemEntity, Long> {

    public static final String TABLENAME = "WISH_ORDER_SYSTEM_ENTITY";

    public static class Properties {
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property IsLogicDelete = new Property(1, int.class, "isLogicDelete", false, "IS_LOGIC_DELETE");
        public final static Property IsUpload = new Property(2, int.class, "isUpload", false, "IS_UPLOAD");
        public final static Property CreateDate = new Property(3, Long.class, "createDate", false, "CREATE_DATE");
        public final static Property ShopName = new Property(4, String.class, "shopName", false, "SHOP_NAME");
        public final static Property ShopContent = new Property(5, String.class, "shopContent", false, "SHOP_CONTENT");
        public final static Property ServiceId = new Property(6, String.class, "serviceId", false, "SERVICE_ID");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
        public final static Property DeviceId = new Property(8, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property OrderId = new Property(9, String.class, "orderId", false, "ORDER_ID");
        public final static Property PayType = new Property(10, String.class, "payType", false, "PAY_TYPE");
        public final static Property ListId = new Property(11, String.class, "listId", false, "LIST_ID");
        public final static Property WishId = new Property(12, String.class, "wishId", false, "WISH_ID");
    }

    public WishOrderSystemEntityDao(DaoConfig config) {
        super(config);
    }

    public WishOrderSystemEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISH_ORDER_SYSTEM_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: rowId
                "\"IS_LOGIC_DELETE\" INTEGER NOT NULL," + // 1: isLogicDelete
                "\"IS_UPLOAD\" INTEGER NOT NULL," + // 2: isUpload
                "\"CREATE_DATE\" INTEGER," + // 3: createDate
                "\"SHOP_NAME\" TEXT," + // 4: shopName
                "\"SHOP_CONTENT\" TEXT," + // 5: shopContent
                "\"SERVICE_ID\" TEXT," + // 6: serviceId
                "\"USER_ID\" TEXT," + // 7: userId
                "\"DEVICE_ID\" TEXT," + // 8: deviceId
                "\"ORDER_ID\" TEXT," + // 9: orderId
                "\"PAY_TYPE\" TEXT," + // 10: payType
                "\"LIST_ID\" TEXT," + // 11: listId
                "\"WISH_ID\" TEXT);"); // 12: wishId
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISH_ORDER_SYSTEM_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WishOrderSystemEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        stmt.bindLong(2, entity.getIsLogicDelete());
        stmt.bindLong(3, entity.getIsUpload());
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(4, vCreateDate);
        }
        String vShopName = entity.getShopName();
        if (vShopName != null) {
            stmt.bindString(5, vShopName);
        }
        String vShopContent = entity.getShopContent();
        if (vShopContent != null) {
            stmt.bindString(6, vShopContent);
        }
        String vServiceId = entity.getServiceId();
        if (vServiceId != null) {
            stmt.bindString(7, vServiceId);
        }
        String vUserId = entity.getUserId();
        if (vUserId != null) {
            stmt.bindString(8, vUserId);
        }
        String vDeviceId = entity.getDeviceId();
        if (vDeviceId != null) {
            stmt.bindString(9, vDeviceId);
        }
        String vOrderId = entity.getOrderId();
        if (vOrderId != null) {
            stmt.bindString(10, vOrderId);
        }
        String vPayType = entity.getPayType();
        if (vPayType != null) {
            stmt.bindString(11, vPayType);
        }
        String vListId = entity.getListId();
        if (vListId != null) {
            stmt.bindString(12, vListId);
        }
        String vWishId = entity.getWishId();
        if (vWishId != null) {
            stmt.bindString(13, vWishId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WishOrderSystemEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        stmt.bindLong(2, entity.getIsLogicDelete());
        stmt.bindLong(3, entity.getIsUpload());
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(4, vCreateDate);
        }
        String vShopName = entity.getShopName();
        if (vShopName != null) {
            stmt.bindString(5, vShopName);
        }
        String vShopContent = entity.getShopContent();
        if (vShopContent != null) {
            stmt.bindString(6, vShopContent);
        }
        String vServiceId = entity.getServiceId();
        if (vServiceId != null) {
            stmt.bindString(7, vServiceId);
        }
        String vUserId = entity.getUserId();
        if (vUserId != null) {
            stmt.bindString(8, vUserId);
        }
        String vDeviceId = entity.getDeviceId();
        if (vDeviceId != null) {
            stmt.bindString(9, vDeviceId);
        }
        String vOrderId = entity.getOrderId();
        if (vOrderId != null) {
            stmt.bindString(10, vOrderId);
        }
        String vPayType = entity.getPayType();
        if (vPayType != null) {
            stmt.bindString(11, vPayType);
        }
        String vListId = entity.getListId();
        if (vListId != null) {
            stmt.bindString(12, vListId);
        }
        String vWishId = entity.getWishId();
        if (vWishId != null) {
            stmt.bindString(13, vWishId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WishOrderSystemEntity readEntity(Cursor cursor, int offset) {
        WishOrderSystemEntity entity = new WishOrderSystemEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WishOrderSystemEntity entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIsLogicDelete(cursor.getInt(offset + 1));
        entity.setIsUpload(cursor.getInt(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setShopName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShopContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setServiceId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrderId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPayType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setListId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setWishId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(WishOrderSystemEntity entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WishOrderSystemEntity entity) {
        return entity != null ? entity.getRowId() : null;
    }

    @Override
    public boolean hasKey(WishOrderSystemEntity entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
