/*
 * Presenter contract for the MissPerson screen: loading, refreshing, adding, deleting by int and
 * login checks; start is redeclared from BasePresenter to begin loading.
 */
package ui.missperson;

import mvp.BasePresenter;

public interface MissPersonPresenter extends BasePresenter {
	/**
	 * 刷新思念人数据
	 */
	void updateMissPersonData();

	/**
	 * 检查登录是否改变
	 */
	void checkLoginChange();

	/**
	 * 添加思念人
	 */
	void addMissPerson(String name);

	/**
	 * 加载思念人数据
	 */
	void loadMissPerson(boolean isUpdataStatus);

	/**
	 * 是否登录
	 */
	boolean isLogin();

	/**
	 * 删除思念人
	 */
	void deleteItem( int person);

	/**
	 * 设置是否去登录
	 */
	void setGotoLogin(boolean gotoLogin);

	/**
	 * 开始加载数据
	 */
	@Override
	void start();
}
