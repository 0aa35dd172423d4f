// Stand-in for greenDAO 2 (de.greenrobot, not served): a WHERE clause piece with its bound values.
package de.greenrobot.dao.query;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.Property;

public interface WhereCondition {

    void appendTo(StringBuilder sql, String tableAlias);

    void appendValuesTo(List<Object> values);

    class PropertyCondition implements WhereCondition {
        public final Property property;
        public final String op;
        public final Object value;

        public PropertyCondition(Property property, String op, Object value) {
            this.property = property;
            this.op = op;
            this.value = value;
        }

        @Override
        public void appendTo(StringBuilder sql, String tableAlias) {
            if (tableAlias != null) {
                sql.append(tableAlias).append('.');
            }
            sql.append('"').append(property.columnName).append('"').append(op);
        }

        @Override
        public void appendValuesTo(List<Object> values) {
            if (value == null) {
                return;
            }
            if (value instanceof Object[]) {
                for (Object v : (Object[]) value) {
                    values.add(convert(v));
                }
            } else {
                values.add(convert(value));
            }
        }

        private static Object convert(Object v) {
            if (v instanceof Boolean) {
                return ((Boolean) v) ? 1 : 0;
            }
            if (v instanceof Date) {
                return ((Date) v).getTime();
            }
            return v;
        }
    }

    class StringCondition implements WhereCondition {
        private final String string;
        private final Object[] values;

        public StringCondition(String string, Object... values) {
            this.string = string;
            this.values = values;
        }

        @Override
        public void appendTo(StringBuilder sql, String tableAlias) {
            sql.append(string);
        }

        @Override
        public void appendValuesTo(List<Object> values) {
            if (this.values != null) {
                for (Object v : this.values) {
                    values.add(v);
                }
            }
        }
    }
}
