// Stand-in for Android-PickerView (not served): a date picker whose selection is the set date, kept within the range.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar date;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean outSideCancelable,
                          OnTimeSelectListener listener, Calendar date) {
        super(context, layoutRes, customListener, outSideCancelable);
        this.listener = listener;
        this.date = date;
    }

    public void setDate(Calendar date) {
        if (date != null) {
            this.date.setTimeInMillis(date.getTimeInMillis());
        }
    }

    /** Reports the current date to the builder's listener, as the confirm button does. */
    public void returnData() {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), contentView);
        }
    }
}
