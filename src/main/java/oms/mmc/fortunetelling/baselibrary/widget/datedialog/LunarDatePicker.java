/*
 * A compound picker of five wheels, for date type (solar or lunar), year, month, day and hour,
 * inflated from one layout. Each wheel reports to this picker when scrolling ends, and
 * onScrollingFinished reads all five positions and passes them to updateDate, which is also the
 * way to set a date from outside. updateDate swaps the month adapter between the solar list and
 * the lunar list with any leap month inserted, rebuilds the day names for the month length and
 * clamps the day. Month items are built once in init and shared by reference with the month
 * adapter.
 */
package oms.mmc.fortunetelling.baselibrary.widget.datedialog;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.widget.WheelView;

import lib.common.calendar.LunarUtils;
import lib.common.widget.wheel.WheelArrayAdapter;
import lib.common.widget.wheel.WheelNumberAdapter;
import lib.common.widget.wheel.WheelTextAdapter;

/**
 * The widget allows the user to select a Chinese calendar date (type,
 * year, month, day, hour).<br/>
 */
public class LunarDatePicker extends FrameLayout implements
        WheelView.OnWheelChangedListener, WheelView.OnWheelScrollListener {
	/**
	 * Year wheel index 0 is START_YEAR, so getYear and updateDate convert by adding or subtracting
	 * it.
	 */
	public static final int START_YEAR = 1901;
	public static final int END_YEAR = 2049;

	public MonthItem[] calendarMonths; // 阳历月份
	public MonthItem[] lunarMonths; // 阴历月份(十二个月份+闰月是13个月份)
	public WheelArrayAdapter<String> typeAdapter; // 日期类型（阳历，阴历）
	public WheelArrayAdapter<String> dayAdapter; // 日期适配器
	public WheelNumberAdapter yearAdapter; // 年份适配器
	public WheelNumberAdapter hourAdapter; // 小时适配器
	public MonthAdapter monthAdapter; // 月份适配器
	public String[] solarDays; // 阳历日期
	public String[] lunarDays; // 阴历日期
	public WheelView typeWheel; // 类型滚轮
	public WheelView yearWheel; // 年滚轮
	public WheelView monthWheel; // 月滚轮
	public WheelView dayWheel; // 日滚轮
	public WheelView hourWheel; // 小时滚轮

	public LunarDatePicker(Context context) {
		super(context);
		init(context);
	}

	public LunarDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public static MonthItem[] getCalendarMonths(LunarDatePicker picker) {
		return picker.calendarMonths;
	}

	public static MonthItem[] getLunarMonths(LunarDatePicker picker) {
		return picker.lunarMonths;
	}

	/**
	 * Covers the type, year, month and day wheels; the hour wheel is left out here and in the
	 * other add and remove methods.
	 */
	public void addChangingListener(WheelView.OnWheelChangedListener listener) {
		typeWheel.addChangingListener(listener);
		yearWheel.addChangingListener(listener);
		monthWheel.addChangingListener(listener);
		dayWheel.addChangingListener(listener);
	}

	public void addScrollingListener(WheelView.OnWheelScrollListener listener) {
		typeWheel.addScrollingListener(listener);
		yearWheel.addScrollingListener(listener);
		monthWheel.addScrollingListener(listener);
		dayWheel.addScrollingListener(listener);
	}

	/**
	 * Returns the first count labels, "1" to "31" for type 0 and the lunar day names otherwise;
	 * count must not exceed the source array or arraycopy throws. For a solar February 2023, count
	 * 28 gives "1" through "28".
	 */
	public final String[] copyDayNames(int type, int count) {
		String[] dayNames = new String[count];
		System.arraycopy(type == 0 ? solarDays : lunarDays, 0, dayNames, 0,
				dayNames.length);
		return dayNames;
	}

	public final void init(Context context) {
		LunarDatePicker.inflate(context, R.layout.dramevex_layout_lunar_date_time, this);
		typeWheel = (WheelView) findViewById(R.id.lunar_date_type);
		yearWheel = (WheelView) findViewById(R.id.lunar_date_year);
		monthWheel = (WheelView) findViewById(R.id.lunar_date_month);
		dayWheel = (WheelView) findViewById(R.id.lunar_date_day);
		hourWheel = (WheelView) findViewById(R.id.lunar_date_hour);

		// Calendar Month Name 阳历月份
		String[] months = context.getResources().getStringArray(R.array.oms_mmc_calendar_month);
		// The month arrays must be filled before MonthAdapter is created, because its constructor
		// reads calendarMonths through getCalendarMonths. Item values start at 1.
		calendarMonths = new MonthItem[months.length];
		for (int i = 0; i < months.length; i++) {
			calendarMonths[i] = new MonthItem(months[i], i + 1);
		}

		// Lunar Month Name 阴历月份(十二个月份+闰月是13个月份)
		months = context.getResources().getStringArray(R.array.oms_mmc_lunar_month);
		// showLunarMonth builds a 13-slot array from this one plus the leap month, so the lunar
		// month array needs exactly 12 names.
		lunarMonths = new MonthItem[months.length];
		for (int i = 0; i < months.length; i++) {
			lunarMonths[i] = new MonthItem(months[i], i + 1);
		}

		// Calendar Day Names 阳历日期
		solarDays = new String[31];
		for (int i = 1; i <= 31; i++) {
			solarDays[i - 1] = String.valueOf(i);
		}

		// Lunar Day Names 阴历日期
		lunarDays = context.getResources().getStringArray(R.array.oms_mmc_lunar_day);

		// 日期类型
		typeAdapter = new WheelArrayAdapter<String>(context, context
				.getResources().getStringArray(R.array.oms_mmc_date_type));

		// 年适配器
		yearAdapter = new WheelNumberAdapter(context, START_YEAR,
				END_YEAR);

		// 月份适配器
		monthAdapter = new MonthAdapter(context, 0);

		// 日期适配器
		dayAdapter = new WheelArrayAdapter<String>(getContext(), new String[] {});

		// 小时适配器
		hourAdapter = new TimeAdapter(getContext());

		typeAdapter.setItemResource(R.layout.oms_mmc_lunar_date_layout_item);
		typeAdapter.setItemTextResource(R.id.date_text);

		yearAdapter.setItemResource(R.layout.oms_mmc_lunar_date_layout_item);
		yearAdapter.setItemTextResource(R.id.date_text);

		monthAdapter.setItemResource(R.layout.oms_mmc_lunar_date_layout_item);
		monthAdapter.setItemTextResource(R.id.date_text);

		dayAdapter.setItemResource(R.layout.oms_mmc_lunar_date_layout_item);
		dayAdapter.setItemTextResource(R.id.date_text);

		hourAdapter.setItemResource(R.layout.oms_mmc_lunar_date_layout_item);
		hourAdapter.setItemTextResource(R.id.date_text);

		typeWheel.setViewAdapter(typeAdapter);
		typeWheel.setCurrentItem(0);
		typeWheel.addScrollingListener(this);

		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.addScrollingListener(this);
		yearWheel.setCyclic(true);

		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.addScrollingListener(this);
		monthWheel.setCyclic(true);

		// The day wheel has no items until updateDate fills the day adapter.
		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.addScrollingListener(this);
		dayWheel.setCyclic(true);

		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.addScrollingListener(this);
		hourWheel.setCyclic(true);
	}

	/**
	 * Returns the new day of month after changing.
	 */
	public int getDayOfMonth() {
		// Day wheel index 0 is day 1.
		return dayWheel.getCurrentItem() + 1;
	}

	/**
	 * Returns the day wheel view
	 */
	public WheelView getDayWheelView() {
		return dayWheel;
	}

	/**
	 * Returns the new hour of day after changing.
	 */
	public int getHourOfDay() {
		// The index is the hour itself, 0 to 23, matching TimeAdapter's range.
		return hourWheel.getCurrentItem();
	}

	/**
	 * Returns the hour wheel view
	 */
	public WheelView getHourWheelView() {
		return hourWheel;
	}

	/**
	 * Returns the new month of year after changing.
	 */
	public int getMonthOfYear() {
		// Gives the selected item's month value; a leap month is reported as its month + 12.
		return monthAdapter.getItem(monthWheel.getCurrentItem()).value;
	}

	/**
	 * Returns the month wheel view
	 */
	public WheelView getMonthWheelView() {
		return monthWheel;
	}

	/**
	 * Returns the new type after changing.
	 */
	public int getType() {
		// 0 means solar; updateDate treats any other value as lunar.
		return typeWheel.getCurrentItem();
	}

	/**
	 * Returns the type wheel view
	 */
	public WheelView getTypeWheelView() {
		return typeWheel;
	}

	/**
	 * Returns the new year after changing.
	 */
	public int getYear() {
		return yearWheel.getCurrentItem() + START_YEAR;
	}

	/**
	 * Returns the year wheel view
	 */
	public WheelView getYearWheelView() {
		return yearWheel;
	}

	/**
	 * Rebuilds the wheels from their current positions just as onScrollingFinished does; it runs
	 * only if this picker is added as a changing listener, since init registers it for scrolling
	 * alone.
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		int month = monthAdapter.getItem(monthWheel.getCurrentItem()).value;
		int day = dayWheel.getCurrentItem() + 1;
		updateDate(typeWheel.getCurrentItem(), yearWheel.getCurrentItem()
				+ START_YEAR, month, day, hourWheel.getCurrentItem());
	}

	/**
	 * Runs after any wheel settles: scrolling the month from January to February with day 31
	 * selected makes updateDate clamp the day to 28 or 29.
	 */
	@Override
	public void onScrollingFinished(WheelView wheel) {
		int month = monthAdapter.getItem(monthWheel.getCurrentItem()).value;
		int day = dayWheel.getCurrentItem() + 1;
		updateDate(typeWheel.getCurrentItem(), yearWheel.getCurrentItem()
				+ START_YEAR, month, day, hourWheel.getCurrentItem());
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	public void removeChangingListener(WheelView.OnWheelChangedListener listener) {
		typeWheel.removeChangingListener(listener);
		yearWheel.removeChangingListener(listener);
		monthWheel.removeChangingListener(listener);
		dayWheel.removeChangingListener(listener);
	}

	public void removeScrollingListener(WheelView.OnWheelScrollListener listener) {
		typeWheel.removeScrollingListener(listener);
		yearWheel.removeScrollingListener(listener);
		monthWheel.removeScrollingListener(listener);
		dayWheel.removeScrollingListener(listener);
	}

	/**
	 * Selects the given date on the wheels and updates the number and names
	 * of days of month according to the type, year and month.
	 * 
	 * @param type
	 *            the Chinese calendar Type: 0 -- Calendar, others -- Lunar
	 *            Calendar
	 * @param year
	 *            the current year
	 * @param month
	 *            the current month
	 * @param hour
	 *            the current hour
	 */
	public void updateDate(int type, int year, int month, int day, int hour) {
		typeWheel.setCurrentItem(type);
		// The lunar range ends one year before END_YEAR, so the year wheel is shortened for the
		// lunar type.
		yearAdapter.setMaxValue(type == 0 ? END_YEAR : END_YEAR - 1);
		yearWheel.setCurrentItem(year - START_YEAR);
		int maxDays = 0;
		boolean isLeapMoon = false;
		if (type == 0) {
			// A leap month code above 12 has no solar meaning, so it falls back to its regular
			// month: 16 becomes 4.
			if (month > 12) {
				month -= 12;
			}
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month - 1);
			// Day 1 is set before asking for the maximum so that a lenient Calendar still holding
			// today's day, say the 31st, does not roll a February into March and report 31 days.
			calendar.set(Calendar.DAY_OF_MONTH, 1);
			// For example, year 2024 month 2 gives 29 and year 2023 month 2 gives 28.
			maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
			monthAdapter.showCalendarMonth();
		} else {
			// The month list must be swapped before getPosition below, because the position is
			// looked up in whichever list is current.
			int leapMonth = LunarUtils.getLunarLeapMonth(year);
			monthAdapter.showLunarMonth(leapMonth);
			// a leap month is encoded as its month number + 12
			isLeapMoon = month > 12 && month - 12 == leapMonth;
			// In a year whose leap month is 4, month 16 selects the leap fourth month and its own
			// length; month 16 in a year without that leap month is treated as plain month 4.
			if (isLeapMoon) {
				maxDays = LunarUtils.getLunarLeapDays(year);
			} else {
				if (month > 12) {
					month -= 12;
				}
				maxDays = LunarUtils.getLunarMonthDays(year,
						month);
			}
		}
		// getPosition falls back to position 0 when the month is not in the current list.
		monthWheel.setCurrentItem(monthAdapter.getPosition(month));

		// Keeps the day inside the new month: day 31 becomes 30 for a 30-day month.
		if (day > maxDays) {
			day = maxDays;
		}
		// The day names are only replaced when maxDays is not -1; otherwise the previous list
		// stays.
		if (maxDays != -1) {
			dayAdapter.setArrayData(copyDayNames(type, maxDays));
		}
		dayWheel.setCurrentItem(day - 1);
		hourWheel.setCurrentItem(hour);
	}

	/**
	 * TimeAdapter
	 * 
	 */
	public class TimeAdapter extends WheelNumberAdapter {
		public Resources resources = null;

		public TimeAdapter(Context context) {
			super(context, 0, 23);
			resources = context.getResources();
		}

		@Override
		public CharSequence getItemText(int index) {
			// Labels come from the oms_mmc_time2 array, read again on each call; an index outside
			// the 0 to 23 range gives an empty string.
			if (index >= 0 && index < getItemsCount()) {
				return resources
						.getStringArray(R.array.oms_mmc_time2)[index];
			}
			return "";
		}
	}

	/**
	 * MonthItem
	 * 
	 */
	public class MonthItem {
		public String label;
		/**
		 * The month number 1 to 12, or the month plus 12 for a leap month.
		 */
		public int value;

		public MonthItem(String label, int value) {
			this.label = label;
			this.value = value;
		}
	}

	/**
	 * MonthAdapter
	 * 
	 */
	public class MonthAdapter extends WheelTextAdapter {
		/**
		 * Points at one of the picker's shared month arrays or a fresh 13-item leap array; each
		 * swap is followed by notifyDataChanged so the wheel redraws.
		 */
		public MonthItem[] items;
		public Context context;

		public MonthAdapter(Context context, int type) {
			super(context);
			this.context = context;
			this.items = type == 0 ? getCalendarMonths(LunarDatePicker.this)
					: getLunarMonths(LunarDatePicker.this);
			setTextSize(8);
		}

		/**
		 * There is no bounds check, so an index outside items throws.
		 */
		public MonthItem getItem(int index) {
			return items[index];
		}

		@Override
		public CharSequence getItemText(int index) {
			// An out-of-range index gives null text.
			if (index >= 0 && items != null && index < items.length) {
				return items[index].label;
			}
			return null;
		}

		@Override
		public int getItemsCount() {
			return items != null ? items.length : 0;
		}

		public int getPosition(int month) {
			for (int i = 0; i < items.length; i++) {
				if (items[i].value == month) {
					return i;
				}
			}
			return 0;
		}

		public void showCalendarMonth() {
			items = getCalendarMonths(LunarDatePicker.this);
			notifyDataChanged();
		}

		/**
		 * With leap month 6, slots 0 to 5 hold months 1 to 6, slot 6 holds the leap label with
		 * value 18, and slots 7 to 12 hold months 7 to 12. A leapMonth of 0 or less keeps the
		 * plain lunar list.
		 */
		public void showLunarMonth(int leapMonth) {
			if (leapMonth > 0) {
				// insert the leap month right after its regular month
				MonthItem[] leapMonthItems = new MonthItem[13];
				System.arraycopy(getLunarMonths(LunarDatePicker.this), 0,
						leapMonthItems, 0, leapMonth);
				// The leap name is picked by position, so oms_mmc_leap_month needs at least
				// leapMonth entries.
				String leapMonthLabel = context.getResources()
						.getStringArray(R.array.oms_mmc_leap_month)[leapMonth - 1];
				leapMonthItems[leapMonth] = new MonthItem(leapMonthLabel,
						leapMonth + 12);
				System.arraycopy(getLunarMonths(LunarDatePicker.this),
						leapMonth, leapMonthItems, leapMonth + 1,
						getLunarMonths(LunarDatePicker.this).length
								- leapMonth);
				items = leapMonthItems;
			} else {
				items = getLunarMonths(LunarDatePicker.this);
			}
			notifyDataChanged();
		}
	}
}
