package app.almanac3;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The birth lines of the ZiWei chart's centre (MingPanView2 / MingPanLiuNianView): 2024-02-10 10:30 is
 * the lunar new year's day, 甲辰年正月初一, in the 巳 hour (09-11); a record whose hour is unknown shows
 * no hour.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactLunarUtilsTest {

    private static ContactWrapper person(String defaultHour) {
        ContactWrapper wrapper = new ContactWrapper();
        wrapper.setBirthday("20240210103000");
        wrapper.setCalendarType(ContactLunarUtils.CALENDAR_TYPE_SOLAR);
        wrapper.setDefaultHour(defaultHour);
        return wrapper;
    }

    @Test
    public void birthLinesGiveSolarAndLunarDateWithTheHourOnlyWhenKnown() {
        Application app = RuntimeEnvironment.getApplication();
        ContactWrapper known = person(ContactLunarUtils.DEFAULT_HOUR_NO);
        assertEquals("公历：2024年2月10日10时", ContactLunarUtils.getBirthdaySolarString(app, known));
        assertEquals("农历：甲辰年正月初一巳时", ContactLunarUtils.getBirthdayLunarString(app, known));
        assertEquals("公历：2024年2月10日10时", ContactLunarUtils.getBirthDay(app, known));

        ContactWrapper unknownHour = person(ContactLunarUtils.DEFAULT_HOUR_YES);
        assertEquals("公历：2024年2月10日", ContactLunarUtils.getBirthdaySolarString(app, unknownHour));
        assertEquals("农历：甲辰年正月初一", ContactLunarUtils.getBirthdayLunarString(app, unknownHour));
    }
}
