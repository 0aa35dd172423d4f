// Stand-in for DBFlow 4 (not served): DatabaseWrapper over Android's SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class AndroidDatabase implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    @Override
    public void execSQL(String query) {
        database.execSQL(query);
    }

    @Override
    public DatabaseStatement compileStatement(String rawQuery) {
        final SQLiteStatement s = database.compileStatement(rawQuery);
        return new DatabaseStatement() {
            @Override
            public void bindLong(int index, long value) {
                s.bindLong(index, value);
            }

            @Override
            public void bindDouble(int index, double value) {
                s.bindDouble(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                s.bindString(index, value);
            }

            @Override
            public void bindStringOrNull(int index, String value) {
                if (value == null) s.bindNull(index);
                else s.bindString(index, value);
            }

            @Override
            public void bindNull(int index) {
                s.bindNull(index);
            }

            @Override
            public long executeInsert() {
                return s.executeInsert();
            }

            @Override
            public long executeUpdateDelete() {
                return s.executeUpdateDelete();
            }

            @Override
            public void close() {
                s.close();
            }
        };
    }

    @Override
    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return FlowCursor.from(database.rawQuery(query, selectionArgs));
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }
}
