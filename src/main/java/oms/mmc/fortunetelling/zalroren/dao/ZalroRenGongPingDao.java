package oms.mmc.fortunetelling.zalroren.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;

/** 
 * DAO for table "ZALRO_REN_GONG_PING".
*/
public class ZalroRenGongPingDao extends AbstractDao<ZalroRenGongPing, Long> {

    public static final String TABLENAME = "ZALRO_REN_GONG_PING";

    /**
     * Properties of entity ZalroRenGongPing.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property Productname = new Property(1, String.class, "productname", false, "PRODUCTNAME");
        public final static Property Productprice = new Property(2, Float.class, "productprice", false, "PRODUCTPRICE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Categoryid = new Property(4, Integer.class, "categoryid", false, "CATEGORYID");
        public final static Property Productid = new Property(5, Integer.class, "productid", false, "PRODUCTID");
        public final static Property Productpic = new Property(6, String.class, "productpic", false, "PRODUCTPIC");
        public final static Property Count = new Property(7, Integer.class, "count", false, "COUNT");
    }


    public ZalroRenGongPingDao(DaoConfig config) {
        super(config);
    }

    public ZalroRenGongPingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ZALRO_REN_GONG_PING\" (" + //
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PRODUCTNAME\" TEXT," + // 1: productname
                "\"PRODUCTPRICE\" REAL," + // 2: productprice
                "\"CONTENT\" TEXT," + // 3: content
                "\"CATEGORYID\" INTEGER," + // 4: categoryid
                "\"PRODUCTID\" INTEGER," + // 5: productid
                "\"PRODUCTPIC\" TEXT," + // 6: productpic
                "\"COUNT\" INTEGER);"); // 7: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ZALRO_REN_GONG_PING\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ZalroRenGongPing entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String productname = entity.getProductname();
        if (productname != null) {
            stmt.bindString(2, productname);
        }
 
        Float productprice = entity.getProductprice();
        if (productprice != null) {
            stmt.bindDouble(3, productprice);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        Integer categoryid = entity.getCategoryid();
        if (categoryid != null) {
            stmt.bindLong(5, categoryid);
        }
 
        Integer productid = entity.getProductid();
        if (productid != null) {
            stmt.bindLong(6, productid);
        }
 
        String productpic = entity.getProductpic();
        if (productpic != null) {
            stmt.bindString(7, productpic);
        }
 
        Integer count = entity.getCount();
        if (count != null) {
            stmt.bindLong(8, count);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ZalroRenGongPing readEntity(Cursor cursor, int offset) {
        ZalroRenGongPing entity = new ZalroRenGongPing( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productname
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // productprice
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // categoryid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // productid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // productpic
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // count
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ZalroRenGongPing entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProductname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductprice(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setProductid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setProductpic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }

    @Override
    protected Long updateKeyAfterInsert(ZalroRenGongPing entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ZalroRenGongPing entity) {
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
