/*
 * Maps AlmanacDayRecord objects to rows of the SQLite table collect for greenDAO. Each Property
 * ordinal must match the CREATE TABLE column order, the statement bind index (ordinal plus one)
 * and the cursor offset used by both readEntity methods. _ID is the auto-increment key. bindValues
 * leaves it unbound when the entity has no id, and updateKeyAfterInsert then writes the new row id
 * into the entity. The other fourteen columns are all NOT NULL.
 */
package com.velviria.belnetor.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.velviria.belnetor.bean.AlmanacDayRecord;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "collect".
 */
public class CollectDao extends AbstractDao<AlmanacDayRecord, Long> {

    public static final String TABLENAME = "collect";

    /**
     * Properties of entity AlmanacDayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. The
         * ordinal is the column's position relative to the offset passed to readEntity.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property Jiazi = new Property(1, String.class, "jiazi", false, "JIAZI");
        public final static Property Yi = new Property(2, String.class, "yi", false, "YI");
        public final static Property Year = new Property(3, String.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, String.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, String.class, "day", false, "DAY");
        public final static Property Week = new Property(6, String.class, "week", false, "WEEK");
        public final static Property Lunar = new Property(7, String.class, "lunar", false, "LUNAR");
        public final static Property Solar = new Property(8, String.class, "solar", false, "SOLAR");
        public final static Property Xingshen = new Property(9, String.class, "xingshen", false, "XINGSHEN");
        public final static Property Jianchu = new Property(10, String.class, "jianchu", false, "JIANCHU");
        public final static Property Xingxiu = new Property(11, String.class, "xingxiu", false, "XINGXIU");

        public final static Property Ext = new Property(12, String.class, "ext", false, "EXT");
        public final static Property Ziritype = new Property(13, String.class, "ziritype", false, "ZIRITYPE");
        /**
         * The only primitive property. It is read with getLong, which gives a value and never
         * null.
         */
        public final static Property Tadd = new Property(14, long.class, "tadd", false, "TADD");
        
    }


    public CollectDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also attaches the DAO to the session.
     */
    public CollectDao(DaoConfig config, BelneTorDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS 'collect' (...),
        // which does nothing on an existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'collect' (" + //
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'JIAZI' TEXT NOT NULL ," + // 1: jiazi
                "'YI' TEXT NOT NULL ," + // 2: yi
                "'YEAR' TEXT NOT NULL ," + // 3: year
                "'MONTH' TEXT NOT NULL ," + // 4: month
                "'DAY' TEXT NOT NULL ," + // 5: day
                "'WEEK' TEXT NOT NULL ," + // 6: week
                "'LUNAR' TEXT NOT NULL ," + // 7: lunar
                "'SOLAR' TEXT NOT NULL ," + // 8: solar
                "'XINGSHEN' TEXT NOT NULL ," + // 9: xingshen
                "'JIANCHU' TEXT NOT NULL ," + // 10: jianchu
                "'XINGXIU' TEXT NOT NULL ," + // 11: xingxiu
                "'EXT' TEXT NOT NULL ," + // 12: ext
                "'ZIRITYPE' TEXT NOT NULL ," + // 13: ziritype
                "'TADD' INTEGER NOT NULL );"); // 14: tadd
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false this is DROP TABLE 'collect', which makes SQLite raise an error if
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'collect'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, AlmanacDayRecord entity) {
        // Clears values left from an earlier use of the statement. With a null id, parameter 1
        // then stays NULL and SQLite assigns the key.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // bindString throws IllegalArgumentException for null, so every text field must be set
        // before an insert or update. This matches the NOT NULL columns.
        stmt.bindString(2, entity.getJiazi());
        stmt.bindString(3, entity.getYi());
        stmt.bindString(4, entity.getYear());
        stmt.bindString(5, entity.getMonth());
        stmt.bindString(6, entity.getDay());
        stmt.bindString(7, entity.getWeek());
        stmt.bindString(8, entity.getLunar());
        stmt.bindString(9, entity.getSolar());
        stmt.bindString(10, entity.getXingshen());
        stmt.bindString(11, entity.getJianchu());
        stmt.bindString(12, entity.getXingxiu());
        stmt.bindString(13, entity.getExt());
        stmt.bindString(14, entity.getZiritype());
        // tadd has ordinal 14, so it binds at index 15.
        stmt.bindLong(15, entity.getTadd());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. The key sits at offset
        // plus 0, and SQL NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlmanacDayRecord readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. For example, with offset 3, jiazi is read
        // from cursor column 4 and tadd from column 17.
        AlmanacDayRecord entity = new AlmanacDayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getString(offset + 1), // jiazi
            cursor.getString(offset + 2), // yi
            cursor.getString(offset + 3), // year
            cursor.getString(offset + 4), // month
            cursor.getString(offset + 5), // day
            cursor.getString(offset + 6), // week
            cursor.getString(offset + 7), // lunar
            cursor.getString(offset + 8), // solar
            cursor.getString(offset + 9), // xingshen
            cursor.getString(offset + 10), // jianchu
            cursor.getString(offset + 11), // xingxiu
            cursor.getString(offset + 12), // ext
            cursor.getString(offset + 13), // ziritype
            cursor.getLong(offset + 14) // tadd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlmanacDayRecord entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructor form
        // above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJiazi(cursor.getString(offset + 1));
        entity.setYi(cursor.getString(offset + 2));
        entity.setYear(cursor.getString(offset + 3));
        entity.setMonth(cursor.getString(offset + 4));
        entity.setDay(cursor.getString(offset + 5));
        entity.setWeek(cursor.getString(offset + 6));
        entity.setLunar(cursor.getString(offset + 7));
        entity.setSolar(cursor.getString(offset + 8));
        entity.setXingshen(cursor.getString(offset + 9));
        entity.setJianchu(cursor.getString(offset + 10));
        entity.setXingxiu(cursor.getString(offset + 11));
        entity.setExt(cursor.getString(offset + 12));
        entity.setZiritype(cursor.getString(offset + 13));
        entity.setTadd(cursor.getLong(offset + 14));
    }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(AlmanacDayRecord entity, long rowId) {
        // The row id SQLite assigned on insert becomes the entity's _id and is also returned as
        // the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlmanacDayRecord entity) {
        // A null entity yields a null key, the same as an entity not yet inserted.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true allows existing collect rows to be updated by key.
        return true;
    }
    
    
}
