// Stand-in for Android-PickerView (not served): collects the options the app sets and builds the picker.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private boolean outSideCancelable = true;
    private Calendar date = Calendar.getInstance();
    private Calendar start;
    private Calendar end;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        if (date != null) {
            this.date = (Calendar) date.clone();
        }
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) { return this; }

    public TimePickerBuilder isCenterLabel(boolean center) { return this; }

    public TimePickerBuilder isDialog(boolean dialog) { return this; }

    public TimePickerBuilder setContentTextSize(int size) { return this; }

    public TimePickerBuilder setTextColorCenter(int color) { return this; }

    public TimePickerBuilder setBgColor(int color) { return this; }

    public TimePickerBuilder setDividerColor(int color) { return this; }

    public TimePickerBuilder setTitleColor(int color) { return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { return this; }

    public TimePickerView build() {
        Calendar chosen = (Calendar) date.clone();
        if (start != null && chosen.before(start)) {
            chosen = (Calendar) start.clone();
        }
        if (end != null && chosen.after(end)) {
            chosen = (Calendar) end.clone();
        }
        return new TimePickerView(context, layoutRes, customListener, outSideCancelable, listener, chosen);
    }
}
