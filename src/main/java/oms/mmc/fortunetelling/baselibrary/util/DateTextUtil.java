package oms.mmc.fortunetelling.baselibrary.util;

import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage;

/**
 * Today's date as text in the "yyyy-MM-dd" form that DateEnum's days are written in, so the two
 * can be compared as strings.
 */
public final class DateTextUtil {

    private DateTextUtil() {
    }

    public static String getTextDate() {
        return SuperDateManage.INSTANCE.getNowDateStr(SuperDateManage.INSTANCE.getDATE_FORMAT_TYPE_4());
    }
}
