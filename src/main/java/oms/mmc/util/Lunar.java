package oms.mmc.util;

/**
 * The old almanac screens' lunar date: the numerology Lunar with its year, month and day as
 * Chinese text. A lunar month above 12 is the leap month of (month - 12).
 */
public class Lunar extends oms.mmc.numerology.Lunar {
	public static final String[] chineseNumber = { "一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二" };
	private static final String[] GAN = { "甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸" };
	private static final String[] ZHI = { "子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥" };
	private static final String[] TENS = { "初", "十", "廿", "卅" };

	/** Day 1..30 as 初一 .. 三十. */
	public static String getLunarDayString(int day) {
		if (day == 10) {
			return "初十";
		}
		if (day == 20) {
			return "二十";
		}
		if (day == 30) {
			return "三十";
		}
		return TENS[day / 10] + chineseNumber[(day - 1) % 10];
	}

	/** Month 1..12 as 正月 .. 腊月, with 闰 before a leap month (month > 12). */
	public static String getLunarMonthString(int month) {
		String leap = month > 12 ? "闰" : "";
		int m = month > 12 ? month - 12 : month;
		String name = m == 1 ? "正" : m == 12 ? "腊" : chineseNumber[m - 1];
		return leap + name + "月";
	}

	/** The lunar year's stem and branch, e.g. 甲子 for 1984. */
	public static String getLunarYearString(int lunarYear) {
		int i = ((lunarYear - 4) % 60 + 60) % 60;
		return GAN[i % 10] + ZHI[i % 12];
	}

	/** e.g. 甲子年正月初一. */
	public static String getLunarDateString(Lunar lunar) {
		return lunar.getLunarYearString() + "年" + lunar.getLunarMonthString() + lunar.getLunarDayString();
	}

	public String getLunarYearString() {
		return getLunarYearString(getLunarYear());
	}

	public String getLunarMonthString() {
		return getLunarMonthString(getLunarMonth());
	}

	public String getLunarDayString() {
		return getLunarDayString(getLunarDay());
	}

	/** 0 = rat .. 11 = pig for this lunar year. */
	public int getAnimalIndex() {
		return ((getLunarYear() - 4) % 12 + 12) % 12;
	}
}
