// Stand-in for DBFlow 4 (not served): a SELECT with its WHERE conditions, run on the database that holds the table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    final Select select;
    final Class<T> table;
    final OperatorGroup group = OperatorGroup.clause();
    private String orderBy;

    Where(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> and(SQLOperator condition) {
        group.and(condition);
        return this;
    }

    public Where<T> orderBy(String column, boolean ascending) {
        this.orderBy = column + (ascending ? " ASC" : " DESC");
        return this;
    }

    /** The adapter's table name where the table is registered, else the class's simple name. */
    String tableName() {
        try {
            ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
            if (adapter != null) return adapter.getTableName();
        } catch (IllegalArgumentException ignored) {
            // not registered with a database
        }
        return "`" + table.getSimpleName() + "`";
    }

    /** The query text and its arguments, in order. */
    String getQuery(List<String> args) {
        StringBuilder sb = new StringBuilder("SELECT ").append(select.columns()).append(" FROM ").append(tableName());
        if (group.size() > 0) {
            sb.append(" WHERE ");
            group.appendConditionToQuery(sb, args);
        }
        if (orderBy != null) sb.append(" ORDER BY ").append(orderBy);
        return sb.toString();
    }

    public long count(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String sql = select.count ? getQuery(args) : "SELECT COUNT(*) FROM (" + getQuery(args) + ")";
        FlowCursor c = wrapper.rawQuery(sql, args.toArray(new String[0]));
        try {
            return c.moveToFirst() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public boolean hasData() {
        return hasData(FlowManager.getDatabaseForTable(table).getWritableDatabase());
    }

    public List<T> queryList() {
        return queryList(FlowManager.getDatabaseForTable(table).getWritableDatabase());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        FlowCursor c = wrapper.rawQuery(getQuery(args), args.toArray(new String[0]));
        List<T> list = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(c, model);
                list.add(model);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public T querySingle() {
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }
}
