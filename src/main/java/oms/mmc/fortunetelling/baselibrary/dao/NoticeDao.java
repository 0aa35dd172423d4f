package oms.mmc.fortunetelling.baselibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.data.DaoSession2;
import app.data.NoticeEntity;
import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NOTICE": the NoticeEntity rows of the base library's database, in the form greenDAO
 * generates (written after WindowDao beside it).
 */
public class NoticeDao extends AbstractDao<NoticeEntity, String> {

    public static final String TABLENAME = "NOTICE";

    public static class Properties {
        public final static Property Action = new Property(0, String.class, "action", false, "ACTION");
        public final static Property Actioncontent = new Property(1, String.class, "actioncontent", false, "ACTIONCONTENT");
        public final static Property Firedate = new Property(2, String.class, "firedate", true, "FIREDATE");
        public final static Property Firedatewave = new Property(3, Integer.class, "firedatewave", false, "FIREDATEWAVE");
        public final static Property Alertbody = new Property(4, String.class, "alertbody", false, "ALERTBODY");
        public final static Property Flag = new Property(5, Boolean.class, "flag", false, "FLAG");
    }

    public NoticeDao(DaoConfig config) {
        super(config);
    }

    public NoticeDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE\" (" +
                "\"ACTION\" TEXT," +
                "\"ACTIONCONTENT\" TEXT," +
                "\"FIREDATE\" TEXT PRIMARY KEY NOT NULL," +
                "\"FIREDATEWAVE\" INTEGER," +
                "\"ALERTBODY\" TEXT," +
                "\"FLAG\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NoticeEntity entity) {
        stmt.clearBindings();
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(1, action);
        }
        String actioncontent = entity.getActioncontent();
        if (actioncontent != null) {
            stmt.bindString(2, actioncontent);
        }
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
            stmt.bindLong(6, flag ? 1L : 0L);
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    protected NoticeEntity readEntity(Cursor cursor, int offset) {
        return new NoticeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0
        );
    }

    @Override
    protected void readEntity(Cursor cursor, NoticeEntity entity, int offset) {
        entity.setAction(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setActioncontent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFiredate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFiredatewave(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setAlertbody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFlag(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected String updateKeyAfterInsert(NoticeEntity entity, long rowId) {
        return entity.getFiredate();
    }

    @Override
    protected String getKey(NoticeEntity entity) {
        return entity != null ? entity.getFiredate() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
