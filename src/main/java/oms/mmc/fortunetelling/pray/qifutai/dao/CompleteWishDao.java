/*
 * Maps CompleteWish objects to the COMPLETE_WISH SQLite table for greenDAO's AbstractDao. The
 * column order is repeated in four places: Properties ordinals, the CREATE TABLE column list, the
 * 1-based bind indexes in bindValues and the cursor offsets in both readEntity methods. These must
 * stay in step. ID is an INTEGER PRIMARY KEY, and updateKeyAfterInsert copies the row id SQLite
 * returns after an insert back into the entity.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "COMPLETE_WISH".
 */
public class CompleteWishDao extends AbstractDao<CompleteWish, Long> {

    /**
     * createTable and dropTable spell the name as a literal, so renaming the table means changing
     * those too.
     */
    public static final String TABLENAME = "COMPLETE_WISH";

    /**
     * Properties of entity CompleteWish.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used for cursor offsets, and the boolean marks
         * the primary key. Only Id passes true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Usergodid = new Property(3, Integer.class, "usergodid", false, "USERGODID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Godid = new Property(5, Integer.class, "godid", false, "GODID");
        public final static Property Continue_days = new Property(6, Integer.class, "continue_days", false, "CONTINUE_DAYS");
        public final static Property Total_days = new Property(7, Integer.class, "total_days", false, "TOTAL_DAYS");
        public final static Property App_type = new Property(8, Integer.class, "app_type", false, "APP_TYPE");
        public final static Property Is_open = new Property(9, Integer.class, "is_open", false, "IS_OPEN");
        public final static Property Is_complete = new Property(10, Integer.class, "is_complete", false, "IS_COMPLETE");
        public final static Property Status = new Property(11, Integer.class, "status", false, "STATUS");
        public final static Property Hearts = new Property(12, Integer.class, "hearts", false, "HEARTS");
        public final static Property Experience = new Property(13, String.class, "experience", false, "EXPERIENCE");
        public final static Property Create_time = new Property(14, Long.class, "create_time", false, "CREATE_TIME");
        public final static Property Complete_time = new Property(15, Long.class, "complete_time", false, "COMPLETE_TIME");
        /**
         * Ordinal 16 is the last, giving 17 columns in all.
         */
        public final static Property Update_time = new Property(16, Long.class, "update_time", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public CompleteWishDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as above, but also hands the DaoSession to the base class.
     */
    public CompleteWishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the statement succeeds even when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid itself, which updateKeyAfterInsert
        // relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETE_WISH\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USERGODID\" INTEGER," + // 3: usergodid
                "\"CONTENT\" TEXT," + // 4: content
                "\"GODID\" INTEGER," + // 5: godid
                "\"CONTINUE_DAYS\" INTEGER," + // 6: continue_days
                "\"TOTAL_DAYS\" INTEGER," + // 7: total_days
                "\"APP_TYPE\" INTEGER," + // 8: app_type
                "\"IS_OPEN\" INTEGER," + // 9: is_open
                "\"IS_COMPLETE\" INTEGER," + // 10: is_complete
                "\"STATUS\" INTEGER," + // 11: status
                "\"HEARTS\" INTEGER," + // 12: hearts
                "\"EXPERIENCE\" TEXT," + // 13: experience
                "\"CREATE_TIME\" INTEGER," + // 14: create_time
                "\"COMPLETE_TIME\" INTEGER," + // 15: complete_time
                "\"UPDATE_TIME\" INTEGER);"); // 16: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETE_WISH\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, CompleteWish entity) {
        // Clears bindings first, so a reused statement does not keep the previous entity's values.
        // A null field then stays unbound and is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the Property ordinal. For example,
            // update_time has ordinal 16 and binds at 17.
            stmt.bindLong(1, id);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        Integer usergodid = entity.getUsergodid();
        if (usergodid != null) {
            // The Integer is unboxed and widened to long for bindLong.
            stmt.bindLong(4, usergodid);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }

        Integer godid = entity.getGodid();
        if (godid != null) {
            stmt.bindLong(6, godid);
        }

        Integer continue_days = entity.getContinue_days();
        if (continue_days != null) {
            stmt.bindLong(7, continue_days);
        }

        Integer total_days = entity.getTotal_days();
        if (total_days != null) {
            stmt.bindLong(8, total_days);
        }

        Integer app_type = entity.getApp_type();
        if (app_type != null) {
            stmt.bindLong(9, app_type);
        }

        Integer is_open = entity.getIs_open();
        if (is_open != null) {
            stmt.bindLong(10, is_open);
        }

        Integer is_complete = entity.getIs_complete();
        if (is_complete != null) {
            stmt.bindLong(11, is_complete);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(12, status);
        }

        Integer hearts = entity.getHearts();
        if (hearts != null) {
            stmt.bindLong(13, hearts);
        }

        String experience = entity.getExperience();
        if (experience != null) {
            stmt.bindString(14, experience);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(15, create_time);
        }

        Long complete_time = entity.getComplete_time();
        if (complete_time != null) {
            stmt.bindLong(16, complete_time);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(17, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CompleteWish entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows and read values into existing
        // entities.
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public CompleteWish readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. Each column is checked
        // with isNull so a NULL becomes a Java null instead of 0 or an empty value. With offset 0,
        // hearts is read from column 12.
        CompleteWish entity = new CompleteWish(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
                cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // usergodid
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // godid
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // continue_days
                cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // total_days
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // app_type
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // is_open
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // is_complete
                cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // status
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // hearts
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // experience
                cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // create_time
                cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // complete_time
                cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // update_time
        );
        // The object is freshly built from the current cursor row.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CompleteWish entity, int offset) {
        // Fills an existing object in place with the same offsets and null checks as the
        // constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsergodid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGodid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setContinue_days(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTotal_days(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setApp_type(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIs_open(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIs_complete(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setStatus(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setHearts(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setExperience(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreate_time(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setComplete_time(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setUpdate_time(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long updateKeyAfterInsert(CompleteWish entity, long rowId) {
        // Because ID is the rowid, the row id from the insert is the entity's new key and is
        // stored back onto it.
        entity.setId(rowId);
        return rowId;
    }
}
