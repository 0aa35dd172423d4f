package almanac2;

import java.util.Calendar;
import java.util.List;

import oms.mmc.numerology.Lunar;

/**
 * One day's almanac data, shared by the raw record BelneTor2 and the display wrapper AlmanacData2.
 */
public interface BelneTorInfo {

    int getSolarYear();

    int getSolarMonth();

    int getSolarDay();

    int getLunarYear();

    int getLunarMonth();

    int getLunarDay();

    int getLunarTime();

    int getCyclicalYear();

    int getCyclicalMonth();

    int getCyclicalDay();

    int getCyclicalTime();

    int getWeek();

    int getIndexWuXing();

    int getIndexXingXiu();

    int getIndexJianChu();

    int getAnimal();

    int getZhengCongAnimal();

    int getWeekOfMonth();

    boolean isWeekEnd();

    boolean isHoliday();

    boolean isPublicHoliday();

    boolean isDiaoXiu();

    /**
     * The BelneTor2 implementation returns -1 when no solar term is set.
     */
    int getIndexJieQi();

    Calendar getZhongQi();

    Calendar getJieQi();

    String getTaiShen();

    String getJiShen();

    String getXiongShen();

    String getYiStr();

    String getJiStr();

    int[][] getJiuGongFeiXing();

    String getFuJiu();

    Lunar getLunar();

    int getChongshaFangwei();

    int getChongshaNiansui();

    /**
     * The BelneTor2 implementation returns an empty list unless the field has been set to null.
     */
    List<BelneTor2.Festival> getFestivalList();

}
