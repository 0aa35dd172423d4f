/*
 * Adapts a greenDAO AbstractDao to the EntityDao interface by forwarding each call to the wrapped
 * dao field. Every write method (insert, update, delete and their batch forms) catches any
 * exception, prints its stack trace only when LogUtil.Debug is set, and returns normally. The two
 * single-row inserts return -1 instead of a row id on failure. The read methods and
 * getQueryBuilder have no try block, so their exceptions reach the caller.
 */
package com.velviria.belnetor.database;

import java.util.List;

import app.contract.EntityDao;

import de.greenrobot.dao.AbstractDao;

import de.greenrobot.dao.query.QueryBuilder;

import oms.mmc.util.LogUtil;

public abstract class BaseDao<T, K> implements EntityDao<T, K> {

	/**
	 * Public and mutable; every method reads it on each call, so reassigning it redirects all
	 * later operations.
	 */
	public AbstractDao<T, K> dao;

	/**
	 * 传入相应的Dao
	 * 
	 * @param dao
	 *            AbstractDao
	 */
	public BaseDao(AbstractDao<T, K> dao) {
		this.dao = dao;
	}

	@Override
    public void delete(T entity) {
		try {
			dao.delete(entity);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}

	@Override
    public void deleteAll() {
		try {
			dao.deleteAll();
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}

	@Override
    public void deleteByKey(K key) {
		try {
			dao.deleteByKey(key);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}

	@Override
    public void deleteInTx(Iterable<T> entities) {
		try {
			dao.deleteInTx(entities);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}

	@Override
    public QueryBuilder<T> getQueryBuilder() {
		return dao.queryBuilder();
	}

	@Override
    public long insert(T entity) {
		try {
			return dao.insert(entity);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
		// Reached only when dao.insert threw, so callers can test for -1 to tell a failed insert
		// from a real row id.
		return -1;
	}

	@Override
    public void insertInTx(Iterable<T> entities) {
		try {
			dao.insertInTx(entities);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}

	@Override
    public long insertOrReplace(T entity) {
		try {
			return dao.insertOrReplace(entity);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
		return -1;
	}

	@Override
    public void insertOrReplaceInTx(Iterable<T> entities) {
		try {
			dao.insertOrReplaceInTx(entities);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}

	@Override
    public List<T> query(QueryBuilder<T> builder) {
		return builder.list();
	}

	@Override
    public List<T> queryAll() {
		return dao.loadAll();
	}

	@Override
    public T queryById(K key) {
		return dao.load(key);
	}

	@Override
    public void update(T entity) {
		try {
			dao.update(entity);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}

	@Override
    public void updateInTx(Iterable<T> entities) {
		try {
			dao.updateInTx(entities);
		} catch (Exception e) {
			if (LogUtil.Debug) e.printStackTrace();
		}
	}
}
