package oms.mmc.widget;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * The old screens' date choice: a date picker that opens on today and hands the chosen year, month
 * (0-based) and day to its listener.
 */
public class DateSelectDialog extends DatePickerDialog {

    public DateSelectDialog(Context context, OnDateSetListener listener) {
        this(context, listener, Calendar.getInstance());
    }

    private DateSelectDialog(Context context, OnDateSetListener listener, Calendar today) {
        super(context, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
