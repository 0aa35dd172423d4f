/*
 * Mutable record of one day's almanac values: outside code fills the public fields directly, and
 * the BelneTorInfo getters hand them back unchanged. The constructor only creates the two festival
 * lists; every other field keeps its Java default or the initial value written here, such as -1
 * for indexJieQi and the four FanWei fields and "" for fuJiu. Festival describes one entry of
 * those lists, can turn itself into a JSONObject, and orders itself by level and then
 * festivalType. Getters return references, so lists, Calendars and arrays obtained through them
 * stay shared with the record.
 */
package almanac2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import oms.mmc.numerology.Lunar;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class BelneTor2 implements BelneTorInfo {

    /**
     * 节日信息
     */
    public List<Festival> festivalList = null;
    public List<Festival> extraFestivals = null;

    /**
     * 公历信息
     */
    public Calendar calendar;

    /**
     * 农历信息
     */
    public Lunar lunar;

    /**
     * 对应的索引
     */
    public int indexWuXing;
    public int indexXingXiu;
    public int indexJianChu;

    /**
     * 生肖与值日星神
     */
    public int animal;
    public int zhengCongAnimal;
    /**
     * Printed by toString but not reachable through BelneTorInfo; AlmanacData2 keeps a String
     * field of the same name.
     */
    public int zhiRiXingShen;

    /**
     * 公历信息
     */
    public int solarYear;
    public int solarMonth;
    public int solarDay;

    /**
     * 农历信息
     */
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public int lunarTime;

    /**
     * 农历年、月、日、时的干支信息
     */
    public int cyclicalYear;
    public int cyclicalMonth;
    public int cyclicalDay;
    public int cyclicalTime;

    /**
     * 星期信息
     */
    public int week;
    public int weekOfMonth;
    public boolean weekEnd;

    /**
     * 闰月与农历月最大天数
     */
    public boolean isLeapMonth;
    /**
     * No getter here or in BelneTorInfo exposes this or isLeapMonth; toString is the only reader
     * in this class.
     */
    public int lunarMaxDay;

    public boolean isHoliday;

    /*
     * 法定节假日与调休
     */
    public boolean isPublicHoliday = false;
    public boolean isDiaoXiu = false;

    /**
     * 节气的信息
     */
    public int indexJieQi = -1;
    public Calendar zhongQi;
    public Calendar jieQi;

    /**
     * 胎神方位
     */
    public String taiShen;

    /*
     * 吉神信息
     */
    public String jiShen;
    /*
     * 凶神信息
     */
    public String xiongShen;
    /*
     * 宜字符串
     */
    public String yiStr;
    /*
     * 忌字符串
     */
    public String jiStr;
    /**
     * 冲煞
     */
    public int chongshaNiansui;
    public int chongshaFangwei;
    /**
     * 吉神方位
     */
    public int xiShenFanWei = -1;
    public int guiShenFanWei = -1;
    public int caiShenFanWei = -1;
    public int shenMenFanWei = -1;

    /**
     * Null until assigned; getJiuGongFeiXing returns this array itself, so callers writing into it
     * change the record.
     */
    public int[][] jiuGongFeiXing;

    public String fuJiu = "";

    /*
     * 时辰凶吉
     */
    public int[] shiChenXiongJi;


    /**
     * Both lists start empty rather than null, so getFestivalList can be iterated right after
     * construction.
     */
    public BelneTor2() {
        festivalList = new ArrayList<>();
        extraFestivals = new ArrayList<>();
    }

    @Override
    public List<Festival> getFestivalList() {
        // Returns the live list, not a copy, so changes through the result show in this record and
        // in any AlmanacData2 wrapping it.
        return this.festivalList;
    }

    public Calendar getCalendar() {
        return this.calendar;
    }

    @Override
    public Lunar getLunar() {
        return this.lunar;
    }

    @Override
    public int getIndexWuXing() {
        return this.indexWuXing;
    }

    @Override
    public int getIndexXingXiu() {
        return this.indexXingXiu;
    }

    @Override
    public int getIndexJianChu() {
        return this.indexJianChu;
    }

    @Override
    public int getAnimal() {
        return this.animal;
    }

    @Override
    public int getZhengCongAnimal() {
        return this.zhengCongAnimal;
    }

    @Override
    public int getSolarYear() {
        return this.solarYear;
    }

    @Override
    public int getSolarMonth() {
        return this.solarMonth;
    }

    @Override
    public int getSolarDay() {
        return this.solarDay;
    }

    @Override
    public int getLunarYear() {
        return this.lunarYear;
    }


    @Override
    public int getLunarMonth() {
        return this.lunarMonth;
    }

    @Override
    public int getLunarDay() {
        return this.lunarDay;
    }

    @Override
    public int getLunarTime() {
        return this.lunarTime;
    }

    @Override
    public int getCyclicalYear() {
        return this.cyclicalYear;
    }

    @Override
    public int getCyclicalMonth() {
        return this.cyclicalMonth;
    }

    @Override
    public int getCyclicalDay() {
        return this.cyclicalDay;
    }

    @Override
    public int getCyclicalTime() {
        return this.cyclicalTime;
    }

    @Override
    public int getWeek() {
        return this.week;
    }

    @Override
    public int getWeekOfMonth() {
        return this.weekOfMonth;
    }

    @Override
    public boolean isWeekEnd() {
        return this.weekEnd;
    }

    @Override
    public boolean isHoliday() {
        return this.isHoliday;
    }

    @Override
    public boolean isPublicHoliday() {
        return this.isPublicHoliday;
    }

    @Override
    public boolean isDiaoXiu() {
        return isDiaoXiu;
    }

    @Override
    public int getIndexJieQi() {
        return this.indexJieQi;
    }

    /**
     * Both Calendar getters return the stored objects themselves, null until assigned; changing a
     * returned Calendar changes this record.
     */
    @Override
    public Calendar getZhongQi() {
        return this.zhongQi;
    }

    @Override
    public Calendar getJieQi() {
        return this.jieQi;
    }

    @Override
    public String getTaiShen() {
        return this.taiShen;
    }

    @Override
    public String getJiShen() {
        return this.jiShen;
    }

    @Override
    public String getXiongShen() {
        return this.xiongShen;
    }

    @Override
    public String getYiStr() {
        return this.yiStr;
    }

    @Override
    public String getJiStr() {
        return this.jiStr;
    }

    /**
     * AlmanacData2 answers this and getChongshaFangwei from its own fields instead of forwarding
     * here, so values set on this record must also be copied to any wrapper that should show them.
     */
    @Override
    public int getChongshaNiansui() {
        return chongshaNiansui;
    }

    @Override
    public int getChongshaFangwei() {
        return chongshaFangwei;
    }

    public int getXiShenFanWei() {
        return xiShenFanWei;
    }

    public int getGuiShenFanWei() {
        return guiShenFanWei;
    }

    public int getCaiShenFanWei() {
        return caiShenFanWei;
    }

    public int getShenMenFanWei() {
        return shenMenFanWei;
    }

    @Override
    public int[][] getJiuGongFeiXing() {
        return jiuGongFeiXing;
    }

    @Override
    public String getFuJiu() {
        return fuJiu;
    }

    /**
     * Not part of BelneTorInfo, so it is reachable only with a BelneTor2 reference; returns the
     * array itself, null until assigned.
     */
    public int[] getShiChenXiongJi() {
        return this.shiChenXiongJi;
    }

    @Override
    public String toString() {
        // Uses Arrays.deepToString for the two-dimensional array so inner values print rather than
        // array identities, and prints each festival through Festival.toString.
        return "BelneTor [festivalList=" + festivalList + ", calendar=" + calendar + ", lunar=" + lunar + ", indexWuXing=" + indexWuXing + ", indexXingXiu=" + indexXingXiu + ", indexJianChu=" + indexJianChu + ", animal="
                + animal + ", zhengCongAnimal=" + zhengCongAnimal + ", zhiRiXingShen=" + zhiRiXingShen + ", solarYear=" + solarYear + ", solarMonth=" + solarMonth + ", solarDay=" + solarDay + ", lunarYear="
                + lunarYear + ", lunarMonth=" + lunarMonth + ", lunarDay=" + lunarDay + ", lunarTime=" + lunarTime + ", cyclicalYear=" + cyclicalYear + ", cyclicalMonth=" + cyclicalMonth + ", cyclicalDay="
                + cyclicalDay + ", cyclicalTime=" + cyclicalTime + ", isLeapMonth=" + isLeapMonth + ", lunarMaxDay=" + lunarMaxDay + ", week=" + week + ", weekOfMonth=" + weekOfMonth + ", weekEnd=" + weekEnd
                + ", isHoliday=" + isHoliday + ", isPublicHoliday=" + isPublicHoliday + ", isDiaoXiu=" + isDiaoXiu + ", indexJieQi=" + indexJieQi + ", zhongQi=" + zhongQi + ", jieQi=" + jieQi
                + ", taiShen=" + taiShen + ", jiShen=" + jiShen + ", xiongShen=" + xiongShen + ", yiStr=" + yiStr + ", jiStr=" + jiStr + ", xiShenFanWei=" + xiShenFanWei
                + ", guiShenFanWei=" + guiShenFanWei + ", caiShenFanWei=" + caiShenFanWei + ", shenMenFanWei=" + shenMenFanWei
                + ", jiuGongFeiXing=" + Arrays.deepToString(jiuGongFeiXing) + ", fuJiu=" + fuJiu + ", shiChenXiongJi=" + Arrays.toString(shiChenXiongJi) + "]";
    }

    /**
     * 节日
     */
    public static class Festival implements Comparable<Festival> {
        public int id;
        public int level;
        public String name;
        public int festivalType;
        public int dateType;

        /**
         * Arguments come in the order id, level, festivalType, dateType, name, which differs from
         * the field order above, so callers must pass name last.
         */
        public Festival(int id, int level, int festivalType, int dateType, String name) {
            this.id = id;
            this.level = level;
            this.name = name;
            this.festivalType = festivalType;
            this.dateType = dateType;
        }

        /**
         * putOpt skips a null value, so a festival with a null name yields no name key; any
         * JSONException is caught and the object built so far is returned.
         */
        public JSONObject toJson() {
            JSONObject retJson = new JSONObject();
            try {
                retJson.putOpt("id", id);
                retJson.putOpt("level", level);
                retJson.putOpt("name", name);
                retJson.putOpt("festivalType", festivalType);
                retJson.putOpt("dateType", dateType);
            } catch (JSONException e) {
            }
            return retJson;
        }

        @Override
        public String toString() {
            return "Festival [level=" + level + ", festivalType=" + festivalType + ", dateType=" + dateType + ", id=" + id + ", name=" + name + "]";
        }

        @Override
        public int compareTo(Festival festival) {
            // Sorts by level ascending, then by festivalType descending: levels 1 and 2 give -1,
            // so level 1 comes first; equal levels with types 3 and 1 give -2, so type 3 comes
            // first.
            int retFe = level - festival.level;
            return retFe == 0 ? -(festivalType - festival.festivalType) : retFe;
        }
    }
}
