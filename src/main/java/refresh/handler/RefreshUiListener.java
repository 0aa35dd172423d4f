package refresh.handler;

import in.srain.cube.views.ptr.indicator.PtrIndicator;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Every callback receives the frame that raised it, so a listener needs no stored frame reference.
 */
public interface RefreshUiListener {
	/**
	 * 初始化
	 */
	void onUIReset(PtrFrameLayout frame);

	/**
	 * 准备刷新
	 */
	void onUIRefreshPrepare(PtrFrameLayout frame);

	/**
	 * 开始刷新
	 */
	void onUIRefreshBegin(PtrFrameLayout frame);

	/**
	 * 刷新完成
	 */
	void onUIRefreshComplete(PtrFrameLayout frame);

	/**
	 * 刷新框位置
	 * @param isUnderTouch 触摸状态
	 * @param status 状态
	 * @param ptrIndicator 位置
	 */
	void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);

}
