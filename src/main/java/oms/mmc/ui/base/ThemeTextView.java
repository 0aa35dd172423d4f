/*
 * Plain TextView subclass exposing only the single-argument Context constructor.
 */
package oms.mmc.ui.base;

import android.content.Context;
import android.widget.TextView;

public class ThemeTextView extends TextView {

	public ThemeTextView(Context context) {
		super(context);
	}
}
