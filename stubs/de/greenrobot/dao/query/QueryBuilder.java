// Stand-in for greenDAO 2 (de.greenrobot, not served): builds a SELECT over one DAO's table.
package de.greenrobot.dao.query;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class QueryBuilder<T> {
    private final AbstractDao<T, ?> dao;
    private final List<WhereCondition> conditions = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();
    private Integer limit;
    private Integer offset;

    public QueryBuilder(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    public QueryBuilder<T> where(WhereCondition cond, WhereCondition... more) {
        conditions.add(cond);
        for (WhereCondition c : more) {
            conditions.add(c);
        }
        return this;
    }

    private QueryBuilder<T> order(String dir, Property... properties) {
        for (Property p : properties) {
            if (orderBy.length() > 0) {
                orderBy.append(',');
            }
            orderBy.append('"').append(p.columnName).append('"').append(dir);
        }
        return this;
    }

    public QueryBuilder<T> orderAsc(Property... properties) {
        return order(" ASC", properties);
    }

    public QueryBuilder<T> orderDesc(Property... properties) {
        return order(" DESC", properties);
    }

    public QueryBuilder<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public QueryBuilder<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    public QueryBuilder<T> build() {
        return this;
    }

    public List<T> list() {
        StringBuilder clause = new StringBuilder();
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < conditions.size(); i++) {
            clause.append(i == 0 ? "WHERE " : " AND ");
            conditions.get(i).appendTo(clause, null);
            conditions.get(i).appendValuesTo(values);
        }
        if (orderBy.length() > 0) {
            clause.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            clause.append(" LIMIT ").append(limit);
            if (offset != null) {
                clause.append(" OFFSET ").append(offset);
            }
        }
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(values.get(i));
        }
        return dao.queryRaw(clause.toString(), args);
    }

    public T unique() {
        List<T> list = list();
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        return list().size();
    }
}
