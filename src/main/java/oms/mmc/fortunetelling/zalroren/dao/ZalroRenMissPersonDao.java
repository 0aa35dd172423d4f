package oms.mmc.fortunetelling.zalroren.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ZALRO_REN_MISS_PERSON".
*/
public class ZalroRenMissPersonDao extends AbstractDao<ZalroRenMissPerson, Long> {

    public static final String TABLENAME = "ZALRO_REN_MISS_PERSON";

    /**
     * Properties of entity ZalroRenMissPerson.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Missid = new Property(1, Integer.class, "missid", false, "MISSID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Packageid = new Property(3, Integer.class, "packageid", false, "PACKAGEID");
        public final static Property Surplustime = new Property(4, Long.class, "surplustime", false, "SURPLUSTIME");
    }


    public ZalroRenMissPersonDao(DaoConfig config) {
        super(config);
    }

    public ZalroRenMissPersonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZALRO_REN_MISS_PERSON\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MISSID\" INTEGER," + // 1: missid
                "\"NAME\" TEXT," + // 2: name
                "\"PACKAGEID\" INTEGER," + // 3: packageid
                "\"SURPLUSTIME\" INTEGER);"); // 4: surplustime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZALRO_REN_MISS_PERSON\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZalroRenMissPerson entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer missid = entity.getMissid();
        if (missid != null) {
            stmt.bindLong(2, missid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer packageid = entity.getPackageid();
        if (packageid != null) {
            stmt.bindLong(4, packageid);
        }
 
        Long surplustime = entity.getSurplustime();
        if (surplustime != null) {
            stmt.bindLong(5, surplustime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZalroRenMissPerson readEntity(Cursor cursor, int offset) {
        ZalroRenMissPerson entity = new ZalroRenMissPerson( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // missid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // packageid
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // surplustime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZalroRenMissPerson entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMissid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPackageid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setSurplustime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected Long updateKeyAfterInsert(ZalroRenMissPerson entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZalroRenMissPerson entity) {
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
