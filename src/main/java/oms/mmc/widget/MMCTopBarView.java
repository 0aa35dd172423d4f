/*
 * Top bar inflated from a fixed layout, with getters that look up its title, left and right parts
 * by id on each call. It can also show a drop-down popup menu under the right button. The popup
 * and its content layout are created together on first need: adding items creates them, while
 * removing items does nothing before that.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import oms.mmc.R;

public class MMCTopBarView extends LinearLayout {

	public PopupWindow popupWindow;
	public ViewGroup popupContentLayout;
	/**
	 * Changed only through setEnablePopupWindows, which also wires the right button.
	 */
	public boolean enablePopupWindows = false;

	public MMCTopBarView(Context context) {
		super(context);
		initView(context);
	}

	public MMCTopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public final void initView(Context context) {
		inflate(context, R.layout.oms_mmc_top_view, this);
	}

	public void addTopPopupWindowItem(View view) {
		ensurePopupWindow();
		popupContentLayout.addView(view);
	}

	public final void ensurePopupWindow() {
		// Both are recreated when either is missing, so the window always wraps the current
		// content layout.
		if (popupContentLayout == null || popupWindow == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getContext());
			popupContentLayout = (ViewGroup) layoutInflater.inflate(R.layout.oms_mmc_top_popup_layout, null);
			popupWindow = new PopupWindow(popupContentLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		}
	}

	public Button getLeftButton() {
		// Returns null if the current layout, for example after setLayout, has no view with this
		// id.
		return findViewById(R.id.oms_mmc_top_left_btn);
	}

	public LinearLayout getLeftLayout() {
		return findViewById(R.id.oms_mmc_top_left_layout);
	}

	public PopupWindow getPopupWindow() {
		ensurePopupWindow();
		return popupWindow;
	}

	public Button getRightButton() {
		return findViewById(R.id.oms_mmc_top_right_btn);
	}

	public LinearLayout getRightLayout() {
		return findViewById(R.id.oms_mmc_top_right_layout);
	}

	public TextView getTopTextView() {
		return findViewById(R.id.oms_mmc_top_title_text);
	}

	public LinearLayout getTopTitleLayout() {
		return findViewById(R.id.oms_mmc_top_title_layout);
	}

	public boolean isEnablePopupWindows() {
		return enablePopupWindows;
	}

	public void removeTopPopupWindowItem(int location) {
		// Does nothing until the popup exists; location is a child position in the popup content.
		if (popupContentLayout != null && popupWindow != null) {
			popupContentLayout.removeViewAt(location);
		}
	}

	public void removeTopPopupWindowItem(View view) {
		if (popupContentLayout != null && popupWindow != null) {
			popupContentLayout.removeView(view);
		}
	}

	public void setEnablePopupWindows(boolean enablePopupWindows) {
		this.enablePopupWindows = enablePopupWindows;

		View rightClickView = findViewById(R.id.oms_mmc_top_right_btn);
		// Enabling makes the right button open the popup; disabling clears any click listener on
		// that button, including one set elsewhere.
		if (this.enablePopupWindows == false) {
			rightClickView.setOnClickListener(null);
		} else {
			rightClickView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					showTopPopupWindow();
				}
			});
		}
	}

	public void setLayout(int layoutId) {
		// Replaces the bar's content, and the getters then search the new content.
		this.removeAllViews();
		inflate(getContext(), layoutId, this);
	}

	public void setLayout(View view) {
		this.removeAllViews();
		this.addView(view);
	}

	public void showTopPopupWindow() {
		ensurePopupWindow();
		View anchor = findViewById(R.id.oms_mmc_top_right_btn);
		// Drops the popup just below the right button.
		popupWindow.showAsDropDown(anchor);
	}

}
