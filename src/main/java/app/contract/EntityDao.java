/*
 * Generic data-access contract for entities of type T keyed by K, with single-item operations,
 * batch variants ending in InTx, and queries built through a greenDAO QueryBuilder.
 */
package app.contract;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public interface EntityDao<T, K> {

    long insert(T t);

    long insertOrReplace(T t);

    void deleteByKey(K id);

    void delete(T t);

    void deleteAll();

    void update(T t);

    T queryById(K id);

    List<T> queryAll();

    /**
     * @return 获取查询助手
     */
    QueryBuilder<T> getQueryBuilder();

    /**
     * 根据查询条件查询数据
     */
    List<T> query(QueryBuilder<T> builder);

    void insertInTx(Iterable<T> entities);

    void insertOrReplaceInTx(Iterable<T> entities);

    void updateInTx(Iterable<T> entities);

    void deleteInTx(Iterable<T> entities);
}
