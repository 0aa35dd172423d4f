/*
 * Runs one SQL statement through the DAO's database, with one Query instance per thread handed out
 * by the nested QueryPool. create converts the initial values to strings, builds a pool around
 * them and returns the calling thread's instance. forCurrentThread goes back to the same pool,
 * which either refreshes this instance's parameters or returns the current thread's own instance.
 */
package app.dao;

import android.database.sqlite.SQLiteDatabase;

public class Query<T> extends AbstractQuery<T> {
    public final QueryPool<T> pool;


    public Query(QueryPool<T> pool, de.greenrobot.dao.AbstractDao<T, ?> dao, String sql, String[] initialValues) {
        super(dao, sql, initialValues);
        this.pool = pool;
    }

    public static <T2> Query<T2> create(de.greenrobot.dao.AbstractDao<T2, ?> dao, String sql, Object[] initialValues) {
        QueryPool<T2> queryPool = new QueryPool<>(dao, sql, toStringArray(initialValues));
        return queryPool.getForCurrentThread();
    }

    public void executeDeleteWithoutDetachingEntities() {
        this.checkThread();
        SQLiteDatabase db = this.dao.getDatabase();
        // If this thread already holds the database lock, for example inside an outer transaction,
        // the SQL runs directly in that transaction; otherwise it gets its own, which commits only
        // when setTransactionSuccessful is reached and rolls back if execSQL throws.
        if (db.isDbLockedByCurrentThread()) {
            this.dao.getDatabase().execSQL(this.sql, this.parameters);
        } else {
            db.beginTransaction();

            try {
                this.dao.getDatabase().execSQL(this.sql, this.parameters);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

    }

    public Query<T> forCurrentThread() {
        return this.pool.reuse(this);
    }

    public static final class QueryPool<T2> extends ThreadQueryPool<T2, Query<T2>> {
        public QueryPool(de.greenrobot.dao.AbstractDao<T2, ?> dao, String sql, String[] parameters) {
            super(dao, sql, parameters);
        }

        @Override
        public Query<T2> createQuery() {
            // Cloning gives each thread's query a private parameter array, so setParameter on one
            // thread leaves the pool's defaults and other threads' values untouched.
            return new Query<>(this, this.dao, this.sql, this.parameters.clone());
        }
    }
}
