package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.DaoSession2;
import app.data.KeyValueEntry;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BASE_DATA_ENTITY": the KeyValueEntry rows of the base library's database, in the form greenDAO
 * generates (written after WindowDao beside it).
 */
public class BaseDataEntityDao extends AbstractDao<KeyValueEntry, Long> {

    public static final String TABLENAME = "BASE_DATA_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Isfirst = new Property(3, Boolean.class, "isfirst", false, "ISFIRST");
        public final static Property Datetime = new Property(4, String.class, "datetime", false, "DATETIME");
    }

    public BaseDataEntityDao(DaoConfig config) {
        super(config);
    }

    public BaseDataEntityDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_DATA_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"KEY\" TEXT," +
                "\"VALUE\" TEXT," +
                "\"ISFIRST\" INTEGER," +
                "\"DATETIME\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_DATA_ENTITY\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, KeyValueEntry entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        Boolean isfirst = entity.getIsfirst();
        if (isfirst != null) {
            stmt.bindLong(4, isfirst ? 1L : 0L);
        }
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(5, datetime);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected KeyValueEntry readEntity(Cursor cursor, int offset) {
        return new KeyValueEntry(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0,
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
    }

    @Override
    protected void readEntity(Cursor cursor, KeyValueEntry entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsfirst(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setDatetime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(KeyValueEntry entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(KeyValueEntry entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
