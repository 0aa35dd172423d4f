/*
 * Reports whether a view can still scroll upward by asking ViewCompat about vertical scrolling in
 * the negative direction.
 */
package com.velviria.belnetor.customview;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.contract.ScrollChecker;

public class ChildScrollChecker implements ScrollChecker {

	public static boolean canChildScrollUp(View target) {
        return ViewCompat.canScrollVertically(target, -1);
    }
	
	@Override
	public boolean checkCanScrollUp(View view) {
		return canChildScrollUp(view);
	}

}
