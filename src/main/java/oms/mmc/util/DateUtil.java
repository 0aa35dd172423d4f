/*
 * Turns dates into text and back. The yyyy-MM-dd helpers convert between epoch milliseconds and
 * strings in the default time zone. The lunar and Gregorian helpers look up 1-based month and day
 * (and an hour slot) in string-array resources and fill them into format strings from the
 * resources. The lunar helpers index the arrays with no range check.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.res.Resources;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import oms.mmc.R;

public class DateUtil {
	
	public static final String DATE_FORMAT = "yyyy-MM-dd";
	
	
	/**getFormatDateString
	 * 把毫秒值，转换成2012-02-01
	 * @param timeInMs 当前时间的毫秒值
	 * @return
	 */
	public static String getFormatDateString(long timeInMs) {
		String result = null;
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		Date date = new Date(timeInMs);
		
		try {
			// Uses the default time zone, so the same millisecond value can give a different day
			// on another device.
			result = dateFormat.format(date);
		} catch (Exception e) {
			
		}
		
		return result;
	}
	
	
	public static long getFormatMillisTime(String arg) {
		// Stays 0 when arg does not parse, so 0 means both a bad input and the epoch.
		long result = 0;
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
		try {
			// "2012-02-01" parses to local midnight at the start of that day.
			Date date = dateFormat.parse(arg);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			result = calendar.getTimeInMillis();
		} catch (ParseException e) {
			
		}
		
		
		return result;
	}
	
	/**
	 * 输入int类型的年月日
	 * @param year
	 * @param month +1之后的月份
	 * @param day
	 * @return 格式化好的日期
	 */
	public static String getFormatDateString(int year, int month, int day) {
		// Pads with zeros: (2012, 2, 1) gives "2012-02-01"; no check is made that the date exists.
		return String.format("%04d-%02d-%02d", year, month, day);
	}
	
	public static String getFormatLunarDateString(Context context, int year, int monthOfYear, int dayOfMonth, boolean monthIsLeap) {
		String month = null;
		if (monthIsLeap) {
			// monthIsLeap picks the leap-month names; monthOfYear 1 reads index 0, and 0 or a
			// value past the array throws ArrayIndexOutOfBoundsException.
			month = context.getResources().getStringArray(R.array.oms_mmc_leap_month)[monthOfYear-1];
		} else {
			month = context.getResources().getStringArray(R.array.oms_mmc_lunar_month)[monthOfYear-1];
		}
		String day = context.getResources().getStringArray(R.array.oms_mmc_lunar_day)[dayOfMonth-1];
		
		return context.getString(R.string.oms_mmc_date_lunar_format, year, month, day);
	}
	
	public static String getFormatLunarDateString(Context context, int year, int monthOfYear, int dayOfMonth, int time, boolean monthIsLeap) {
		
		Resources res = context.getResources();
		
		String month = null;
		if (monthIsLeap) {
			month = res.getStringArray(R.array.oms_mmc_leap_month)[monthOfYear-1];
		} else {
			month = res.getStringArray(R.array.oms_mmc_lunar_month)[monthOfYear-1];
		}
		String day = res.getStringArray(R.array.oms_mmc_lunar_day)[dayOfMonth-1];
		String[] times = res.getStringArray(R.array.oms_mmc_time);
		String t;
		// Both 0 and 13 select times[13], so the slot at index 0 of the array is never used.
		if (time == 0) {
			t = times[13];
		} else {
			t = times[time];
		}
		
		// The hour text is appended after the formatted date, not passed into the format string.
		return context.getString(R.string.oms_mmc_date_lunar_format, year, month, day) + t;
	}
	
	public static String getFormatCalendarDateString(Context context, int year, int monthOfYear, int dayOfMonth) {
		int rid = R.string.oms_mmc_date_calendar_format;
		
		String m = "";
		// A month outside 1..12 leaves an empty month name instead of throwing, unlike the lunar
		// helpers.
		if (monthOfYear >= 1 && monthOfYear <= 12) {
			m = context.getResources().getStringArray(R.array.oms_mmc_calendar_month)[monthOfYear-1];
		}
		String d = String.valueOf(dayOfMonth);
		
		return context.getString(rid, year, m, d);
	}
	
	public static String getFormatCalendarDateString(Context context, int year, int monthOfYear, int dayOfMonth, int hour) {
		int rid = R.string.oms_mmc_date_calendar_format2;
		
		String m = "";
		if (monthOfYear >= 1 && monthOfYear <= 12) {
			m = context.getResources().getStringArray(R.array.oms_mmc_calendar_month)[monthOfYear-1];
		}
		String d = String.valueOf(dayOfMonth);
		
		return context.getString(rid, year, m, d, hour);
	}
}
