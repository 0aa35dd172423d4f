/*
 * Builds a wheel-based date and time picker that works in either the solar or the lunar calendar.
 * Six wheels (type, year, month, day, hour, minute) are inflated from a layout, and the bitmask in
 * dateOpts decides which of them are shown. Every date change goes through updateDate. It swaps
 * the month list, inserting a lunar leap month when the year has one. It then sizes the day list
 * to the month's length, clamps the day and positions every wheel. The view listens to its own
 * wheels and, when scrolling finishes, feeds all wheel positions back into updateDate; setDateType
 * instead converts the shown date between calendars.
 */
package oms.mmc.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Calendar;

import bazi.LunarCalendarConverter;
import oms.mmc.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.widget.wheel.AbstractWheelTextAdapter;
import oms.mmc.widget.wheel.ArrayWheelAdapter;
import oms.mmc.widget.wheel.WindowEntity;

public class DatePickerView extends FrameLayout implements WheelView.ScrollingListener,WheelView.ChangingListener{
	
	/**
	 * Values of dateType; the type wheel shows them at position dateType-1. DATE_TYPE_ALL is their
	 * bitwise OR, 3.
	 */
	public static final int DATE_TYPE_SOLAR=1;
	public static final int DATE_TYPE_LUNAR=2;
	public static final int DATE_TYPE_ALL=DATE_TYPE_SOLAR|DATE_TYPE_LUNAR;

	/**
	 * Each mask fills its own hex nibble of dateOpts; updateWheelVisibility shows a wheel only
	 * when all four bits of its nibble are set.
	 */
	public static final long MASK_TYPE=0x00f00000L;
	public static final long MASK_YEAR=0x000f0000L;
	public static final long MASK_MONTH=0x0000f000L;
	public static final long MASK_DAY=0x00000f00L;
	public static final long MASK_HOUR=0x000000f0L;
	public static final long MASK_MINUTE=0x0000000fL;
	
	/**
	 * Ready-made mask combinations; for example OPT_YMD is 0x000fff00, which shows year, month and
	 * day and hides type, hour and minute.
	 */
	public static final long OPT_Y=MASK_YEAR;
	public static final long OPT_YM=MASK_YEAR|MASK_MONTH;
	public static final long OPT_YMD=MASK_YEAR|MASK_MONTH|MASK_DAY;
	public static final long OPT_YMDH=MASK_YEAR|MASK_MONTH|MASK_DAY|MASK_HOUR;
	public static final long OPT_YMDHM=MASK_YEAR|MASK_MONTH|MASK_DAY|MASK_HOUR|MASK_MINUTE;
	public static final long OPT_TYMDHM=MASK_TYPE|MASK_YEAR|MASK_MONTH|MASK_DAY|MASK_HOUR|MASK_MINUTE;
	public static final long OPT_TYMDH=MASK_TYPE|MASK_YEAR|MASK_MONTH|MASK_DAY|MASK_HOUR;
	public static final long OPT_TYMD=MASK_TYPE|MASK_YEAR|MASK_MONTH|MASK_DAY;
	public static final long OPT_TYM=MASK_TYPE|MASK_YEAR|MASK_MONTH;
	public static final long OPT_HM=MASK_HOUR|MASK_MINUTE;

	/**
	 * Year wheel position 0 is YEAR_START; getYear and updateDate offset by it, so 1990 sits at
	 * position 65.
	 */
	public static int YEAR_START=1925;
	public static int YEAR_END=2049;
	public static final int MINUTE_START = 0;
	public static final int MINUTE_END = 59;
	
	/**
	 * 1 for solar, 2 for lunar; decides which month and day lists updateDate loads.
	 */
	public int dateType=1;
	public long dateOpts=OPT_TYMDH;
	// 类型
		public WheelView typeWheel;;
		public ArrayWheelAdapter<String> dateTypeAdapter;
		// 年
		public WheelView yearWheel;
		public WindowEntity yearAdapter;
		// 月
		public WheelView monthWheel;
		public MonthAdapter monthAdapter;
		// 日
		public WheelView dayWheel;
		public ArrayWheelAdapter<String> dayAdapter;
		// 时
		public WheelView hourWheel;
		public ArrayWheelAdapter<String> hourAdapter;
		// 分
		public WheelView minuteWheel;
		public WindowEntity minuteAdapter;
		
		/**
		 * Entries carry values from 1 upward; the month wheel may instead show a copy of
		 * lunarMonths with a leap month inserted.
		 */
		public MonthItem[] calendarMonths;
		public MonthItem[] lunarMonths;
		/**
		 * days holds 31 labels; buildDays copies only the first maxDay of them, or of lunarDays in
		 * lunar mode.
		 */
		public String[] days;
		public String[] lunarDays;
	
	public DatePickerView(Context context) {
		this(context,null);
	}

	public DatePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setLayoutParams(new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		initViews();
	}

	private void initViews() {
		// Inflating must come first, since the wheels below are looked up in the inflated layout.
		inflate(getContext(), R.layout.oms_mmc_base_timepicker, this);
		
		Context context=getContext();
		Resources resources=context.getResources();

		// Type
		typeWheel = (WheelView) findViewById(R.id.alc_timepick_type);
		// Year
		yearWheel = (WheelView) findViewById(R.id.alc_timepick_year);
		// Month
		monthWheel = (WheelView) findViewById(R.id.alc_timepick_month);
		// Day
		dayWheel = (WheelView) findViewById(R.id.alc_timepick_day);
		// Hour
		hourWheel = (WheelView) findViewById(R.id.alc_timepick_hour);
		// Minute
		minuteWheel = (WheelView) findViewById(R.id.alc_timepick_minute);

		updateWheelVisibility();
		
		//--------------initAdapter-----------
		String[] tmp = resources.getStringArray(R.array.oms_mmc_calendar_month);
		// Item values start at 1, matching the month numbers that updateDate receives.
		calendarMonths = new MonthItem[tmp.length];
		for (int i = 0; i < tmp.length; i++) {
			calendarMonths[i] = new MonthItem(tmp[i],i + 1);
		}
		tmp=resources.getStringArray(R.array.oms_mmc_lunar_month);
		lunarMonths=new MonthItem[tmp.length];
		for (int i = 0; i < tmp.length; i++) {
			lunarMonths[i] = new MonthItem(tmp[i],i + 1);
		}
		days =new String[31];
		String rs_day=resources.getString(R.string.oms_mmc_day);
		for (int i = 1; i <= days.length; i++) {
			// Labels run from 1 to 31, each followed by the day suffix string.
			days[i - 1] = "" + i + rs_day;
		}
		lunarDays= resources.getStringArray(R.array.oms_mmc_lunar_day);
		
		dateTypeAdapter = new ArrayWheelAdapter<>(context, resources.getStringArray(R.array.oms_mmc_date_type));
		yearAdapter = new WindowEntity(context, YEAR_START, YEAR_END);
		// Created only after both month arrays exist, because its constructor picks one of them
		// based on dateType.
		monthAdapter = new MonthAdapter(context);
		// Starts empty; updateDate fills it with the current month's day labels.
		dayAdapter = new ArrayWheelAdapter<>(getContext(), new String[]{});
		tmp = resources.getStringArray(R.array.oms_mmc_time2);
		hourAdapter = new ArrayWheelAdapter<>(context, tmp);
		// The label is the wheel index plus the minute suffix, and getMinute returns that same
		// index, so label and value agree.
		minuteAdapter = new WindowEntity(context, MINUTE_START, MINUTE_END) {
			@Override
			public CharSequence getItemText(int index) {
				return index + resources.getString(R.string.oms_mmc_minute);
			}
		};

		applyItemLayouts();
		
		typeWheel.setViewAdapter(dateTypeAdapter);
		// Wheel positions are 0-based while dateType is 1-based.
		typeWheel.setCurrentItem(dateType-1);
		// Each wheel reports the end of scrolling to this view, which then rebuilds the lists in
		// onScrollingFinished.
		typeWheel.addScrollingListener(this);
		
		yearWheel.setViewAdapter(yearAdapter);
		yearWheel.addScrollingListener(this);
		yearWheel.setCyclic(true);

		monthWheel.setViewAdapter(monthAdapter);
		monthWheel.addScrollingListener(this);
		monthWheel.setCyclic(true);

		dayWheel.setViewAdapter(dayAdapter);
		dayWheel.addScrollingListener(this);
		dayWheel.setCyclic(true);

		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.addScrollingListener(this);
		hourWheel.setCyclic(true);

		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.addScrollingListener(this);
		minuteWheel.setCyclic(true);
		
	}

	private void setViewVisible(View v,boolean visible){
		v.setVisibility(visible?View.VISIBLE:View.GONE);
	}

	private void applyItemLayouts() {
		int item_layout = R.layout.oms_mmc_lunar_date_layout_item;
		int text_id = R.id.date_text;
		dateTypeAdapter.setItemResource(item_layout);
		dateTypeAdapter.setItemTextResource(text_id);
		yearAdapter.setItemResource(item_layout);
		yearAdapter.setItemTextResource(text_id);
		monthAdapter.setItemResource(item_layout);
		monthAdapter.setItemTextResource(text_id);
		dayAdapter.setItemResource(item_layout);
		dayAdapter.setItemTextResource(text_id);
		hourAdapter.setItemResource(item_layout);
		hourAdapter.setItemTextResource(text_id);
		minuteAdapter.setItemResource(item_layout);
		minuteAdapter.setItemTextResource(text_id);
	}

	/**
	 * 更新控件的可见性
	 */
	private void updateWheelVisibility(){
		setViewVisible(typeWheel, (dateOpts&MASK_TYPE)==MASK_TYPE);
		setViewVisible(yearWheel, (dateOpts&MASK_YEAR)==MASK_YEAR);
		setViewVisible(monthWheel, (dateOpts&MASK_MONTH)==MASK_MONTH);
		setViewVisible(dayWheel, (dateOpts&MASK_DAY)==MASK_DAY);
		setViewVisible(hourWheel, (dateOpts&MASK_HOUR)==MASK_HOUR);
		setViewVisible(minuteWheel, (dateOpts&MASK_MINUTE)==MASK_MINUTE);
	}
	
	/**
	 * 设置日期选择的相关参数
	 */
	public void setDateOpts(long opts){
		// Only visibility changes; wheel positions and lists stay as they are.
		this.dateOpts=opts;
		updateWheelVisibility();
	}
	
	/**
	 * 返回所选时间的毫秒值
	 */
	public long getTimeInMillions() {
		// Milliseconds since the epoch for the calendar built by getTimeCalendar, read in the
		// default time zone.
		return getTimeCalendar().getTimeInMillis();
	}

	public Calendar getTimeCalendar() {
		int year = getYear();
		int month = getMonthOfYear();
		int day = getDayOfMonth();
		int hour = getHourOfDay();
		int min = getMinute();
		// Wheel numbers are set as they stand, with no lunar-to-solar conversion, so in lunar mode
		// the result carries lunar year, month and day numbers.
		Calendar c = Calendar.getInstance();
		// Clearing zeroes seconds and milliseconds so they are not carried over from the current
		// time.
		c.clear();
		// month here is 1-based from getMonthOfYear, while Calendar.set takes a 0-based month, so
		// it is shifted down by one. For a lunar leap month the wheel index also shifts every
		// later month by one.
		c.set(year, month - 1, day, hour, min);
		return c;
	}

	public int getYear() {
		return YEAR_START + yearWheel.getCurrentItem();
	}

	public int getDayOfMonth() {
		// Day wheel position 0 is day 1.
		return dayWheel.getCurrentItem() + 1;
	}

	public int getMinute() {
		return minuteWheel.getCurrentItem();
	}

	public int getMonthOfYear() {
		// Returns position+1, not the MonthItem value. With lunar leap month 4, the leap entry at
		// position 4 reads as 5 and every later month reads one higher; setDateType undoes this.
		return monthWheel.getCurrentItem()+1;
	}

	public int getHourOfDay() {
		return hourWheel.getCurrentItem();
	}

	public WheelView getTypeView() {
		return typeWheel;
	}

	public WheelView getYearWheelView() {
		return yearWheel;
	}

	public WheelView getMonthWheelView() {
		return monthWheel;
	}

	public WheelView getDayWheelView() {
		return dayWheel;
	}

	public WheelView getHourView() {
		return hourWheel;
	}

	public WheelView getMinuteView() {
		return minuteWheel;
	}

	public AbstractWheelTextAdapter getYearAdapter() {
		return yearAdapter;
	}

	public AbstractWheelTextAdapter getMonthAdapter() {
		return monthAdapter;
	}

	public AbstractWheelTextAdapter getDayAdapter() {
		return dayAdapter;
	}

	public AbstractWheelTextAdapter getHourAdapter() {
		return hourAdapter;
	}

	public AbstractWheelTextAdapter getMinuteAdapter() {
		return minuteAdapter;
	}

	public void updateDate(int year, int month, int day) {
		updateDate(year, month, day, getHourOfDay(), getMinute());
	}

	public void updateDate(int year, int month, int day, int hour, int minute) {
		// The type wheel is re-synced to dateType, which the month and day branches below read.
		typeWheel.setCurrentItem(dateType-1);
		// Lunar mode stops the year range one year earlier than solar mode.
		yearAdapter.setMaxValue(dateType==DATE_TYPE_SOLAR ? YEAR_END : YEAR_END-1);
		yearWheel.setCurrentItem(year - YEAR_START);
		
		int maxDay=0;
		if(dateType==DATE_TYPE_SOLAR){
			// The day is set to 1 before asking for the maximum, so the current day of month
			// cannot roll the date into the next month; year 2024, month 2 gives 29.
			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, year);
			c.set(Calendar.MONTH, month - 1);
			c.set(Calendar.DATE, 1);
			maxDay = c.getActualMaximum(Calendar.DATE);//得到每个月有几天
			monthAdapter.showCalendarMonth();
		}else{
			// showLunarMonth treats a result of 0 or below as no leap month.
			int lunarLeapMonth = LunarCalendarConverter.getLunarLeapMonth(year);
			monthAdapter.showLunarMonth(lunarLeapMonth);
			// Leap months are encoded as leap+12, so with leap month 4 a value of 16 asks for the
			// leap month's length.
			if(month>12 && month-12 == lunarLeapMonth){
				maxDay=LunarCalendarConverter.getLunarLeapDays(year);
			}else{
				maxDay = LunarCalendarConverter.getLunarMonthDays(year, month); 
			}
		}
		// The month list has to be swapped first, because the position depends on it; a month
		// missing from the list falls back to position 0.
		monthWheel.setCurrentItem(monthAdapter.getPosition(month));
		
		// Clamps the day to the month's length; for example, day 31 in a 30-day month becomes 30.
		day= day>maxDay?maxDay:day;
		if(maxDay!= -1){
			// The new list is set before the day position, so that position lies within the new
			// count. When maxDay is -1 the previous list stays.
			dayAdapter.setArrayData(buildDays(maxDay));//重新设置适配日期
		}
		dayWheel.setCurrentItem(day - 1);
		
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(minute);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Reinterprets the current wheel numbers in the calendar the type wheel now shows; unlike
		// setDateType, nothing is converted here.
		int type=typeWheel.getCurrentItem() + 1;
		dateType=type;
		// Takes the MonthItem value, so a leap month arrives as leap+12, which updateDate
		// recognises.
		int month=monthAdapter.getItem(monthWheel.getCurrentItem()).value;
		updateDate(YEAR_START + yearWheel.getCurrentItem(),
				month,
				dayWheel.getCurrentItem() + 1,
				hourWheel.getCurrentItem(),minuteWheel.getCurrentItem());
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// Same rebuild as onChanged; it runs whenever any of this view's wheels stops scrolling,
		// so changing the year or month refreshes the day count.
		int type=typeWheel.getCurrentItem() + 1;
		dateType=type;
		int month=monthAdapter.getItem(monthWheel.getCurrentItem()).value;
		updateDate(YEAR_START + yearWheel.getCurrentItem(),
				month,
				dayWheel.getCurrentItem() + 1,
				hourWheel.getCurrentItem(),minuteWheel.getCurrentItem());
	}
	
	public void setAccurateHour(boolean hasSuffix) {
		// Swaps the hour labels between two string arrays; wheel positions and getHourOfDay are
		// unaffected.
		String arr[]=hasSuffix ? 
				getContext().getResources().getStringArray(R.array.oms_mmc_time2)
				: getContext().getResources().getStringArray(R.array.oms_mmc_time3);
		hourAdapter.setArrayData(arr);
	}

	// 重设适配年，月，日
	public void update() {
		// Rebuilds the lists from the current positions without touching dateType.
		int month=monthAdapter.getItem(monthWheel.getCurrentItem()).value;
		updateDate(YEAR_START + yearWheel.getCurrentItem(),
				month,
				dayWheel.getCurrentItem() + 1,
				hourWheel.getCurrentItem(),minuteWheel.getCurrentItem());
	}
	private String[] buildDays(int row) {
		String[] daysRow=new String[row];
		// row must not exceed the source length; days has 31 entries.
		System.arraycopy(dateType==DATE_TYPE_SOLAR ? days : lunarDays, 0, daysRow, 0, row);
		return daysRow;
	}
	
	public void addChangingListener(WheelView.ChangingListener listener) {
		// Only the type, year, month and day wheels get the listener; hour and minute do not.
		typeWheel.addChangingListener(listener);
		yearWheel.addChangingListener(listener);
		monthWheel.addChangingListener(listener);
		dayWheel.addChangingListener(listener);
	}

	public void removeChangingListener(WheelView.ChangingListener listener) {
		typeWheel.removeChangingListener(listener);
		yearWheel.removeChangingListener(listener);
		monthWheel.removeChangingListener(listener);
		dayWheel.removeChangingListener(listener);
	}

	public void addScrollingListener(WheelView.ScrollingListener listener) {
		typeWheel.addScrollingListener(listener);
		yearWheel.addScrollingListener(listener);
		monthWheel.addScrollingListener(listener);
		dayWheel.addScrollingListener(listener);
	}

	public void removeScrollingListener(WheelView.ScrollingListener listener) {
		typeWheel.removeScrollingListener(listener);
		yearWheel.removeScrollingListener(listener);
		monthWheel.removeScrollingListener(listener);
		dayWheel.removeScrollingListener(listener);
	}
	
	public int getDateType(){
		return dateType;
	}
	
	public void setDateType(int dateType){
		// The new dateType is stored before converting, so updateDate loads the new calendar's
		// lists; conversion happens only when the type actually changes.
		int old=this.dateType;
		this.dateType=dateType;
		if(old!=dateType){
			if(old==DATE_TYPE_SOLAR){
				// The converted lunar month is passed to updateDate as given.
				Lunar lunar=LunarCalendarConverter.solarToLundar(getYear(),getMonthOfYear(),getDayOfMonth());
				updateDate(lunar.getLunarYear(),lunar.getLunarMonth(),lunar.getLunarDay());
			}else if(old==DATE_TYPE_LUNAR){
				int year=getYear();
				int month = getMonthOfYear();
				int day=getDayOfMonth();
				int lunarMonth=LunarCalendarConverter.getLunarLeapMonth(year);
				// With leap month 4 the wheel reads 1, 2, 3, 4, leap 4, 5 and so on. Position 4
				// gives getMonthOfYear 5, so isLeap is true and 5 drops to 4, then becomes 16, the
				// leap encoding. Position 5 gives 6, which drops to 5.
				boolean isLeap= lunarMonth>0 && month==lunarMonth+1;
				if(lunarMonth!=0 && month>lunarMonth){
					month--;
				}
				if(isLeap){
					month+=12;
				}
				Calendar c=LunarCalendarConverter.lundarToSolar(year,month,day);
				// Calendar.MONTH is 0-based, so one is added.
				updateDate(c.get(Calendar.YEAR),c.get(Calendar.MONTH)+1,c.get(Calendar.DATE));
			}
		}
	}
	
	/**
	 * name is the shown label; value is 1 to 12, or leap month+12 for a lunar leap month.
	 */
	public class MonthItem{
		public String name;
		public int value;
		public MonthItem(String name,int value){
			this.name=name;
			this.value=value;
		}
	}
	
	public class MonthAdapter extends AbstractWheelTextAdapter{
		
		public MonthItem[] months;
		public Context context;

		public MonthAdapter(Context context) {
			super(context);
			this.context=context;
			// Reads the outer dateType and month arrays at construction time.
			months= dateType==DATE_TYPE_SOLAR ? calendarMonths : lunarMonths;
		}

		@Override
		public int getItemsCount() {
			return months != null ? months.length : 0;
		}

		@Override
		public CharSequence getItemText(int index) {
			// An out-of-range index or a missing list gives null rather than an exception.
			return (index>=0 && months!=null && index < months.length) ? months[index].name : null;
		}
		
		public MonthItem getItem(int index) {
			return months[index];
		}
		
		public int getPosition(int month){
			// Linear search by value that returns 0 when nothing matches.
			for (int i = 0; i < months.length; i++) {
				if(months[i].value==month)return i;
			}
			return 0;
		}
		
		public void showCalendarMonth(){
			months=calendarMonths;
			// Notifies the wheel so it redraws with the new list.
			notifyDataChangedEvent();
		}
		
		public void showLunarMonth(int lunarLeapMonth){
			if(lunarLeapMonth>0){
				// Holds one slot more than a twelve-entry lunar list, for the leap month.
				MonthItem[] childs=new MonthItem[13];
				System.arraycopy(lunarMonths, 0, childs, 0, lunarLeapMonth);
				String[] run_months=context.getResources().getStringArray(R.array.oms_mmc_leap_month);
				// Inserted right after the ordinary month it repeats, named from the leap-month
				// array at index leap-1 and valued leap+12; leap 4 puts value 16 at position 4.
				MonthItem run=new MonthItem(run_months[lunarLeapMonth-1],lunarLeapMonth+12);
				childs[lunarLeapMonth]=run;
				System.arraycopy(lunarMonths, lunarLeapMonth, childs, lunarLeapMonth+1, lunarMonths.length-lunarLeapMonth);
				months=childs;
			}else{
				months=lunarMonths;
			}
			notifyDataChangedEvent();
		}

	}
}
