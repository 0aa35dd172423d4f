package oms.mmc.fortunetelling.tools.zeri.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/** The start date's choice: the search starts on that day, and its button shows it (y-m-d). */
final class ZeriMonthListener implements DatePickerDialog.OnDateSetListener {
    private final JiriChaxunFragment fragment;

    ZeriMonthListener(JiriChaxunFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(year, month, dayOfMonth);
        fragment.calendar = start;
        fragment.startDateButton.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }
}
