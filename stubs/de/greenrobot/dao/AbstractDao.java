// Stand-in for greenDAO 2 (de.greenrobot, not served): reads and writes one entity table through the
// subclass's generated bind/read methods, with plain SQLite statements.
package de.greenrobot.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.QueryBuilder;

public abstract class AbstractDao<T, K> {
    protected final DaoConfig config;
    protected final SQLiteDatabase db;
    protected final AbstractDaoSession session;

    public AbstractDao(DaoConfig config) {
        this(config, null);
    }

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        this.config = config;
        this.db = config.db;
        this.session = daoSession;
    }

    protected abstract T readEntity(Cursor cursor, int offset);

    protected abstract K readKey(Cursor cursor, int offset);

    protected abstract void readEntity(Cursor cursor, T entity, int offset);

    protected abstract void bindValues(SQLiteStatement stmt, T entity);

    protected abstract K updateKeyAfterInsert(T entity, long rowId);

    protected abstract K getKey(T entity);

    protected abstract boolean isEntityUpdateable();

    public String getTablename() {
        return config.tablename;
    }

    public Property[] getProperties() {
        return config.properties;
    }

    public Property getPkProperty() {
        return config.pkProperty;
    }

    public String[] getAllColumns() {
        return config.allColumns;
    }

    public AbstractDaoSession getSession() {
        return session;
    }

    public SQLiteDatabase getDatabase() {
        return db;
    }

    private String columnList() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < config.allColumns.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('"').append(config.allColumns[i]).append('"');
        }
        return sb.toString();
    }

    private String insertSql(String verb) {
        StringBuilder sb = new StringBuilder(verb).append(" INTO \"").append(config.tablename).append("\" (")
                .append(columnList()).append(") VALUES (");
        for (int i = 0; i < config.allColumns.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.append(')').toString();
    }

    private long executeInsert(T entity, String verb) {
        SQLiteStatement stmt = db.compileStatement(insertSql(verb));
        try {
            bindValues(stmt, entity);
            long rowId = stmt.executeInsert();
            updateKeyAfterInsert(entity, rowId);
            return rowId;
        } finally {
            stmt.close();
        }
    }

    public long insert(T entity) {
        return executeInsert(entity, "INSERT");
    }

    public long insertOrReplace(T entity) {
        return executeInsert(entity, "INSERT OR REPLACE");
    }

    public void insertInTx(Iterable<T> entities) {
        inTx(entities, "INSERT");
    }

    public void insertOrReplaceInTx(Iterable<T> entities) {
        inTx(entities, "INSERT OR REPLACE");
    }

    @SafeVarargs
    public final void insertOrReplaceInTx(T... entities) {
        List<T> list = new ArrayList<>();
        for (T e : entities) {
            list.add(e);
        }
        inTx(list, "INSERT OR REPLACE");
    }

    private void inTx(Iterable<T> entities, String verb) {
        db.beginTransaction();
        try {
            for (T entity : entities) {
                executeInsert(entity, verb);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private Property pk() {
        if (config.pkProperty == null) {
            throw new DaoException(config.tablename + " has no single primary key");
        }
        return config.pkProperty;
    }

    public void update(T entity) {
        StringBuilder sb = new StringBuilder("UPDATE \"").append(config.tablename).append("\" SET ");
        for (int i = 0; i < config.allColumns.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append('"').append(config.allColumns[i]).append("\"=?");
        }
        sb.append(" WHERE \"").append(pk().columnName).append("\"=?");
        SQLiteStatement stmt = db.compileStatement(sb.toString());
        try {
            bindValues(stmt, entity);
            bindKey(stmt, config.allColumns.length + 1, getKey(entity));
            stmt.executeUpdateDelete();
        } finally {
            stmt.close();
        }
    }

    public void updateInTx(Iterable<T> entities) {
        db.beginTransaction();
        try {
            for (T entity : entities) {
                update(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void bindKey(SQLiteStatement stmt, int index, Object key) {
        if (key == null) {
            stmt.bindNull(index);
        } else if (key instanceof Long || key instanceof Integer || key instanceof Short) {
            stmt.bindLong(index, ((Number) key).longValue());
        } else {
            stmt.bindString(index, key.toString());
        }
    }

    public void deleteByKey(K key) {
        SQLiteStatement stmt = db.compileStatement("DELETE FROM \"" + config.tablename + "\" WHERE \"" + pk().columnName + "\"=?");
        try {
            bindKey(stmt, 1, key);
            stmt.executeUpdateDelete();
        } finally {
            stmt.close();
        }
    }

    public void delete(T entity) {
        deleteByKey(getKey(entity));
    }

    public void deleteInTx(Iterable<T> entities) {
        db.beginTransaction();
        try {
            for (T entity : entities) {
                delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteAll() {
        db.execSQL("DELETE FROM \"" + config.tablename + "\"");
    }

    public long count() {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM \"" + config.tablename + "\"", null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public T load(K key) {
        if (key == null) {
            return null;
        }
        List<T> list = queryRaw("WHERE \"" + pk().columnName + "\"=?", key.toString());
        return list.isEmpty() ? null : list.get(0);
    }

    public List<T> loadAll() {
        return queryRaw("");
    }

    /** Runs SELECT of all columns with the given clause ("WHERE ...", "ORDER BY ...") and bound arguments. */
    public List<T> queryRaw(String clause, String... args) {
        String sql = "SELECT " + columnList() + " FROM \"" + config.tablename + "\" " + clause;
        return loadAllFromCursor(db.rawQuery(sql, args));
    }

    public List<T> loadAllFromCursor(Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(readEntity(cursor, 0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public QueryBuilder<T> queryBuilder() {
        return new QueryBuilder<>(this);
    }

    public void detachAll() {
    }
}
