/*
 * Callbacks the MissPerson presenter drives: list refresh, add and delete results, and opening or
 * closing a loading dialog; setPresenter is declared with a plain Object parameter.
 */
package ui.missperson;

import java.util.List;

import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;

import mvp.BaseView;

public interface MissPersonView extends BaseView {
	/**
	 * 刷新思念人数据
	 */
	void refrestData(List<ZalroRenMissPerson> list);

	/**
	 * 添加思念人成功反馈
	 */
	void addMissPersonSuccess();
	/**
	 * 添加思念人失败反馈
	 */
	void addMissPersonFailed();

	/**
	 * 关闭加载框
	 */
	void closeLoadDialog();

	/**
	 * 删除思念人成功反馈
	 */
	void deleteMissPersonSuccess();
	/**
	 * 删除思念人失败反馈
	 */
	void deleteMissPersonFaile();

	/**
	 * 设置 Presenter
	 */
	@Override
	void setPresenter(Object presenter);

	/**
	 * 开启加载框
	 */
	void startLoadDialog();
}
