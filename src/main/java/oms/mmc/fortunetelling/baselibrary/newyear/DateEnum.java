/*
 * Binds each named day constant to one fixed date string in year-month-day form, which getDay
 * returns. The static getTextDate uses no constant and passes straight through to DateTextUtil.
 */
package oms.mmc.fortunetelling.baselibrary.newyear;

import oms.mmc.fortunetelling.baselibrary.util.DateTextUtil;

public enum DateEnum {
    LUNAR_12_28("2016-02-06"),
    LUNAR_12_29("2016-02-07"),
    LUNAR_CHU_1("2016-02-08"),    //初一
    LUNAR_CHU_2("2016-02-09"), //初二
    LUNAR_CHU_3("2016-02-10"),//初三
    LUNAR_CHU_4("2016-02-11"),//初四
    LUNAR_CHU_5("2016-02-12"),//初五
    LUNAR_CHU_6("2016-02-13"),
    LUNAR_CHU_7("2016-02-14"),
    LUNAR_CHU_8("2016-02-15"),//初八
    LUNAR_CHU_9("2016-02-16"),
    LUNAR_CHU_10("2016-02-17"),//初十
    LUNAR_CHU_11("2016-02-18"),//十一
    /**
     * The list jumps from the eleventh to the fifteenth, so there are no constants for the days in
     * between.
     */
    LUNAR_CHU_15("2016-02-22"),//元宵节
    /**
     * This date falls before LUNAR_12_28, so declaration order is not date order.
     */
    LUNAR_CHU_CS("2016-01-08");
    private final String day;

    private DateEnum(String day) {
        this.day = day;
    }

    /**
     * Static, so it reads no constant's day and returns whatever DateTextUtil.getTextDate gives.
     */
    public final static String getTextDate() {
        return DateTextUtil.getTextDate();
    }

    public final String getDay() {
        return day;
    }

}
