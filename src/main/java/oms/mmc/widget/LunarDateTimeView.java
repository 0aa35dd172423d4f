/*
 * Date and time picker panel that switches between a solar or lunar wheel picker and a four-pillar
 * (gan-zhi) picker through a radio group, then reports the chosen moment to a listener.
 * Construction inflates the layout, wires the today and confirm buttons and the radio group, and
 * starts on the solar type at the current time. The type numbers 0, 1 and 2 map to the radio
 * buttons, and to the wheel picker's date type as type plus one; type 2 shows the four-pillar
 * picker instead. On confirm the chosen date is turned into display text, a lunar date is
 * converted to solar, and the call goes to the listener according to the interface it implements.
 */
package oms.mmc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import bazi.LunarCalendarConverter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import oms.mmc.R;

public class LunarDateTimeView extends FrameLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Hour reported in place of the unknown-hour value 24 when a selection is submitted; it is set
     * through setAccurateHourDefault.
     */
    public int defaultHour = 0;
    /**
     * When true, the unknown-hour text ends after the day, without the not-sure wording.
     */
    public boolean hideUnknownHour = false;

    //选择框
    public RadioGroup typeRadioGroup;
    public DatePickerView datePicker;

    // 四柱干支
    public SiZhuDatePickerView siZhuDatePicker;

    /**
     * Overlay for choosing an hour period for one pillar; the four-pillar picker asks for it to be
     * shown, and closeGanZhiSelect hides it.
     */
    public SiZhuPickerSelectView ganZhiSelectView;

    // 日期选择确定
    public DateSetListener onDateSetListener;
    public View todayButton;
    public Button confirmButton;


    public LunarDateTimeView(Context context) {
        super(context);
        initViews(context);
    }

    public LunarDateTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Sets the wheel picker's date options, then shows the solar type at the current year, month,
     * day and hour. The five-argument updateDate sets the minute to 30. Calendar months are
     * zero-based, hence the plus one.
     */
    public final void setToNow() {
        datePicker.setDateOpts(0x000F_FFF0);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        updateDate(0, year, month, day, hour);
    }

    public final void initViews(Context context) {

        // Inflates into this view, so every findViewById below must run after this line.
        inflate(context, R.layout.oms_mmc_date_time_layout_new, this);
        datePicker = findViewById(R.id.lunar_datepicker_view);
        siZhuDatePicker = findViewById(R.id.lunar_date_sizhu_picker);
        todayButton = findViewById(R.id.lunar_date_today_btn);
        ganZhiSelectView = findViewById(R.id.lunar_date_ganzhi_select_view);

        todayButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.lunar_date_confirm_btn);
        confirmButton.setOnClickListener(this);
        typeRadioGroup = findViewById(R.id.lunar_date_radiogroup);
        typeRadioGroup.setOnCheckedChangeListener(this);

        // updateType, called from here, needs only ganZhiSelectView and the pickers, which are
        // already found at this point.
        setToNow();

        // The four-pillar picker asks this view to open the period selector; the lambda returns
        // null because the callback type returns Kotlin Unit.
        siZhuDatePicker.setShowGanZhiSelectCallback((siZhuDateSingleZhuPickerView, currentSelectZhiIndex, showAllPeriod, ganZhiMatchTimeCallback) -> {
            ganZhiSelectView.showTimeSelectView(siZhuDateSingleZhuPickerView, currentSelectZhiIndex, showAllPeriod, ganZhiMatchTimeCallback);
            return null;
        });

        siZhuDatePicker.setHideGanZhiSelectCallback(() -> {
            closeGanZhiSelect();
            return null;
        });

        // Setting a click listener makes this view clickable, so taps on its empty areas stop here
        // instead of reaching views underneath.
        this.setOnClickListener(LunarDateTimeView::consumeClick);
    }

    public static void consumeClick(View view) {
    }

    /**
     * Callers pass the type 0, 1 or 2 as checkedId, and it is used as the index into the date type
     * name array.
     */
    public final String getDateTypeName(int checkedId) {
        String[] arr = getResources().getStringArray(R.array.oms_mmc_date_type);
        return arr[checkedId];
    }

    public void addChangingListener(WheelView.ChangingListener changingListener) {
        datePicker.addChangingListener(changingListener);
    }

    public void addScrollingListener(WheelView.ScrollingListener scrollingListener) {
        datePicker.addScrollingListener(scrollingListener);
    }

    public int getDayOfMonth() {
        return datePicker.getDayOfMonth();
    }

    public WheelView getDayWheelView() {
        return datePicker.getDayWheelView();
    }

    public WheelView getHourWheelView() {
        return datePicker.getHourView();
    }

    public int getMin() {
        return datePicker.getMinute();
    }

    public int getMonthOfYear() {
        return datePicker.getMonthOfYear();
    }

    public WheelView getMonthWheelView() {
        return datePicker.getMonthWheelView();
    }

    /**
     * Hour of day from the wheel picker; submitSelection treats 24 as an unknown hour.
     */
    public int getTime() {
        return datePicker.getHourOfDay();
    }

    /**
     * Converts the wheel picker's date type back to this view's type: date type 1 gives 0 (solar),
     * and 2 gives 1 (lunar).
     */
    public int getType() {
        return datePicker.getDateType() - 1;
    }

    public RadioGroup getTypeView() {
        return typeRadioGroup;
    }

    public int getYear() {
        return datePicker.getYear();
    }

    public WheelView getYearWheelView() {
        return datePicker.getYearWheelView();
    }

    /**
     * Besides switching accurate-hour mode, this stores the hour that replaces an unknown hour on
     * submit.
     */
    public void setAccurateHourDefault(boolean isAccurateHour, int defaultHour) {
        this.defaultHour = defaultHour;
        datePicker.setAccurateHour(isAccurateHour);
    }

    /**
     * Only hides or shows the four-pillar radio button; the current selection stays as it is.
     */
    public void setIsNeedSiZhuType(boolean showSiZhu) {
        RadioButton siZhuRadioButton = typeRadioGroup.findViewById(R.id.lunar_date_bazi_radiobtn);
        if (showSiZhu) {
            siZhuRadioButton.setVisibility(View.VISIBLE);
        } else {
            siZhuRadioButton.setVisibility(View.GONE);
        }
    }

    public void removeChangingListener(WheelView.ChangingListener changingListener) {
        datePicker.removeChangingListener(changingListener);
    }

    public void removeScrollingListener(WheelView.ScrollingListener scrollingListener) {
        datePicker.removeScrollingListener(scrollingListener);
    }

    public void setAccurateHour(boolean isAccurateHour) {
        datePicker.setAccurateHour(isAccurateHour);
    }

    public void setDateType(long opts) {
        datePicker.setDateOpts(opts);
    }

    public void setHideUnknownHour(boolean hideUnknownHour) {
        this.hideUnknownHour = hideUnknownHour;
    }


    public void setOnDateSetListener(DateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    /**
     * Values other than 0, 1 or 2 leave the checked button unchanged. Checking a different button
     * fires onCheckedChanged.
     */
    private void setCheckType(int type) {
        if (type == 0) {
            typeRadioGroup.check(R.id.lunar_date_solar_radiobtn);
        } else if (type == 1) {
            typeRadioGroup.check(R.id.lunar_date_lunar_radiobtn);
        } else if (type == 2) {
            typeRadioGroup.check(R.id.lunar_date_bazi_radiobtn);
        }
    }

    /**
     * Reverse of setCheckType; with no button checked it falls back to 0.
     */
    private int getCheckType() {
        int checkId = typeRadioGroup.getCheckedRadioButtonId();
        if (checkId == R.id.lunar_date_solar_radiobtn) {
            return 0;
        } else if (checkId == R.id.lunar_date_lunar_radiobtn) {
            return 1;
        } else if (checkId == R.id.lunar_date_bazi_radiobtn) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * The type is switched first, so the wheel picker already has the matching solar or lunar date
     * type when the values are applied.
     */
    public void updateDate(int type, int year, int month, int day, int hour, int min) {
        updateType(type);
        datePicker.updateDate(year, month, day, hour, min);
    }

    public void updateDate(int type, int year, int month, int day, int hour) {
        updateDate(type, year, month, day, hour, 30);
    }

    /**
     * Example: type 1 becomes date type 2, so the wheel picker shows lunar dates; type 2 becomes
     * 3, which hides the wheel picker and shows the four-pillar picker. The selector overlay is
     * closed first, so it never stays open across a type change.
     */
    public void updateType(int type) {
        closeGanZhiSelect();
        setCheckType(type);
        type += 1;
        if (type == 2) {
            datePicker.setDateType(2);
            datePicker.setVisibility(View.VISIBLE);
            siZhuDatePicker.setVisibility(View.GONE);
        } else if (type == 1) {
            datePicker.setDateType(1);
            datePicker.setVisibility(View.VISIBLE);
            siZhuDatePicker.setVisibility(View.GONE);
        } else {
            datePicker.setVisibility(View.GONE);
            siZhuDatePicker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the type from the checked button. When updateType itself checks a different
        // button, this runs again with the same type.
        int type = getCheckType();
        updateType(type);
    }


    /**
     * 关闭干支选择。
     *
     * @return 返回是否关闭成功。此方法不会重复关闭，返回了
     * <code>true</code>则关闭成功。
     * 如果返回<code>false</code>，则干支选择本未显示。
     */
    public boolean closeGanZhiSelect() {
        if (ganZhiSelectView.getVisibility() == View.VISIBLE) {
            ganZhiSelectView.setVisibility(GONE);
            // Lets the four-pillar picker refresh its gan-zhi display once the selector is hidden.
            siZhuDatePicker.updateGanZhiUiShow();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Confirm does nothing while no listener is set.
        if (v == confirmButton) {
            if (onDateSetListener != null) {
                int type = getCheckType();
                // While the four-pillar picker is still in its pillar-choosing step, confirm moves
                // it on to matching times instead of submitting.
                if (type == 2 && siZhuDatePicker.isStillSelectBaZiStatus()) {
                    siZhuDatePicker.confirmSelectedGanZhiInfoAndGetTimeList();
                } else {
                    submitSelection();
                }
            }
        } else if (v == todayButton) {
            int type = getCheckType();
            if (type == 2) {
                siZhuDatePicker.fillTodayData();
            } else {
                // Unlike setToNow, this keeps the current minute and the type the user has
                // checked.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int min = calendar.get(Calendar.MINUTE);
                updateDate(type, year, month, day, hour, min);
            }
        }
    }

    /**
     * Builds the result from whichever picker is visible. The format takes the type name, year
     * text, month text, day text and hour text, with the year unit between the year and the month.
     */
    public void submitSelection() {
        Resources resources = getContext().getResources();
        String yearString = resources.getString(R.string.oms_mmc_year);
        String hourString = resources.getString(R.string.oms_mmc_hour);
        String M2DateTimes = "%s %s" + yearString + "%s%s%s";

        int type;
        int year;
        int month;
        int day;
        int hour;
        int min = 0;

        String dateTimes;

        boolean isClick = true;
        if (siZhuDatePicker.getVisibility() == VISIBLE) {

            // A result from the four-pillar picker is reported as type 0 (solar), with the date and
            // hour taken from the solar time it resolved.
            type = 0;
            Calendar calendar = siZhuDatePicker.getSelectedTime();
            if (calendar == null) {
                Toast.makeText(getContext(), "请选择时间", Toast.LENGTH_SHORT).show();
                return;
            }

            // The four-pillar picker is reset only after its selected time has been read.
            siZhuDatePicker.reset();

            String typeName = getDateTypeName(type);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Formats the resolved time as the type name, four-digit year, year unit, month, day,
            // and hour followed by the hour unit.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(typeName + " yyyy" + yearString + "MM月dd日 HH" + hourString, Locale.CHINA);
            dateTimes = mSimpleDateFormat.format(calendar.getTime());
        } else {

            type = getType();

            String typeName = getDateTypeName(type);

            year = getYear();
            month = getMonthOfYear();
            day = getDayOfMonth();
            hour = getTime();
            min = getMin();

            // Display texts come from the wheel adapters: the year position is its offset from
            // DatePickerView.YEAR_START, and month and day positions are zero-based.
            CharSequence y = datePicker.getYearAdapter().getItemText(year - DatePickerView.YEAR_START);
            CharSequence m = datePicker.getMonthAdapter().getItemText(month - 1);
            CharSequence d = datePicker.getDayAdapter().getItemText(day - 1);
            datePicker.getMinuteAdapter().getItemText(min - 1);

            String hourMinuteStr;
            if (type == 1) {

                // For lunar dates the hour indexes the oms_mmc_time3 array, and only the first two
                // characters of that entry are shown.
                String s = resources.getStringArray(R.array.oms_mmc_time3)[hour];
                hourMinuteStr = s.substring(0, 2);
            } else {
                hourMinuteStr = hour + resources.getString(R.string.oms_mmc_hour);
            }
            dateTimes = String.format(M2DateTimes, typeName, y, m, d, hourMinuteStr);

            // In the wheel, a leap month sits as an extra month right after its regular month.
            // Example with leap 4: position 5 is the leap fourth month, so month becomes 4 and
            // then 16, the plus-12 form passed to the converter; position 7 becomes 6. When leap
            // is 0 the month is unchanged.
            if (type == 1) {
                int leap = LunarCalendarConverter.getLunarLeapMonth(year);
                boolean isRun = leap > 0 && month == leap + 1;

                if (leap != 0 && month > leap) {
                    month -= 1;
                }

                if (isRun) {
                    month += 12;
                }

                // The reported numbers become solar, while dateTimes keeps the lunar texts built
                // above.
                Calendar calendar = LunarCalendarConverter.lundarToSolar(year, month, day);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }

            // 24 表示时辰不确定
            if (hour == 24) {
                // An unknown hour is reported as defaultHour with a false status flag. The text
                // then ends with the not-sure wording, or with nothing when hideUnknownHour is
                // set.
                isClick = false;
                hour = defaultHour;
                dateTimes = hideUnknownHour
                        ? String.format(M2DateTimes, typeName, y, m, d, "")
                        : String.format(M2DateTimes, typeName, y, m, d, " " + getContext().getString(R.string.oms_mmc_minute_not_sure));
            }
        }

        // The call depends on the listener's interface, and OnDateSetListener counts as the basic
        // one. Only the minute listener gets the minute, which is also appended to its text and is
        // 0 for a four-pillar result. A listener implementing none of the three gets no call.
        if (onDateSetListener instanceof BasicDateSetListener) {
            ((BasicDateSetListener) onDateSetListener).onDateSet(this, type, year, month, day, hour, dateTimes);
        } else if (onDateSetListener instanceof DateSetWithStatusListener) {
            ((DateSetWithStatusListener) onDateSetListener).onDateSet(this, type, year, month, day, hour, dateTimes, isClick);
        } else if (onDateSetListener instanceof DateSetWithMinuteListener) {
            ((DateSetWithMinuteListener) onDateSetListener).onDateSet(this, type, year, month, day, hour, min, dateTimes + " " + min + "分", isClick);
        }
    }

    /**
     * Does the same work as the show callback set in initViews, returning null as Kotlin Unit.
     */
    public final Unit showTimeSelect(SiZhuDateSingleZhuPickerView siZhuDateSingleZhuPickerView, Integer currentSelectZhiIndex, Boolean showAllPeriod, Function1<String, Unit> ganZhiMatchTimeCallback) {
        ganZhiSelectView.showTimeSelectView(siZhuDateSingleZhuPickerView, currentSelectZhiIndex, showAllPeriod, ganZhiMatchTimeCallback);
        return null;
    }

    /**
     * Does the same work as the hide callback set in initViews.
     */
    public final Unit hideGanZhiSelect() {
        closeGanZhiSelect();
        return null;
    }

    /**
     * Marker type only; submitSelection checks which sub-interface the listener implements.
     */
    public interface DateSetListener {

    }

    public interface BasicDateSetListener extends DateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String dateStr);
    }

    /**
     * hasHour is false when the hour was unknown and defaultHour was reported instead.
     */
    public interface DateSetWithStatusListener extends DateSetListener {
        void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String dateStr, boolean hasHour);
    }

    /** The older screens' name for the basic listener (year, month, day, hour and the date text). */
    public interface OnDateSetListener extends BasicDateSetListener {
    }

    /**
     * Like the status listener plus the minute; dateStr here ends with the minute and the minute
     * unit.
     */
    public interface DateSetWithMinuteListener extends DateSetListener {
        void onDateSet(LunarDateTimeView lunarDateTimeView, int type, int year, int month, int day, int hour, int minute, String dateStr, boolean hasHour);
    }
}
