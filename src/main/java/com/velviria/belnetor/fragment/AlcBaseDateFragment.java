/*
 * Opens a date picker window and turns the chosen solar or lunar date into a Calendar, a Lunar
 * value and a display string, then hands all three to onDateResult. The picker window is created
 * on first use and kept in pickerDialog. pickerMode is remembered between showing the picker and
 * the onDateSet callback, so the caller's mode comes back with the result. Years outside 1901 to
 * 2048 are rejected with a toast before any conversion.
 */
package com.velviria.belnetor.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velviria.alg.lunar.Lunar;
import com.velviria.belnetor.R;
import com.velviria.belnetor.base.fragment.AlcBaseAdFragment;
import com.velviria.belnetor.customview.DatePickerView;
import com.velviria.belnetor.customview.DatePickerWindow;
import com.velviria.belnetor.util.DateUtils;

import calendar.CalendarConverter;

import java.util.Calendar;

public class AlcBaseDateFragment extends AlcBaseAdFragment implements DatePickerWindow.OnDateSetListener {

    public DatePickerWindow pickerDialog;
    public long pickerFlags;
    public int pickerMode;

    public void showDatePicker(Calendar calendar,int pickerMode) {
        // This overload and showDayPicker pass the same flag value, so both open an identical
        // picker.
        showDatePickerWithFlags(calendar,1048320L,pickerMode);
    }

    public void showDatePicker(Calendar calendar, long flags, int pickerMode) {
        showDatePickerWithFlags(calendar, flags, pickerMode);
    }

    /** Year, month and day only. */
    public void showDayPicker(Calendar calendar, int pickerMode) {
        showDatePickerWithFlags(calendar, 1048320L, pickerMode);
    }

    public void showDatePickerWithFlags(Calendar calendar,long flags, int pickerMode) {
        // A new window is built only on first use or when the flags differ from the last call;
        // otherwise the existing window is reused with the new calendar.
        if (this.pickerDialog == null || flags != this.pickerFlags) {
            this.pickerDialog = new DatePickerWindow(this.getActivity(), flags, this);
        }
        // The window's callback does not carry the mode, so it is stored here and forwarded by
        // onDateSet.
        this.pickerMode = pickerMode;
        this.pickerFlags = flags;
        this.pickerDialog.show(this.getActivity().getWindow().getDecorView(), 0, calendar);
    }

    @Override
    public void onDateSet(DatePickerView view, int dateType, int year, int month, int day, int time, int mins, String dateFormat) {
        // Both bounds are inclusive: 1901 and 2048 pass, while 1900 and 2049 show the toast and
        // produce no result.
        if (year > 2048 || year < 1901) {
            Toast.makeText(this.getActivity(), R.string.almanac_zeri_start_error_tips2, Toast.LENGTH_LONG).show();
            return;
        }
        Calendar start = Calendar.getInstance();
        start.clear();
        Lunar lunar;
        // A dateType of 1 means the fields are solar; month arrives 1-based, hence month - 1 for
        // Calendar.
        if (1 == dateType) {
            start.set(year, month - 1, day, time, mins);
            lunar = CalendarConverter.solarToLundar(start);
            dateFormat = getResources().getString(R.string.alc_base_date_format_ymd, "" + year, DateUtils.getNumberInTwo(month), DateUtils.getNumberInTwo(day));
        } else {
            boolean isLunarLeap = false;
            int leapMonth = CalendarConverter.getLunarLeapMonth(year);
            if (leapMonth > 0) {
                // In lunar mode the picked month counts the leap month as its own slot right after
                // its ordinary month; with leap month 4, picked month 5 is the leap fourth month
                // and picked month 6 is the ordinary fifth month.
                if (month == leapMonth + 1) {
                    isLunarLeap = true;
                }
            } else {
                isLunarLeap = false;
            }
            // Moves months after the leap slot back by one, so in that example picked 5 becomes 4
            // (leap) and picked 6 becomes 5.
            if (leapMonth != 0 && month > leapMonth) {
                month -= 1;
            }
            // 闰月按月份加12传入换算
            start = CalendarConverter.lundarToSolar(year, isLunarLeap ? month + 12 : month, day, time);
            // The Lunar value is recomputed from the solar result rather than built from the
            // picked fields, so both branches obtain it the same way.
            lunar = CalendarConverter.solarToLundar(start);
            String[] cLunarMonthStr = getResources().getStringArray(R.array.oms_mmc_lunar_month);
            String[] cLunarDayStr = getResources().getStringArray(R.array.oms_mmc_lunar_day);
            // Uses the adjusted month, so a leap month gets the same name as its ordinary month,
            // plus the prefix added below.
            String myLunarMonth = cLunarMonthStr[month - 1];
            if (isLunarLeap) {
                myLunarMonth = getResources().getString(R.string.alc_lunar_text) + myLunarMonth;
            }
            dateFormat = getResources().getString(R.string.almanac_calendar_year_month_day_lunar, year, myLunarMonth, cLunarDayStr[day - 1]);
        }
        // Both branches reach here with start, lunar and the formatted string set; the default
        // onDateResult does nothing.
        onDateResult(dateType, pickerMode, dateFormat, start, lunar);
    }

    public void onDateResult(@SuppressLint("SupportAnnotationUsage")
                                        int dateType,
                                int pickerMode,
                                String dataStr,
                                Calendar start,
                                        Lunar lunar) {

    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
