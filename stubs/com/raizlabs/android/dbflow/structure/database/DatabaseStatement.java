// Stand-in for DBFlow 4 (not served): a compiled statement with 1-based bind slots.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindStringOrNull(int index, String value);

    void bindNull(int index);

    long executeInsert();

    long executeUpdateDelete();

    void close();
}
