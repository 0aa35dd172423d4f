package oms.mmc.wishtree.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import oms.mmc.WishingTree.entity.ElveVexPayListEntity;

/**
 * DAO for ElveVexPayListEntity in table "WISH_PLATE_PAY_LIST_ENTITY" (the wish tree's database, aldalor.db.DaoMaster2), keyed by rowId.
 */
public class WishPlatePayListEntityDao extends AbstractDao<ElveVexPayListEntity, Long> {

    public static final String TABLENAME = "WISH_PLATE_PAY_LIST_ENTITY";

    public static class Properties {
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ImgUrl = new Property(3, String.class, "imgUrl", false, "IMG_URL");
        public final static Property BackFaceUrl = new Property(4, String.class, "backFaceUrl", false, "BACK_FACE_URL");
        public final static Property WishId = new Property(5, int.class, "wishId", false, "WISH_ID");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property WishType = new Property(7, int.class, "wishType", false, "WISH_TYPE");
        public final static Property Price = new Property(8, int.class, "price", false, "PRICE");
        public final static Property CreateTime = new Property(9, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(10, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property StartTime = new Property(11, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(12, Long.class, "endTime", false, "END_TIME");
        public final static Property IsDisplay = new Property(13, String.class, "isDisplay", false, "IS_DISPLAY");
        public final static Property CreateDate = new Property(14, Long.class, "createDate", false, "CREATE_DATE");
        public final static Property PlateBackgroundColor = new Property(15, int.class, "plateBackgroundColor", false, "PLATE_BACKGROUND_COLOR");
        public final static Property PlateInnerBorderColor = new Property(16, int.class, "plateInnerBorderColor", false, "PLATE_INNER_BORDER_COLOR");
        public final static Property PlateCenterTextColor = new Property(17, int.class, "plateCenterTextColor", false, "PLATE_CENTER_TEXT_COLOR");
    }

    public WishPlatePayListEntityDao(DaoConfig config) {
        super(config);
    }

    public WishPlatePayListEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISH_PLATE_PAY_LIST_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: rowId
                "\"ID\" INTEGER," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"IMG_URL\" TEXT," + // 3: imgUrl
                "\"BACK_FACE_URL\" TEXT," + // 4: backFaceUrl
                "\"WISH_ID\" INTEGER NOT NULL," + // 5: wishId
                "\"TYPE\" INTEGER NOT NULL," + // 6: type
                "\"WISH_TYPE\" INTEGER NOT NULL," + // 7: wishType
                "\"PRICE\" INTEGER NOT NULL," + // 8: price
                "\"CREATE_TIME\" INTEGER," + // 9: createTime
                "\"UPDATE_TIME\" INTEGER," + // 10: updateTime
                "\"START_TIME\" INTEGER," + // 11: startTime
                "\"END_TIME\" INTEGER," + // 12: endTime
                "\"IS_DISPLAY\" TEXT," + // 13: isDisplay
                "\"CREATE_DATE\" INTEGER," + // 14: createDate
                "\"PLATE_BACKGROUND_COLOR\" INTEGER NOT NULL," + // 15: plateBackgroundColor
                "\"PLATE_INNER_BORDER_COLOR\" INTEGER NOT NULL," + // 16: plateInnerBorderColor
                "\"PLATE_CENTER_TEXT_COLOR\" INTEGER NOT NULL);"); // 17: plateCenterTextColor
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISH_PLATE_PAY_LIST_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ElveVexPayListEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        Long vId = entity.getId();
        if (vId != null) {
            stmt.bindLong(2, vId);
        }
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(3, vTitle);
        }
        String vImgUrl = entity.getImgUrl();
        if (vImgUrl != null) {
            stmt.bindString(4, vImgUrl);
        }
        String vBackFaceUrl = entity.getBackFaceUrl();
        if (vBackFaceUrl != null) {
            stmt.bindString(5, vBackFaceUrl);
        }
        stmt.bindLong(6, entity.getWishId());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getWishType());
        stmt.bindLong(9, entity.getPrice());
        Long vCreateTime = entity.getCreateTime();
        if (vCreateTime != null) {
            stmt.bindLong(10, vCreateTime);
        }
        Long vUpdateTime = entity.getUpdateTime();
        if (vUpdateTime != null) {
            stmt.bindLong(11, vUpdateTime);
        }
        Long vStartTime = entity.getStartTime();
        if (vStartTime != null) {
            stmt.bindLong(12, vStartTime);
        }
        Long vEndTime = entity.getEndTime();
        if (vEndTime != null) {
            stmt.bindLong(13, vEndTime);
        }
        String vIsDisplay = entity.getIsDisplay();
        if (vIsDisplay != null) {
            stmt.bindString(14, vIsDisplay);
        }
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(15, vCreateDate);
        }
        stmt.bindLong(16, entity.getPlateBackgroundColor());
        stmt.bindLong(17, entity.getPlateInnerBorderColor());
        stmt.bindLong(18, entity.getPlateCenterTextColor());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ElveVexPayListEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        Long vId = entity.getId();
        if (vId != null) {
            stmt.bindLong(2, vId);
        }
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(3, vTitle);
        }
        String vImgUrl = entity.getImgUrl();
        if (vImgUrl != null) {
            stmt.bindString(4, vImgUrl);
        }
        String vBackFaceUrl = entity.getBackFaceUrl();
        if (vBackFaceUrl != null) {
            stmt.bindString(5, vBackFaceUrl);
        }
        stmt.bindLong(6, entity.getWishId());
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getWishType());
        stmt.bindLong(9, entity.getPrice());
        Long vCreateTime = entity.getCreateTime();
        if (vCreateTime != null) {
            stmt.bindLong(10, vCreateTime);
        }
        Long vUpdateTime = entity.getUpdateTime();
        if (vUpdateTime != null) {
            stmt.bindLong(11, vUpdateTime);
        }
        Long vStartTime = entity.getStartTime();
        if (vStartTime != null) {
            stmt.bindLong(12, vStartTime);
        }
        Long vEndTime = entity.getEndTime();
        if (vEndTime != null) {
            stmt.bindLong(13, vEndTime);
        }
        String vIsDisplay = entity.getIsDisplay();
        if (vIsDisplay != null) {
            stmt.bindString(14, vIsDisplay);
        }
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(15, vCreateDate);
        }
        stmt.bindLong(16, entity.getPlateBackgroundColor());
        stmt.bindLong(17, entity.getPlateInnerBorderColor());
        stmt.bindLong(18, entity.getPlateCenterTextColor());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ElveVexPayListEntity readEntity(Cursor cursor, int offset) {
        ElveVexPayListEntity entity = new ElveVexPayListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ElveVexPayListEntity entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBackFaceUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWishId(cursor.getInt(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setWishType(cursor.getInt(offset + 7));
        entity.setPrice(cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setStartTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setEndTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setIsDisplay(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreateDate(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setPlateBackgroundColor(cursor.getInt(offset + 15));
        entity.setPlateInnerBorderColor(cursor.getInt(offset + 16));
        entity.setPlateCenterTextColor(cursor.getInt(offset + 17));
    }

    @Override
    protected final Long updateKeyAfterInsert(ElveVexPayListEntity entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ElveVexPayListEntity entity) {
        return entity != null ? entity.getRowId() : null;
    }

    @Override
    public boolean hasKey(ElveVexPayListEntity entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
