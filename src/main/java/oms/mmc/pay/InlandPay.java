/*
 * Runs the domestic payment choice. showPayListDialog builds a PayListDialog whose option
 * listeners receive this object, and it disables each option whose payment helper is null. It also
 * disables WeChat when IntentHelper reports it unavailable, and the london option in every case.
 * The static payWith helpers pass the order fields stored on the instance on to MMCPayController.
 * As the controller's listener, the class relays success, failure and cancel to callback, except
 * that a failure or cancel while retryOnFail is set reopens the dialog once instead.
 */
package oms.mmc.pay;

import android.app.Activity;
import android.app.AlertDialog;

import oms.mmc.R;
import oms.mmc.util.IntentHelper;
import oms.mmc.pay.alipay.AlipayPayment;
import oms.mmc.pay.wechat.WechatPayment;
import oms.mmc.pay.unionpay.UnionPayPayment;
import oms.mmc.pay.util.LogUtil;
import oms.mmc.widget.PayListDialog;

/**
 * 国内支付流程 - 使用银联、支付宝、微信 电子支付.
 */
public class InlandPay implements MMCPayController.OnPayListener {
	private static final String TAG = InlandPay.class.getSimpleName();


	Activity activity;
	AlipayPayment alipay;
	WechatPayment wechat;
	UnionPayPayment unionPay;
	/**
	 * A new dialog is created on each showPayListDialog call, so this holds the one shown most
	 * recently.
	 */
	PayListDialog dialog;
	/**
	 * 支付结果的回调;
	 */
	MMCPayController.OnPayListener callback;
	boolean wechatFlag;
	Flow flow;
	/**
	 * 支付失败或取消时, 是否再次弹出支付列表选择框
	 */
	private boolean retryOnFail;

	MMCPayController payController;

	MMCPayController.ServiceContent serviceContent;
	float price;
	String outTradeNo;
	String subject;
	String notifyUrl;
	String returnUrl;
	String attach;

	/**
	 * 显示电子支付选择对话框, 最终流程.
	 */
	private void showPayListDialog() {

		/*
		 * 创建支付列表, 这里告诉用户, 是哪个服务付款
		 */
		dialog = new PayListDialog(activity, R.style.OMSMMCDialog);
		// 设置支付宝支付回调监听
		dialog.alipayListener = new AlipayOptionListener(this);
		// 设置微信支付回调监听
		dialog.wechatListener = new WechatOptionListener(this);
		// 设置银联支付回调监听
		dialog.unionPayListener = new UnionPayOptionListener(this);
		// 设置伦敦服务 回调监听
		dialog.londonListener = new LondonOptionListener(this);
		//设置弹框隐藏的监听
		dialog.setOnCancelListener(new PayDialogCancelListener(this));

		/*
		 * 如果 支付宝支付类不存在, 屏蔽 支付宝支付选择
		 */
		if(alipay == null) {
			dialog.alipayDisabled = true;
		}

		/*
		 * 如果 微信支付类不存在, 屏蔽 微信支付选择
		 */
		if(wechat == null || !IntentHelper.isWechatAvailable(activity)) {
			// WeChat is offered only when the helper exists and IntentHelper.isWechatAvailable
			// returns true for the activity.
			dialog.wechatDisabled = true;
		}

		/*
		 * 如果 银联支付类不存在, 屏蔽 银联支付选择
		 */
		if(unionPay == null) {
			dialog.unionPayDisabled = true;
		}

		/*
		 * 屏蔽 伦敦服务 选择
		 */
		dialog.londonDisabled = true;

		// 显示对话框
		dialog.show();
	}

	/**
	 * Every argument is read from the given instance, so the order fields must be set before this
	 * is called; the trailing null and 1 are passed as they are.
	 */
	static void payWithAlipay(InlandPay pay) {
		pay.payController.payByAlipay(pay.activity, pay.alipay, pay.outTradeNo, pay.subject, pay.serviceContent, pay.price, pay.notifyUrl, pay.returnUrl, pay.attach, null, 1);
	}

	static void payWithWechat(InlandPay pay) {
		// Unlike the Alipay call, no price is passed here; wechatFlag goes in its place among the
		// arguments.
		pay.payController.payByWechat(pay.activity, pay.wechat, pay.outTradeNo, pay.subject, pay.serviceContent, pay.notifyUrl, pay.returnUrl, pay.wechatFlag, pay.attach, null, 1);
	}

	/**
	 * 提示用户安装微信.
	 */
	static void showInstallWechatDialog(InlandPay pay) {
		AlertDialog.Builder builder = new AlertDialog.Builder(pay.activity);
		// The same listener instance handles both the install button and the cancel button.
		InstallWechatListener listener = new InstallWechatListener(pay);
		builder.setTitle("提示！");
		builder.setMessage("安装微信？");
		builder.setNeutralButton("安装", listener);
		builder.setNegativeButton("取消", listener);
		builder.create().show();
	}

	static void payWithUnionPay(InlandPay pay) {
		pay.payController.payByUnionPay(pay.activity, pay.unionPay, pay.outTradeNo, pay.subject, pay.serviceContent, pay.attach, null, 1);
	}

	@Override
	public final void onPaySuccess(final String productName, final String outTradeNo, final MMCPayController.ServiceContent serviceContent) {
		LogUtil.log(TAG, "支付成功!!!");
		// Clearing the flag here means a later failure reaches the callback instead of reopening
		// the dialog.
		retryOnFail = false;
		callback.onPaySuccess(productName, outTradeNo, serviceContent);
	}

	@Override
	public final void onPayFailed(String productName, String outTradeNo, MMCPayController.ServiceContent serviceContent) {
		// The flag is cleared before the dialog reopens, so a second failure in a row goes to the
		// callback. If the flag is off and callback is null, the event is only dropped.
		if (retryOnFail) {
			retryOnFail = false;
			LogUtil.log(TAG, "支付失败, 再次弹出支付列表选择框");
			showPayListDialog();
		} else if(callback != null) {
			LogUtil.log(TAG, "支付失败!!!");
			callback.onPayFailed(productName, outTradeNo, serviceContent);
		}
	}

	@Override
	public final void onPayCancel(String productName, String outTradeNo, MMCPayController.ServiceContent serviceContent) {
		// A cancel is handled like a failure: one retry through the dialog, then the callback.
		if (retryOnFail) {
			retryOnFail = false;
			LogUtil.log(TAG, "用户取消, 再次弹出支付列表选择框");
			showPayListDialog();
		} else if(callback != null) {
			LogUtil.log(TAG, "用户取消!!!");
			callback.onPayCancel(productName, outTradeNo, serviceContent);
		}
	}

	enum Flow {
		ALIPAY,
		WECHAT,
		UNIONPAY,
		NONE
	}
}
