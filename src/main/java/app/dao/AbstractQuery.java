/*
 * Holds one query's SQL text, its DAO and a mutable array of string parameters, and ties the
 * instance to the thread that constructed it. setParameter first calls checkThread, which throws a
 * DaoException on any other thread, then stores the value's string form. toStringArray applies the
 * same conversion to a whole array.
 */
package app.dao;

import de.greenrobot.dao.DaoException;

public abstract class AbstractQuery<T> {
    public final String sql;
    public final de.greenrobot.dao.AbstractDao<T, ?> dao;
    public final String[] parameters;
    public final de.greenrobot.dao.InternalQueryDaoAccess<T> threadQuery;
    public final Thread ownerThread;

    /**
     * initialValues is stored as given, not copied, so later writes through setParameter change
     * that same array.
     */
    public AbstractQuery(de.greenrobot.dao.AbstractDao<T, ?> dao, String sql, String[] initialValues) {
        this.dao = dao;
        this.threadQuery = new de.greenrobot.dao.InternalQueryDaoAccess<>(dao);
        this.sql = sql;
        this.parameters = initialValues;
        // The constructing thread is recorded here, and checkThread compares against it by
        // identity.
        this.ownerThread = Thread.currentThread();
    }

    /**
     * Null entries stay null rather than becoming the text "null"; a null values array throws
     * NullPointerException at values.length.
     */
    public static String[] toStringArray(Object[] values) {
        int length = values.length;
        String[] strings = new String[length];

        for (int i = 0; i < length; i++) {
            Object object = values[i];
            if (object != null) {
                strings[i] = object.toString();
            } else {
                strings[i] = null;
            }
        }

        return strings;
    }

    public void checkThread() {
        if (Thread.currentThread() != this.ownerThread) {
            throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
    }

    public void setParameter(int index, Object parameter) {
        this.checkThread();
        if (parameter != null) {
            // index must lie within the array passed to the constructor, or an
            // ArrayIndexOutOfBoundsException is thrown.
            this.parameters[index] = parameter.toString();
        } else {
            this.parameters[index] = null;
        }

    }
}
