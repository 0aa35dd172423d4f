package oms.mmc.wishtree.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import oms.mmc.WishingTree.entity.ElveVexTypeEntity;

/**
 * DAO for ElveVexTypeEntity in table "WISH_PLATE_TYPE_ENTITY" (the wish tree's database, aldalor.db.DaoMaster2), keyed by rowId.
 */
public class WishPlateTypeEntityDao extends AbstractDao<ElveVexTypeEntity, Long> {

    public static final String TABLENAME = "WISH_PLATE_TYPE_ENTITY";

    public static class Properties {
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property WishId = new Property(2, int.class, "wishId", false, "WISH_ID");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property WishType = new Property(4, int.class, "wishType", false, "WISH_TYPE");
        public final static Property Level = new Property(5, int.class, "level", false, "LEVEL");
        public final static Property Content = new Property(6, String.class, "content", false, "CONTENT");
        public final static Property CoverUrl = new Property(7, String.class, "coverUrl", false, "COVER_URL");
        public final static Property BackFaceUrl = new Property(8, String.class, "backFaceUrl", false, "BACK_FACE_URL");
        public final static Property PayId = new Property(9, String.class, "payId", false, "PAY_ID");
        public final static Property CreateDate = new Property(10, Long.class, "createDate", false, "CREATE_DATE");
    }

    public WishPlateTypeEntityDao(DaoConfig config) {
        super(config);
    }

    public WishPlateTypeEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISH_PLATE_TYPE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: rowId
                "\"TITLE\" TEXT," + // 1: title
                "\"WISH_ID\" INTEGER NOT NULL," + // 2: wishId
                "\"TYPE\" INTEGER NOT NULL," + // 3: type
                "\"WISH_TYPE\" INTEGER NOT NULL," + // 4: wishType
                "\"LEVEL\" INTEGER NOT NULL," + // 5: level
                "\"CONTENT\" TEXT," + // 6: content
                "\"COVER_URL\" TEXT," + // 7: coverUrl
                "\"BACK_FACE_URL\" TEXT," + // 8: backFaceUrl
                "\"PAY_ID\" TEXT," + // 9: payId
                "\"CREATE_DATE\" INTEGER);"); // 10: createDate
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISH_PLATE_TYPE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ElveVexTypeEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(2, vTitle);
        }
        stmt.bindLong(3, entity.getWishId());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getWishType());
        stmt.bindLong(6, entity.getLevel());
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(7, vContent);
        }
        String vCoverUrl = entity.getCoverUrl();
        if (vCoverUrl != null) {
            stmt.bindString(8, vCoverUrl);
        }
        String vBackFaceUrl = entity.getBackFaceUrl();
        if (vBackFaceUrl != null) {
            stmt.bindString(9, vBackFaceUrl);
        }
        String vPayId = entity.getPayId();
        if (vPayId != null) {
            stmt.bindString(10, vPayId);
        }
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(11, vCreateDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ElveVexTypeEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        String vTitle = entity.getTitle();
        if (vTitle != null) {
            stmt.bindString(2, vTitle);
        }
        stmt.bindLong(3, entity.getWishId());
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getWishType());
        stmt.bindLong(6, entity.getLevel());
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(7, vContent);
        }
        String vCoverUrl = entity.getCoverUrl();
        if (vCoverUrl != null) {
            stmt.bindString(8, vCoverUrl);
        }
        String vBackFaceUrl = entity.getBackFaceUrl();
        if (vBackFaceUrl != null) {
            stmt.bindString(9, vBackFaceUrl);
        }
        String vPayId = entity.getPayId();
        if (vPayId != null) {
            stmt.bindString(10, vPayId);
        }
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(11, vCreateDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ElveVexTypeEntity readEntity(Cursor cursor, int offset) {
        ElveVexTypeEntity entity = new ElveVexTypeEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ElveVexTypeEntity entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWishId(cursor.getInt(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setWishType(cursor.getInt(offset + 4));
        entity.setLevel(cursor.getInt(offset + 5));
        entity.setContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCoverUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBackFaceUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPayId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateDate(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(ElveVexTypeEntity entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ElveVexTypeEntity entity) {
        return entity != null ? entity.getRowId() : null;
    }

    @Override
    public boolean hasKey(ElveVexTypeEntity entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
