/*
 * Starts a UnionPay payment for one order and reports the outcome to a PayCallback2 as success,
 * failure or cancel. buyAndPay must run first, because it stores the order id. onActivityResult
 * later reads that stored id and the returned result string to choose which callback fires.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import pay.PayCallback2;

public class UnionPayHandler
{

	public static final String TAG = "a";

	public PayCallback2 callback;

	public String orderId;

	/**
	 * The activity argument is not kept; each payment call takes its own activity.
	 */
	public UnionPayHandler(Activity activity, PayCallback2 callback) {
		super();
		this.callback = callback;
	}

	public void notifyCancel(String orderId) {
		if (callback != null) {
			callback.onPayCancel(orderId);
		}
	}

	public void notifyFailure(String orderId, String data) {
		if (callback != null) {
			callback.onPayFailture(orderId, data);
		}
	}

	public void buyAndPay(Activity activity, String tn, String mode, String orderId) {
		// Stored before launching because onActivityResult reports against this field, not against
		// an argument.
		this.orderId = orderId;
		try {
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, tn, mode);
		} catch (Exception e) {
			e.printStackTrace();
			// A launch error is reported at once as a failure with no data.
			notifyFailure(this.orderId, null);
		}
	}

	public void notifySuccess(String orderId) {
		if (callback != null) {
			callback.onPaySuccessed(orderId);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null intent or missing extras gives a null result, which the next check treats as
		// failure.
		Bundle bundle = data != null ? data.getExtras() : null;
		String payResult = bundle != null ? bundle.getString("pay_result") : null;

		// With no stored order id, as before any buyAndPay, even a success result is reported as
		// failure.
		if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(payResult)) {
			notifyFailure(orderId, null);
			return;
		}

		if (payResult.equalsIgnoreCase("success")) {
			this.notifySuccess(orderId);
		} else if (payResult.equalsIgnoreCase("fail")) {
			this.notifyFailure(orderId, null);
		} else if (payResult.equalsIgnoreCase("cancel")) {
			this.notifyCancel(orderId);
		} else {
			// Any result other than success, fail or cancel (compared ignoring case) also counts
			// as failure.
			this.notifyFailure(orderId, null);
		}

	}
}
