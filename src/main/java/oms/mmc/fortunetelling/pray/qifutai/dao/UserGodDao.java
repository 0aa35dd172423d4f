/*
 * Maps UserGod objects to rows of the USER_GOD SQLite table for greenDAO's AbstractDao, which runs
 * inserts, updates, loads and deletes through the hooks defined here. createTable and dropTable
 * manage the schema. bindValues writes the entity's 31 fields into a prepared statement as
 * parameters 1 to 31, and the two readEntity methods read them back from cursor columns offset+0
 * to offset+30. The CREATE column order, the Properties ordinals, the bind indexes and the cursor
 * indexes must all agree, so adding or moving a field means changing all four together. The ID
 * column is the key: getKey and readKey return it, and updateKeyAfterInsert copies the new row id
 * into the entity after an insert.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "USER_GOD".
*/
public class UserGodDao extends AbstractDao<UserGod, Long> {

    /**
     * Same table name as the one written into the CREATE and DROP statements below, so the two
     * have to be kept identical.
     */
    public static final String TABLENAME = "USER_GOD";

    /**
     * Properties of entity UserGod.
     */
    public static class Properties {
        /**
         * Each Property holds the field's ordinal, Java type, field name, primary-key flag and
         * column name. The ordinal is the field's 0-based cursor position and one less than its
         * bind index; for example, Id is cursor column offset+0 and statement parameter 1. Only Id
         * is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Godid = new Property(1, Integer.class, "godid", false, "GODID");
        public final static Property Is_complete = new Property(2, Integer.class, "is_complete", false, "IS_COMPLETE");
        public final static Property Update_time = new Property(3, Long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Is_init = new Property(4, Integer.class, "is_init", false, "IS_INIT");
        public final static Property Create_time = new Property(5, Long.class, "create_time", false, "CREATE_TIME");
        public final static Property Wishid = new Property(6, Integer.class, "wishid", false, "WISHID");
        public final static Property Total_days = new Property(7, Integer.class, "total_days", false, "TOTAL_DAYS");
        public final static Property Continue_days = new Property(8, Integer.class, "continue_days", false, "CONTINUE_DAYS");
        public final static Property Hearts = new Property(9, Integer.class, "hearts", false, "HEARTS");
        /**
         * God_fude is a Long like the time fields, while the other counters are Integer, so
         * readEntity reads it with getLong.
         */
        public final static Property God_fude = new Property(10, Long.class, "god_fude", false, "GOD_FUDE");
        public final static Property FlowerId = new Property(11, Integer.class, "flowerId", false, "FLOWER_ID");
        public final static Property FlowerTime = new Property(12, Long.class, "flowerTime", false, "FLOWER_TIME");
        public final static Property FriutId = new Property(13, Integer.class, "friutId", false, "FRIUT_ID");
        public final static Property FriutTime = new Property(14, Long.class, "friutTime", false, "FRIUT_TIME");
        public final static Property XiangId = new Property(15, Integer.class, "xiangId", false, "XIANG_ID");
        public final static Property XiangTime = new Property(16, Long.class, "xiangTime", false, "XIANG_TIME");
        public final static Property CupId = new Property(17, Integer.class, "cupId", false, "CUP_ID");
        public final static Property CupTime = new Property(18, Long.class, "cupTime", false, "CUP_TIME");
        public final static Property WallId = new Property(19, Integer.class, "wallId", false, "WALL_ID");
        public final static Property WallTime = new Property(20, Long.class, "wallTime", false, "WALL_TIME");
        public final static Property LazhuId = new Property(21, Integer.class, "lazhuId", false, "LAZHU_ID");
        public final static Property LazhuTime = new Property(22, Long.class, "lazhuTime", false, "LAZHU_TIME");
        public final static Property Stop_days = new Property(23, Integer.class, "stop_days", false, "STOP_DAYS");
        public final static Property TaocanId = new Property(24, Integer.class, "taocanId", false, "TAOCAN_ID");
        public final static Property TaocanTime = new Property(25, Long.class, "taocanTime", false, "TAOCAN_TIME");
        /**
         * Treasure is the only String property and the only TEXT column, so it alone is bound with
         * bindString and read with getString.
         */
        public final static Property Treasure = new Property(26, String.class, "treasure", false, "TREASURE");
        public final static Property ShengliId = new Property(27, Integer.class, "shengliId", false, "SHENGLI_ID");
        public final static Property ShengliTime = new Property(28, Long.class, "shengliTime", false, "SHENGLI_TIME");
        public final static Property GaoliId = new Property(29, Integer.class, "gaoliId", false, "GAOLI_ID");
        /**
         * GaoliTime has the last ordinal, 30, so a full row spans 31 columns; a new property would
         * take ordinal 31 and bind index 32.
         */
        public final static Property GaoliTime = new Property(30, Long.class, "gapliTime", false, "GAOLI_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone; no session is passed to AbstractDao.
     */
    public UserGodDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the config.
     */
    public UserGodDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false, SQLite raises an error if USER_GOD already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it SQLite's rowid alias: an
        // insert with a null ID gets a fresh rowid, and ids of deleted rows can be handed out
        // again. All other columns are nullable with no default, which matches the null checks in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_GOD\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GODID\" INTEGER," + // 1: godid
                "\"IS_COMPLETE\" INTEGER," + // 2: is_complete
                "\"UPDATE_TIME\" INTEGER," + // 3: update_time
                "\"IS_INIT\" INTEGER," + // 4: is_init
                "\"CREATE_TIME\" INTEGER," + // 5: create_time
                "\"WISHID\" INTEGER," + // 6: wishid
                "\"TOTAL_DAYS\" INTEGER," + // 7: total_days
                "\"CONTINUE_DAYS\" INTEGER," + // 8: continue_days
                "\"HEARTS\" INTEGER," + // 9: hearts
                "\"GOD_FUDE\" INTEGER," + // 10: god_fude
                "\"FLOWER_ID\" INTEGER," + // 11: flowerId
                "\"FLOWER_TIME\" INTEGER," + // 12: flowerTime
                "\"FRIUT_ID\" INTEGER," + // 13: friutId
                "\"FRIUT_TIME\" INTEGER," + // 14: friutTime
                "\"XIANG_ID\" INTEGER," + // 15: xiangId
                "\"XIANG_TIME\" INTEGER," + // 16: xiangTime
                "\"CUP_ID\" INTEGER," + // 17: cupId
                "\"CUP_TIME\" INTEGER," + // 18: cupTime
                "\"WALL_ID\" INTEGER," + // 19: wallId
                "\"WALL_TIME\" INTEGER," + // 20: wallTime
                "\"LAZHU_ID\" INTEGER," + // 21: lazhuId
                "\"LAZHU_TIME\" INTEGER," + // 22: lazhuTime
                "\"STOP_DAYS\" INTEGER," + // 23: stop_days
                "\"TAOCAN_ID\" INTEGER," + // 24: taocanId
                "\"TAOCAN_TIME\" INTEGER," + // 25: taocanTime
                "\"TREASURE\" TEXT," + // 26: treasure
                "\"SHENGLI_ID\" INTEGER," + // 27: shengliId
                "\"SHENGLI_TIME\" INTEGER," + // 28: shengliTime
                "\"GAOLI_ID\" INTEGER," + // 29: gaoliId
                "\"GAOLI_TIME\" INTEGER);"); // 30: gaoliTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_GOD\"";
        db.execSQL(sql);
    }

    /**
     * Fills the insert or update statement from the entity. Parameter n takes the field whose
     * Properties ordinal is n-1, so binds must follow the CREATE TABLE column order exactly.
     */
    @Override
    public void bindValues(SQLiteStatement stmt, UserGod entity) {
        // Clears earlier bindings first because each null field below is skipped rather than
        // bound. Without the clear, a reused statement would keep the previous entity's value in
        // that slot instead of writing NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, and therefore NULL, which lets SQLite choose the
        // row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer godid = entity.getGodid();
        if (godid != null) {
            // Integer fields are widened to long for bindLong; SQLite stores them as INTEGER
            // either way.
            stmt.bindLong(2, godid);
        }
 
        Integer is_complete = entity.getIs_complete();
        if (is_complete != null) {
            stmt.bindLong(3, is_complete);
        }
 
        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(4, update_time);
        }
 
        Integer is_init = entity.getIs_init();
        if (is_init != null) {
            stmt.bindLong(5, is_init);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(6, create_time);
        }
 
        Integer wishid = entity.getWishid();
        if (wishid != null) {
            stmt.bindLong(7, wishid);
        }
 
        Integer total_days = entity.getTotal_days();
        if (total_days != null) {
            stmt.bindLong(8, total_days);
        }
 
        Integer continue_days = entity.getContinue_days();
        if (continue_days != null) {
            stmt.bindLong(9, continue_days);
        }
 
        Integer hearts = entity.getHearts();
        if (hearts != null) {
            stmt.bindLong(10, hearts);
        }
 
        Long god_fude = entity.getGod_fude();
        if (god_fude != null) {
            stmt.bindLong(11, god_fude);
        }
 
        Integer flowerId = entity.getFlowerId();
        if (flowerId != null) {
            stmt.bindLong(12, flowerId);
        }
 
        Long flowerTime = entity.getFlowerTime();
        if (flowerTime != null) {
            stmt.bindLong(13, flowerTime);
        }
 
        Integer friutId = entity.getFriutId();
        if (friutId != null) {
            stmt.bindLong(14, friutId);
        }
 
        Long friutTime = entity.getFriutTime();
        if (friutTime != null) {
            stmt.bindLong(15, friutTime);
        }
 
        Integer xiangId = entity.getXiangId();
        if (xiangId != null) {
            stmt.bindLong(16, xiangId);
        }
 
        Long xiangTime = entity.getXiangTime();
        if (xiangTime != null) {
            stmt.bindLong(17, xiangTime);
        }
 
        Integer cupId = entity.getCupId();
        if (cupId != null) {
            stmt.bindLong(18, cupId);
        }
 
        Long cupTime = entity.getCupTime();
        if (cupTime != null) {
            stmt.bindLong(19, cupTime);
        }
 
        Integer wallId = entity.getWallId();
        if (wallId != null) {
            stmt.bindLong(20, wallId);
        }
 
        Long wallTime = entity.getWallTime();
        if (wallTime != null) {
            stmt.bindLong(21, wallTime);
        }
 
        Integer lazhuId = entity.getLazhuId();
        if (lazhuId != null) {
            stmt.bindLong(22, lazhuId);
        }
 
        Long lazhuTime = entity.getLazhuTime();
        if (lazhuTime != null) {
            stmt.bindLong(23, lazhuTime);
        }
 
        Integer stop_days = entity.getStop_days();
        if (stop_days != null) {
            stmt.bindLong(24, stop_days);
        }
 
        Integer taocanId = entity.getTaocanId();
        if (taocanId != null) {
            stmt.bindLong(25, taocanId);
        }
 
        Long taocanTime = entity.getTaocanTime();
        if (taocanTime != null) {
            stmt.bindLong(26, taocanTime);
        }
 
        String treasure = entity.getTreasure();
        if (treasure != null) {
            // treasure goes in as TEXT through bindString, the only non-numeric bind.
            stmt.bindString(27, treasure);
        }
 
        Integer shengliId = entity.getShengliId();
        if (shengliId != null) {
            stmt.bindLong(28, shengliId);
        }
 
        Long shengliTime = entity.getShengliTime();
        if (shengliTime != null) {
            stmt.bindLong(29, shengliTime);
        }
 
        Integer gaoliId = entity.getGaoliId();
        if (gaoliId != null) {
            stmt.bindLong(30, gaoliId);
        }
 
        Long gaoliTime = entity.getGaoliTime();
        if (gaoliTime != null) {
            // gaoliTime has ordinal 30, so it binds to parameter 31, the last placeholder.
            stmt.bindLong(31, gaoliTime);
        }
    }

    /**
     * Returns the entity's id as its key. The result is null for a null entity and for one that
     * has no id yet.
     */
    @Override
    public Long getKey(UserGod entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reads only the key column, which sits at offset+0 because Id has ordinal 0. A NULL there
     * yields null rather than whatever getLong returns for NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Returns true because UserGod has setters, which lets AbstractDao write into an existing
     * instance, as the three-argument readEntity and updateKeyAfterInsert do.
     */
    @Override    
    public boolean isEntityUpdateable() {
        return true;
    }
    

    /**
     * Builds a new UserGod from one cursor row. offset is the index of this entity's first column:
     * 0 for a plain query on USER_GOD, larger when its columns start later in the row. Column
     * offset+k feeds constructor argument k, so the constructor's parameter order must match the
     * Properties ordinals.
     */
    @Override
    public UserGod readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field instead of the number getInt or getLong would
        // return, which keeps a missing value apart from a stored zero.
        UserGod entity = new UserGod( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // godid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // is_complete
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // update_time
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // is_init
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // wishid
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // total_days
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // continue_days
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // hearts
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // god_fude
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // flowerId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // flowerTime
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // friutId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // friutTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // xiangId
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // xiangTime
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // cupId
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // cupTime
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // wallId
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // wallTime
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // lazhuId
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // lazhuTime
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // stop_days
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // taocanId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // taocanTime
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // treasure
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // shengliId
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // shengliTime
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // gaoliId
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30) // gaoliTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same columns and null
     * handling as the two-argument readEntity, so a loaded instance can be refreshed instead of
     * recreated.
     */
    @Override
    public void readEntity(Cursor cursor, UserGod entity, int offset) {
        // The id is overwritten too, so the entity takes whatever key the row holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGodid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIs_complete(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setIs_init(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setWishid(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTotal_days(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setContinue_days(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHearts(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setGod_fude(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setFlowerId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setFlowerTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setFriutId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setFriutTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setXiangId(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setXiangTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCupId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setCupTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setWallId(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setWallTime(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setLazhuId(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setLazhuTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setStop_days(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setTaocanId(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setTaocanTime(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        // Column offset+26 is the TEXT column, read with getString; every other column is read as
        // a number.
        entity.setTreasure(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setShengliId(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setShengliTime(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        entity.setGaoliId(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setGaoliTime(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
     }
    
    /**
     * After an insert, copies the row id SQLite returned into the entity and returns it as the
     * key. For example, inserting a UserGod with a null id into a table whose largest ID is 7
     * normally yields rowId 8, and the entity's id becomes 8.
     */
    @Override
    public Long updateKeyAfterInsert(UserGod entity, long rowId) {
        // The id is set even when one was already supplied; in that case rowId equals the supplied
        // id, because ID is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
}
