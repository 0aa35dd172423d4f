/*
 * Turns payment checks and MMpay billing results into calls on an optional listener. payGuide asks
 * getPayState; any state other than STATE_NO_PAY is reported to the listener as success through
 * onSkipPay, and otherwise onShowPay runs. MMpay billing codes 102 and 104 become onPaySuccessed,
 * which records the payment and passes it on only once onInitFinished has set isInited.
 */
package oms.mmc.versionHelper;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;

import oms.mmc.pay.mmpay.MMpay;

/**
 * 付费提醒的管理类
 */
public class PayManager extends PayLinstenerAdapter implements MMpay.OnMMpayListener {
	public static final int STATE_PAYED = 10001;
	public static final int STATE_NO_PAY = 10002;
	public static final int STATE_FREE = 10003;

	private Activity mActivity;
	private boolean isInited = false;
	private PayLinstenerAdapter payLinstenerAdapter;

	public PayManager(Activity activity) {
		mActivity = activity;
		// onCreate runs inside the constructor, so a subclass override executes before that
		// subclass's own field initializers, with only mActivity set.
		onCreate();
	}

	public void setOnPayLinstener(PayLinstenerAdapter onPayLinstener) {
		payLinstenerAdapter = onPayLinstener;
	}

	/**
	 * 获得支付状态，判断一下哪些模块需要支付
	 */
	public int getPayState(String developerPayload) {
		// Every payload counts as free here, so payGuide always takes the skip path until a
		// subclass overrides this.
		return STATE_FREE;
	}

	public void payGuide(String developerPayload) {
		// 检测是否已经付费了
		int payState = getPayState(developerPayload);
		if (payState != STATE_NO_PAY) { // 已经付过费或免费
			// 直接跳过付费提醒页面
			onSkipPay(developerPayload);
		} else {
			// 没有付过费，直接跳转到付费提醒页面
			onShowPay(developerPayload);
		}
	}

	/**
	 * 直接跳过支付页面
	 */
	protected void onSkipPay(String developerPayload) {
		// With no listener set, a skipped or successful payment is simply dropped.
		if (payLinstenerAdapter != null) {
			payLinstenerAdapter.onPaySuccessed(developerPayload);
		}
	}

	protected void onShowPay(String developerPayload) {

	}

	/**
	 * 支付成功记录
	 */
	public void onPaySuccessedRecord(String developerPayload) {

	}

	/**
	 * 获取设置的Context
	 */
	public Activity getActivity() {
		return mActivity;
	}

	public String getString(int resId) {
		return getActivity().getString(resId);
	}

	public void onCreate() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy() {
	}

	/**
	 * SDK初始化完成回调
	 */
	@Override
	public void onInitFinished() {
		// Set before forwarding and never reset, so from this point on onPaySuccessed passes
		// success through to the listener.
		isInited = true;
		if (payLinstenerAdapter != null) {
			payLinstenerAdapter.onInitFinished();
		}
	}

	/**
	 * 用户取消支付的回调
	 */
	@Override
	public void onPayCancel(String developerPayload) {
		if (payLinstenerAdapter != null) {
			payLinstenerAdapter.onPayCancel(developerPayload);
		}
	}

	/**
	 * 支付成功的回调
	 */
	@Override
	public void onPaySuccessed(String developerPayload) {
		// The payment is always recorded, but forwarding waits for isInited, so a success that
		// arrives before init finishes is recorded and not reported.
		onPaySuccessedRecord(developerPayload);
		if (isInited) { // 只有初始化完成后才跳过付费页面
			onSkipPay(developerPayload);
		}
	}

	/**
	 * 支付失败
	 */
	@Override
	public void onPayFailture(String developerPayload, String code) {
		if (payLinstenerAdapter != null) {
			payLinstenerAdapter.onPayFailture(developerPayload, code);
		}
	}

	/**
	 * 资源下载之前的回调
	 */
	@Override
	public void onBeforeDownload() {

	}

	/**
	 * 资源下载之后的回调
	 */
	@Override
	public void onAfterDownload() {

	}

	/**
	 * 资源应用之前的回调
	 */
	@Override
	public void onBeforeApply() {

	}

	/**
	 * 资源应用之后的回调
	 */
	@Override
	public void onAfterApply() {

	}

	/**
	 * 计费完成后回调该方法
	 * 
	 * @param actionCode
	 *            商店代码
	 * @param code
	 *            返回码定义
	 */
	@Override
	public void onBillingFinish(String actionCode, int code, HashMap obj) {
		// Codes 102 and 104 both count as success, with actionCode passed on as the payload; any
		// other code is ignored.
		switch (code) {
		case 102:
		case 104:
			onPaySuccessed(actionCode);
			break;
		}
	}

	/**
	 * 初始化完成后回调该方法
	 * 
	 * @param code
	 *            返回码
	 */
	@Override
	public void onInitFinish(int code) {

	}

	/**
	 * 查询购买回调接口
	 */
	@Override
	public void onQueryFinish(int code, HashMap object) {

	}
}
