// Stand-in for greenDAO 2 (de.greenrobot, not served): one column of an entity table, and the conditions on it.
package de.greenrobot.dao;

import java.util.Collection;

import de.greenrobot.dao.query.WhereCondition;

public class Property {
    public final int ordinal;
    public final Class<?> type;
    public final String name;
    public final boolean primaryKey;
    public final String columnName;

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        this.ordinal = ordinal;
        this.type = type;
        this.name = name;
        this.primaryKey = primaryKey;
        this.columnName = columnName;
    }

    private WhereCondition op(String op, Object value) {
        return new WhereCondition.PropertyCondition(this, op, value);
    }

    public WhereCondition eq(Object value) {
        return op("=?", value);
    }

    public WhereCondition notEq(Object value) {
        return op("<>?", value);
    }

    public WhereCondition gt(Object value) {
        return op(">?", value);
    }

    public WhereCondition lt(Object value) {
        return op("<?", value);
    }

    public WhereCondition ge(Object value) {
        return op(">=?", value);
    }

    public WhereCondition le(Object value) {
        return op("<=?", value);
    }

    public WhereCondition like(String value) {
        return op(" LIKE ?", value);
    }

    public WhereCondition isNull() {
        return new WhereCondition.PropertyCondition(this, " IS NULL", null);
    }

    public WhereCondition isNotNull() {
        return new WhereCondition.PropertyCondition(this, " IS NOT NULL", null);
    }

    public WhereCondition in(Object... values) {
        StringBuilder sb = new StringBuilder(" IN (");
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        sb.append(')');
        return new WhereCondition.PropertyCondition(this, sb.toString(), values);
    }

    public WhereCondition in(Collection<?> values) {
        return in(values.toArray());
    }
}
