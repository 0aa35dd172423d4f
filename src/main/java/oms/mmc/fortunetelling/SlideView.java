package oms.mmc.fortunetelling;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One page of the old shell's sliding panels; subclasses inflate their content into it.
 */
public class SlideView extends FrameLayout {
	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
