/*
 * Turns a contact record's stored birthday into a Calendar, and from there into lunar data or a
 * localized birthday label. The birthday string is parsed with the yyyyMMddHHmmss pattern. A
 * calendar type of exactly "solar" selects the solar label, and any other value, null included,
 * selects the lunar label. When the default-hour flag equals "yes", the hour is passed as unknown
 * and the literal "未知时辰" text is removed from the converter's output.
 */
package app.almanac3;

import android.content.Context;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import bazi.LunarCalendarConverter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

/**
 * 命主 农历工具类
 */
public class ContactLunarUtils {

    public static final String DATE_FORMAT = "yyyyMMddHHmmss";
    public static final String CALENDAR_TYPE_SOLAR = "solar";
    public static final String DEFAULT_HOUR_YES = "yes";
    public static final String DEFAULT_HOUR_NO = "no";


    /**
     * A null wrapper yields an empty string. A null calendar type falls through to the lunar
     * branch, because the constant is the receiver of equals.
     */
    public static String getBirthDay(Context context, ContactWrapper wrapper) {
        if (wrapper == null) {
            return "";
        }
        if (CALENDAR_TYPE_SOLAR.equals(wrapper.getCalendarType())) {  // 阳历
            return getBirthdaySolarString(context, wrapper);
        } else {
            return getBirthdayLunarString(context, wrapper);
        }
    }


    /**
     * The label is the resource prefix followed by the converter's lunar text, with the
     * unknown-hour literal removed.
     */
    public static String getBirthdayLunarString(Context context, ContactWrapper wrapper) {
        return context.getString(R.string.elrevan_plug_date_lunar) +
                LunarCalendarConverter
                        .getNongliStr(context, getCalendar(wrapper), isNoKnowHour(wrapper))
                        .replace("未知时辰", "");
    }

    public static String getBirthdaySolarString(Context context, ContactWrapper wrapper) {
        return context.getString(R.string.elrevan_plug_date_calendar) +
                LunarCalendarConverter
                        .getGongliStr(context, getCalendar(wrapper), isNoKnowHour(wrapper))
                        .replace("未知时辰", "");
    }

    /**
     * A null wrapper or a birthday that fails to parse leaves the current time in place, and a
     * parse failure is only printed. Callers therefore cannot tell a bad birthday from one equal
     * to now.
     */
    public static Calendar getCalendar(ContactWrapper wrapper) {
        Calendar time = Calendar.getInstance();
        if (wrapper == null) {
            return time;
        }
        try {
            time.setTimeInMillis(new SimpleDateFormat(DATE_FORMAT).parse(wrapper.getBirthday()).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * The converted date falls back to the current time whenever getCalendar does.
     */
    public static Lunar getLunar(ContactWrapper wrapper) {
        return LunarCalendarConverter.solarToLundar(getCalendar(wrapper));
    }

    public static int getLunarTime(ContactWrapper wrapper) {
        return getLunar(wrapper).getLunarTime();
    }

    public static boolean isBoy(ContactWrapper wrapper) {
        if (wrapper == null) {
            return false;
        }
        // Only a gender code of 1 counts as male; any other code, or a null wrapper, gives false.
        return wrapper.getGender() == 1;
    }

    /**
     * Requires a non-null wrapper, since getDefaultHour is called without a null check. A null
     * flag gives false.
     */
    public static boolean isNoKnowHour(ContactWrapper wrapper) {
        return DEFAULT_HOUR_YES.equals(wrapper.getDefaultHour());
    }
}
