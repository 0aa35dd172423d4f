/*
 * Dialog that wraps a LunarDatePicker to choose a date in either the solar calendar (type 0) or
 * the lunar calendar (any other type), keeping the title in step with the wheels. The constructor
 * inflates the layout and calls update, which loads the picker and sets the title, and each
 * finished scroll refreshes the title again. On confirm, a lunar selection is turned back into a
 * solar date before the listener gets it, while the display string stays in lunar form.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.numerology.Lunar;
import bazi.LunarCalendarConverter;
import oms.mmc.util.DateUtil;

public class LunarDatePickerDialog extends Dialog implements View.OnClickListener, WheelView.OnWheelScrollListener {
    private LunarDatePicker mLundarDatePicker;
    private OnDateSetListener mOnDateSetListener;

    /**
     * type picks the calendar shown, but year, month and day are read as a solar date in both
     * cases; update converts them when a lunar type is asked for.
     */
    public LunarDatePickerDialog(Context context, OnDateSetListener onDateSetListener, int type, int year, int month, int day) {
        super(context);
        mOnDateSetListener = onDateSetListener;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.oms_mmc_lunar_date_picker_dialog, null);

        view.findViewById(R.id.lunar_date_confirm_btn).setOnClickListener(this);
        mLundarDatePicker = view.findViewById(R.id.lundar_date_picker);

        update(type, year, month, day);
        mLundarDatePicker.addScrollingListener(this);
        setContentView(view);
    }

    /**
     * For type 0 the solar date is formatted directly; otherwise the year's leap month is looked
     * up so the picker's month index can be mapped to a real lunar month and a leap flag.
     */
    private void updateTitle(int type, int y, int m, int d) {
        if (type == 0) {
            setTitle(DateUtil.getFormatCalendarDateString(getContext(), y, m, d));
        } else {
            int leap_month = LunarCalendarConverter.getLunarLeapMonth(y);
            setTitle(getFormatLunarDateStr(y, m, d, leap_month));
        }
    }

    private void updateTitle() {
        updateTitle(mLundarDatePicker.getType(), mLundarDatePicker.getYear(), mLundarDatePicker.getMonthOfYear(), mLundarDatePicker.getDayOfMonth());
    }

    /**
     * For a lunar type the solar input goes through solarToLundar, and the picker is loaded with
     * the resulting lunar year, month and day.
     */
    public void update(int type, int y, int m, int d) {
        if (type == 0) {
            mLundarDatePicker.updateDate(type, y, m, d);
        } else {
            Lunar l = LunarCalendarConverter.solarToLundar(y, m, d);
            mLundarDatePicker.updateDate(type, l.getLunarYear(), l.getLunarMonth(), l.getLunarDay());
        }

        updateTitle();
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        updateTitle();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lunar_date_confirm_btn) {
            // The dialog is dismissed first, and the picker's selection is still read afterwards
            // to build the result.
            dismiss();

            int type = mLundarDatePicker.getType();
            int y = mLundarDatePicker.getYear();
            int m = mLundarDatePicker.getMonthOfYear();
            int d = mLundarDatePicker.getDayOfMonth();
            String dateStr;

            if (type == 0) {
                dateStr = DateUtil.getFormatCalendarDateString(getContext(), y, m, d);
            } else {
                int leap_month = LunarCalendarConverter.getLunarLeapMonth(y);
                // The picker lists a leap month as an extra slot right after its regular month, so
                // index leap_month + 1 is the leap month itself.
                boolean isleap = (leap_month > 0) && (m == leap_month + 1);
                dateStr = getFormatLunarDateStr(y, m, d, leap_month);

                // Indexes after the leap slot shift down by one to become real month numbers.
                // Example: with leap month 4, picker index 5 becomes month 4 flagged leap and is
                // sent to the converter as 16, while index 6 becomes regular month 5.
                if (leap_month != 0) {
                    if (m > leap_month) {
                        m -= 1;
                    }
                }
                // Leap months are passed to the converter offset by 12
                if (isleap) {
                    m += 12;
                }
                Calendar c = LunarCalendarConverter.lundarToSolar(y, m, d);
                y = c.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so one is added to report months 1 to 12.
                m = c.get(Calendar.MONTH) + 1;
                d = c.get(Calendar.DAY_OF_MONTH);
            }

            // For a lunar type, y, m and d now hold the solar date while dateStr holds the lunar
            // text.
            mOnDateSetListener.onDateSet(mLundarDatePicker, type, y, m, d, dateStr);
        }
    }

    /**
     * Maps a picker month index to a lunar month number and leap flag the same way onClick does,
     * then lets DateUtil format it; a leap_month of 0 means the year has none and the index is
     * used as it stands.
     */
    public String getFormatLunarDateStr(int indexY, int indexM, int indexD, int leap_month) {
        boolean isleap = (leap_month != 0) && (indexM == leap_month + 1);

        if (leap_month != 0) {
            if (indexM > leap_month) {
                indexM -= 1;
            }
        }

        return DateUtil.getFormatLunarDateString(getContext(), indexY, indexM, indexD, isleap);
    }

    public static interface OnDateSetListener {
        void onDateSet(LunarDatePicker lunarDatePicker, int type, int y, int m, int d, String showString);

    }

}
