/*
 * Plain holder for one calendar cell: the solar date as three ints, prebuilt display strings, and
 * boolean flags for day state and decoration, with no behaviour beyond a no-argument constructor.
 */
package com.velviria.belnetor.bean;

public class CalendarDay {

	public int solarYear;
	public int solarMonth;
	public int solarDay;

	public String solarStr;
	public String lunarDayStr;
	public String monthStrEn;
	public String weekCNStr;
	public String weekENStr;
	public String cyclicalDayStr;

	public boolean isWeekEnd;
	public boolean isToday;
	public boolean isTiaoXiu;
	public boolean isPublicHoliday;

	public boolean isDecorBG;
	public boolean isDecorL;
	public boolean isDecorR;
	public boolean isDecorT;
	public boolean isDecorTL;
	public boolean isDecorTR;
	public int mNotiNum
	;
	public CalendarDay() {
		super();
	}
}
