package oms.mmc.fortunetelling.zalroren.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "ZALRO_REN_TAO_CAN".
*/
public class ZalroRenTaoCanDao extends AbstractDao<ZalroRenTaoCan, Long> {

    public static final String TABLENAME = "ZALRO_REN_TAO_CAN";

    /**
     * Properties of entity ZalroRenTaoCan.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Packageid = new Property(1, Integer.class, "packageid", false, "PACKAGEID");
        public final static Property Packagename = new Property(2, String.class, "packagename", false, "PACKAGENAME");
        public final static Property Packagepic = new Property(3, String.class, "packagepic", false, "PACKAGEPIC");
        public final static Property Price = new Property(4, Integer.class, "price", false, "PRICE");
        public final static Property Count = new Property(5, Integer.class, "count", false, "COUNT");
        public final static Property Category = new Property(6, Integer.class, "category", false, "CATEGORY");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        public final static Property Data = new Property(8, String.class, "data", false, "DATA");
    }


    public ZalroRenTaoCanDao(DaoConfig config) {
        super(config);
    }

    public ZalroRenTaoCanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZALRO_REN_TAO_CAN\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PACKAGEID\" INTEGER," + // 1: packageid
                "\"PACKAGENAME\" TEXT," + // 2: packagename
                "\"PACKAGEPIC\" TEXT," + // 3: packagepic
                "\"PRICE\" INTEGER," + // 4: price
                "\"COUNT\" INTEGER," + // 5: count
                "\"CATEGORY\" INTEGER," + // 6: category
                "\"CONTENT\" TEXT," + // 7: content
                "\"DATA\" TEXT);"); // 8: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZALRO_REN_TAO_CAN\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZalroRenTaoCan entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer packageid = entity.getPackageid();
        if (packageid != null) {
            stmt.bindLong(2, packageid);
        }
 
        String packagename = entity.getPackagename();
        if (packagename != null) {
            stmt.bindString(3, packagename);
        }
 
        String packagepic = entity.getPackagepic();
        if (packagepic != null) {
            stmt.bindString(4, packagepic);
        }
 
        Integer price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(5, price);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(6, count);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(7, category);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(9, data);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZalroRenTaoCan readEntity(Cursor cursor, int offset) {
        ZalroRenTaoCan entity = new ZalroRenTaoCan( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // packageid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // packagename
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // packagepic
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // price
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // count
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // category
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // data
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZalroRenTaoCan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPackagename(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPackagepic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPrice(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCategory(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setData(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected Long updateKeyAfterInsert(ZalroRenTaoCan entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZalroRenTaoCan entity) {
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
