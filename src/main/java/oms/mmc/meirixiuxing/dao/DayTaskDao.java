/*
 * Maps DayTask objects onto the SQLite table DAY_TASK for greenDAO's AbstractDao, which calls the
 * methods here during queries, inserts and updates. Properties gives each field an ordinal that is
 * also its column position in createTable and its cursor offset in readEntity. The ordinal plus
 * one is its parameter index in bindValues, so all four must stay in step. Writes go through
 * bindValues, reads go through readKey and the two readEntity overloads, and after an insert
 * updateKeyAfterInsert copies the new row id into the entity. Nullable wrapper fields become SQL
 * NULL in both directions.
 */
package oms.mmc.meirixiuxing.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import oms.mmc.meirixiuxing.bean.DayTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is Long, matching DayTask.id and the _id column.
 */
public class DayTaskDao extends AbstractDao<DayTask, Long> {

    /**
     * The same table name is written literally in createTable and dropTable, so renaming it means
     * changing all three.
     */
    public static final String TABLENAME = "DAY_TASK";

    /**
     * Properties of entity DayTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (the true argument), and it maps to the
         * column _id. The first argument of every Property is the ordinal used as the column
         * index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property C_id = new Property(1, Integer.class, "c_id", false, "C_ID");
        public final static Property Category = new Property(2, Integer.class, "category", false, "CATEGORY");
        public final static Property Missions = new Property(3, String.class, "missions", false, "MISSIONS");
        public final static Property M_id = new Property(4, Integer.class, "m_id", false, "M_ID");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Body = new Property(7, String.class, "body", false, "BODY");
        public final static Property Is_show = new Property(8, Integer.class, "is_show", false, "IS_SHOW");
        /**
         * Start, end and expiry columns are TEXT, so any ordering or range query on them compares
         * strings, not times.
         */
        public final static Property Start_at = new Property(9, String.class, "start_at", false, "START_AT");
        public final static Property End_at = new Property(10, String.class, "end_at", false, "END_AT");
        public final static Property Expire_at = new Property(11, String.class, "expire_at", false, "EXPIRE_AT");
        public final static Property Event = new Property(12, String.class, "event", false, "EVENT");
        public final static Property Android = new Property(13, String.class, "android", false, "ANDROID");
        public final static Property Ios = new Property(14, String.class, "ios", false, "IOS");
        public final static Property Type = new Property(15, Integer.class, "type", false, "TYPE");
        public final static Property Action = new Property(16, String.class, "action", false, "ACTION");
        public final static Property Action_nums = new Property(17, Integer.class, "action_nums", false, "ACTION_NUMS");
        public final static Property Bonus = new Property(18, String.class, "bonus", false, "BONUS");
        public final static Property Currency = new Property(19, Integer.class, "currency", false, "CURRENCY");
        public final static Property Hearts = new Property(20, Integer.class, "hearts", false, "HEARTS");
        /**
         * Ordinal 21 is the last column, so one entity's row spans 22 columns, from offset to
         * offset + 21.
         */
        public final static Property Offering = new Property(21, String.class, "offering", false, "OFFERING");
    }


    /**
     * Builds the DAO from its configuration alone; the second form also gives AbstractDao the
     * DaoSession this DAO belongs to.
     */
    public DayTaskDao(DaoConfig config) {
        super(config);
    }
    
    public DayTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "DAY_TASK" (...), so
        // rerunning it on an existing schema is harmless. With false it fails if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY makes the key the SQLite row id, so an insert with a null id
        // lets SQLite pick the value, which updateKeyAfterInsert then receives. No other column
        // has NOT NULL or a default, which matches the nullable fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DAY_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"C_ID\" INTEGER," + // 1: c_id
                "\"CATEGORY\" INTEGER," + // 2: category
                "\"MISSIONS\" TEXT," + // 3: missions
                "\"M_ID\" INTEGER," + // 4: m_id
                "\"ICON\" TEXT," + // 5: icon
                "\"TITLE\" TEXT," + // 6: title
                "\"BODY\" TEXT," + // 7: body
                "\"IS_SHOW\" INTEGER," + // 8: is_show
                "\"START_AT\" TEXT," + // 9: start_at
                "\"END_AT\" TEXT," + // 10: end_at
                "\"EXPIRE_AT\" TEXT," + // 11: expire_at
                "\"EVENT\" TEXT," + // 12: event
                "\"ANDROID\" TEXT," + // 13: android
                "\"IOS\" TEXT," + // 14: ios
                "\"TYPE\" INTEGER," + // 15: type
                "\"ACTION\" TEXT," + // 16: action
                "\"ACTION_NUMS\" INTEGER," + // 17: action_nums
                "\"BONUS\" TEXT," + // 18: bonus
                "\"CURRENCY\" INTEGER," + // 19: currency
                "\"HEARTS\" INTEGER," + // 20: hearts
                "\"OFFERING\" TEXT);"); // 21: offering
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so the drop does not fail when the table is absent; dropping
        // discards every stored task.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DAY_TASK\"";
        db.execSQL(sql);
    }
    
    /**
     * Fills an insert or update statement from the entity's fields. This overload targets
     * greenDAO's Database abstraction and the next one targets Android's SQLiteStatement directly,
     * so both must bind the same values at the same indices.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, DayTask entity) {
        // Statements can be reused for many entities. Clearing first leaves every parameter NULL,
        // so a field that is null now does not inherit the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Parameter indices are 1-based, one above the Property ordinal: id at ordinal 0 binds to
        // 1. A null id is left unbound, so the insert stores NULL and SQLite assigns a row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer c_id = entity.getC_id();
        if (c_id != null) {
            // Integer values widen to long for bindLong, and the INTEGER column holds them without
            // loss.
            stmt.bindLong(2, c_id);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(3, category);
        }
 
        String missions = entity.getMissions();
        if (missions != null) {
            // String fields bind as TEXT; a skipped null stays NULL because of the earlier
            // clearBindings.
            stmt.bindString(4, missions);
        }
 
        Integer m_id = entity.getM_id();
        if (m_id != null) {
            stmt.bindLong(5, m_id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(8, body);
        }
 
        Integer is_show = entity.getIs_show();
        if (is_show != null) {
            stmt.bindLong(9, is_show);
        }
 
        String start_at = entity.getStart_at();
        if (start_at != null) {
            stmt.bindString(10, start_at);
        }
 
        String end_at = entity.getEnd_at();
        if (end_at != null) {
            stmt.bindString(11, end_at);
        }
 
        String expire_at = entity.getExpire_at();
        if (expire_at != null) {
            stmt.bindString(12, expire_at);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(13, event);
        }
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(14, android);
        }
 
        String ios = entity.getIos();
        if (ios != null) {
            stmt.bindString(15, ios);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(16, type);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(17, action);
        }
 
        Integer action_nums = entity.getAction_nums();
        if (action_nums != null) {
            stmt.bindLong(18, action_nums);
        }
 
        String bonus = entity.getBonus();
        if (bonus != null) {
            stmt.bindString(19, bonus);
        }
 
        Integer currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindLong(20, currency);
        }
 
        Integer hearts = entity.getHearts();
        if (hearts != null) {
            stmt.bindLong(21, hearts);
        }
 
        String offering = entity.getOffering();
        if (offering != null) {
            // offering has ordinal 21, so it binds to parameter 22, the last one.
            stmt.bindString(22, offering);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DayTask entity) {
        // Same clearing step as above, needed for the same reason when the raw Android statement
        // is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer c_id = entity.getC_id();
        if (c_id != null) {
            stmt.bindLong(2, c_id);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(3, category);
        }
 
        String missions = entity.getMissions();
        if (missions != null) {
            stmt.bindString(4, missions);
        }
 
        Integer m_id = entity.getM_id();
        if (m_id != null) {
            stmt.bindLong(5, m_id);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(8, body);
        }
 
        Integer is_show = entity.getIs_show();
        if (is_show != null) {
            stmt.bindLong(9, is_show);
        }
 
        String start_at = entity.getStart_at();
        if (start_at != null) {
            stmt.bindString(10, start_at);
        }
 
        String end_at = entity.getEnd_at();
        if (end_at != null) {
            stmt.bindString(11, end_at);
        }
 
        String expire_at = entity.getExpire_at();
        if (expire_at != null) {
            stmt.bindString(12, expire_at);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(13, event);
        }
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(14, android);
        }
 
        String ios = entity.getIos();
        if (ios != null) {
            stmt.bindString(15, ios);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(16, type);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(17, action);
        }
 
        Integer action_nums = entity.getAction_nums();
        if (action_nums != null) {
            stmt.bindLong(18, action_nums);
        }
 
        String bonus = entity.getBonus();
        if (bonus != null) {
            stmt.bindString(19, bonus);
        }
 
        Integer currency = entity.getCurrency();
        if (currency != null) {
            stmt.bindLong(20, currency);
        }
 
        Integer hearts = entity.getHearts();
        if (hearts != null) {
            stmt.bindLong(21, hearts);
        }
 
        String offering = entity.getOffering();
        if (offering != null) {
            stmt.bindString(22, offering);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row: zero for a plain query,
     * larger when other columns come first. Only the key column is read, and null is returned when
     * it is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public DayTask readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, because getInt and getLong cannot
        // return null and would turn a SQL NULL into a number. The values then go to the DayTask
        // constructor in column order. Example: with offset 3, title comes from cursor column 3 +
        // 6 = 9.
        DayTask entity = new DayTask(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // c_id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // missions
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // m_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // body
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // is_show
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // start_at
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // end_at
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // expire_at
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // event
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // android
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ios
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // action
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // action_nums
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // bonus
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // currency
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // hearts
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // offering
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place instead of creating one. Every field is overwritten,
     * with null where the column is NULL, so no earlier value survives.
     */
    @Override
    public void readEntity(Cursor cursor, DayTask entity, int offset) {
        // The key is read again too, so the entity takes whatever _id the row holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setC_id(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setMissions(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setM_id(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBody(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_show(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStart_at(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEnd_at(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExpire_at(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEvent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAndroid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIos(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setAction(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAction_nums(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setBonus(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCurrency(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setHearts(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        // The last setter reads offset + 21, the final column, matching the constructor path
        // above.
        entity.setOffering(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }
    
    /**
     * Called after an insert with the row id SQLite produced. For example, inserting a task whose
     * id was null into a table whose highest _id is 7 normally yields 8, which is stored in the
     * entity.
     */
    @Override
    public final Long updateKeyAfterInsert(DayTask entity, long rowId) {
        entity.setId(rowId);
        // Returning rowId lets the caller use the new key without reading it back from the entity.
        return rowId;
    }
    
    /**
     * Returns the key without touching the entity when it is null, and returns null for an entity
     * that was never stored.
     */
    @Override
    public Long getKey(DayTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has an id; an entity built with the no-arg constructor
     * gives false.
     */
    @Override
    public boolean hasKey(DayTask entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true declares to AbstractDao that DayTask instances can be changed by the DAO, as
     * readEntity into an existing instance and updateKeyAfterInsert both do.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
}
