// Stand-in for DBFlow 4 (not served): a cursor that reads columns by name, giving defaults for missing or NULL columns.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private int column(String name) {
        return getColumnIndex(name);
    }

    public int getIntOrDefault(String columnName) {
        return getIntOrDefault(columnName, 0);
    }

    public int getIntOrDefault(String columnName, int defValue) {
        int i = column(columnName);
        return i >= 0 && !isNull(i) ? getInt(i) : defValue;
    }

    public long getLongOrDefault(String columnName) {
        int i = column(columnName);
        return i >= 0 && !isNull(i) ? getLong(i) : 0L;
    }

    public double getDoubleOrDefault(String columnName) {
        int i = column(columnName);
        return i >= 0 && !isNull(i) ? getDouble(i) : 0d;
    }

    public String getStringOrDefault(String columnName) {
        return getStringOrDefault(columnName, null);
    }

    public String getStringOrDefault(String columnName, String defValue) {
        int i = column(columnName);
        return i >= 0 && !isNull(i) ? getString(i) : defValue;
    }

    public boolean getBooleanOrDefault(String columnName) {
        return getIntOrDefault(columnName, 0) == 1;
    }
}
