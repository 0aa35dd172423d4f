package oms.mmc.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The date picker that the birthday dialogs show: wheels for type, year, month and day, switching
 * a shown date between the solar and the lunar calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class LunarDatePickerTest {

    private LunarDatePicker picker() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LunarDatePicker picker = new LunarDatePicker(activity);
        activity.setContentView(picker);
        return picker;
    }

    @Test
    public void solarDateShowsOnTheWheels() {
        LunarDatePicker picker = picker();
        picker.updateDate(0, 1990, 2, 31);
        assertEquals(0, picker.getType());
        assertEquals(1990, picker.getYear());
        assertEquals(2, picker.getMonthOfYear());
        // February 1990 has 28 days, so day 31 is clamped.
        assertEquals(28, picker.getDayOfMonth());
    }

    @Test
    public void switchingToLunarLandsInTheLeapMonth() {
        LunarDatePicker picker = picker();
        // 2020-05-23 is the first day of the leap fourth lunar month of 2020.
        picker.updateDate(0, 2020, 5, 23);
        picker.setDateType(DatePickerView.DATE_TYPE_LUNAR);
        DatePickerView view = picker.getDatePickerView();
        assertEquals(2020, picker.getYear());
        assertEquals(1, picker.getDayOfMonth());
        assertEquals("闰四月", view.getMonthAdapter().getItemText(view.getMonthWheelView().getCurrentItem()).toString());

        picker.setDateType(DatePickerView.DATE_TYPE_SOLAR);
        assertEquals(2020, picker.getYear());
        assertEquals(5, picker.getMonthOfYear());
        assertEquals(23, picker.getDayOfMonth());
    }
}
