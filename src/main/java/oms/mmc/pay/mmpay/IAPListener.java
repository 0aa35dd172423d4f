/*
 * Adapts the purchase SDK's OnPurchaseListener callbacks to an MMpay.OnMMpayListener, forwarding
 * each one unchanged except that billing results also carry the action string fixed at
 * construction. Every forward is skipped while no listener is set, so events are dropped silently
 * rather than raising an error.
 */
package oms.mmc.pay.mmpay;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class IAPListener implements OnPurchaseListener {
	
	private MMpay.OnMMpayListener mOnMMpayListener;
	/**
	 * Passed as the first argument of onBillingFinish; MMpay sets it to null for the init listener
	 * and to the bill id for orders.
	 */
	private String mAction;
	
	public IAPListener(MMpay.OnMMpayListener listener,String action){
		mOnMMpayListener=listener;
		mAction=action;
	}
	
	public void setOnMMpayListener(MMpay.OnMMpayListener listener){
		mOnMMpayListener=listener;
	}

	@Override
	public void onAfterApply() {
		if(null!=mOnMMpayListener){
			mOnMMpayListener.onAfterApply();
		}
	}

	@Override
	public void onAfterDownload() {
		if(null!=mOnMMpayListener){
			mOnMMpayListener.onAfterDownload();
		}
	}

	@Override
	public void onBeforeApply() {
		if(null!=mOnMMpayListener){
			mOnMMpayListener.onBeforeApply();
		}
	}

	@Override
	public void onBeforeDownload() {
		if(null!=mOnMMpayListener){
			mOnMMpayListener.onBeforeDownload();
		}
	}

	@Override
	public void onBillingFinish(int errorCode, HashMap arg1) {
		if(null!=mOnMMpayListener){
			mOnMMpayListener.onBillingFinish(mAction,errorCode,arg1);
		}
	}

	@Override
	public void onInitFinish(int statusCode) {
		if(null!=mOnMMpayListener){
			mOnMMpayListener.onInitFinish(statusCode);
		}
	}

	@Override
	public void onQueryFinish(int errorCode, HashMap arg1) {
		if(null!=mOnMMpayListener){
			mOnMMpayListener.onQueryFinish(errorCode,arg1);
		}
	}

}
