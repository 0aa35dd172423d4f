/*
 * Shows a popup anchored to the bottom of the screen where the user picks a date and time as solar
 * or lunar, then hands the chosen values to an OnDateSetListener. createContentView,
 * initContentView and addContentView override the base popup's hooks to inflate, wire and place
 * the layout. initContentView finds the DatePickerView and the type buttons and applies dateTypes,
 * so those fields stay null until it has run. Every show call loads the held calendar into the
 * picker after the popup is shown. Cancel and confirm both dismiss the window, and only confirm
 * reports the picker's values.
 */
package com.velviria.belnetor.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velviria.belnetor.R;
import com.velviria.belnetor.dialog.BasePopupDialog;
import com.velviria.belnetor.util.KeyboardUtil;
import com.velviria.belnetor.util.NavigationBarUtil;

import java.util.Calendar;

/**
 * 选择日期Window
 *
 */
public class DatePickerWindow extends BasePopupDialog implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	
	/**
	 * The date loaded into the picker on each show. It starts as the current time, and show with a
	 * Calendar argument overwrites it instead of replacing the object.
	 */
	public Calendar calendar;
	public OnDateSetListener listener;
	/**
	 * dateOpts is passed unchanged to DatePickerView.setDateOpts. dateTypes is a bit mask: bit 1
	 * shows the solar button and bit 2 the lunar button, so 3 shows both.
	 */
	public long dateOpts = 1048320L, dateTypes;
	public DatePickerView datePickerView;
	public RadioButton solarButton, lunarButton;
	
	/**
	 * 构造方法
	 * 
	 * @param context
	 * 			上下文对象
	 * @param listener
	 * 			选择回调
	 */
	public DatePickerWindow(Context context, OnDateSetListener listener) {
		// Uses the same default option mask the field starts with, and through the next
		// constructor enables both date types.
		this(context, 1048320L, listener);
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * 			上下文对象
	 * @param dateOpts
	 * 			控制显示的日期选项
	 * @param listener
	 * 			选择回调
	 */
	public DatePickerWindow(Context context, long dateOpts, OnDateSetListener listener) {
		// 3 = 阳历(1) | 阴历(2)
		this(context, dateOpts, 3L, listener);
	}
	
	/**
	 * Only stores the arguments and takes no views, so the picker and buttons are looked up later
	 * in initContentView.
	 */
	public DatePickerWindow(Context context, long dateOpts, long dateTypes, OnDateSetListener listener) {
		super(context);
		this.calendar = Calendar.getInstance();
		this.dateOpts = dateOpts;
		this.dateTypes = dateTypes;
		this.listener = listener;
	}

	@Override
	public void addContentView(ViewGroup parent, View contentView) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Bottom gravity plus a bottom margin equal to the navigation bar height leaves the
		// content just above that bar.
		params.gravity = Gravity.BOTTOM | Gravity.CENTER;
		int bar = NavigationBarUtil.getNavigationBarHeight(getContext());
		params.bottomMargin = bar;
		parent.addView(contentView, params);
	}
	
	@Override
	public View createContentView(Context context, View parent, LayoutInflater inflater) {
		// Inflated with no parent, so the layout params come only from addContentView.
		View contentView = inflater.inflate(R.layout.alc_window_datepicker, null);
		return contentView;
	}
	
	@Override
	public void initContentView(Context context, View contentView) {
		datePickerView = contentView.findViewById(R.id.alc_datepicker_view);
		datePickerView.setDateOpts(dateOpts);
		
		RadioGroup dateTypeGroup = contentView.findViewById(R.id.alc_datepicker_datetype_group);
		dateTypeGroup.setOnCheckedChangeListener(this);
		solarButton = contentView.findViewById(R.id.alc_datepicker_datetype_solar);
		// The group listener is already attached, so this check fires onCheckedChanged, which sets
		// date type 1 and colors the buttons. setDateType may then switch the check to lunar.
		solarButton.setChecked(true);
		lunarButton = contentView.findViewById(R.id.alc_datepicker_datetype_lunar);
		
		contentView.findViewById(R.id.alc_datepicker_cancel).setOnClickListener(this);
		contentView.findViewById(R.id.alc_datepicker_confirm).setOnClickListener(this);
		
		// Runs last because it needs both buttons looked up and may check the lunar one.
		setDateType();
	}
	
	public final void logMessage(String msg) {
		// 仅拼接日志文本，不输出
		new StringBuilder().append("[DatePickerWindow] ").append(msg);
	}
	
	public final void setViewVisible(View view, boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public interface OnDateSetListener {
		
		/**
		 * 日期选中回调
		 * 
		 * @param dateTimeWindow
		 * 				选择日期对象
		 * @param type
		 * 			选中类型：1-阳历，2-阴历
		 * @param year
		 * 			年
		 * @param monthOfYear
		 * 			月
		 * @param dayOfMonth
		 * 			日
		 * @param hourOfDay
		 * 			时
		 * @param minute
		 * 			分
		 */
		public void onDateSet(DatePickerView dateTimeWindow, int type, int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute, String date);
		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked id other than the solar button is treated as lunar, type 2. The other button
		// is fetched so both text colors can be swapped.
		RadioButton sel = group.findViewById(checkedId);
		RadioButton unsel = null;
		
		if (checkedId == R.id.alc_datepicker_datetype_solar) {
			datePickerView.setDateType(1);
			unsel = group.findViewById(R.id.alc_datepicker_datetype_lunar);
		} else {
			datePickerView.setDateType(2);
			unsel = group.findViewById(R.id.alc_datepicker_datetype_solar);
		}
		sel.setTextColor(getContext().getResources().getColor(R.color.oms_mmc_white));
		unsel.setTextColor(getContext().getResources().getColor(R.color.alc_base_colorPrimary));
	}

	@Override
	public void onClick(View v) {
		// Either button closes the window. Only confirm then reads the picker and calls the
		// listener.
		dismiss();
		
		if (v.getId() == R.id.alc_datepicker_confirm) {
			int type = datePickerView.getDateType();
			int year = datePickerView.getYear();
			int month = datePickerView.getMonthOfYear();
			int day = datePickerView.getDayOfMonth();
			int hour = datePickerView.getHourOfDay();
			int min = datePickerView.getMinute();
			
			// The final String argument is always null here.
			listener.onDateSet(datePickerView, type, year, month, day, hour, min, null);
		}
	}
	
	public void setDateType() {
		logMessage("mTypes = " + dateTypes);
		
		// 位1：阳历，位2：阴历
		boolean showSolar = (dateTypes & 1L) == 1L;
		// Example: dateTypes 2 gives showSolar false and showLunar true, so the solar button is
		// hidden and the lunar one becomes checked.
		boolean showLunar = (dateTypes & 2L) == 2L;
		setViewVisible(solarButton, showSolar);
		setViewVisible(lunarButton, showLunar);
		
		// Solar was checked in initContentView, so the check only has to change when solar is
		// hidden and lunar is shown.
		if (!showSolar && showLunar) {
			lunarButton.setChecked(true);
		}
	}
	
	@Override
	public void show(View parent, int gravity) {
		KeyboardUtil.hideKeyboard(getContext());
		
		super.show(parent, gravity);
		
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so January (0) is passed to the picker as 1.
		int monthOfYear = (calendar.get(Calendar.MONTH) + 1);
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// Runs after super.show and relies on datePickerView having been set by initContentView.
		datePickerView.updateDate(year, monthOfYear, dayOfMonth, hourOfDay, minute);
	}
	
	public void show(View parent, int gravity, Calendar calendar) {
		// A null argument resets the date to now. Otherwise only the instant is copied into the
		// held calendar, which keeps its own time zone and does not keep the caller's object.
		if (calendar == null)
			this.calendar = Calendar.getInstance();
		else
			this.calendar.setTimeInMillis(calendar.getTimeInMillis());
		
		show(parent, gravity);
	}
	
}
