// Stand-in for DBFlow 4 (not served): the database a query runs on.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {

    void execSQL(String query);

    DatabaseStatement compileStatement(String rawQuery);

    FlowCursor rawQuery(String query, String[] selectionArgs);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
