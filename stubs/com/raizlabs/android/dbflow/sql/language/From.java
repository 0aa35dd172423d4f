// Stand-in for DBFlow 4 (not served): SELECT … FROM a table, with or without conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class From<T> extends Where<T> {

    From(Select select, Class<T> table) {
        super(select, table);
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> w = new Where<>(select, table);
        for (SQLOperator c : conditions) w.group.and(c);
        return w;
    }

    @Override
    public boolean hasData(DatabaseWrapper wrapper) {
        return super.hasData(wrapper);
    }

    @Override
    public List<T> queryList() {
        return super.queryList();
    }
}
