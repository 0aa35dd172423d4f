/*
 * Inflates the guide layout into itself at construction, attaching its views as direct children;
 * the one-argument constructor delegates, so both constructors inflate it.
 */
package oms.mmc.WishingTree.UI.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import oms.mmc.dramevex.plug.R;

/**
 * 指引界面
 */

public class LjGuideView extends RelativeLayout{


	public LjGuideView(Context context) {
		this(context, null);
	}

	public LjGuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.dramevex_plug_comguide, this,true);
	}
}
