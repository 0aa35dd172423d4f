/*
 * LinearLayout whose ad loading and lifecycle methods have empty bodies; release only forwards to
 * onDestroy, without using its arguments.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MMCAdView extends LinearLayout {

	public MMCAdView(Context context) {
		this(context, null);
	}

	public MMCAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAds() {
	}

	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void release(android.app.Activity activity, boolean isFirstActivity) {
		onDestroy();
	}

}
