package bazi;

import java.util.Calendar;

/**
 * 二十四节气时刻。序号 0 为小寒，1 大寒，2 立春 …… 23 冬至（每个公历月两个，月初的“节”为 月份×2）。
 * 按太阳视黄经（小寒 285°，每个节气加 15°）求时刻，太阳位置用 Meeus《天文算法》第 25 章的简化算法（误差约一刻钟内）。
 */
public class NoticeEntity {

    private static final double J2000 = 2451545.0;
    private static final double UNIX_EPOCH_JD = 2440587.5;
    private static final double DAY_MILLIS = 86400000.0;

    /** year 年第 index 个节气的时刻（毫秒） */
    public static long getSolarTermTimeInMillis(int year, int index) {
        double target = (285.0 + 15.0 * index) % 360.0;
        Calendar jan1 = Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"));
        jan1.clear();
        jan1.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        double jde = jan1.getTimeInMillis() / DAY_MILLIS + UNIX_EPOCH_JD + 5.0 + index * 15.2184;
        for (int i = 0; i < 20; i++) {
            double diff = normalize(target - apparentLongitude(jde));
            if (diff > 180) {
                diff -= 360;
            }
            jde += diff * 365.2422 / 360.0;
            if (Math.abs(diff) < 1e-7) {
                break;
            }
        }
        double ut = jde - deltaTSeconds(year) / 86400.0;
        return Math.round((ut - UNIX_EPOCH_JD) * DAY_MILLIS);
    }

    public static Calendar getSolarTermCalendar(int year, int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getSolarTermTimeInMillis(year, index));
        return calendar;
    }

    /** 太阳视黄经（度） */
    private static double apparentLongitude(double jde) {
        double t = (jde - J2000) / 36525.0;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double m = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(m)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * m)
                + 0.000289 * Math.sin(3 * m);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        return normalize(l0 + c - 0.00569 - 0.00478 * Math.sin(omega));
    }

    /** 力学时与世界时之差（秒），按年份的近似式 */
    private static double deltaTSeconds(int year) {
        double t = year - 2000;
        if (year >= 2005) {
            return 62.92 + 0.32217 * t + 0.005589 * t * t;
        }
        if (year >= 1986) {
            return 63.86 + 0.3345 * t - 0.060374 * t * t + 0.0017275 * t * t * t;
        }
        if (year >= 1961) {
            double u = year - 1975;
            return 45.45 + 1.067 * u - u * u / 260 - u * u * u / 718;
        }
        if (year >= 1941) {
            double u = year - 1950;
            return 29.07 + 0.407 * u - u * u / 233 + u * u * u / 2547;
        }
        if (year >= 1920) {
            double u = year - 1920;
            return 21.20 + 0.84493 * u - 0.076100 * u * u + 0.0020936 * u * u * u;
        }
        double u = year - 1900;
        return -2.79 + 1.494119 * u - 0.0598939 * u * u + 0.0061966 * u * u * u - 0.000197 * u * u * u * u;
    }

    private static double normalize(double degrees) {
        double d = degrees % 360.0;
        return d < 0 ? d + 360.0 : d;
    }
}
