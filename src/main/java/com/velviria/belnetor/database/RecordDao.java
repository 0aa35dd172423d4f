/*
 * Maps ZeriRecord objects to rows of the record table through greenDAO's AbstractDao with a Long
 * _id key. The same ordinal-to-column layout is shared by createTable, bindValues and both
 * readEntity methods. RID, RTYPE, RSTART, REND, USEBAZI and ISYI are NOT NULL and are bound and
 * read without null checks. _ID, RPARTO, RPARTT and ISCOLLECT may be NULL. Booleans are stored as
 * INTEGER 1 or 0.
 */
package com.velviria.belnetor.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.velviria.belnetor.bean.ZeriRecord;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "record".
 */
public class RecordDao extends AbstractDao<ZeriRecord, Long> {

    public static final String TABLENAME = "record";

    /**
     * Properties of entity ZeriRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        /**
         * Primitive classes such as int.class mark fields that cannot be null; they line up with
         * the NOT NULL columns in createTable.
         */
        public final static Property Rid = new Property(1, int.class, "rid", false, "RID");
        public final static Property Rtype = new Property(2, String.class, "rtype", false, "RTYPE");
        public final static Property Rstart = new Property(3, long.class, "rstart", false, "RSTART");
        public final static Property Rend = new Property(4, long.class, "rend", false, "REND");
        public final static Property Rparto = new Property(5, Long.class, "rparto", false, "RPARTO");
        public final static Property Rpartt = new Property(6, Long.class, "rpartt", false, "RPARTT");
        public final static Property Usebazi = new Property(7, boolean.class, "usebazi", false, "USEBAZI");
        public final static Property Isyi = new Property(8, boolean.class, "isyi", false, "ISYI");
        /**
         * Boolean.class rather than boolean.class makes ISCOLLECT three-valued: true, false, or
         * NULL when never set.
         */
        public final static Property Iscollect = new Property(9, Boolean.class, "iscollect", false, "ISCOLLECT");
    }


    public RecordDao(DaoConfig config) {
        super(config);
    }

    public RecordDao(DaoConfig config, BelneTorDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL columns make SQLite refuse an insert that leaves any of them unbound.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'RID' INTEGER NOT NULL ," + // 1: rid

                "'RTYPE' TEXT NOT NULL ," + // 2: rtype
                "'RSTART' INTEGER NOT NULL ," + // 3: rstart
                "'REND' INTEGER NOT NULL ," + // 4: rend
                "'RPARTO' INTEGER," + // 5: rparto
                "'RPARTT' INTEGER," + // 6: rpartt
                "'USEBAZI' INTEGER NOT NULL ," + // 7: usebazi
                "'ISYI' INTEGER NOT NULL ," + // 8: isyi
                "'ISCOLLECT' INTEGER);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, ZeriRecord entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // These four slots are bound unconditionally because their columns are NOT NULL; rid
        // widens from int to long.
        stmt.bindLong(2, entity.getRid());
        stmt.bindString(3, entity.getRtype());
        stmt.bindLong(4, entity.getRstart());
        stmt.bindLong(5, entity.getRend());

        Long rparto = entity.getRparto();
        if (rparto != null) {
            stmt.bindLong(6, rparto);
        }

        Long rpartt = entity.getRpartt();
        if (rpartt != null) {
            stmt.bindLong(7, rpartt);
        }
        // Each boolean is written as 1 for true and 0 for false.
        stmt.bindLong(8, entity.getUsebazi() ? 1L : 0L);
        stmt.bindLong(9, entity.getIsyi() ? 1L : 0L);

        Boolean iscollect = entity.getIscollect();
        if (iscollect != null) {
            // A null iscollect stays unbound, so clearBindings leaves it NULL and readEntity
            // returns null for it, which is distinct from a stored 0 meaning false.
            stmt.bindLong(10, iscollect ? 1L : 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ZeriRecord readEntity(Cursor cursor, int offset) {
        // NOT NULL columns are read directly without isNull checks. Booleans come back as getShort
        // != 0, so any nonzero value, not only 1, reads as true.
        ZeriRecord entity = new ZeriRecord( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.getInt(offset + 1), // rid
                cursor.getString(offset + 2), // rtype
                cursor.getLong(offset + 3), // rstart
                cursor.getLong(offset + 4), // rend
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // rparto
                cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // rpartt
                cursor.getShort(offset + 7) != 0, // usebazi
                cursor.getShort(offset + 8) != 0, // isyi
                cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0 // iscollect
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ZeriRecord entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRid(cursor.getInt(offset + 1));
        entity.setRtype(cursor.getString(offset + 2));
        entity.setRstart(cursor.getLong(offset + 3));
        entity.setRend(cursor.getLong(offset + 4));
        entity.setRparto(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setRpartt(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUsebazi(cursor.getShort(offset + 7) != 0);
        entity.setIsyi(cursor.getShort(offset + 8) != 0);
        // Keeps iscollect three-valued: NULL maps to null, 0 maps to false, and any other value
        // maps to true.
        entity.setIscollect(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
    }

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(ZeriRecord entity, long rowId) {
        // Copies the row id SQLite assigned into the record, so later updates and deletes find it
        // by key.
        entity.set_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ZeriRecord entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

}
