package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.DaoSession2;
import app.data.MessageEntity;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE": the MessageEntity rows of the base library's database, in the form greenDAO
 * generates (written after WindowDao beside it).
 */
public class MessageDao extends AbstractDao<MessageEntity, Long> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        public final static Property Day = new Property(0, Long.class, "day", true, "DAY");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property Action = new Property(2, String.class, "action", false, "ACTION");
        public final static Property Actioncontent = new Property(3, String.class, "actioncontent", false, "ACTIONCONTENT");
        public final static Property Firedate = new Property(4, String.class, "firedate", false, "FIREDATE");
        public final static Property Firedatewave = new Property(5, Integer.class, "firedatewave", false, "FIREDATEWAVE");
        public final static Property Alertbody = new Property(6, String.class, "alertbody", false, "ALERTBODY");
        public final static Property Flag = new Property(7, Boolean.class, "flag", false, "FLAG");
        public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public final static Property Img = new Property(9, String.class, "img", false, "IMG");
        public final static Property Text1 = new Property(10, String.class, "text1", false, "TEXT1");
        public final static Property Text2 = new Property(11, String.class, "text2", false, "TEXT2");
        public final static Property Title = new Property(12, String.class, "title", false, "TITLE");
    }

    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"DAY\" INTEGER PRIMARY KEY NOT NULL," +
                "\"TYPE\" INTEGER," +
                "\"ACTION\" TEXT," +
                "\"ACTIONCONTENT\" TEXT," +
                "\"FIREDATE\" TEXT," +
                "\"FIREDATEWAVE\" INTEGER," +
                "\"ALERTBODY\" TEXT," +
                "\"FLAG\" INTEGER," +
                "\"ICON\" TEXT," +
                "\"IMG\" TEXT," +
                "\"TEXT1\" TEXT," +
                "\"TEXT2\" TEXT," +
                "\"TITLE\" TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MessageEntity entity) {
        stmt.clearBindings();
        Long day = entity.getDay();
        if (day != null) {
            stmt.bindLong(1, day);
        }
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(3, action);
        }
        String actioncontent = entity.getActioncontent();
        if (actioncontent != null) {
            stmt.bindString(4, actioncontent);
        }
        String firedate = entity.getFiredate();
        if (firedate != null) {
            stmt.bindString(5, firedate);
        }
        Integer firedatewave = entity.getFiredatewave();
        if (firedatewave != null) {
            stmt.bindLong(6, firedatewave);
        }
        String alertbody = entity.getAlertbody();
        if (alertbody != null) {
            stmt.bindString(7, alertbody);
        }
        Boolean flag = entity.getFlag();
        if (flag != null) {
            stmt.bindLong(8, flag ? 1L : 0L);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(10, img);
        }
        String text1 = entity.getText1();
        if (text1 != null) {
            stmt.bindString(11, text1);
        }
        String text2 = entity.getText2();
        if (text2 != null) {
            stmt.bindString(12, text2);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(13, title);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected MessageEntity readEntity(Cursor cursor, int offset) {
        return new MessageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0,
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12)
        );
    }

    @Override
    protected void readEntity(Cursor cursor, MessageEntity entity, int offset) {
        entity.setDay(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setAction(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActioncontent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFiredate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFiredatewave(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setAlertbody(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFlag(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setText1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setText2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected Long updateKeyAfterInsert(MessageEntity entity, long rowId) {
        return entity.getDay();
    }

    @Override
    protected Long getKey(MessageEntity entity) {
        return entity != null ? entity.getDay() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
