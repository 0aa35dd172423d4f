// Stand-in for DBFlow 4 (not served): the column part of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    final boolean count;
    final IProperty[] properties;

    Select(boolean count, IProperty[] properties) {
        this.count = count;
        this.properties = properties == null ? new IProperty[0] : properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String columns() {
        StringBuilder sb = new StringBuilder();
        if (properties.length == 0) {
            sb.append('*');
        } else {
            for (int i = 0; i < properties.length; i++) {
                if (i > 0) sb.append(',');
                sb.append(properties[i].getQuery());
            }
        }
        return count ? "COUNT(" + sb + ")" : sb.toString();
    }
}
