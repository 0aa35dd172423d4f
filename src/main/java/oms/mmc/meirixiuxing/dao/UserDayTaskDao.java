/*
 * Maps UserDayTask entities to rows of a five-column SQLite table through greenDAO's AbstractDao,
 * with a Long id as the key. createTable and dropTable manage the schema. The two bindValues
 * methods write an entity's fields into an insert or update statement. readKey and the two
 * readEntity methods build or refill entities from a cursor. All of them share one column order
 * (Properties ordinal, CREATE TABLE position, cursor offset, and bind index minus one), so adding
 * or moving a column means changing every one of them together.
 */
package oms.mmc.meirixiuxing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import oms.mmc.meirixiuxing.bean.UserDayTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DAY_TASK".
*/
public class UserDayTaskDao extends AbstractDao<UserDayTask, Long> {

    public static final String TABLENAME = "USER_DAY_TASK";

    /**
     * Properties of entity UserDayTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the "_id" column and is the only primary-key property. The first constructor
         * argument is the ordinal that each bind and read method relies on.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Status = new Property(1, Integer.class, "status", false, "STATUS");
        public final static Property M_id = new Property(2, Integer.class, "m_id", false, "M_ID");
        public final static Property Already_nums = new Property(3, Integer.class, "already_nums", false, "ALREADY_NUMS");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
    }


    public UserDayTaskDao(DaoConfig config) {
        super(config);
    }
    
    public UserDayTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement can run against a database that already has the
        // table without SQLite raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DAY_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"STATUS\" INTEGER," + // 1: status
                "\"M_ID\" INTEGER," + // 2: m_id
                "\"ALREADY_NUMS\" INTEGER," + // 3: already_nums
                "\"USER_ID\" TEXT);"); // 4: user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DAY_TASK\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, UserDayTask entity) {
        // Every parameter is reset to NULL first, which is what makes a skipped null field store
        // NULL; a reused statement would otherwise keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so each one is the property ordinal plus one: id goes to 1
            // and user_id to 5.
            stmt.bindLong(1, id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(2, status);
        }
 
        Integer m_id = entity.getM_id();
        if (m_id != null) {
            stmt.bindLong(3, m_id);
        }
 
        Integer already_nums = entity.getAlready_nums();
        if (already_nums != null) {
            stmt.bindLong(4, already_nums);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserDayTask entity) {
        // This binds exactly like the DatabaseStatement overload, but on the plain Android
        // statement type; the two must be changed in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(2, status);
        }
 
        Integer m_id = entity.getM_id();
        if (m_id != null) {
            stmt.bindLong(3, m_id);
        }
 
        Integer already_nums = entity.getAlready_nums();
        if (already_nums != null) {
            stmt.bindLong(4, already_nums);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only column offset+0 is read, because _id is the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserDayTask readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3, status is read
        // from column 4. Each NULL column becomes a null field rather than 0.
        UserDayTask entity = new UserDayTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // status
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // m_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // already_nums
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // user_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDayTask entity, int offset) {
        // This refills an existing instance in place, using the same offsets and null handling as
        // the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStatus(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setM_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setAlready_nums(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(UserDayTask entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite's row id is the key. Copying it back
        // gives an entity inserted with a null id its assigned value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserDayTask entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDayTask entity) {
        // A null id marks an entity with no row yet. Unlike getKey, this dereferences entity
        // directly, so a null argument throws.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
