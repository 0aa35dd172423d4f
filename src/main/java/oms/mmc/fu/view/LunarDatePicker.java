/*
 * Date-and-hour picker built from five wheels: calendar type, year, month, day and hour, where
 * type 0 is solar and 1 is lunar. A change on any wheel reads every wheel position and feeds it
 * back through setDate. setDate rebuilds the month and day lists for the chosen calendar, year and
 * month, then re-selects each wheel. Lunar leap months are carried as their base month plus 12,
 * and lunar leap months and month lengths come from LunarConverter. The getters turn positions
 * back into a year counted from 1901, a month, a 1-based day and a 0-23 hour.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Calendar;

import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.widget.WheelView;
import oms.mmc.widget.wheel.AbstractWheelTextAdapter;
import oms.mmc.widget.wheel.ArrayWheelAdapter;
import oms.mmc.widget.wheel.NumericWheelAdapter;

public class LunarDatePicker extends FrameLayout implements WheelView.OnWheelChangedListener, WheelView.OnWheelScrollListener {

    public WheelView typeWheel; // 类型（阳历，农历）
    public WheelView yearWheel; // 年
    public WheelView monthWheel; // 月
    public WheelView dayWheel; // 日
    private WheelView hourWheel; // 时

    private ArrayWheelAdapter<String> typeAdapter;
    private NumericWheelAdapter yearAdapter;
    private MonthAdapter monthAdapter;
    private ArrayWheelAdapter<String> dayAdapter;
    private NumericWheelAdapter hourAdapter;

    private String[] dayNumbers;
    private String[] lunarDayNames;

    /**
     * Both arrays number their entries by position from 1; leapMonthItems holds the lunar month
     * names without any leap month.
     */
    private LunarMonth[] monthItems;
    private LunarMonth[] leapMonthItems; // 阴历

    public LunarDatePicker(Context context) {
        super(context);
        initViews(context);
    }

    public LunarDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.fy_layout_lunar_date, this);

        typeWheel = (WheelView) findViewById(R.id.lunar_date_type);
        yearWheel = (WheelView) findViewById(R.id.lunar_date_year);
        monthWheel = (WheelView) findViewById(R.id.lunar_date_month);
        dayWheel = (WheelView) findViewById(R.id.lunar_date_day);
        hourWheel = (WheelView) findViewById(R.id.lunar_date_hour);

        final int length = context.getResources().getStringArray(R.array.oms_mmc_calendar_month).length;
        monthItems = new LunarMonth[length];
        for (int i = 0; i < length; i++) {
            monthItems[i] = new LunarMonth(context.getResources().getStringArray(R.array.oms_mmc_calendar_month)[i],
                    i + 1);
        }

        final int lenght2 = context.getResources().getStringArray(R.array.oms_mmc_lunar_month).length;
        leapMonthItems = new LunarMonth[lenght2];
        for (int i = 0; i < lenght2; i++) {
            leapMonthItems[i] = new LunarMonth(context.getResources().getStringArray(R.array.oms_mmc_lunar_month)[i],
                    i + 1);
        }

        // Labels "1" to "31" for solar days; setDate copies only the first dayCount of them.
        dayNumbers = new String[31];
        for (int i = 1; i <= dayNumbers.length; i++) {
            dayNumbers[i - 1] = String.valueOf(i);
        }

        lunarDayNames = context.getResources().getStringArray(R.array.oms_mmc_lunar_day);

        typeAdapter = new ArrayWheelAdapter<String>(context, context.getResources().getStringArray(R.array.oms_mmc_date_type));
        // Year wheel position 0 is 1901, so every reader adds 1901 back.
        yearAdapter = new NumericWheelAdapter(context, 1901, 2049);
        monthAdapter = new MonthAdapter(context);
        // The day list starts empty and is filled by the first setDate call.
        dayAdapter = new ArrayWheelAdapter<String>(getContext(), new String[0]);
        hourAdapter = new HourAdapter(getContext());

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
        typeWheel.addChangingListener(this);

        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.addChangingListener(this);
        yearWheel.setCyclic(true);

        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.addChangingListener(this);
        monthWheel.setCyclic(true);

        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.addChangingListener(this);
        dayWheel.setCyclic(true);

        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.addChangingListener(this);
        hourWheel.setCyclic(true);
    }

    /**
     * Month comes from the adapter item's number rather than the wheel position, so a leap month
     * arrives as its base plus 12 and setDate can tell it apart.
     */
    @Override
    public final void onChanged() {
        int type = typeWheel.getCurrentItem();
        int currentItem = monthWheel.getCurrentItem();
        int month = monthAdapter.items[currentItem].number;
        setDate(type, yearWheel.getCurrentItem() + 1901, month, dayWheel.getCurrentItem() + 1,
                hourWheel.getCurrentItem());
    }

    /**
     * month is 1-12, or base + 12 for a lunar leap month. day is 1-based and hour is the 0-based
     * position. Changing type or year can change the month list and the day count, so every wheel
     * is set again here.
     */
    public final void setDate(int type, int year, int month, int day, int hour) {
        typeWheel.setCurrentItem(type);

        // The lunar range stops one year earlier, so with type 1, 2049 is not on the wheel.
        yearAdapter.setMaxValue((type == 0) ? 2049 : 2048);
        yearWheel.setCurrentItem(year - 1901);

        int dayCount = -1;

        if (type == 0) {
            // Solar months have no leap code, so a leftover lunar code such as 16 falls back to
            // month 4.
            if (month > 12) {
                month -= 12;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            // Setting the date to 1 keeps a lenient Calendar from rolling an invalid day such as
            // February 31 into March before the maximum is read. February 2020 gives 29.
            calendar.set(Calendar.DATE, 1);
            dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            monthAdapter.showSolarMonths();
        } else {
            int leap = LunarConverter.getLeapMonth(year);
            monthAdapter.showLunarMonths(leap);

            // Only leap + 12 for this year's leap month counts as leap. With leap 4, 16 is the
            // leap month, while 17, or any code in a year with leap 0, drops to its base month.
            boolean isLeap = (month > 12) && (month - 12 == leap);
            if (!isLeap && month > 12) {
                month -= 12;
            }

            dayCount = isLeap ? LunarConverter.getLeapMonthDays(year) : LunarConverter.getMonthDays(year, month);
        }

        // Looks for the list position whose number matches month, and uses position 0 if nothing
        // matches. With leap 4 in lunar mode, 16 maps to position 4 and 5 maps to position 5.
        int monthCurrentItem = 0;
        for (int i = 0; i < monthAdapter.items.length; i++) {
            if (monthAdapter.items[i].number == month) {
                monthCurrentItem = i;
                break;
            }
        }

        monthWheel.setCurrentItem(monthCurrentItem);

        // Clamping comes before the copy, so 31 in a 30-day month becomes 30. lunarDayNames must
        // hold at least dayCount names or arraycopy throws.
        if (day > dayCount) {
            day = dayCount;
        }
        if (dayCount != -1) {
            String[] dataNames = new String[dayCount];
            System.arraycopy(type == 0 ? dayNumbers : lunarDayNames, 0, dataNames, 0, dataNames.length);
            dayAdapter.setItems(dataNames);
        }
        dayWheel.setCurrentItem(day - 1);

        hourWheel.setCurrentItem(hour);
    }

    @Override
    public final void onScrollingFinished() {
        int currentItem = monthWheel.getCurrentItem();
        setDate(typeWheel.getCurrentItem(), yearWheel.getCurrentItem() + 1901, monthAdapter.items[currentItem].number,
                dayWheel.getCurrentItem() + 1, hourWheel.getCurrentItem());
    }

    /**
     * Supplies month names from whichever array is current. items is read directly by the picker
     * to map positions to month numbers.
     */
    private final class MonthAdapter extends AbstractWheelTextAdapter {
        private Context context;
        LunarMonth[] items;

        protected MonthAdapter(Context context) {
            super(context);
            this.context = context;
            items = monthItems;
            textSize = 8;
        }

        @Override
        public final int getItemsCount() {
            return (items != null) ? items.length : 0;
        }

        @Override
        protected final CharSequence getItemText(int index) {
            return ((index >= 0) && (items != null) && (index < items.length)) ? items[index].name : null;
        }

        public final void showSolarMonths() {
            this.items = monthItems;
            notifyDataChangedEvent();
        }

        // Inserts the leap month right after its base month
        public final void showLunarMonths(int leap) {
            // With leap 4, the 13 slots hold lunar months 1-4, then the leap month numbered 16 at
            // slot 4, then months 5-12 at slots 5-12. This fills exactly only when leapMonthItems
            // has 12 entries.
            if (leap > 0) {
                LunarMonth[] months = new LunarMonth[13];
                System.arraycopy(leapMonthItems, 0, months, 0, leap);
                String name = this.context.getResources().getStringArray(R.array.oms_mmc_leap_month)[leap - 1];
                months[leap] = new LunarMonth(name, leap + 12);
                System.arraycopy(leapMonthItems, leap, months, leap + 1, leapMonthItems.length - leap);
                this.items = months;
            } else {
                this.items = leapMonthItems;
            }

            notifyDataChangedEvent();
        }
    }

    /**
     * Hour wheel of 24 positions labelled from the oms_mmc_time2 array by position. The array is
     * read on each call, and out-of-range positions show an empty string.
     */
    private final class HourAdapter extends NumericWheelAdapter {
        private Resources resources = null;

        public HourAdapter(Context context) {
            super(context, 0, 23);

            this.resources = context.getResources();
        }

        @Override
        public final CharSequence getItemText(int index) {
            return (index >= 0) && (index < getItemsCount()) ? resources.getStringArray(R.array.oms_mmc_time2)[index] : "";
        }
    }

    /**
     * Display name plus month number, where number is 1-12, or base + 12 for a leap month.
     */
    final class LunarMonth {
        String name;
        int number;

        public LunarMonth(String name, int number) {
            this.name = name;
            this.number = number;
        }
    }

    /*
     * Getter...
     */

    public WheelView getTypeWheelView() {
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

    public WheelView getHourWheelView() {
        return hourWheel;
    }

    public int getType() {
        return typeWheel.getCurrentItem();
    }

    public int getYear() {
        return yearWheel.getCurrentItem() + 1901;
    }

    /**
     * Turns the wheel position into a month number. In lunar mode with a leap month, positions at or
     * after the leap value shift down by one, so the leap month reports its base month. With leap 4, positions 3
     * and 4 both return 4, and position 5 returns 5.
     */
    public int getMonthOfYear() {
        int month = monthWheel.getCurrentItem();
        int leap = LunarConverter.getLeapMonth(getYear());
        if (leap > 0 && month >= leap && getType() == 1) {
            month -= 1;
        }
        return month + 1;
    }

    // 1-31
    public int getDayOfMonth() {
        return dayWheel.getCurrentItem() + 1;
    }

    // 0-23
    public int getHourOfDay() {
        return hourWheel.getCurrentItem();
    }

}
