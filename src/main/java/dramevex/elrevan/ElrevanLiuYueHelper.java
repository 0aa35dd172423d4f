/*
 * Turns a lunar month into solar date ranges and looks up monthly fortune texts. Month boundaries
 * come from getMonthStartOffset or getMonthStartShifted, which both convert day 1 of a lunar month
 * through LunarCalendarConverter. The string and millisecond methods build on them, and the
 * display strings pull the end back one day so the range reads inclusive. Text lookups load bean
 * lists from XML through XmlBeanParser and index them by main star, by zhi value and by sihua
 * type. The string arrays they use are read from resources on first use and kept in static fields
 * for later calls.
 */
package dramevex.elrevan;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import bazi.LunarCalendarConverter;
import oms.mmc.fortunetelling.independent.elrevan.bean.LiuYueGuanjianDataBean;
import oms.mmc.fortunetelling.independent.elrevan.bean.LiuYueZongtiDataBean;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

public class ElrevanLiuYueHelper {
    /**
     * Main star names, loaded once. Their order must match the bean order in the zongti XML,
     * because getContent1 uses a star's position here as the index into that list.
     */
    public static String[] mainStars;
    /**
     * Star ids accepted by getGuanjianYingxiangStr. An id's position in this table, not the id
     * itself, selects the bean; for example, id 7 sits at position 6.
     */
    public static int[] starId;

    /**
     * sihua type names from resources; a name's position chooses the XML file in
     * getLiuyueGuanjian.
     */
    public static String[] sihuaTypeArr;

    /**
     * 返回阳历的起始时间
     *
     * @param isStart      计算起始时间为真,计算结束时间为假
     */
    public static Calendar getMonthStartOffset(Lunar lunar, boolean isStart, int index) {
        // The start uses day 1 of lunar's own month and ignores index; only the end moves index
        // months ahead.
        int y = lunar.getLunarYear();
        int m = lunar.getLunarMonth();
        int d = 1;
        if (!isStart) {
            //结束时间
            m += index;
            // Wraps past the twelfth month into the next year, e.g. month 11 + 3 = 14 becomes
            // month 2 of y+1. Month 12 itself never wraps, since 12 > 12 is false; index 12 from
            // month 12 gives month 12 of y+1.
            if (m > 12) {
                m = (m - 1) % 12 + 1;
                y++;
            }
        }
        return LunarCalendarConverter.lundarToSolar(y, m, d);
    }

    /**
     * Like getMonthStartOffset, but the end moves a fixed 3 months when oneMonth_or_threeMonth is
     * true and 1 month otherwise.
     */
    public static Calendar getMonthStartShifted(Lunar lunar, boolean isStart, boolean oneMonth_or_threeMonth) {
        int y = lunar.getLunarYear();
        int m = lunar.getLunarMonth();
        int d = 1;
        if (!isStart) {
            if(oneMonth_or_threeMonth) {
                m += 3;
            }else {
                m = m + 1;
            }
            if (m > 12) {
                // m is at most 15 here, so m % 12 gives month 1 to 3 of the next year; month 12
                // plus 1 is 13 and becomes month 1 of y+1.
                m = m % 12;
                y++;
            }
        }
        return LunarCalendarConverter.lundarToSolar(y, m, d);
    }

    /**
     * Formats as month.day with no zero padding, for example "4.9". With subtractOneDay, the
     * passed calendar itself is moved back one day, so the caller's object changes.
     */
    public static String getNumericDateString(Calendar calendar,boolean subtractOneDay) {
        int month = calendar.get(Calendar.MONTH) +1;
        if(subtractOneDay){
            int day = calendar.get(Calendar.DATE);
            // month was read before the step back, so it is corrected here when day 1 rolls into
            // the previous month: month 3, day 1 gives "2.28" or "2.29", and month 1, day 1 gives
            // "12.31".
            if (day == 1) {
                if (month == 1) {
                    month = 12;
                } else {
                    month = month - 1;
                }
            }
            calendar.add(Calendar.DATE, -1);
            return month + "." + calendar.get(Calendar.DAY_OF_MONTH) ;
        }
        return month + "." + calendar.get(Calendar.DAY_OF_MONTH) ;
    }

    /**
     * Takes the same steps as getNumericDateString and likewise moves the caller's calendar, but
     * the result reads like "3月1日".
     */
    public static String getCalenderString(Calendar calendar,boolean subtractOneDay) {
        int month = calendar.get(Calendar.MONTH) +1;
        if(subtractOneDay){
            int day = calendar.get(Calendar.DATE);
            if (day == 1) {
                if (month == 1) {
                    month = 12;
                } else {
                    month = month - 1;
                }
            }
            calendar.add(Calendar.DATE, -1);
            return month + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
        }
        return month + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * Picks the bean whose position in datas equals mainStarName's position in mainStars, then
     * takes one text from it by zhi slot. Returns null when the data fails to load or when the
     * star or the zhi is not found.
     */
    public static String getContent1(Context context, String mainStarName, String zhi, int liuyooType, boolean hasPoint) {
        String[] zhiarray = context.getResources().getStringArray(R.array.oms_mmc_di_zhi);
        if (mainStars == null) {
            mainStars = context.getResources().getStringArray(R.array.elrevan_plug_liuyue_main_star);
        }
        List<LiuYueZongtiDataBean> datas = getLiuYueZongtiBeans(context, liuyooType , hasPoint);
        if (datas == null) {
            return null;
        }
        LiuYueZongtiDataBean liuYueZongtiDataBean = null;
        new StringBuilder().append("mainStarName").append(mainStarName);
        for (int i = 0; i < mainStars.length; i++) {
            if (mainStarName.equals(mainStars[i])) {
                liuYueZongtiDataBean = datas.get(i);
                break;
            }
        }
        int zhiindex;
        new StringBuilder().append("datagethelper_zhi").append(zhi);
        // zhi slots interleave: the first six zhiarray entries map to even slots 0, 2, ..., 10 and
        // the last six to odd slots 1, 3, ..., 11. For example, zhiarray[7] gives slot 3, and a
        // bean's url list is read in that order.
        if (zhi.equals(zhiarray[0])) {
            zhiindex = 0;
        } else if (zhi.equals(zhiarray[1])) {
            zhiindex = 2;
        } else if (zhi.equals(zhiarray[2])) {
            zhiindex = 4;
        } else if (zhi.equals(zhiarray[3])) {
            zhiindex = 6;
        } else if (zhi.equals(zhiarray[4])) {
            zhiindex = 8;
        } else if (zhi.equals(zhiarray[5])) {
            zhiindex = 10;
        } else if (zhi.equals(zhiarray[6])) {
            zhiindex = 1;
        } else if (zhi.equals(zhiarray[7])) {
            zhiindex = 3;
        } else if (zhi.equals(zhiarray[8])) {
            zhiindex = 5;
        } else if (zhi.equals(zhiarray[9])) {
            zhiindex = 7;
        } else if (zhi.equals(zhiarray[10])) {
            zhiindex = 9;
        } else if (zhi.equals(zhiarray[11])) {
            zhiindex = 11;
        } else {
            zhiindex = -1;
        }
        if (liuYueZongtiDataBean != null &&  zhiindex != -1) {
            return liuYueZongtiDataBean.getUrlDatas().get(zhiindex);
        }
        return null;
    }

    /**
     * 返回阳历的日期和时间
     */
    public static String getCurrentLunarMonthToSolorDate(Lunar lunar, boolean liuyooType) {
        // The end is day 1 of the lunar month 1 or 3 months later, shown one day earlier, so the
        // string reads as an inclusive range joined by "~".
        Calendar start = getMonthStartShifted(lunar, true, liuyooType);
        Calendar end = getMonthStartShifted(lunar, false, liuyooType);
        String startDate = getCalenderString(start,false);
        String endDate = getCalenderString(end,true);
        return startDate + "~" + endDate;
    }

    /**
     * 返回阳历的日期和时间
     */
    public static String getCurrentLunarMonthToSolorNumDate(Lunar lunar) {
        // Always a one-month range, printed in the numeric form and joined by "-".
        Calendar start = getMonthStartShifted(lunar, true, false);
        Calendar end = getMonthStartShifted(lunar, false, false);
        String startDate = getNumericDateString(start, false);
        String endDate = getNumericDateString(end, true);
        return startDate + "-" + endDate;
    }



    /**
     * Formats epoch milliseconds in the device time zone with Chinese weekday names, as
     * year年month月day日weekday, HH:MM:SS. The Formatter is closed in finally.
     */
    public static String getDateStr(long time) {
        Formatter f = null;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(time);
            f = new Formatter(Locale.CHINA);
            return f.format("%1$tY年%1$tm月%1$td日%1$tA, %1$tT", cal).toString();
        } finally {
            if (f != null) {
                f.close();
            }
        }
    }


    /**
     * 获取流年效验时间
     * */
	public static long [] getEfficialTime(Lunar lunar, int index){
        // Returns epoch milliseconds [begin, end]. The end is day 1 of the lunar month index
        // months later and is not pulled back a day as in the display strings.
        Calendar start = getMonthStartOffset(lunar, true, index);
        Calendar end = getMonthStartOffset(lunar, false, index);

        long timeBegin = start.getTime().getTime();
        long timeEnd = end.getTime().getTime();

        return new long[]{timeBegin, timeEnd};
    }
    /**
     * 获取流月效验时间
     * */
    public static long[] getEfficialTime(Lunar lunar, boolean hasPoint) {
        // hasPoint is passed as oneMonth_or_threeMonth, so true spans 3 lunar months and false
        // spans 1.
        Calendar start = getMonthStartShifted(lunar, true, hasPoint);
        Calendar end = getMonthStartShifted(lunar, false, hasPoint);

        long timeBegin = start.getTime().getTime();
        long timeEnd = end.getTime().getTime();

        return new long[]{timeBegin, timeEnd};
    }

    /**
     * 宫位格式化
     */
    public static int getGongPosition(int posi) {
        // Adding 12 times |posi| lifts a negative input above zero before the modulo, so the
        // result falls in 0 to 11. For example, -4 gives 44 % 12 = 8, and 14 gives 182 % 12 = 2.
        return (posi + 12 * Math.abs(posi)) % 12;
    }

    /**
     * 输入正确的宫位序号便可计算出三方四正的宫位序号
     * 最向宫，官禄，迁移，财帛
     * <p>
     */
    public static int[] getSanFangSiZhengPosition(int posi) {
        // Slot 0 holds posi as given, without normalising; slot 1 holds posi+6, slot 2 posi-4 and
        // slot 3 posi+4. For example, posi 2 gives [2, 8, 10, 6].
        int[] posis = new int[4];
        int zhaoxiang = getGongPosition(posi + 6);
        int guanlu = getGongPosition(posi - 4);
        int qianyi = getGongPosition(posi + 4);
        int caibo = posi;
        posis[0] = caibo;
        posis[1] = zhaoxiang;
        posis[2] = guanlu;
        posis[3] = qianyi;
        return posis;
    }

    public static String getGuanjianYingxiangStr(Context mContext, Star star, int type) {

        // Filled on the first call and kept in the static field for every later call.
        if (starId == null) {
            starId = new int[]{0, 1, 2, 3, 4, 5, 7, 8, 9, 11, 13, 16, 17, 18, 19};
        }
        List<LiuYueGuanjianDataBean> data;
        if (sihuaTypeArr == null) {
            sihuaTypeArr = mContext.getResources().getStringArray(R.array.elrevan_sihua_type);
        }
        String huaxingtype = star.getHuaxing().getName();
        // Only the last character of the star's transform name is compared with the sihua type
        // names.
        huaxingtype = huaxingtype.substring(huaxingtype.length() - 1);
        int huaxingtypeindex = -1;
        for (int i = 0; i < sihuaTypeArr.length; i++) {
            String hxtype = sihuaTypeArr[i];
            if (huaxingtype.equals(hxtype)) {
                huaxingtypeindex = i;
            }
        }
        if (huaxingtypeindex == -1) {
            return null;
        }
        // The matched position selects one of the XML files in getLiuyueGuanjian; a null list ends
        // the lookup.
        data = ElrevanLiuYueHelper.getLiuyueGuanjian(mContext, huaxingtypeindex);
        if (data == null) {
            return null;
        }
        // A star whose id is not in starId gets null; otherwise type indexes that bean's url list.
        for (int i = 0; i < starId.length; i++) {
            if (star.getId() == starId[i]) {
                new StringBuilder().append("aaaaaa_guanjian").append(i).append(":").append(data.get(i).getUrlDatas().get(type));
                return data.get(i).getUrlDatas().get(type);
            }
        }
        return null;
    }

    /**
     * Counts the lunar year itself as 1, so a y ten years after lunar's year gives 11.
     */
    public static int getXuSui(Lunar lunar, int y) {
        int xusui;
        xusui = y - lunar.getLunarYear() + 1;
        return xusui;
    }
    /**
     * type 0 to 3 picks the topic file and hasPoint picks the "_score" variant. The name is an
     * entry in the encrypted data archive, read through XmlBeanParser.getBenDiTiXing, and any
     * exception there is printed and gives null.
     */
    public static List<LiuYueZongtiDataBean> getLiuYueZongtiBeans(Context context, int type, boolean hasPoint) {
        String name = null;
        if (type == 0) {
            //总体运势
            if (hasPoint) {
                name = "liuyue_yunshi_zongti_score.xml";
            } else {
                name = "liuyue_yunshi_zongti.xml";
            }
        } else if (type == 1) {
            //感情运势
            if (hasPoint) {
                name = "liuyue_yunshi_ganqing_score.xml";
            } else {
                name = "liuyue_yunshi_ganqing.xml";
            }
        } else if (type == 2) {
            //事业运势
            if (hasPoint) {
                name = "liuyue_yunshi_shiye_score.xml";
            } else {
                name = "liuyue_yunshi_shiye.xml";
            }
        } else if (type == 3) {
            //财富运势
            if (hasPoint) {
                name = "liuyue_yunshi_caifu_score.xml";
            } else {
                name = "liuyue_yunshi_caifu.xml";
            }
        }

        ArrayList<LiuYueZongtiDataBean> data = null;
        try {
            data = XmlBeanParser.getBenDiTiXing(context, name, LiuYueZongtiDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * id 0 to 3 chooses one XML file, matching the position of a sihua type name; parse failures
     * are printed and give null.
     */
    public static List<LiuYueGuanjianDataBean> getLiuyueGuanjian(Context context, int id) {
        String name = null;
        switch (id) {
            case 0:
                //化科
                name = "liuyue_yunshi_hua_ke.xml";
                break;
            case 1:
                //化权
                name = "liuyue_yunshi_hua_quan.xml";
                break;
            case 2:
                //化禄
                name = "liuyue_yunshi_hua_lu.xml";
                break;
            case 3:
                //化忌
                name = "liuyue_yunshi_hua_ji.xml";
                break;
        }
        ArrayList<LiuYueGuanjianDataBean> data = null;
        try {
            data = XmlBeanParser.getBenDiTiXing(context, name, LiuYueGuanjianDataBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }


    /**
     * mss is in seconds and is multiplied by 1000 before formatting as year年month月day日 in the
     * default locale and time zone; 86400 is one day after the epoch.
     */
    public static String transferLongToDate(long mss){
        String pattern = "yyyy年MM月dd日";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String date = format.format(new Date(mss * 1000L));
        return date;
    }
    /**
     * 返回阳历的日期和时间
     */
    public static String getCurrentLunarMonthToSolorDate(Lunar lunar, int hasPoint) {
        // hasPoint is used as a month count: the range runs from day 1 of lunar's month to the day
        // before day 1 of the month hasPoint months later.
        Calendar start = getMonthStartOffset(lunar, true, hasPoint);
        Calendar end = getMonthStartOffset(lunar, false, hasPoint);
        String startDate = getCalenderString(start,false);
        String endDate = getCalenderString(end,true);
        return startDate + "~" + endDate;
    }
}
