package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "GONG_FENG".
*/
public class GongFengDao extends AbstractDao<GongFeng, Long> {

    public static final String TABLENAME = "GONG_FENG";

    /**
     * Properties of entity GongFeng.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Godid = new Property(2, Integer.class, "godid", false, "GODID");
        public final static Property Usergodid = new Property(3, Long.class, "usergodid", false, "USERGODID");
        public final static Property Offerid = new Property(4, Integer.class, "offerid", false, "OFFERID");
        public final static Property Time = new Property(5, Long.class, "time", false, "TIME");
    }


    public GongFengDao(DaoConfig config) {
        super(config);
    }

    public GongFengDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GONG_FENG\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"GODID\" INTEGER," + // 2: godid
                "\"USERGODID\" INTEGER," + // 3: usergodid
                "\"OFFERID\" INTEGER," + // 4: offerid
                "\"TIME\" INTEGER);"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GONG_FENG\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GongFeng entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
 
        Integer godid = entity.getGodid();
        if (godid != null) {
            stmt.bindLong(3, godid);
        }
 
        Long usergodid = entity.getUsergodid();
        if (usergodid != null) {
            stmt.bindLong(4, usergodid);
        }
 
        Integer offerid = entity.getOfferid();
        if (offerid != null) {
            stmt.bindLong(5, offerid);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GongFeng readEntity(Cursor cursor, int offset) {
        GongFeng entity = new GongFeng( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // godid
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // usergodid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // offerid
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GongFeng entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGodid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUsergodid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setOfferid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }

    @Override
    protected Long updateKeyAfterInsert(GongFeng entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GongFeng entity) {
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
