package oms.mmc.fortunetelling.zalroren.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ZALRO_REN_USER_TAO_CAN".
*/
public class ZalroRenUserTaoCanDao extends AbstractDao<ZalroRenUserTaoCan, Long> {

    public static final String TABLENAME = "ZALRO_REN_USER_TAO_CAN";

    /**
     * Properties of entity ZalroRenUserTaoCan.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Packageid = new Property(1, Integer.class, "packageid", false, "PACKAGEID");
        public final static Property Surplucount = new Property(2, Integer.class, "surplucount", false, "SURPLUCOUNT");
        public final static Property Count = new Property(3, Integer.class, "count", false, "COUNT");
        public final static Property Price = new Property(4, Integer.class, "price", false, "PRICE");
    }


    public ZalroRenUserTaoCanDao(DaoConfig config) {
        super(config);
    }

    public ZalroRenUserTaoCanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZALRO_REN_USER_TAO_CAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PACKAGEID\" INTEGER," + // 1: packageid
                "\"SURPLUCOUNT\" INTEGER," + // 2: surplucount
                "\"COUNT\" INTEGER," + // 3: count
                "\"PRICE\" INTEGER);"); // 4: price
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZALRO_REN_USER_TAO_CAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZalroRenUserTaoCan entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer packageid = entity.getPackageid();
        if (packageid != null) {
            stmt.bindLong(2, packageid);
        }
 
        Integer surplucount = entity.getSurplucount();
        if (surplucount != null) {
            stmt.bindLong(3, surplucount);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(4, count);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(5, price);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZalroRenUserTaoCan readEntity(Cursor cursor, int offset) {
        ZalroRenUserTaoCan entity = new ZalroRenUserTaoCan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // packageid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // surplucount
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // count
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // price
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZalroRenUserTaoCan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSurplucount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }

    @Override
    protected Long updateKeyAfterInsert(ZalroRenUserTaoCan entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZalroRenUserTaoCan entity) {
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
