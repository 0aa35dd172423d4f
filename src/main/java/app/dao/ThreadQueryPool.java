/*
 * Keeps one query per thread, keyed by the thread id from Process.myTid and held through weak
 * references so queries no longer in use can be garbage collected. getForCurrentThread looks up
 * the caller's entry: on a miss it purges cleared entries and asks the subclass's createQuery for
 * a new query, and on a hit it copies the pool's default parameters over the query's own. reuse
 * does that copy directly when the query belongs to the caller's thread. Every read and write of
 * the cache is synchronized on the cache object.
 */
package app.dao;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

public abstract class ThreadQueryPool<T, Q extends AbstractQuery<T>> {
    public final de.greenrobot.dao.AbstractDao<T, ?> dao;
    public final String sql;
    public final String[] parameters;
    public final SparseArray<WeakReference<Q>> queryCache;

    public ThreadQueryPool(de.greenrobot.dao.AbstractDao<T, ?> dao, String sql, String[] initialValues) {
        this.dao = dao;
        this.sql = sql;
        this.parameters = initialValues;
        this.queryCache = new SparseArray<>();
    }

    public abstract Q createQuery();

    public Q getForCurrentThread() {
        int threadId = android.os.Process.myTid();
        AbstractQuery<T> query;
        synchronized (this.queryCache) {
            WeakReference<Q> weakRef = this.queryCache.get(threadId);
            query = weakRef != null ? weakRef.get() : null;
            if (query == null) {
                // Purging only on a miss keeps entries left by finished threads from building up
                // without scanning the cache on every call.
                this.removeStaleQueries();
                query = this.createQuery();
                this.queryCache.put(threadId, new WeakReference(query));
            } else {
                // This resets any values set through setParameter back to the pool's defaults; the
                // query's array must be at least as long as the pool's, which Query's clone in
                // createQuery satisfies.
                System.arraycopy(this.parameters, 0, query.parameters, 0, this.parameters.length);
            }
        }

        return (Q) query;
    }

    public Q reuse(Q query) {
        // A query handed to another thread is never shared; that thread gets its own instance from
        // the cache.
        if (Thread.currentThread() == query.ownerThread) {
            System.arraycopy(this.parameters, 0, query.parameters, 0, this.parameters.length);
            return query;
        } else {
            return this.getForCurrentThread();
        }
    }

    public void removeStaleQueries() {
        synchronized (this.queryCache) {
            // Walking backward keeps removals from shifting entries that have not been visited
            // yet.
            for (int i = this.queryCache.size() - 1; i >= 0; --i) {
                if (this.queryCache.valueAt(i).get() == null) {
                    this.queryCache.remove(this.queryCache.keyAt(i));
                }
            }

        }
    }
}
