package com.velviria.talvavan.plugin.talvavan_database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velviria.talvavan.plugin.talvavan_database.entity.ContactEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import talvavan.database.session.DaoSession2;

/**
 * DAO for table "CONTACT_ENTITY", one row per contactId (a new save replaces it).
 */
public class ContactEntityDao extends AbstractDao<ContactEntity, Long> {

    public static final String TABLENAME = "CONTACT_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContactId = new Property(1, String.class, "contactId", false, "CONTACT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(3, int.class, "gender", false, "GENDER");
        public final static Property CalendarType = new Property(4, String.class, "calendarType", false, "CALENDAR_TYPE");
        public final static Property Birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
        public final static Property UmixTime = new Property(6, long.class, "umixTime", false, "UMIX_TIME");
        public final static Property DefaultHour = new Property(7, String.class, "defaultHour", false, "DEFAULT_HOUR");
        public final static Property TimeZone = new Property(8, int.class, "timeZone", false, "TIME_ZONE");
        public final static Property IsExample = new Property(9, boolean.class, "isExample", false, "IS_EXAMPLE");
        public final static Property AppId = new Property(10, String.class, "appId", false, "APP_ID");
        public final static Property Extra = new Property(11, String.class, "extra", false, "EXTRA");
    }

    public ContactEntityDao(DaoConfig config) {
        super(config);
    }

    public ContactEntityDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"CONTACT_ID\" TEXT UNIQUE," +
                "\"NAME\" TEXT," +
                "\"GENDER\" INTEGER NOT NULL," +
                "\"CALENDAR_TYPE\" TEXT," +
                "\"BIRTHDAY\" TEXT," +
                "\"UMIX_TIME\" INTEGER NOT NULL," +
                "\"DEFAULT_HOUR\" TEXT," +
                "\"TIME_ZONE\" INTEGER NOT NULL," +
                "\"IS_EXAMPLE\" INTEGER NOT NULL," +
                "\"APP_ID\" TEXT," +
                "\"EXTRA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getGender());
        String calendarType = entity.getCalendarType();
        if (calendarType != null) {
            stmt.bindString(5, calendarType);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
        stmt.bindLong(7, entity.getUmixTime());
        String defaultHour = entity.getDefaultHour();
        if (defaultHour != null) {
            stmt.bindString(8, defaultHour);
        }
        stmt.bindLong(9, entity.getTimeZone());
        stmt.bindLong(10, entity.getIsExample() ? 1L : 0L);
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(11, appId);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(12, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getGender());
        String calendarType = entity.getCalendarType();
        if (calendarType != null) {
            stmt.bindString(5, calendarType);
        }
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
        stmt.bindLong(7, entity.getUmixTime());
        String defaultHour = entity.getDefaultHour();
        if (defaultHour != null) {
            stmt.bindString(8, defaultHour);
        }
        stmt.bindLong(9, entity.getTimeZone());
        stmt.bindLong(10, entity.getIsExample() ? 1L : 0L);
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(11, appId);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(12, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ContactEntity readEntity(Cursor cursor, int offset) {
        ContactEntity entity = new ContactEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContactId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.getInt(offset + 3));
        entity.setCalendarType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUmixTime(cursor.getLong(offset + 6));
        entity.setDefaultHour(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTimeZone(cursor.getInt(offset + 8));
        entity.setIsExample(cursor.getShort(offset + 9) != 0);
        entity.setAppId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtra(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ContactEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
