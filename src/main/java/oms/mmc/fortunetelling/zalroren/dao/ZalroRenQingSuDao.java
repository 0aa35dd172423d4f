package oms.mmc.fortunetelling.zalroren.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ZALRO_REN_QING_SU".
*/
public class ZalroRenQingSuDao extends AbstractDao<ZalroRenQingSu, Long> {

    public static final String TABLENAME = "ZALRO_REN_QING_SU";

    /**
     * Properties of entity ZalroRenQingSu.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Confideid = new Property(1, Integer.class, "confideid", false, "CONFIDEID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Picurls = new Property(3, String.class, "picurls", false, "PICURLS");
        public final static Property Time = new Property(4, Long.class, "time", false, "TIME");
    }


    public ZalroRenQingSuDao(DaoConfig config) {
        super(config);
    }

    public ZalroRenQingSuDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZALRO_REN_QING_SU\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONFIDEID\" INTEGER," + // 1: confideid
                "\"CONTENT\" TEXT," + // 2: content
                "\"PICURLS\" TEXT," + // 3: picurls
                "\"TIME\" INTEGER);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZALRO_REN_QING_SU\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZalroRenQingSu entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer confideid = entity.getConfideid();
        if (confideid != null) {
            stmt.bindLong(2, confideid);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String picurls = entity.getPicurls();
        if (picurls != null) {
            stmt.bindString(4, picurls);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(5, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZalroRenQingSu readEntity(Cursor cursor, int offset) {
        ZalroRenQingSu entity = new ZalroRenQingSu( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // confideid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // picurls
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZalroRenQingSu entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setConfideid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPicurls(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected Long updateKeyAfterInsert(ZalroRenQingSu entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZalroRenQingSu entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
