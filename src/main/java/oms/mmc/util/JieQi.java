package oms.mmc.util;

import android.content.Context;

import java.util.Calendar;

/**
 * Festivals and solar terms of one day for the old almanac. set takes a zero-based month. Each
 * getter returns "" when the day has none.
 */
public class JieQi {
	private static final String[] TERMS = { "小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
			"小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至" };
	private static final String[] LUNAR_FESTIVALS = { "0101春节", "0115元宵节", "0505端午节", "0707七夕", "0715中元节", "0815中秋节",
			"0909重阳节", "1208腊八节", "1223小年" };
	/** Solar festivals as "MMdd" followed by the name. */
	private String[] solarFestivals = { "0101元旦", "0214情人节", "0308妇女节", "0312植树节", "0401愚人节", "0501劳动节", "0504青年节",
			"0601儿童节", "0701建党节", "0801建军节", "0910教师节", "1001国庆节", "1224平安夜", "1225圣诞节" };

	private final Context context;
	private int year;
	private int month;
	private int day;
	private Lunar lunar;

	public JieQi(Context context) {
		this.context = context;
	}

	/** Replaces the solar festival list; each entry is "MMdd" followed by the name. */
	public void setSolarFestivals(String[] festivals) {
		solarFestivals = festivals;
	}

	/** month is zero-based. */
	public void set(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		lunar = LunarCalendarConvert.solarToLundar(year, month + 1, day);
	}

	public String getLunarMonthString() {
		String s = lunar.getLunarMonthString();
		return s.substring(0, s.length() - 1);
	}

	public String getLunarDayString() {
		return lunar.getLunarDayString();
	}

	public String getLunarFestival() {
		int m = lunar.getLunarMonth();
		int d = lunar.getLunarDay();
		if (m > 12) {
			return "";
		}
		if (m == 12 && d >= 29) {
			// The last day of the twelfth month is New Year's Eve.
			Lunar next = LunarCalendarConvert.solarToLundar(year, month + 1, day + 1);
			if (next.getLunarMonth() == 1 && next.getLunarDay() == 1) {
				return "除夕";
			}
		}
		return find(LUNAR_FESTIVALS, m, d);
	}

	public String getSolarFestival() {
		return find(solarFestivals, month + 1, day);
	}

	public String getSolarTerms() {
		for (int i = month * 2; i <= month * 2 + 1; i++) {
			Calendar term = bazi.NoticeEntity.getSolarTermCalendar(year, i);
			if (term.get(Calendar.MONTH) == month && term.get(Calendar.DAY_OF_MONTH) == day) {
				return TERMS[i];
			}
		}
		return "";
	}

	/** Mother's Day (second Sunday of May), Father's Day (third Sunday of June), Thanksgiving (fourth Thursday of November). */
	public String getSpecialFestival() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, day);
		int weekday = c.get(Calendar.DAY_OF_WEEK);
		int nth = (day - 1) / 7 + 1;
		if (month == Calendar.MAY && weekday == Calendar.SUNDAY && nth == 2) {
			return "母亲节";
		}
		if (month == Calendar.JUNE && weekday == Calendar.SUNDAY && nth == 3) {
			return "父亲节";
		}
		if (month == Calendar.NOVEMBER && weekday == Calendar.THURSDAY && nth == 4) {
			return "感恩节";
		}
		return "";
	}

	private static String find(String[] list, int m, int d) {
		String key = String.format(java.util.Locale.US, "%02d%02d", m, d);
		for (String s : list) {
			if (s != null && s.startsWith(key)) {
				return s.substring(4).trim();
			}
		}
		return "";
	}
}
