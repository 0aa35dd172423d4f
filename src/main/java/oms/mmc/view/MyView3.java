/*
 * A SlideView that inflates the my_view3 layout into itself when it is constructed.
 */
package oms.mmc.view;

import android.content.Context;
import android.util.AttributeSet;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.SlideView;

public class MyView3 extends SlideView {

	public MyView3(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.my_view3, this);
	}
}
