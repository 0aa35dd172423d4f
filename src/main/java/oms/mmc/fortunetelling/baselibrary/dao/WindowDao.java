/*
 * Maps WindowEntity objects to rows of the SQLite table WINDOW through greenDAO's AbstractDao,
 * keyed by the FIREDATE text column. createTable and dropTable manage the schema. bindValues
 * writes an entity's eleven fields into an insert or update statement, and readKey and the two
 * readEntity methods read them back from a cursor row. All of these depend on one fixed column
 * order, shared by the Properties ordinals, the CREATE TABLE text, the 1-based bind indexes and
 * the cursor offsets, so adding or moving a column means changing all four together.
 */
package oms.mmc.fortunetelling.baselibrary.dao;

import app.data.DaoSession2;
import app.data.WindowEntity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "WINDOW".
*/
public class WindowDao extends AbstractDao<WindowEntity, String> {

    /**
     * Table name for greenDAO; the SQL strings below write "WINDOW" out again in quotes and do not
     * read this constant.
     */
    public static final String TABLENAME = "WINDOW";

    /**
     * Properties of entity WindowEntity.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal equals the column's position in the table and its cursor offset.
         */
        public final static Property Action = new Property(0, String.class, "action", false, "ACTION");
        public final static Property Actioncontent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
        /**
         * The only property flagged as primary key, so entities are identified by their firedate
         * string and two entities with the same firedate address the same row.
         */
        public final static Property Firedate = new Property(2, String.class, "firedate", true, "FIREDATE");
        public final static Property Firedatewave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
        public final static Property Alertbody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
        /**
         * Kept in an INTEGER column as 1 or 0; see bindValues and readEntity for the mapping.
         */
        public final static Property Flag = new Property(5, Boolean.class, "flag", false, "FLAG");
        public final static Property Icon = new Property(6, String.class, "icon", false, "ICON");
        public final static Property Img = new Property(7, String.class, "img", false, "IMG");
        public final static Property Text1 = new Property(8, String.class, "text1", false, "TEXT1");
        public final static Property Text2 = new Property(9, String.class, "text2", false, "TEXT2");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
    }


    /**
     * Both constructors hand the config to AbstractDao; the second also links the DAO to a
     * DaoSession2.
     */
    public WindowDao(DaoConfig config) {
        super(config);
    }
    
    public WindowDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "WINDOW" and does
        // nothing when the table exists; with false, SQLite raises an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WINDOW\" (" + //
                "\"ACTION\" TEXT," + // 0: action
                "\"ACTIONCONTENT\" TEXT," + // 1: actioncontent
                "\"FIREDATE\" TEXT PRIMARY KEY NOT NULL ," + // 2: firedate
                "\"FIREDATEWAVE\" INTEGER," + // 3: firedatewave
                "\"ALERTBODY\" TEXT," + // 4: alertbody
                "\"FLAG\" INTEGER," + // 5: flag
                "\"ICON\" TEXT," + // 6: icon
                "\"IMG\" TEXT," + // 7: img
                "\"TEXT1\" TEXT," + // 8: text1
                "\"TEXT2\" TEXT," + // 9: text2
                "\"TITLE\" TEXT);"); // 10: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WINDOW\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, WindowEntity entity) {
        // The statement can be reused across entities, so old bindings are cleared first; a null
        // field then stays unbound and is written as SQL NULL instead of an earlier entity's
        // value.
        stmt.clearBindings();
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(1, action);
        }
 
        String actioncontent = entity.getActioncontent();
        if (actioncontent != null) {
            stmt.bindString(2, actioncontent);
        }
        
        // Bind index is the Property ordinal plus one, so firedate with ordinal 2 goes to
        // parameter 3. A null firedate leaves parameter 3 NULL, which the NOT NULL primary key
        // rejects.
        String firedate = entity.getFiredate();
        if (firedate != null) {
            stmt.bindString(3, firedate);
        }
 
        Integer firedatewave = entity.getFiredatewave();
        if (firedatewave != null) {
            stmt.bindLong(4, firedatewave);
        }
 
        String alertbody = entity.getAlertbody();
        if (alertbody != null) {
            stmt.bindString(5, alertbody);
        }
 
        Boolean flag = entity.getFlag();
        if (flag != null) {
            // true binds 1L and false binds 0L; readEntity maps any non-zero stored value back to
            // true.
            stmt.bindLong(6, flag ? 1L: 0L);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(7, icon);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(8, img);
        }
 
        String text1 = entity.getText1();
        if (text1 != null) {
            stmt.bindString(9, text1);
        }
 
        String text2 = entity.getText2();
        if (text2 != null) {
            stmt.bindString(10, text2);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row; FIREDATE is column 2, so with
        // offset 0 this reads cursor column 2.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    @Override
    public WindowEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; each SQL NULL column becomes a Java null,
        // which keeps the boxed Integer and Boolean fields nullable.
        WindowEntity entity = new WindowEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // action
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actioncontent
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firedate
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // firedatewave
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alertbody
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // flag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // icon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // img
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // text1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // text2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // title
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WindowEntity entity, int offset) {
        // Refills an existing instance from the same columns, overwriting every field including
        // the key; NULL columns set fields to null.
        entity.setAction(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setActioncontent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFiredate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFiredatewave(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAlertbody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFlag(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setIcon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setText1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setText2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    public String updateKeyAfterInsert(WindowEntity entity, long rowId) {
        // The key is the firedate text, not the SQLite row id, so rowId is ignored and the
        // entity's own firedate is returned unchanged.
        return entity.getFiredate();
    }
    
    @Override
    public String getKey(WindowEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getFiredate();
        } else {
            return null;
        }
    }

    @Override    
    public boolean isEntityUpdateable() {
        // Tells AbstractDao that WindowEntity instances may be updated in place.
        return true;
    }
    
}
