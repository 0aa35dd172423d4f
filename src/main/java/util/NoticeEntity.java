package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Time helper that LoginJsonConverter.isInTime calls: formats a moment as Beijing (GMT+8) wall
 * time, the zone in which the server writes VIP start and end dates.
 */
public class NoticeEntity {

	public static String getGMTTime(Date date, SimpleDateFormat format) {
		format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		return format.format(date);
	}
}
