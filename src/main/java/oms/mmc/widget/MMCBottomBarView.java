/*
 * Bottom bar where each button is wrapped in an equal-weight, centered slot, and extra buttons
 * overflow into a popup list. Once the bar is full, its last slot moves into the popup list and a
 * more button takes its place; that button opens the popup above the bar. Both layouts are created
 * in initView, and the popup window is built around moreBarLayout on first use.
 */
package oms.mmc.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import oms.mmc.R;

public class MMCBottomBarView extends LinearLayout {

	/**
	 * Holds the visible slots; moreBarLayout holds the overflow slots shown in the popup.
	 */
	public LinearLayout bottomBarLayout;
	public LinearLayout moreBarLayout;

	public PopupWindow morePopupWindow;

	public boolean enableShowMoreItem = true;
	/**
	 * Set once the last on-screen slot has been swapped for the more button; nothing here clears
	 * it.
	 */
	public boolean moreItemAdded = false;
	/**
	 * Number of slots on the bar, counting the more button once overflow has begun.
	 */
	public int maxBottomBarItem = 4;

	public MMCBottomBarView(Context context) {
		super(context);
		initView(context);
	}

	public MMCBottomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public final void initView(Context context) {
		inflate(context, R.layout.oms_mmc_bottom_bar_view, this);
		bottomBarLayout = findViewById(R.id.oms_mmc_bottom_banner_layout);
		moreBarLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.oms_mmc_bottom_more_layout, null);
	}

	/**
	 * Each slot gets weight 1, so the bar's slots share its width equally.
	 */
	private LinearLayout getBottomItemLinearLayout() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout linearLayout = new LinearLayout(getContext());
		params.weight = 1;
		params.gravity = Gravity.CENTER;
		linearLayout.setLayoutParams(params);
		linearLayout.setGravity(Gravity.CENTER);
		return linearLayout;
	}

	private View getMoreItemButtonView() {
		Button moreButton = (Button) LayoutInflater.from(getContext()).inflate(R.layout.oms_mmc_bottom_item_more_button, null);
		LinearLayout linearLayout = getBottomItemLinearLayout();
		linearLayout.addView(moreButton);

		moreButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPopupWindows();
			}
		});
		return linearLayout;
	}

	public void addBottomBarItem(Button view) {
		addBottomBarItem(view, -1);
	}

	/**
	 * Example with maxBottomBarItem 4 and overflow enabled: the first four items fill the bar. The
	 * fifth moves item four into the more list, puts the more button in its slot and adds itself
	 * to the list. Later items go straight to the list. index is used only while the bar has room,
	 * and -1 appends.
	 */
	public void addBottomBarItem(Button view, int index) {
		LinearLayout linearLayout = getBottomItemLinearLayout();
		linearLayout.addView(view);

		if (enableShowMoreItem) {
			if (moreItemAdded == false && bottomBarLayout.getChildCount() == maxBottomBarItem) {
				View onscreenItem = bottomBarLayout.getChildAt(maxBottomBarItem - 1);
				bottomBarLayout.removeView(onscreenItem);
				View moreView = getMoreItemButtonView();
				bottomBarLayout.addView(moreView);

				moreBarLayout.addView(onscreenItem);
				moreBarLayout.addView(linearLayout);

				moreItemAdded = true;

			} else {
				if (bottomBarLayout.getChildCount() >= maxBottomBarItem) {
					moreBarLayout.addView(linearLayout);
				} else {
					bottomBarLayout.addView(linearLayout, index);
				}
			}
		} else {
			// With overflow disabled, every item goes on the bar, however many there are.
			bottomBarLayout.addView(linearLayout, index);
		}
	}

	public void addMoreBarItem(Button view) {
		addMoreBarItem(view, -1);
	}

	public void addMoreBarItem(Button view, int index) {
		LinearLayout linearLayout = getBottomItemLinearLayout();
		linearLayout.addView(view);
		moreBarLayout.addView(linearLayout, index);
	}

	public int getBottomBarHeight() {
		return bottomBarLayout.getHeight();
	}

	public Button getBottomBarItem(int index) {
		// This looks up the item slots held by bottomBarLayout.
		View view = bottomBarLayout.getChildAt(index);
		// getChildAt returns null for an index outside the bar's children.
		if (view == null) {
			return null;
		}

		return view.findViewById(R.id.mm_ad_modul_bottom_item_button);
	}

	public ViewGroup getBottomBarLayout() {
		return bottomBarLayout;
	}

	public int getBottomBarWidth() {
		return bottomBarLayout.getWidth();
	}

	public Button getBottomMoreItemButton() {
		// Slot maxBottomBarItem - 1 holds the more button's slot once overflow has happened.
		View view = bottomBarLayout.getChildAt(maxBottomBarItem - 1);
		if (view == null) {
			return null;
		}
		return view.findViewById(R.id.mm_ad_modul_bottom_item_button);
	}

	public Button getInflaterBottomBarItem() {
		return (Button) LayoutInflater.from(getContext()).inflate(R.layout.oms_mmc_bottom_item_button, null);
	}

	public int getMaxBottomBarItem() {
		return maxBottomBarItem;
	}

	public ViewGroup getMoreBarLayout() {
		return moreBarLayout;
	}

	public PopupWindow getMorePopupWindows() {
		if (morePopupWindow == null) {
			// Built once on first use; the true argument makes the popup focusable.
			morePopupWindow = new PopupWindow(moreBarLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			morePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
		}
		return morePopupWindow;
	}

	public void setBottomLayout(int layoutId) {
		// Removes all children, including the default bar; bottomBarLayout and moreBarLayout still
		// refer to the original layouts.
		this.removeAllViews();
		inflate(getContext(), layoutId, this);
	}

	public void setBottomLayout(View view) {
		setBottomLayout(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setBottomLayout(View view, LayoutParams ps) {
		// Same replacement as above; a null ps adds the view with default layout parameters.
		this.removeAllViews();
		if (ps == null) {
			addView(view);
		} else {
			addView(view, ps);
		}
	}

	public void setEnableShowMoreItem(boolean enableShowMoreItem) {
		this.enableShowMoreItem = enableShowMoreItem;
	}

	public void setMaxBottomBarItem(int maxBottomBarItem) {
		// Applies to later additions only; slots already placed are not moved.
		this.maxBottomBarItem = maxBottomBarItem;
	}

	public void showPopupWindows() {
		getMorePopupWindows();
		int bottomHeight = bottomBarLayout.getHeight();
		// Placed at the window's bottom-right corner, 5 pixels in from the right edge, and raised
		// by the bar's height so the popup sits above the bar.
		morePopupWindow.showAtLocation(bottomBarLayout, Gravity.BOTTOM | Gravity.RIGHT, 5, bottomHeight);
	}

}
