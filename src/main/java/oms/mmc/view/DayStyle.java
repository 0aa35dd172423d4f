/*
 * Supplies fixed colours and weekday labels for a calendar day view through static constants and
 * lookups. The colour getters choose a value from holiday and today flags. getWeekDay maps a
 * column index to a Calendar weekday constant, and getWeekDayName turns that constant into a
 * label.
 */
package oms.mmc.view;

import java.util.Calendar;

import android.graphics.Color;

import oms.mmc.util.Lunar;

/**
 * 日期view的样式配置
 *
 */
public class DayStyle 
{
	// 颜色定义
	public final static int iColorTextFocused = 0xFF221100;  // 选择项字体颜色
	
	public final static int iColorBkg = Color.WHITE;  // 背景颜色（白色）

	public final static int iColorTextHeader = 0xFF101010;  // 表头字体颜色（黑色）

	public final static int iColorTextToday = Color.WHITE;  // 今天字体颜色（白色）

	public final static int iColorTextSelected = 0xFF001122;  // 选中项字体颜色

	public final static int iColorBkgToday = 0xFF88BB88;  // 今天背景颜色
	public final static int iColorBkgFocusDark = 0xFFAA5500; // 金色
	public final static int iColorBkgFocusLight = 0xFFFFDDBB;

	public final static int iColorFrameHeader = 0xFFDDDDDD;  // 表头框背景颜色（灰色）
	public final static int iColorFrameHeaderHoliday = 0xFFCCCCCC; // 浅灰色

	public final static int iColorTextHoliday = 0xFFFF0000;  // 节假日字体颜色（红色）

	public final static int iColorTextHeaderHoliday = 0xFFFF0000;  // 表头 - 节假日字体颜色（红色）

	public final static int iColorText = 0xFF000000;  // 平日字体颜色（黑色）

	public final static int iColorBkgHoliday = 0xFFFDFDFD;  // 节假日 - 背景颜色

	public final static int iColorBkgSelectedDark = 0xFF225599; // 蓝色（对于选择的深色）
	public final static int iColorBkgSelectedLight = 0xFFBBDDFF; // 浅蓝色（对于选择的浅色）

	/**
	 * Built once at class load and indexed by Calendar weekday constants, so only slots 1 to 7
	 * hold labels.
	 */
	private final static String[] vecStrWeekDayNames = getWeekDayNames();

	private static String[] getWeekDayNames() {
		// With size 10, slots 0, 8 and 9 stay null, so getWeekDayName returns null for them and
		// throws for indices below 0 or above 9.
		String[] day = new String[10];

		day[Calendar.SUNDAY] = "周日";
		// Monday to Saturday use entries 0 to 5 of Lunar.chineseNumber, while Sunday uses its own
		// fixed label.
		day[Calendar.MONDAY] = "周" + Lunar.chineseNumber[0];
		day[Calendar.TUESDAY] = "周" + Lunar.chineseNumber[1];
		day[Calendar.WEDNESDAY] = "周" + Lunar.chineseNumber[2];
		day[Calendar.THURSDAY] = "周" + Lunar.chineseNumber[3];
		day[Calendar.FRIDAY] = "周" + Lunar.chineseNumber[4];
		day[Calendar.SATURDAY] = "周" + Lunar.chineseNumber[5];

		return day;

	}

	// 根据索引得到星期对应的名称
	public static String getWeekDayName(int iDay)
	{
		return vecStrWeekDayNames[iDay];
	}

	// 得到表头框背景颜色（根据是否节假日）
	public static int getColorFrameHeader(boolean bHoliday)
	{
		return bHoliday ? iColorFrameHeaderHoliday : iColorFrameHeader;
	}

	// 得到表头字体颜色（根据是否节假日）
	public static int getColorTextHeader(boolean bHoliday)
	{
		return bHoliday ? iColorTextHeaderHoliday : iColorTextHeader;
	}

	// 得到天的显示字体颜色（根据节日，今天）
	public static int getColorText(boolean bHoliday, boolean bToday)
	{
		// Today wins over holiday, so when both flags are true the today colour is returned.
		return bToday ? iColorTextToday : bHoliday ? iColorTextHoliday : iColorText;
	}

	// 得到天的背景颜色（根据节日，今天）
	public static int getColorBkg(boolean bHoliday, boolean bToday)
	{
		// Uses the same precedence as getColorText: today first, then holiday, then the plain
		// background.
		return bToday ? iColorBkgToday : bHoliday ? iColorBkgHoliday : iColorBkg;
	}

	// 根据列索引和每周首日得到对应的 Calendar 星期值
	// 首日为周日时 0..6 对应 sunday..saturday
	// 首日为周一时 0..6 对应 monday..sunday
	public static int getWeekDay(int index, int iFirstDayOfWeek)
	{
		int iWeekDay = -1;

		// Monday-first adds Calendar.MONDAY (2): index 0 gives 2, index 5 gives 7 (SATURDAY), and
		// index 6 gives 8, which wraps to SUNDAY (1).
		if (iFirstDayOfWeek == Calendar.MONDAY) {
			iWeekDay = index + Calendar.MONDAY;
			if (iWeekDay > 7)
				iWeekDay = Calendar.SUNDAY;
		}

		// Sunday-first adds 1 with no range check, so indices 0 to 6 give 1 to 7.
		if (iFirstDayOfWeek == Calendar.SUNDAY) {
			iWeekDay = index + Calendar.SUNDAY;
		}

		// Any other first day returns -1, which getWeekDayName cannot index.
		return iWeekDay;
	}
}
