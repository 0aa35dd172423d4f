/*
 * Maps UserGongPing objects to the four-column USER_GONG_PING table for greenDAO's AbstractDao.
 * bindValues writes id, offerid, nums and userid to statement parameters 1 to 4, and the
 * readEntity methods read them from cursor columns offset+0 to offset+3. The Properties ordinals,
 * the CREATE column order, the bind indexes and the cursor indexes must therefore stay in step.
 * updateKeyAfterInsert copies the key from the _id column back into the entity.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER_GONG_PING".
*/
public class UserGongPingDao extends AbstractDao<UserGongPing, Long> {

    public static final String TABLENAME = "USER_GONG_PING";

    /**
     * Properties of entity UserGongPing.
     */
    public static class Properties {
        /**
         * The key maps to a column named _id, not ID, so SQL written by hand for this table has to
         * use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Offerid = new Property(1, Integer.class, "offerid", false, "OFFERID");
        public final static Property Nums = new Property(2, Integer.class, "nums", false, "NUMS");
        public final static Property Userid = new Property(3, String.class, "userid", false, "USERID");
    }


    public UserGongPingDao(DaoConfig config) {
        super(config);
    }
    
    public UserGongPingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses the id of a deleted
        // row. For example, after rows 1 to 5 are inserted and row 5 is deleted, the next null-id
        // insert gets 6, not 5.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_GONG_PING\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OFFERID\" INTEGER," + // 1: offerid
                "\"NUMS\" INTEGER," + // 2: nums
                "\"USERID\" TEXT);"); // 3: userid
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_GONG_PING\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameter n from the field with ordinal n-1. Clearing first makes each skipped null
     * field bind as NULL instead of keeping a previous value.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, UserGongPing entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer offerid = entity.getOfferid();
        if (offerid != null) {
            stmt.bindLong(2, offerid);
        }
 
        Integer nums = entity.getNums();
        if (nums != null) {
            stmt.bindLong(3, nums);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            // userid is the only TEXT column, hence bindString.
            stmt.bindString(4, userid);
        }
    }

    @Override
    public Long getKey(UserGongPing entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+0 because Id has ordinal 0; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    

    @Override
    public UserGongPing readEntity(Cursor cursor, int offset) {
        UserGongPing entity = new UserGongPing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // offerid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // nums
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // userid
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place from the same four columns, with the same null
     * handling as the two-argument form.
     */
    @Override
    public void readEntity(Cursor cursor, UserGongPing entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOfferid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNums(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUserid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Stores the row id returned by the insert as the entity's id and returns it as the key.
     */
    @Override
    public Long updateKeyAfterInsert(UserGongPing entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
}
