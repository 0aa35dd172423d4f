/*
 * Wraps a LunarDateTimeView in a focusable PopupWindow, with the picker pinned to the bottom and a
 * transparent backdrop filling the rest, and dims the host Activity while it is shown. Both
 * constructors go through init, which presets the view to today's date and time (the year may be
 * given) and wraps the caller's listener so that picking a date dismisses the popup unless it is
 * locked. A tap on the backdrop first calls closeGanZhiSelect on the view and closes the popup
 * only if that returns false. Every dismissal restores the Activity's opacity.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.Calendar;

import oms.mmc.R;

/**
 * 阳历阴历时间控件弹出框控件
 * 
 * 
 */
public class PickerPopup {
	/**
	 * Kept so that dimWindow and restoreWindowAlpha can reach the host window; when it is not an
	 * Activity, both do nothing.
	 */
	private Context context;
	private LunarDateTimeView.DateSetListener listener;

	private LunarDateTimeView dateView;
	private PopupWindow popupWindow;

	/**
	 * When true, picking a date leaves the popup open, but the caller's listener is still called.
	 */
	private boolean isLocked = false;

	public PickerPopup(Context context, LunarDateTimeView.DateSetListener listener) {
		// The listener must be set before init, because init wraps it through
		// initOnDateSetListener.
		this.listener = listener;
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		init(context, year);
	}

	public PickerPopup(Context context, int year, LunarDateTimeView.DateSetListener listener) {
		this.listener = listener;
		init(context, year);
	}

	private View createContentView(Context context) {
		FrameLayout root = new FrameLayout(context);
		View emptyView = new View(context);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the transparent backdrop fills the frame,
		// and the picker is added after it, so it draws on top at its own height along the bottom
		// edge.
		emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
		emptyView.setBackgroundColor(0);
		emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleClose();
			}
		});
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
		params.gravity = Gravity.BOTTOM;
		root.addView(emptyView);
		root.addView(dateView, params);
		return root;
	}

	private void handleClose() {
		if (dateView != null) {
			// A true result means the view dealt with the tap itself, so the popup stays open.
			boolean halding = dateView.closeGanZhiSelect();
			if (halding) {
				return;
			}
		}
		dismiss();
	}

	/**
	 * Runs the dismiss listener set in init, which undoes the dimming.
	 */
	public void dismiss() {
		popupWindow.dismiss();
	}

	/**
	 * Sets the host window back to full opacity and so undoes dimWindow.
	 */
	private void restoreWindowAlpha() {
		if (context instanceof Activity) {
			Window window = ((Activity) context).getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			params.alpha = 1f;
			window.setAttributes(params);
		}
	}

	private void init(Context context, int year) {
		this.context = context;
		dateView = new LunarDateTimeView(context);

		Calendar calendar = Calendar.getInstance();
		// Calendar months start at 0, so adding 1 gives the 1–12 month that the view receives;
		// January becomes 1.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		dateView.updateDate(0, year, month, day, hour);

		// dateView must already exist here, since the wrappers are installed on it.
		initOnDateSetListener();
		View contentView = createContentView(context);
		// Full width, wrapped height, and focusable (true), so the popup takes key input.
		popupWindow = new PopupWindow(contentView, -1, -2, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setAnimationStyle(R.style.OMSMMCPopupWindowAnimalStyle);
		// Runs on every dismissal, whether it comes from dismiss(), a date pick or the system, so
		// the dim is undone on every path.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				restoreWindowAlpha();
			}
		});
		popupWindow.setOutsideTouchable(false);
	}

	private void dimWindow() {
		if (context instanceof Activity) {
			Window window = ((Activity) context).getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
			// Dims the whole Activity window to half opacity, not just the area behind the popup.
			params.alpha = (float) 0.5;
			window.setAttributes(params);
		}
	}

	public LunarDateTimeView getLunarDateTimeView() {
		return dateView;
	}

	public PopupWindow getPopupWindow() {
		return popupWindow;
	}

	/**
	 * Only these three listener kinds are recognised, and the first matching check wins if a
	 * listener implements more than one. With null or any other kind, no wrapper is installed, so
	 * nothing dismisses the popup on a pick. Each wrapper dismisses first (unless locked) and then
	 * passes every argument on unchanged.
	 */
	public void initOnDateSetListener() {
		if (listener != null) {
			if (listener instanceof LunarDateTimeView.BasicDateSetListener) {
				final LunarDateTimeView.BasicDateSetListener basicListener = (LunarDateTimeView.BasicDateSetListener) listener;
				dateView.setOnDateSetListener(new LunarDateTimeView.BasicDateSetListener() {
					@Override
					public void onDateSet(LunarDateTimeView view, int isYangLi, int month, int day, int hour, int min, String timezone) {
						if (isLocked == false) {
							dismiss();
						}
						basicListener.onDateSet(view, isYangLi, month, day, hour, min, timezone);
					}
				});
			} else if (listener instanceof LunarDateTimeView.DateSetWithStatusListener) {
				final LunarDateTimeView.DateSetWithStatusListener statusListener = (LunarDateTimeView.DateSetWithStatusListener) listener;
				dateView.setOnDateSetListener(new LunarDateTimeView.DateSetWithStatusListener() {
					@Override
					public void onDateSet(LunarDateTimeView view, int isYangLi, int month, int day, int hour, int min, String timezone, boolean isAccurateHour) {
						if (isLocked == false) {
							dismiss();
						}
						statusListener.onDateSet(view, isYangLi, month, day, hour, min, timezone, isAccurateHour);
					}
				});
			} else if (listener instanceof LunarDateTimeView.DateSetWithMinuteListener) {
				final LunarDateTimeView.DateSetWithMinuteListener minuteListener = (LunarDateTimeView.DateSetWithMinuteListener) listener;
				dateView.setOnDateSetListener(new LunarDateTimeView.DateSetWithMinuteListener() {
					@Override
					public void onDateSet(LunarDateTimeView view, int isYangLi, int month, int day, int hour, int min,int second, String timezone, boolean isAccurateHour) {
						if (isLocked == false) {
							dismiss();
						}
						minuteListener.onDateSet(view, isYangLi, month, day, hour, min,second, timezone, isAccurateHour);
					}
				});
			}
		}
	}

	/**
	 * Resets the view to today after the mode changes, using the current year even if the
	 * constructor was given another one. With accurate hour off, the hour passed is 24 instead of
	 * the clock hour: at 15:00 the view gets 24 when off and 15 when on.
	 */
	public void setAccurateHour(boolean isAccurateHourOpen) {
		dateView.setAccurateHour(isAccurateHourOpen);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		if (!isAccurateHourOpen) {
			dateView.updateDate(0, year, month, day, 24);
		} else {
			dateView.updateDate(0, year, month, day, hour);
		}
	}

	public void setDateType(long dateType) {
		dateView.setDateType(dateType);
	}

	public void setHideUnknownHour(boolean isHideUnknownHour) {
		dateView.setHideUnknownHour(isHideUnknownHour);
	}

	/**
	 * Works like the one-argument form, but first passes lunarHour to setAccurateHourDefault.
	 */
	public void setAccurateHour(boolean isAccurateHourOpen, int lunarHour) {
		dateView.setAccurateHourDefault(isAccurateHourOpen, lunarHour);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);

		if (!isAccurateHourOpen) {
			dateView.updateDate(0, year, month, day, 24);
		} else {
			dateView.updateDate(0, year, month, day, hour);
		}
	}

	/**
	 * The lock is read at each pick, so it can be changed while the popup is showing.
	 */
	public void setLockPopupWindow(boolean isLocked) {
		this.isLocked = isLocked;
	}

	public void setIsNeedSiZhuType(boolean isNeed) {
		dateView.setIsNeedSiZhuType(isNeed);
	}

	/**
	 * Each show method dims the host window right after the popup appears.
	 */
	public void showAsDropDown(View anchor) {
		popupWindow.showAsDropDown(anchor);
		dimWindow();
	}

	public void showAsDropDown(View anchor, int xoff, int yoff) {
		popupWindow.showAsDropDown(anchor, xoff, yoff);
		dimWindow();
	}

	public void showAtLocation(View parent, int gravity, int x, int y) {
		popupWindow.showAtLocation(parent, gravity, x, y);
		dimWindow();
	}
}
