package oms.mmc.fortunetelling.pray.qifutai.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "WISH".
*/
public class WishDao extends AbstractDao<Wish, Long> {

    public static final String TABLENAME = "WISH";

    /**
     * Properties of entity Wish.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property Usergodid = new Property(3, Long.class, "usergodid", false, "USERGODID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Godid = new Property(5, Integer.class, "godid", false, "GODID");
        public final static Property Total_days = new Property(6, Integer.class, "total_days", false, "TOTAL_DAYS");
        public final static Property Create_time = new Property(7, Long.class, "create_time", false, "CREATE_TIME");
        public final static Property Complete_time = new Property(8, Long.class, "complete_time", false, "COMPLETE_TIME");
    }


    public WishDao(DaoConfig config) {
        super(config);
    }

    public WishDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WISH\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USERGODID\" INTEGER," + // 3: usergodid
                "\"CONTENT\" TEXT," + // 4: content
                "\"GODID\" INTEGER," + // 5: godid
                "\"TOTAL_DAYS\" INTEGER," + // 6: total_days
                "\"CREATE_TIME\" INTEGER," + // 7: create_time
                "\"COMPLETE_TIME\" INTEGER);"); // 8: complete_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WISH\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Wish entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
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
 
        Long usergodid = entity.getUsergodid();
        if (usergodid != null) {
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
 
        Integer total_days = entity.getTotal_days();
        if (total_days != null) {
            stmt.bindLong(7, total_days);
        }
 
        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(8, create_time);
        }
 
        Long complete_time = entity.getComplete_time();
        if (complete_time != null) {
            stmt.bindLong(9, complete_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Wish readEntity(Cursor cursor, int offset) {
        Wish entity = new Wish( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // usergodid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // godid
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // total_days
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // create_time
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // complete_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Wish entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsergodid(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGodid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTotal_days(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setComplete_time(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    @Override
    protected Long updateKeyAfterInsert(Wish entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Wish entity) {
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
