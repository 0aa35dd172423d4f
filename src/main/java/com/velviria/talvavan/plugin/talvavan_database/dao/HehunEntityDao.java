package com.velviria.talvavan.plugin.talvavan_database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.velviria.talvavan.plugin.talvavan_database.entity.HehunEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import talvavan.database.session.DaoSession2;

/**
 * DAO for table "HEHUN_ENTITY", one row per contactId (a new save replaces it).
 */
public class HehunEntityDao extends AbstractDao<HehunEntity, Long> {

    public static final String TABLENAME = "HEHUN_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ContactId = new Property(1, String.class, "contactId", false, "CONTACT_ID");
        public final static Property MaleName = new Property(2, String.class, "maleName", false, "MALE_NAME");
        public final static Property FemaleName = new Property(3, String.class, "femaleName", false, "FEMALE_NAME");
        public final static Property MaleBirthday = new Property(4, String.class, "maleBirthday", false, "MALE_BIRTHDAY");
        public final static Property FemaleBirthday = new Property(5, String.class, "femaleBirthday", false, "FEMALE_BIRTHDAY");
        public final static Property MaleCalendarType = new Property(6, String.class, "maleCalendarType", false, "MALE_CALENDAR_TYPE");
        public final static Property FemaleCalendarType = new Property(7, String.class, "femaleCalendarType", false, "FEMALE_CALENDAR_TYPE");
        public final static Property MaleDefaultHour = new Property(8, String.class, "maleDefaultHour", false, "MALE_DEFAULT_HOUR");
        public final static Property FemaleDefaultHour = new Property(9, String.class, "femaleDefaultHour", false, "FEMALE_DEFAULT_HOUR");
        public final static Property MaleTimeZone = new Property(10, Integer.class, "maleTimeZone", false, "MALE_TIME_ZONE");
        public final static Property FemaleTimeZone = new Property(11, Integer.class, "femaleTimeZone", false, "FEMALE_TIME_ZONE");
        public final static Property MaleUnixTime = new Property(12, long.class, "maleUnixTime", false, "MALE_UNIX_TIME");
        public final static Property FemaleUnixTime = new Property(13, long.class, "femaleUnixTime", false, "FEMALE_UNIX_TIME");
        public final static Property IsExample = new Property(14, boolean.class, "isExample", false, "IS_EXAMPLE");
        public final static Property AppId = new Property(15, String.class, "appId", false, "APP_ID");
        public final static Property Extra = new Property(16, String.class, "extra", false, "EXTRA");
    }

    public HehunEntityDao(DaoConfig config) {
        super(config);
    }

    public HehunEntityDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HEHUN_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"CONTACT_ID\" TEXT UNIQUE," +
                "\"MALE_NAME\" TEXT," +
                "\"FEMALE_NAME\" TEXT," +
                "\"MALE_BIRTHDAY\" TEXT," +
                "\"FEMALE_BIRTHDAY\" TEXT," +
                "\"MALE_CALENDAR_TYPE\" TEXT," +
                "\"FEMALE_CALENDAR_TYPE\" TEXT," +
                "\"MALE_DEFAULT_HOUR\" TEXT," +
                "\"FEMALE_DEFAULT_HOUR\" TEXT," +
                "\"MALE_TIME_ZONE\" INTEGER," +
                "\"FEMALE_TIME_ZONE\" INTEGER," +
                "\"MALE_UNIX_TIME\" INTEGER NOT NULL," +
                "\"FEMALE_UNIX_TIME\" INTEGER NOT NULL," +
                "\"IS_EXAMPLE\" INTEGER NOT NULL," +
                "\"APP_ID\" TEXT," +
                "\"EXTRA\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEHUN_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HehunEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }
        String maleName = entity.getMaleName();
        if (maleName != null) {
            stmt.bindString(3, maleName);
        }
        String femaleName = entity.getFemaleName();
        if (femaleName != null) {
            stmt.bindString(4, femaleName);
        }
        String maleBirthday = entity.getMaleBirthday();
        if (maleBirthday != null) {
            stmt.bindString(5, maleBirthday);
        }
        String femaleBirthday = entity.getFemaleBirthday();
        if (femaleBirthday != null) {
            stmt.bindString(6, femaleBirthday);
        }
        String maleCalendarType = entity.getMaleCalendarType();
        if (maleCalendarType != null) {
            stmt.bindString(7, maleCalendarType);
        }
        String femaleCalendarType = entity.getFemaleCalendarType();
        if (femaleCalendarType != null) {
            stmt.bindString(8, femaleCalendarType);
        }
        String maleDefaultHour = entity.getMaleDefaultHour();
        if (maleDefaultHour != null) {
            stmt.bindString(9, maleDefaultHour);
        }
        String femaleDefaultHour = entity.getFemaleDefaultHour();
        if (femaleDefaultHour != null) {
            stmt.bindString(10, femaleDefaultHour);
        }
        Integer maleTimeZone = entity.getMaleTimeZone();
        if (maleTimeZone != null) {
            stmt.bindLong(11, maleTimeZone);
        }
        Integer femaleTimeZone = entity.getFemaleTimeZone();
        if (femaleTimeZone != null) {
            stmt.bindLong(12, femaleTimeZone);
        }
        stmt.bindLong(13, entity.getMaleUnixTime());
        stmt.bindLong(14, entity.getFemaleUnixTime());
        stmt.bindLong(15, entity.getIsExample() ? 1L : 0L);
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(16, appId);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(17, extra);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HehunEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String contactId = entity.getContactId();
        if (contactId != null) {
            stmt.bindString(2, contactId);
        }
        String maleName = entity.getMaleName();
        if (maleName != null) {
            stmt.bindString(3, maleName);
        }
        String femaleName = entity.getFemaleName();
        if (femaleName != null) {
            stmt.bindString(4, femaleName);
        }
        String maleBirthday = entity.getMaleBirthday();
        if (maleBirthday != null) {
            stmt.bindString(5, maleBirthday);
        }
        String femaleBirthday = entity.getFemaleBirthday();
        if (femaleBirthday != null) {
            stmt.bindString(6, femaleBirthday);
        }
        String maleCalendarType = entity.getMaleCalendarType();
        if (maleCalendarType != null) {
            stmt.bindString(7, maleCalendarType);
        }
        String femaleCalendarType = entity.getFemaleCalendarType();
        if (femaleCalendarType != null) {
            stmt.bindString(8, femaleCalendarType);
        }
        String maleDefaultHour = entity.getMaleDefaultHour();
        if (maleDefaultHour != null) {
            stmt.bindString(9, maleDefaultHour);
        }
        String femaleDefaultHour = entity.getFemaleDefaultHour();
        if (femaleDefaultHour != null) {
            stmt.bindString(10, femaleDefaultHour);
        }
        Integer maleTimeZone = entity.getMaleTimeZone();
        if (maleTimeZone != null) {
            stmt.bindLong(11, maleTimeZone);
        }
        Integer femaleTimeZone = entity.getFemaleTimeZone();
        if (femaleTimeZone != null) {
            stmt.bindLong(12, femaleTimeZone);
        }
        stmt.bindLong(13, entity.getMaleUnixTime());
        stmt.bindLong(14, entity.getFemaleUnixTime());
        stmt.bindLong(15, entity.getIsExample() ? 1L : 0L);
        String appId = entity.getAppId();
        if (appId != null) {
            stmt.bindString(16, appId);
        }
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(17, extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HehunEntity readEntity(Cursor cursor, int offset) {
        HehunEntity entity = new HehunEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HehunEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContactId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFemaleName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaleBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFemaleBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaleCalendarType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFemaleCalendarType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMaleDefaultHour(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFemaleDefaultHour(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMaleTimeZone(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFemaleTimeZone(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setMaleUnixTime(cursor.getLong(offset + 12));
        entity.setFemaleUnixTime(cursor.getLong(offset + 13));
        entity.setIsExample(cursor.getShort(offset + 14) != 0);
        entity.setAppId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExtra(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(HehunEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HehunEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HehunEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
