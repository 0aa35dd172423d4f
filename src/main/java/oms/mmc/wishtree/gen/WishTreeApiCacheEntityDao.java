package oms.mmc.wishtree.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import oms.mmc.WishingTree.entity.AldaLorApiCacheEntity;

/**
 * DAO for AldaLorApiCacheEntity in table "WISH_TREE_API_CACHE_ENTITY" (the wish tree's database, aldalor.db.DaoMaster2), keyed by rowId.
 */
public class WishTreeApiCacheEntityDao extends AbstractDao<AldaLorApiCacheEntity, Long> {

    public static final String TABLENAME = "WISH_TREE_API_CACHE_ENTITY";

    public static class Properties {
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property VersionCode = new Property(1, String.class, "versionCode", false, "VERSION_CODE");
        public final static Property Key = new Property(2, String.class, "key", false, "KEY");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property CreateDate = new Property(4, Long.class, "createDate", false, "CREATE_DATE");
    }

    public WishTreeApiCacheEntityDao(DaoConfig config) {
        super(config);
    }

    public WishTreeApiCacheEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISH_TREE_API_CACHE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: rowId
                "\"VERSION_CODE\" TEXT," + // 1: versionCode
                "\"KEY\" TEXT," + // 2: key
                "\"CONTENT\" TEXT," + // 3: content
                "\"CREATE_DATE\" INTEGER);"); // 4: createDate
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISH_TREE_API_CACHE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AldaLorApiCacheEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        String vVersionCode = entity.getVersionCode();
        if (vVersionCode != null) {
            stmt.bindString(2, vVersionCode);
        }
        String vKey = entity.getKey();
        if (vKey != null) {
            stmt.bindString(3, vKey);
        }
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(4, vContent);
        }
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(5, vCreateDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AldaLorApiCacheEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        String vVersionCode = entity.getVersionCode();
        if (vVersionCode != null) {
            stmt.bindString(2, vVersionCode);
        }
        String vKey = entity.getKey();
        if (vKey != null) {
            stmt.bindString(3, vKey);
        }
        String vContent = entity.getContent();
        if (vContent != null) {
            stmt.bindString(4, vContent);
        }
        Long vCreateDate = entity.getCreateDate();
        if (vCreateDate != null) {
            stmt.bindLong(5, vCreateDate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AldaLorApiCacheEntity readEntity(Cursor cursor, int offset) {
        AldaLorApiCacheEntity entity = new AldaLorApiCacheEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AldaLorApiCacheEntity entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVersionCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKey(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateDate(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(AldaLorApiCacheEntity entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AldaLorApiCacheEntity entity) {
        return entity != null ? entity.getRowId() : null;
    }

    @Override
    public boolean hasKey(AldaLorApiCacheEntity entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
