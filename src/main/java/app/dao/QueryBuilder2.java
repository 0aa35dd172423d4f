/*
 * Describes a join from a source property to a property of a destination DAO's table, with a table
 * name and prefix. It collects WHERE conditions in a DateUtil built from the destination DAO and
 * prefix. where and whereOr add conditions and return this for chaining. and and or only build a
 * combined condition joined with " AND " or " OR ", so the result must still be passed to where to
 * take effect.
 */
package app.dao;

public class QueryBuilder2<SRC, DST> {

    public final de.greenrobot.dao.AbstractDao<DST, ?> destDao;
    public final de.greenrobot.dao.f_2 sourceProperty;
    public final de.greenrobot.dao.f_2 destProperty;
    public final String tablePrefix;
    public final String tableName;

    public final DateUtil<DST> conditionBuilder;

    public QueryBuilder2(String tableName, de.greenrobot.dao.f_2 sourceProperty, de.greenrobot.dao.AbstractDao<DST, ?> destDao, de.greenrobot.dao.f_2 destProperty, String tablePrefix) {
        this.tableName = tableName;
        this.sourceProperty = sourceProperty;
        this.destDao = destDao;
        this.destProperty = destProperty;
        this.tablePrefix = tablePrefix;
        conditionBuilder = new DateUtil<>(destDao, tablePrefix);
    }

    public QueryBuilder2<SRC, DST> where(Condition cond, Condition... condMore) {
        conditionBuilder.add(cond, condMore);
        return this;
    }

    public QueryBuilder2<SRC, DST> whereOr(Condition cond1, Condition cond2, Condition... condMore) {
        // At least two conditions are required; they are joined by or() and added as a single
        // condition.
        conditionBuilder.add(or(cond1, cond2, condMore));
        return this;
    }

    public Condition and(Condition cond1, Condition cond2, Condition... condMore) {
        return conditionBuilder.combine(" AND ", cond1, cond2, condMore);
    }

    public Condition or(Condition cond1, Condition cond2, Condition... condMore) {
        return conditionBuilder.combine(" OR ", cond1, cond2, condMore);
    }
}
