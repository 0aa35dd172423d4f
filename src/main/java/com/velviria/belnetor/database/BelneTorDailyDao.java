/*
 * Maps BelneTorDailyBean objects to rows of the belnetor_daily_db table through greenDAO's
 * AbstractDao, with a Long _id key. createTable, alterTable and dropTable manage the schema. The
 * Properties ordinals fix each column's position, and the code that writes and reads rows must
 * follow them: bindValues uses one-based statement slots (ordinal plus one), and both readEntity
 * methods read at the cursor offset plus the ordinal. Every column except the key is nullable, so
 * a null bean field is written as SQL NULL and read back as null. After an insert, the row id that
 * SQLite generated is copied into the bean.
 */
package com.velviria.belnetor.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.velviria.belnetor.bean.BelneTorDailyBean;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "belnetor_daily_db". 黄历每日一签数据库
 */
public class BelneTorDailyDao extends AbstractDao<BelneTorDailyBean, Long> {

    public static final String TABLENAME = "belnetor_daily_db";

    /**
     * Properties of entity BelneTorDailyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key. Each ordinal is the column's place in createTable, so
         * DAILY_ID at ordinal 1 is bound to statement slot 2 and read at cursor offset + 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_ID");
        public final static Property DailyId = new Property(1, String.class, "dailyId", false, "DAILY_ID");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Body = new Property(4, String.class, "body", false, "BODY");
        public final static Property Style = new Property(5, Integer.class, "style", false, "STYLE");
        public final static Property Type = new Property(6, Integer.class, "type", false, "TYPE");
        public final static Property Author = new Property(7, String.class, "author", false, "AUTHOR");
        public final static Property PraiseNum = new Property(8, Integer.class, "praiseNum", false, "PRAISE_NUM");
        public final static Property IsPraise = new Property(9, Integer.class, "isPraise", false, "IS_PRAISE");
        public final static Property IsToday = new Property(10, Integer.class, "isToday", false, "IS_TODAY");
        public final static Property Img = new Property(11, String.class, "img", false, "IMG");
        /**
         * NEW_IMG is the last column. A further column would take ordinal 13 and must sit in the
         * same position in createTable, bindValues and both readEntity methods.
         */
        public final static Property NewImg = new Property(12, String.class, "newImg", false, "NEW_IMG");
    }


    public BelneTorDailyDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form gives the base class the owning BelneTorDaoSession; the single-argument form
     * builds the DAO without one.
     */
    public BelneTorDailyDao(DaoConfig config, BelneTorDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, SQLite fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. Because _ID uses AUTOINCREMENT, a
        // row inserted with a null key gets a new id, and SQLite does not reuse ids from deleted
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "'" + TABLENAME + "' (" +
                "'_ID' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "'DAILY_ID' TEXT," + // 1: dailyId
                "'TIME' INTEGER," + // 2: time
                "'TITLE' TEXT," + // 3: title
                "'BODY' TEXT," + // 4: body
                "'STYLE' INTEGER," + // 5: style
                "'TYPE' INTEGER," + // 6: type
                "'AUTHOR' TEXT," + // 7: author
                "'PRAISE_NUM' INTEGER," + // 8: praiseNum
                "'IS_PRAISE' INTEGER," + // 9: isPraise
                "'IS_TODAY' INTEGER," + // 10: isToday
                "'IMG' TEXT,"  +// 11: img
                "'NEW_IMG' TEXT);"//12 :newImg
                );
    }


    /**
     * Adds NEW_IMG to a table created before that column existed, with declared type TEXT as in
     * createTable.
     */
    public static void alterTable(SQLiteDatabase db) {
        try {
            // If the table already has NEW_IMG, SQLite rejects this ALTER with an SQLException.
            // The catch drops it, so the call can run on an upgrade without first checking the
            // schema.
            db.execSQL("ALTER TABLE " + TABLENAME + " ADD COLUMN NEW_IMG TEXT");//12 :newImg
        } catch (SQLException s) {
        }
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there finishes without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public void bindValues(SQLiteStatement stmt, BelneTorDailyBean entity) {
        // Clearing first resets every slot to NULL. The fields skipped below because they are null
        // are therefore stored as NULL, rather than keeping values bound for the previous bean on
        // this reused statement.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id leaves slot 1 NULL, so SQLite assigns the key on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String dailyId = entity.getDailyId();
        if (dailyId != null) {
            stmt.bindString(2, dailyId);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }

        Integer style = entity.getStyle();
        if (style != null) {
            stmt.bindLong(6, style);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(7, type);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(8, author);
        }

        Integer praiseNum = entity.getPraiseNum();
        if (praiseNum != null) {
            stmt.bindLong(9, praiseNum);
        }

        Integer isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindLong(10, isPraise);
        }

        Integer isToday = entity.getIsToday();
        if (isToday != null) {
            stmt.bindLong(11, isToday);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(12, img);
        }

        String newImg = entity.getNewImg();
        if (newImg != null) {
            stmt.bindString(13, newImg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block. That is offset 0 on a plain query; a
        // joined query passes the offset where this entity's columns begin.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public BelneTorDailyBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the bean constructor's order, which matches the column ordinals. Each
        // isNull check turns SQL NULL into a Java null instead of relying on what getLong, getInt
        // or getString return for a NULL column.
        BelneTorDailyBean entity = new BelneTorDailyBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dailyId
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // body
                cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // style
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // type
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // author
                cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // praiseNum
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // isPraise
                cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // isToday
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // img
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // newImg
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BelneTorDailyBean entity, int offset) {
        // Refreshes an existing bean in place from the same column layout. Every field is
        // overwritten, and a field becomes null where the row holds NULL.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDailyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStyle(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPraiseNum(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsPraise(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsToday(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNewImg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(BelneTorDailyBean entity, long rowId) {
        // The base class calls this after an insert with the new row id, so the bean carries the
        // key SQLite assigned and can later be updated or deleted by key.
        entity.set_id(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BelneTorDailyBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets the base class write changes to an existing bean back to its row.
        return true;
    }

}
