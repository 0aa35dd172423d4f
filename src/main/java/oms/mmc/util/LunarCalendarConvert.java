package oms.mmc.util;

import java.util.Calendar;

/**
 * Solar to lunar conversion of the old screens, on bazi.LunarCalendarConverter.
 */
public class LunarCalendarConvert {
	public static Lunar solarToLundar(Calendar solar) {
		oms.mmc.numerology.Lunar base = bazi.LunarCalendarConverter.solarToLundar(solar);
		Lunar lunar = new Lunar();
		lunar.set(solar, base.getLunarYear(), base.getLunarMonth(), base.getLunarDay(), base.getLunarTime());
		return lunar;
	}

	/** month is 1-based. */
	public static Lunar solarToLundar(int year, int month, int day) {
		return solarToLundar(year, month, day, 0);
	}

	/** month is 1-based; hour is 0..23. */
	public static Lunar solarToLundar(int year, int month, int day, int hour) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day, hour, 0, 0);
		return solarToLundar(calendar);
	}
}
