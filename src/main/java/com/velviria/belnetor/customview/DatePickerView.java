/*
 * Shows a date and time picker built from five wheels for year, month, day, hour and minute,
 * working in either solar or lunar mode. initViews inflates the wheels, builds the month and day
 * names and attaches an adapter to each wheel. updateDate is the central step: it resets the year
 * range, the month list, the day count and the hour range for the current dateType, then moves
 * each wheel into range. When a scroll finishes, the current positions are read back and passed
 * through updateDate. setDateType converts the current selection to the other calendar, and
 * dateOpts decides which wheels are visible.
 */
package com.velviria.belnetor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velviria.alg.lunar.Lunar;
import com.velviria.belnetor.R;

import java.util.Calendar;

import calendar.CalendarConverter;
import oms.mmc.widget.WheelView;
import oms.mmc.widget.wheel.AbstractWheelTextAdapter;
import oms.mmc.widget.wheel.NumericWheelAdapter;

/**
 * 日期时间选择器视图
 */
public class DatePickerView extends FrameLayout implements WheelView.ChangingListener, WheelView.ScrollingListener {

    /**
     * The year wheel index is the year minus YEAR_START. Solar mode allows years up to YEAR_END,
     * and updateDate lowers the limit by one in lunar mode.
     */
    public static final int YEAR_START = 1901;//lunar Calendar is mapped from 1901 to 2048
    public static final int YEAR_END = 2049;

    public static final int HOUR_SOLAR_STAT = 0;
    public static final int HOUR_SOLAR_END = 23;

    /**
     * In lunar mode the hour wheel has twelve entries, and their labels come from a string array
     * resource.
     */
    public static final int HOUR_LUNAR_STAT = 0;
    public static final int HOUR_LUNAR_END = 11;

    //分钟
    public static final int MINUTE_START = 0;
    public static final int MINUTE_END = 59;

    /**
     * dateType holds one of these two values, and the adapters read it each time they draw text.
     */
    public static final int DATE_TYPE_SOLAR = 1;

    public static final int DATE_TYPE_LUNAR = 2;

    public static final long DATE_TYPE_ALL = 3;

    //每四个位表示一个控制单位，从右向左依次扩大,左边为高位
    // 0xf = 15
    // 0x0f =  15
    // 0x00f = 15

    /**展示分钟*/
    public static final long MASK_MINUTE = 0x0f;
    /**展示小时*/
    public static final long MASK_HOUR = 0xf0;
    /**展示天*/
    public static final long MASK_DAY = 0xf00;
    /**展示月*/
    public static final long MASK_MONTH = 0xf000;
    /**展示年*/
    public static final long MASK_YEAR = 0xf0000;
    /**展示时分*/
    public static final long OPT_HM = MASK_MINUTE | MASK_HOUR;

    /**
     * A wheel is shown only when all four bits of its mask are set. For example, OPT_YMD is
     * 0xfff00, so the hour and minute masks give 0 and those wheels are hidden.
     */
    public static final long OPT_Y = MASK_YEAR;
    /**展示年月*/
    public static final long OPT_YM = MASK_YEAR | MASK_MONTH;
    /**展示年月日*/
    public static final long OPT_YMD = MASK_YEAR | MASK_MONTH | MASK_DAY;
    /**展示年月日时*/
    public static final long OPT_YMDH = MASK_YEAR | MASK_MONTH | MASK_DAY | MASK_HOUR;
    /**展示年月日时分*/
    public static final long OPT_YMDHM = MASK_YEAR | MASK_MONTH | MASK_DAY | MASK_HOUR | MASK_MINUTE;

    public WheelView yearWheel;

    public WheelView monthWheel;
    public WheelView dayWheel;
    public WheelView hourWheel;
    public WheelView minuteWheel;

    public NumericWheelAdapter yearAdapter;
    public MonthWheelAdapter monthAdapter;
    public NumericWheelAdapter dayAdapter;
    public NumericWheelAdapter hourAdapter;
    public NumericWheelAdapter minuteAdapter;


    /**
     * Defaults to year, month and day. setDateOpts replaces it and reapplies visibility.
     */
    public long dateOpts = OPT_YMD;
    public int dateType = DATE_TYPE_SOLAR;

    /**
     * Both arrays are numbered 1..n in resource order. A lunar leap month appears only in the
     * adapter's own copy, numbered leapMonth + 12.
     */
    public MonthItem[] solarMonths;
    public MonthItem[] lunarMonths;

    /**
     * Holds "1" to "31". lunarDays comes from a resource, and getDayNames copies a prefix of
     * either array.
     */
    public String[] days;

    public String[] lunarDays;

    public DatePickerView(Context context) {
        this(context, null);
    }

    /**
     * The layout params are set before initViews, so the view fills its parent whether it is built
     * from code or from XML.
     */
    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        setLayoutParams(params);

        initViews();
    }

    /**
     * name is the displayed text and number is the month value passed to updateDate, which is
     * above 12 for a leap month.
     */
    public class MonthItem {
        public String name;
        public int number;

        public MonthItem(String name, int month) {
            this.name = name;
            this.number = month;
        }
    }

    /**
     * Registers only on the year, month and day wheels. The view itself listens to every wheel for
     * scrolling only, through initViews.
     */
    public void addChangingListener(WheelView.ChangingListener changingListener) {
        yearWheel.addChangingListener(changingListener);
        monthWheel.addChangingListener(changingListener);
        dayWheel.addChangingListener(changingListener);
    }

    public void addScrollingListener(WheelView.ScrollingListener scrollingListener) {
        yearWheel.addScrollingListener(scrollingListener);
        monthWheel.addScrollingListener(scrollingListener);
        dayWheel.addScrollingListener(scrollingListener);
    }

    /**
     * Uses the day names of the current dateType. For example, size 29 returns entries 0..28. A
     * size larger than the source array makes arraycopy throw.
     */
    public final String[] getDayNames(int size) {
        String[] tmp = new String[size];
        System.arraycopy((dateType == DATE_TYPE_SOLAR ? days : lunarDays), 0, tmp, 0, size);
        return tmp;
    }


    /**
     * The month arrays must be built before MonthWheelAdapter is constructed, because its
     * constructor captures one of them. setAdapterItemResources must run after every adapter
     * exists.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.alc_base_timepicker, this);

        Context context = getContext();

        yearWheel = findViewById(R.id.alc_timepick_year);
        monthWheel = findViewById(R.id.alc_timepick_month);
        dayWheel = findViewById(R.id.alc_timepick_day);
        hourWheel = findViewById(R.id.alc_timepick_hour);
        minuteWheel = findViewById(R.id.alc_timepick_minute);
        updateWheelVisibility();

        String[] name = context.getResources().getStringArray(R.array.oms_mmc_calendar_month);
        solarMonths = new MonthItem[name.length];
        for (int i = 0; i < name.length; i++) {
            solarMonths[i] = new MonthItem(name[i], i + 1);
        }

        String[] lundarName = context.getResources().getStringArray(R.array.oms_mmc_lunar_month);
        lunarMonths = new MonthItem[lundarName.length];
        for (int i = 0; i < lundarName.length; i++) {
            lunarMonths[i] = new MonthItem(lundarName[i], i + 1);
        }


        days = new String[31];
        for (int i = 1; i <= 31; i++) {
            days[i - 1] = String.valueOf(i);
        }

        lunarDays = context.getResources().getStringArray(R.array.oms_mmc_lunar_day);

        yearAdapter = new NumberWheelAdapter(context, YEAR_START, YEAR_END);
        monthAdapter = new MonthWheelAdapter(context);
        // names is filled only by setArrayData, which updateDate calls with the current month's
        // day names.
        dayAdapter = new NumberWheelAdapter(context, 1, 31) {

            String[] names;

            @Override
            public void setArrayData(String[] dayNames) {
                this.names = dayNames;
            }

            @Override
            public CharSequence getItemText(int index) {
                String day = names[index];
                // A name of at most two characters is parsed as a number and reformatted with the
                // inherited mFormat when one is set. Longer names are shown as they are.
                if (day.length() <= 2) {
                    day = mFormat != null
                            ? String.format(mFormat, (Integer.parseInt(day)))
                            : String.valueOf(Integer.parseInt(day));
                }
                return day;
            }
        };
        // Range starts at 0 to 23; updateDate narrows it to the twelve periods in lunar mode.
        hourAdapter = new NumberWheelAdapter(context, HOUR_SOLAR_STAT, HOUR_SOLAR_END) {
            // Solar mode shows the index itself, from 0 to 23. Lunar mode shows entry index of a
            // string array that is re-read on each call.
            @Override
            public CharSequence getItemText(int index) {
                String hour;
                if (dateType == DATE_TYPE_SOLAR) {
                    hour = String.valueOf(index);
                } else {
                    hour = getContext().getResources().getStringArray(R.array.oms_mmc_madarin)[index];
                }
                return hour;
            }
        };
        minuteAdapter = new NumberWheelAdapter(context, MINUTE_START, MINUTE_END) {
            @Override
            public CharSequence getItemText(int index) {
                // Zero-pads to two digits, so 5 shows as "05".
                return String.format("%02d", index);
            }
        };

        setAdapterItemResources();

        // Each wheel is cyclic and reports scrolling to this view, so onScrollingFinished can
        // re-check the day count after any change.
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

    public final void setViewVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE means a hidden wheel takes up no space in the layout.
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * All five adapters share the same item layout and text view id.
     */
    public final void setAdapterItemResources() {
        int itemLayout = R.layout.alc_base_timepicker_item;
        int itemTextId = R.id.alc_timepick_item_text;

        yearAdapter.setItemResource(itemLayout);
        yearAdapter.setItemTextResource(itemTextId);

        monthAdapter.setItemResource(itemLayout);
        monthAdapter.setItemTextResource(itemTextId);

        dayAdapter.setItemResource(itemLayout);
        dayAdapter.setItemTextResource(itemTextId);

        hourAdapter.setItemResource(itemLayout);
        hourAdapter.setItemTextResource(itemTextId);

        minuteAdapter.setItemResource(itemLayout);
        minuteAdapter.setItemTextResource(itemTextId);
    }

    public int getDateType() {
        return dateType;
    }

    /**
     * The wheel index starts at 0, so index 0 means day 1.
     */
    public int getDayOfMonth() {
        return dayWheel.getCurrentItem() + 1;
    }

    public WheelView getDayWheelView() {
        return dayWheel;
    }

    /**
     * Returns the raw index, which is a period index from 0 to 11 in lunar mode.
     */
    public int getHourOfDay() {
        return hourWheel.getCurrentItem();
    }

    public WheelView getHourView() {
        return hourWheel;
    }

    public int getMinute() {
        return minuteWheel.getCurrentItem();
    }

    public WheelView getMinuteView() {
        return minuteWheel;
    }

    /**
     * Returns the list position plus one, not MonthItem.number. After a lunar leap month these
     * differ, and setDateType converts between them.
     */
    public int getMonthOfYear() {
        return monthWheel.getCurrentItem() + 1;
    }

    public WheelView getMonthWheelView() {
        return monthWheel;
    }

    /**
     * Keeps copies of the limits in public fields before passing them to the base adapter.
     * setArrayData does nothing here, and dayAdapter overrides it.
     */
    public class NumberWheelAdapter extends NumericWheelAdapter {

        public int minValue, maxValue;

        public NumberWheelAdapter(Context context) {
            super(context);
        }

        public NumberWheelAdapter(Context context, int minValue, int maxValue) {
            super(context, minValue, maxValue);
        }

        public NumberWheelAdapter(Context context, int minValue, int maxValue, String format) {
            super(context, minValue, maxValue, format);
        }

        public void setArrayData(String[] dayNames){}

        @Override
        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;

            super.setMaxValue(maxValue);
        }

        @Override
        public void setMinValue(int minValue) {
            this.minValue = minValue;

            super.setMinValue(minValue);
        }

        @Override
        public CharSequence getItemText(int index) {
            return super.getItemText(index);
        }
    }

    /**
     * items starts as the array matching dateType at construction. showCalendarMonth and
     * showLunarMonth replace it later.
     */
    public class MonthWheelAdapter extends AbstractWheelTextAdapter {

        public Context context;

        public MonthItem[] items;

        public MonthWheelAdapter(Context context) {
            super(context);

            this.context = context;
            this.items = dateType == DATE_TYPE_SOLAR ? solarMonths : lunarMonths;
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.length : 0;
        }

        @Override
        public CharSequence getItemText(int index) {
            String text = null;

            if (index >= 0 && items != null && index < items.length) {
                text = items[index].name;
            }

            return text;
        }

        public MonthItem getItem(int index) {
            return items[index];
        }

        /**
         * A linear search by month number that falls back to position 0 when nothing matches. For
         * example, 14 with no leap month selects the first item.
         */
        public int getPosition(int month) {
            int ret = 0;

            for (int i = 0; i < items.length; i++) {
                if (items[i].number == month) {
                    ret = i;
                    break;
                }
            }

            return ret;
        }

        public void showCalendarMonth() {
            this.items = solarMonths;
            notifyDataChangedEvent();
        }

        /**
         * With leapMonth 4, slots 0-3 take months 1-4, slot 4 takes leap name index 3 with number
         * 16, and slots 5-12 take months 5-12. Thirteen slots fit only a twelve-entry lunarMonths.
         */
        public void showLunarMonth(int leapMonth) {
            if (leapMonth > 0) {
                MonthItem[] tempItems = new MonthItem[13];

                // copy before leap month
                System.arraycopy(lunarMonths, 0, tempItems, 0, leapMonth);

                String[] name = context.getResources().getStringArray(R.array.oms_mmc_leap_month);
                tempItems[leapMonth] = new MonthItem(name[leapMonth - 1], leapMonth + 12);

                // copy after leap month
                System.arraycopy(lunarMonths, leapMonth, tempItems, leapMonth + 1, lunarMonths.length - leapMonth);

                this.items = tempItems;
            }// no leap month
            else {
                this.items = lunarMonths;
            }

            notifyDataChangedEvent();
        }
    }

    /**
     * The year test compares against OPT_Y, which equals MASK_YEAR, so it works like the other
     * tests.
     */
    public final void updateWheelVisibility() {
        setViewVisible(yearWheel, (dateOpts & MASK_YEAR) == OPT_Y);
        setViewVisible(monthWheel, (dateOpts & MASK_MONTH) == MASK_MONTH);
        setViewVisible(dayWheel, (dateOpts & MASK_DAY) == MASK_DAY);
        setViewVisible(hourWheel, (dateOpts & MASK_HOUR) == MASK_HOUR);
        setViewVisible(minuteWheel, (dateOpts & MASK_MINUTE) == MASK_MINUTE);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The month is read through the adapter so a leap month keeps its number above 12, and
        // each other index is converted back to a value.
        int month = monthAdapter.getItem(monthWheel.getCurrentItem()).number;
        updateDate(yearWheel.getCurrentItem() + YEAR_START, month, dayWheel.getCurrentItem() + 1,
                hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        int month = monthAdapter.getItem(monthWheel.getCurrentItem()).number;
        updateDate(yearWheel.getCurrentItem() + YEAR_START, month, dayWheel.getCurrentItem() + 1,
                hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());

    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    /**
     * Removes changing listener
     *
     * @param changingListener the listener
     */
    public void removeChangingListener(WheelView.ChangingListener changingListener) {
        yearWheel.removeChangingListener(changingListener);
        monthWheel.removeChangingListener(changingListener);
        dayWheel.removeChangingListener(changingListener);
    }

    /**
     * Removes scrolling listener
     *
     * @param scrollingListener the listener
     */
    public void removeScrollingListener(WheelView.ScrollingListener scrollingListener) {
        yearWheel.removeScrollingListener(scrollingListener);
        monthWheel.removeScrollingListener(scrollingListener);
        dayWheel.removeScrollingListener(scrollingListener);
    }

    public void setDateOpts(long opts) {
        dateOpts = opts;

        updateWheelVisibility();
    }

    public void setDateType(int type) {
        int oldType = dateType;
        dateType = type;
        if (oldType != dateType) {
            if (oldType == DATE_TYPE_SOLAR) {//solar date
                // dateType has already been switched, so updateDate lays out the converted date in
                // the new mode.
                Lunar lunar = CalendarConverter.solarToLundar(getYear(), getMonthOfYear(), getDayOfMonth());
                updateDate(lunar.getLunarYear(), lunar.getLunarMonth(), lunar.getLunarDay());
            } else if (oldType == DATE_TYPE_LUNAR) {
                int dateYear = getYear();
                int dateMonth = getMonthOfYear();
                int dateDayOfMonth = getDayOfMonth();
                // Turns the list position into a lunar month number. With leap month 4, position
                // value 5 becomes 16 (the leap month) and 6 becomes 5. With no leap month the
                // value is unchanged.
                int leapMonth = CalendarConverter.getLunarLeapMonth(dateYear);

                boolean isLeap = false;
                if (leapMonth > 0 && dateMonth == leapMonth + 1) {
                    isLeap = true;
                }
                if (leapMonth != 0 && dateMonth > leapMonth) {
                    dateMonth--;
                }
                if (isLeap) {
                    dateMonth += 12;
                }
                Calendar calendar = CalendarConverter.lundarToSolar(dateYear, dateMonth, dateDayOfMonth);
                // Calendar months start at 0, hence the +1 before passing the month to updateDate.
                updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    /**
     * Uses the wheel values as they are, whatever dateType is.
     */
    public Calendar getTimeCalendar() {
        int year = getYear();
        int month = getMonthOfYear();
        int dayOfMonth = getDayOfMonth();
        int hourOfDay = getHourOfDay();
        int minute = getMinute();

        Calendar calendar = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the result falls exactly on the minute.
        calendar.clear();
        // Calendar months are zero-based
        calendar.set(year, month - 1, dayOfMonth, hourOfDay, minute);
        return calendar;
    }

    public long getTimeInMillions() {


        // Milliseconds since the epoch, taken from a Calendar built with the default time zone.
        return getTimeCalendar().getTimeInMillis();
    }

    public int getYear() {
        return YEAR_START + yearWheel.getCurrentItem();
    }

    public WheelView getYearWheelView() {
        return yearWheel;
    }

    public void update() {
        int month = monthAdapter.getItem(monthWheel.getCurrentItem()).number;
        updateDate(yearWheel.getCurrentItem() + YEAR_START, month, dayWheel.getCurrentItem() + 1,
                hourWheel.getCurrentItem(), minuteWheel.getCurrentItem());
    }

    public void updateDate(int year, int month, int day) {
        updateDate(year, month, day, getHourOfDay(), getMinute());
    }

    public void updateDate(int year, int month, int day, int hour, int minute) {
        // The year range is set before the year wheel is positioned, so that the index falls
        // inside the adapter's range.
        yearAdapter.setMaxValue(dateType == DATE_TYPE_SOLAR ? YEAR_END : (YEAR_END - 1));
        yearWheel.setCurrentItem(year - YEAR_START);
        int days = 31;
        if (dateType == DATE_TYPE_SOLAR) {//solar
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month - 1);
            // The day is set to 1 before asking for the maximum. Otherwise a current day of 31
            // with month 2 would roll into March. For example, 2024 month 2 gives 29.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

            monthAdapter.showCalendarMonth();
        } else {
            int leapMonth = CalendarConverter.getLunarLeapMonth(year);
            monthAdapter.showLunarMonth(leapMonth);

            // A number above 12 means the leap month, whose length comes from getLunarLeapDays.
            // Other months use their plain number.
            if (month > 12 && month - 12 == leapMonth) {// leap month
                days = CalendarConverter.getLunarLeapDays(year);
            }// no leap month
            else {
                days = CalendarConverter.getLunarMonthDays(year, month);
            }
        }
        monthWheel.setCurrentItem(monthAdapter.getPosition(month));
        // Clamps the day to the month length, so day 30 in a 29-day month becomes 29.
        day = day > days ? days : day;

        // Day names and the maximum are refreshed only when the day count is not -1.
        if (days != -1) {
            NumberWheelAdapter adapter = ((NumberWheelAdapter) dayAdapter);

            adapter.setArrayData(getDayNames(days));
            adapter.setMaxValue(days);
        }


        dayWheel.setCurrentItem(day - 1);
        int hourEnd = dateType == DATE_TYPE_SOLAR ? HOUR_SOLAR_END : HOUR_LUNAR_END;
        hourAdapter.setMaxValue(hourEnd);
        // Clamps the hour to the new range, so hour 15 becomes 11 when moving into lunar mode.
        hourWheel.setCurrentItem(hour > hourEnd ? hourEnd : hour);
        minuteWheel.setCurrentItem(minute);
    }
}
