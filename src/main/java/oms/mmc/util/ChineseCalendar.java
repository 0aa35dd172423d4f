package oms.mmc.util;

import java.util.Calendar;
import java.util.Locale;

/**
 * Lunar to solar conversion of the old almanac, on bazi.LunarCalendarConverter.
 */
public class ChineseCalendar {
	/** month is 1-based (13..24 for a leap month); returns the solar date as yyyy-MM-dd. */
	public static String sCalendarLundarToSolar(int year, int month, int day) {
		Calendar solar = bazi.LunarCalendarConverter.lundarToSolar(year, month, day);
		return String.format(Locale.US, "%04d-%02d-%02d", solar.get(Calendar.YEAR), solar.get(Calendar.MONTH) + 1, solar.get(Calendar.DAY_OF_MONTH));
	}
}
