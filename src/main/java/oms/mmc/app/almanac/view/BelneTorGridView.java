/*
 * Grid that paints one highlight drawable around a chosen cell, on top of its children.
 * showIconPosition stores the cell index and invalidates; dispatchDraw then draws the children and
 * sets the drawable's bounds to that child's rectangle grown by the grid spacing plus 1dp. A
 * drawable must be set with setIconDrawable or setIconResource before any position other than -1
 * is shown.
 */
package oms.mmc.app.almanac.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import oms.mmc.util.CommonUtils;

public class BelneTorGridView extends GridView {
	/**
	 * -1 means no highlight, and dispatchDraw returns right after drawing the children.
	 */
	public int iconPosition = -1;
	public Drawable iconDrawable;

	public BelneTorGridView(Context context) {
		super(context);
	}

	public BelneTorGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (iconPosition == -1) {
			return;
		}

		View childAt = getChildAt(iconPosition);
		int borderVerticalSpacing = 0;
		int borderHorizontalSpacing = 0;
		// getVerticalSpacing and getHorizontalSpacing exist only from API 16, so older devices
		// assume 2dp for both.
		if (CommonUtils.hasJellyBean()) {
			borderVerticalSpacing = getVerticalSpacing();
			borderHorizontalSpacing = getHorizontalSpacing();
		} else {
			borderVerticalSpacing = CommonUtils.dipTopx(getContext(), 2);
			borderHorizontalSpacing = borderVerticalSpacing;
		}
		int padding = CommonUtils.dipTopx(getContext(), 1);
		borderVerticalSpacing += padding;
		borderHorizontalSpacing += padding;
		iconDrawable.setBounds(childAt.getLeft() - borderHorizontalSpacing, childAt.getTop() - borderVerticalSpacing, childAt.getRight() + borderHorizontalSpacing, childAt.getBottom() + borderVerticalSpacing);
		iconDrawable.draw(canvas);
	}

	public void setIconDrawable(Drawable drawable) {
		this.iconDrawable = drawable;
	}

	public void setIconResource(int resource) {
		iconDrawable = this.getResources().getDrawable(resource);
	}

	public void showIconPosition(int position) {
		iconPosition = position;
		invalidate();
	}
}
