/*
 * Maps CacheRecord objects to rows of the SQLite table dycache for greenDAO, with columns _ID,
 * KEY, DATA and UP_TIME. Each Property ordinal must match the CREATE TABLE order, the bind index
 * (ordinal plus one) and the cursor offset in readEntity. A null id is left unbound so SQLite
 * assigns one, and updateKeyAfterInsert writes that id back into the entity.
 */
package com.velviria.belnetor.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.velviria.belnetor.bean.CacheRecord;
import de.greenrobot.dao.AbstractDaoSession;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "dycache".
 */
public class DyCacheDao extends AbstractDao<CacheRecord, Long> {

    public static final String TABLENAME = "dycache";

    /**
     * Properties of entity CacheRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        /**
         * Primitive long, so it is read with getLong and is never null in the entity.
         */
        public final static Property Up_time = new Property(3, long.class, "up_time", false, "UP_TIME");
    }


    public DyCacheDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Accepts any AbstractDaoSession rather than one specific session type.
     */
    public DyCacheDao(DaoConfig config, AbstractDaoSession identityScope) {
        super(config, identityScope);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. Without it, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'dycache' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'KEY' TEXT NOT NULL ," + // 1: key
                "'DATA' TEXT NOT NULL ," + // 2: data
                "'UP_TIME' INTEGER NOT NULL );"); // 3: up_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'dycache'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, CacheRecord entity) {
        // Clears earlier bindings, so a null id leaves parameter 1 NULL for SQLite to fill.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // key and data must be non-null because bindString rejects null, which matches their NOT
        // NULL columns.
        stmt.bindString(2, entity.getKey());
        stmt.bindString(3, entity.getData());
        stmt.bindLong(4, entity.getUp_time());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 4, the key is read from cursor column 4, and NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CacheRecord readEntity(Cursor cursor, int offset) {
        CacheRecord entity = new CacheRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getString(offset + 1), // key
            cursor.getString(offset + 2), // data
            cursor.getLong(offset + 3) // up_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CacheRecord entity, int offset) {
        // Refills a given entity in place, using the same offsets as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.getString(offset + 1));
        entity.setData(cursor.getString(offset + 2));
        entity.setUp_time(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CacheRecord entity, long rowId) {
        // Stores the row id SQLite assigned as the entity's _id and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CacheRecord entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
    
}
