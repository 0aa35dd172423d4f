package oms.mmc.wishtree.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import entity.WishTreePrizeruleIdEntity;

/**
 * DAO for WishTreePrizeruleIdEntity in table "WISH_TREE_PRIZERULE_ID_ENTITY" (the wish tree's database, aldalor.db.DaoMaster2), keyed by rowId.
 */
public class WishTreePrizeruleIdEntityDao extends AbstractDao<WishTreePrizeruleIdEntity, Long> {

    public static final String TABLENAME = "WISH_TREE_PRIZERULE_ID_ENTITY";

    public static class Properties {
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property WishName = new Property(1, String.class, "wishName", false, "WISH_NAME");
        public final static Property Level = new Property(2, String.class, "level", false, "LEVEL");
        public final static Property PrizeruleId = new Property(3, String.class, "prizeruleId", false, "PRIZERULE_ID");
    }

    public WishTreePrizeruleIdEntityDao(DaoConfig config) {
        super(config);
    }

    public WishTreePrizeruleIdEntityDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISH_TREE_PRIZERULE_ID_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: rowId
                "\"WISH_NAME\" TEXT," + // 1: wishName
                "\"LEVEL\" TEXT," + // 2: level
                "\"PRIZERULE_ID\" TEXT);"); // 3: prizeruleId
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISH_TREE_PRIZERULE_ID_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WishTreePrizeruleIdEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        String vWishName = entity.getWishName();
        if (vWishName != null) {
            stmt.bindString(2, vWishName);
        }
        String vLevel = entity.getLevel();
        if (vLevel != null) {
            stmt.bindString(3, vLevel);
        }
        String vPrizeruleId = entity.getPrizeruleId();
        if (vPrizeruleId != null) {
            stmt.bindString(4, vPrizeruleId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WishTreePrizeruleIdEntity entity) {
        stmt.clearBindings();
        Long vRowId = entity.getRowId();
        if (vRowId != null) {
            stmt.bindLong(1, vRowId);
        }
        String vWishName = entity.getWishName();
        if (vWishName != null) {
            stmt.bindString(2, vWishName);
        }
        String vLevel = entity.getLevel();
        if (vLevel != null) {
            stmt.bindString(3, vLevel);
        }
        String vPrizeruleId = entity.getPrizeruleId();
        if (vPrizeruleId != null) {
            stmt.bindString(4, vPrizeruleId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WishTreePrizeruleIdEntity readEntity(Cursor cursor, int offset) {
        WishTreePrizeruleIdEntity entity = new WishTreePrizeruleIdEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WishTreePrizeruleIdEntity entity, int offset) {
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWishName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLevel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrizeruleId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(WishTreePrizeruleIdEntity entity, long rowId) {
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WishTreePrizeruleIdEntity entity) {
        return entity != null ? entity.getRowId() : null;
    }

    @Override
    public boolean hasKey(WishTreePrizeruleIdEntity entity) {
        return entity.getRowId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
