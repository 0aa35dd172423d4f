/*
 * FrameLayout whose lifecycle methods have empty bodies; its constructors chain to the
 * three-argument one, with null attributes and style 0 by default.
 */
package oms.mmc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MMCAdSizeView extends FrameLayout {
	public MMCAdSizeView(Context context) {
		this(context, null);
	}

	public MMCAdSizeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MMCAdSizeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

}
