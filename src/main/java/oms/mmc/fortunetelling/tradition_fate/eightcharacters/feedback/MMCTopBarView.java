/*
 * A top bar made by inflating oms_mmc_top_view into itself. Its getters find the left and right
 * buttons, the title and the side layouts by id on each call. setLayout swaps in other content.
 * The right button can open a drop-down popup, which is built on first use by ensurePopupWindow
 * and shared with getPopupWindow.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.feedback;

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

import oms.mmc.dramevex.plug.R;

public class MMCTopBarView extends LinearLayout {
	private ViewGroup popupView;
	
	/**
	 * Null until ensurePopupWindow runs. After that it is reused for every show.
	 */
	PopupWindow popupWindow;
	private boolean enablePopup = false;
	
	public MMCTopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.oms_mmc_top_view, this);
	}
	/**
	 * The getters look up views on each call. After setLayout swaps in content without these ids,
	 * they return null.
	 */
	public Button getLeftButton() {
		return (Button) findViewById(R.id.oms_mmc_top_left_btn);
	}

	public Button getRightButton() {
		return (Button) findViewById(R.id.oms_mmc_top_right_btn);
	}

	public LinearLayout getTopTitleLayout() {
		return (LinearLayout) findViewById(R.id.oms_mmc_top_title_layout);
	}

	public TextView getTopTextView() {
		return (TextView) findViewById(R.id.oms_mmc_top_title_text);
	}

	public LinearLayout getLeftLayout() {
		return (LinearLayout) findViewById(R.id.oms_mmc_top_left_layout);
	}

	public LinearLayout getRightLayout() {
		return (LinearLayout) findViewById(R.id.oms_mmc_top_right_layout);
	}

	public void setLayout(int layoutId) {
		// Old children are removed first, so the new layout replaces the bar instead of stacking
		// under it.
		this.removeAllViews();
		inflate(getContext(), layoutId, this);
	}

	public void setLayout(View view) {
		this.removeAllViews();
		this.addView(view);
	}
	
	final void ensurePopupWindow(){
		// If either piece is missing, both are rebuilt, so the popup and its content view always
		// belong together.
		if (popupView==null||popupWindow==null) {
			popupView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.oms_mmc_top_popup_layout, null);
			popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			// A background drawable, here transparent, is what lets the focusable popup be
			// dismissed by touching outside it.
			popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		}
	}

	public void setEnablePopupWindows(boolean enabled) {
		enablePopup = enabled;

		// Requires the default layout to be in place. Once setLayout has removed the right button,
		// btn is null.
		View btn = findViewById(R.id.oms_mmc_top_right_btn);
		if (enablePopup) {
			btn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					ensurePopupWindow();
					// The popup drops down under the oms_mmc_top_layout view, not under the button
					// itself.
					popupWindow.showAsDropDown(findViewById(R.id.oms_mmc_top_layout));
				}
			});
		} else {
			btn.setOnClickListener(null);
		}
	}
	
	public PopupWindow getPopupWindow(){
		// Builds the popup if needed, so callers can configure it before the first click.
		ensurePopupWindow();
		return popupWindow;
	}
}
