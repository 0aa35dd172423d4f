/*
 * Wraps the SDK's shared Purchase instance: the constructor registers the app credentials and
 * starts initialization, and order then places a purchase on that same instance. Each call builds
 * its own IAPListener, so init results arrive with a null action and order results with the billid
 * passed in.
 */
package oms.mmc.pay.mmpay;

import android.content.Context;

import java.util.HashMap;

import mm.purchasesdk.Purchase;

public class MMpay{
	
	private Purchase purchase;

	public MMpay(Context context, String appid,String appKey,OnMMpayListener listener) {
		// Exceptions are printed and swallowed, so callers learn of init problems only through
		// onInitFinish, or not at all if the SDK threw here.
		try {
			purchase = Purchase.getInstance();
			purchase.setAppInfo(appid, appKey);
			purchase.init(context,new IAPListener(listener,null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The listener's onBillingFinish receives billid as its first argument, not paycode; paycode
	 * only selects the item inside the SDK.
	 */
	public void order(Context context,String billid,String paycode,OnMMpayListener listener) {
		try {
			purchase.order(context, paycode,new IAPListener(listener,billid));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public Purchase getPurchase(){
		return purchase;
	}
	
	public interface OnMMpayListener{
		/**
		 * 初始化结束
		 * @param statusCode
		 */
		public void onInitFinish(int statusCode);

		/**
		 * 订购结束
		 * @param paycode 下单时传入的代码，初始化时为null
		 * @param errorCode 返回码
		 * @param arg2 返回数据
		 */
		public void onBillingFinish(String paycode, int errorCode, HashMap arg2);

		/**
		 * 结束查询订购关系
		 * @param errorCode
		 * @param arg1
		 */
		public void onQueryFinish(int errorCode, HashMap arg1);

		/**
		 * 下载计费点
		 */
		public void onBeforeDownload();

		/**
		 * 结束下载计费点
		 */
		public void onAfterDownload();

		/**
		 * 将要开始订购
		 */
		public void onBeforeApply();

		/**
		 * 结束订购
		 */
		public void onAfterApply();
	}
}
