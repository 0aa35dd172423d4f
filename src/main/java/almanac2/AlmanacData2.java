/*
 * Holds one day's display-ready almanac text in public fields and, as a BelneTorInfo, reports the
 * day's raw values by forwarding to a wrapped record. Nothing here computes the display fields
 * from belneTor; outside code assigns the string, SpannableString and array fields directly.
 * Getters for display fields read only local state. The BelneTorInfo overrides read belneTor on
 * every call, except the chongsha pair. Because the wrapped reference is kept rather than copied,
 * later changes to that record show through the forwarding getters at once.
 */
package almanac2;

import android.text.SpannableString;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oms.mmc.numerology.Lunar;

/**
 * 按照原有的显示格式，额外封装的一个用于显示的实体类
 */
@SuppressWarnings("unused")
public class AlmanacData2 implements BelneTorInfo {

    /**
     * Each string from here to shengMenFanWeiStr starts as an empty string, so its getter gives ""
     * rather than null until assigned; the fields from richu onward have no initializer and read
     * null instead.
     */
    public String calendarStr = "";
    public String enMonthStr = "";
    public String lunarStr = "";
    public String cyclicalYearStr = "";
    public String cyclicalMonthStr = "";
    public String cyclicalDayStr = "";
    public String cyclicalTimeStr = "";
    public String zhengChongStr = "";
    public String weekCNStr = "";
    public String weekENStr = "";
    public String lunarDateString = "";
    public String lunarDayStr = "";
    public String wuXingStr = "";
    public String xingXiuStr = "";
    public String jianChuStr = "";
    public String jieQiStr = "";
    public String tianGanWuXingStr = "";
    public String diZhiWuXingStr = "";
    public String zhiRiXingShen = "";
    public String xiShenFanWeiStr = "";
    public String guiShenFanWeiStr = "";
    public String caiShenFanWeiStr = "";
    public String shengMenFanWeiStr = "";

    public String richu;
    public String riluo;
    public String zhongtian;
    public String yueluo;
    public String yuechu;
    public String yuezhong;
    public String tianliang;
    public String tianhei;
    public String sunTime;
    public String dayTime;
    /**
     * Both SpannableString fields start as null, and their getters return the held object itself,
     * so spans a caller sets on the result also change what this object holds.
     */
    public SpannableString shichenStr;
    public SpannableString shichenjixiongStr;
    /**
     * Null until assigned; getShichenjixiong hands out this same array, so a caller writing into
     * it changes this object's data, and toString prints it through Arrays.toString, which shows
     * null as "null".
     */
    public int[] shichenjixiong;
    public int position;
    /**
     * Unrelated to getLunarDay(), which returns belneTor's int day; isLunarDay reads only this
     * boolean, which stays false unless assigned.
     */
    public boolean lunarDay;
    /**
     * Starts at -1 and changes only through direct assignment or setCaiTuId, whose parameter
     * caiName is stored as the id.
     */
    public int caiTuId = -1;
    /**
     * These two are kept here and not forwarded to belneTor, so the values returned by this object
     * can differ from those of the wrapped BelneTorInfo.
     */
    public int chongshaNiansui;
    public int chongshaFangwei;

    /**
     * Every BelneTorInfo getter below, except the chongsha pair, reads through this reference, so a
     * null passed to the constructor fails on the first such call.
     */
    public BelneTorInfo belneTor;

    /**
     * No null check is made here, so a null record is accepted and fails only when a forwarding
     * getter runs; toString still works with it, printing "null" for belneTor.
     */
    public AlmanacData2(BelneTorInfo huang) {
        this.belneTor = huang;
    }

    /**
     * This getter and the ones through getCaiTuId return local fields only; none fall back to
     * belneTor, so a wrapper whose fields were never assigned returns the defaults even when the
     * record holds data.
     */
    public String getCalendarStr() {
        return calendarStr;
    }

    public String getEnMonthStr() {
        return enMonthStr;
    }

    public String getLunarStr() {
        return lunarStr;
    }

    public String getCyclicalYearStr() {
        return cyclicalYearStr;
    }

    public String getCyclicalMonthStr() {
        return cyclicalMonthStr;
    }

    public String getCyclicalDayStr() {
        return cyclicalDayStr;
    }

    public String getCyclicalTimeStr() {
        return cyclicalTimeStr;
    }

    public String getZhengChongStr() {
        return zhengChongStr;
    }

    public String getWeekCNStr() {
        return weekCNStr;
    }

    public String getWeekENStr() {
        return weekENStr;
    }

    public String getLunarDateString() {
        return lunarDateString;
    }

    public String getLunarDayStr() {
        return lunarDayStr;
    }

    public String getWuXingStr() {
        return wuXingStr;
    }

    public String getXingXiuStr() {
        return xingXiuStr;
    }

    public String getJianChuStr() {
        return jianChuStr;
    }

    public String getJieQiStr() {
        return jieQiStr;
    }

    public String getTianGanWuXingStr() {
        return tianGanWuXingStr;
    }

    public String getDiZhiWuXingStr() {
        return diZhiWuXingStr;
    }

    public String getZhiRiXingShen() {
        return zhiRiXingShen;
    }

    public String getXiShenFanWeiStr() {
        return xiShenFanWeiStr;
    }

    public String getGuiShenFanWeiStr() {
        return guiShenFanWeiStr;
    }

    public String getCaiShenFanWeiStr() {
        return caiShenFanWeiStr;
    }

    public String getShengMenFanWeiStr() {
        return shengMenFanWeiStr;
    }

    public String getRichu() {
        return richu;
    }

    public String getRiluo() {
        return riluo;
    }

    public String getZhongtian() {
        return zhongtian;
    }

    public String getYueluo() {
        return yueluo;
    }

    public String getYuechu() {
        return yuechu;
    }

    public String getYuezhong() {
        return yuezhong;
    }

    public String getTianliang() {
        return tianliang;
    }

    public String getTianhei() {
        return tianhei;
    }

    public String getSunTime() {
        return sunTime;
    }

    public String getDayTime() {
        return dayTime;
    }

    public SpannableString getShichenStr() {
        return shichenStr;
    }

    public int[] getShichenjixiong() {
        return shichenjixiong;
    }

    public SpannableString getShichenjixiongStr() {
        return shichenjixiongStr;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Any int is accepted, negative included; inside this class the value is read back only by
     * getPosition and toString.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLunarDay() {
        return lunarDay;
    }

    public int getCaiTuId() {
        return caiTuId;
    }

    public void setCaiTuId(int caiName) {
        this.caiTuId = caiName;
    }

    @Override
    public String toString() {
        // Prints the header as AlmanacData and some fields under other labels, such as
        // lunarDateString as lunarDateStr; the two SpannableString fields, lunarDay and the
        // chongsha pair are left out, and belneTor appears through its own toString.
        return "AlmanacData{" +
                "calendarStr='" + calendarStr + '\'' +
                ", enMonthStr='" + enMonthStr + '\'' +
                ", lunarStr='" + lunarStr + '\'' +
                ", cyclicalYearStr='" + cyclicalYearStr + '\'' +
                ", cyclicalMonthStr='" + cyclicalMonthStr + '\'' +
                ", cyclicalDayStr='" + cyclicalDayStr + '\'' +
                ", cyclicalTimeStr='" + cyclicalTimeStr + '\'' +
                ", zhengChongStr='" + zhengChongStr + '\'' +
                ", weekCNStr='" + weekCNStr + '\'' +
                ", weekENStr='" + weekENStr + '\'' +
                ", lunarDateStr='" + lunarDateString + '\'' +
                ", lunarDayStr='" + lunarDayStr + '\'' +
                ", wuXingStr='" + wuXingStr + '\'' +
                ", xingXiuStr='" + xingXiuStr + '\'' +
                ", jianChuStr='" + jianChuStr + '\'' +
                ", jieQiStr='" + jieQiStr + '\'' +
                ", tianGanWuXingStr='" + tianGanWuXingStr + '\'' +
                ", diZhiWuXingStr='" + diZhiWuXingStr + '\'' +
                ", zhiRiXingShenStr='" + zhiRiXingShen + '\'' +
                ", xiShenFanWeiStr='" + xiShenFanWeiStr + '\'' +
                ", guiShenFanWeiStr='" + guiShenFanWeiStr + '\'' +
                ", caiShenFanWeiStr='" + caiShenFanWeiStr + '\'' +
                ", shenMenFanWeiStr='" + shengMenFanWeiStr + '\'' +
                ", richu='" + richu + '\'' +
                ", riluo='" + riluo + '\'' +
                ", zhongtian='" + zhongtian + '\'' +
                ", yueluo='" + yueluo + '\'' +
                ", yuechu='" + yuechu + '\'' +
                ", yuezhong='" + yuezhong + '\'' +
                ", tianliang='" + tianliang + '\'' +
                ", tianhei='" + tianhei + '\'' +
                ", sunTime='" + sunTime + '\'' +
                ", dayTime='" + dayTime + '\'' +
                ", shichenjixiong=" + Arrays.toString(shichenjixiong) +
                ", position=" + position +
                ", caiTuId=" + caiTuId +
                ", belnetor=" + belneTor +
                '}';
    }

    /**
     * Each override from here to getLunar only calls the same method on belneTor, so results are
     * read fresh on every call and reflect later changes to the wrapped record.
     */
    @Override
    public int getSolarYear() {
        return belneTor.getSolarYear();
    }

    @Override
    public int getSolarMonth() {
        return belneTor.getSolarMonth();
    }

    @Override
    public int getSolarDay() {
        return belneTor.getSolarDay();
    }

    @Override
    public int getLunarYear() {
        return belneTor.getLunarYear();
    }

    @Override
    public int getLunarMonth() {
        return belneTor.getLunarMonth();
    }

    @Override
    public int getLunarDay() {
        return belneTor.getLunarDay();
    }

    @Override
    public int getLunarTime() {
        return belneTor.getLunarTime();
    }

    @Override
    public int getCyclicalYear() {
        return belneTor.getCyclicalYear();
    }

    @Override
    public int getCyclicalMonth() {
        return belneTor.getCyclicalMonth();
    }

    @Override
    public int getCyclicalDay() {
        return belneTor.getCyclicalDay();
    }

    @Override
    public int getCyclicalTime() {
        return belneTor.getCyclicalTime();
    }

    @Override
    public int getWeek() {
        return belneTor.getWeek();
    }

    @Override
    public int getIndexWuXing() {
        return belneTor.getIndexWuXing();
    }

    @Override
    public int getIndexXingXiu() {
        return belneTor.getIndexXingXiu();
    }

    @Override
    public int getIndexJianChu() {
        return belneTor.getIndexJianChu();
    }

    @Override
    public int getAnimal() {
        return belneTor.getAnimal();
    }

    @Override
    public int getZhengCongAnimal() {
        return belneTor.getZhengCongAnimal();
    }

    @Override
    public int getWeekOfMonth() {
        return belneTor.getWeekOfMonth();
    }

    @Override
    public boolean isWeekEnd() {
        return belneTor.isWeekEnd();
    }

    @Override
    public boolean isHoliday() {
        return belneTor.isHoliday();
    }

    @Override
    public boolean isPublicHoliday() {
        return belneTor.isPublicHoliday();
    }

    @Override
    public boolean isDiaoXiu() {
        return belneTor.isDiaoXiu();
    }

    @Override
    public int getIndexJieQi() {
        return belneTor.getIndexJieQi();
    }

    /**
     * The Calendar is passed on as the wrapped record returns it; for BelneTor2 that is its own
     * field, so altering the returned Calendar alters the record as well.
     */
    @Override
    public Calendar getZhongQi() {
        return belneTor.getZhongQi();
    }

    @Override
    public Calendar getJieQi() {
        return belneTor.getJieQi();
    }

    @Override
    public String getTaiShen() {
        return belneTor.getTaiShen();
    }

    @Override
    public String getJiShen() {
        return belneTor.getJiShen();
    }

    @Override
    public String getXiongShen() {
        return belneTor.getXiongShen();
    }

    @Override
    public String getYiStr() {
        return belneTor.getYiStr();
    }

    @Override
    public String getJiStr() {
        return belneTor.getJiStr();
    }

    /**
     * Same sharing as the Calendars: with BelneTor2 underneath, the caller gets the record's array
     * itself, which is null until that record assigns it.
     */
    @Override
    public int[][] getJiuGongFeiXing() {
        return belneTor.getJiuGongFeiXing();
    }

    @Override
    public String getFuJiu() {
        return belneTor.getFuJiu();
    }

    @Override
    public Lunar getLunar() {
        // With BelneTor2 underneath this is the record's lunar field, null until that record
        // assigns it.
        return belneTor.getLunar();
    }

    /**
     * Returns this object's own field and not belneTor's, so it reads 0 unless set here.
     */
    @Override
    public int getChongshaFangwei() {
        return chongshaFangwei;
    }

    /**
     * Same rule as getChongshaFangwei: the value is held locally and is never read from belneTor.
     */
    @Override
    public int getChongshaNiansui() {
        return chongshaNiansui;
    }

    /**
     * With BelneTor2 underneath this is the record's own list, so adding or removing festivals
     * through the result changes the record for every holder of it.
     */
    @Override
    public List<BelneTor2.Festival> getFestivalList() {
        return belneTor.getFestivalList();
    }
}
