/*
 * Holds one chart built from a Lunar date and a gender. The constructor normalizes the hour and
 * month and creates twelve GongData slots, indexed 0 to 11. Other code fills the public fields and
 * places stars through putStarMap, which files each star both in its palace and in starMap under
 * its id, so getStarMapValue can find it later. getKey joins the solar date, the normalized time
 * and the gender into one string.
 */
package oms.mmc.fortunetelling.independent.elrevan.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oms.mmc.numerology.Lunar;

public class MingPan implements MingPanComponent {
    public Lunar lunar;
    public int gender;
    public int time;
    public int lunarYear;
    public int lunarMonth;

    public MingPan(Lunar lunar, int gender) {
        this.lunar = lunar;
        this.gender = gender;
        // Times of 12 or more become 0 and smaller values pass through unchanged, so a time of 12
        // and a time of 0 give the same getKey.
        if (lunar.getLunarTime() >= 12) {
            time = 0;
        } else {
            time = lunar.getLunarTime();
        }

        // Months of 12 or more are shifted down by 11, so 12 becomes 1 and 13 becomes 2; smaller
        // months are kept as given.
        if (lunar.getLunarMonth() >= 12) {
            lunarMonth = lunar.getLunarMonth() - 11;
        } else {
            lunarMonth = lunar.getLunarMonth();
        }

        starMap = new HashMap<String, Star>();
        gongs = new ArrayList<GongData>();

        // The palaces must exist before putStarMap or getGongData is called; each GongData
        // receives its own position as its index.
        for (int i = 0; i < 12; i++) {
            gongs.add(new GongData(i));
        }
    }

    @Override
    public int getGender() {
        return gender;
    }

    @Override
    public GongData getGongData(int i) {
        // A negative index or one of 12 and above gives null instead of throwing, so callers must
        // check the result.
        if (i >= 0 && i < gongs.size()) {
            return gongs.get(i);
        }
        return null;
    }


    @Override
    public int getIndexMingGong() {
        return mingGongIndex;
    }

    @Override
    public int getIndexShengGong() {
        return shengGongIndex;
    }

    @Override
    public String getKey() {
        return lunar.getSolarYear() + "-" + lunar.getSolarMonth()
                + "-" + lunar.getSolarDay() + "-" + time + "-" + gender;
    }

    @Override
    public Lunar getLunar() {
        return lunar;
    }

    @Override
    public int getLunarMonth() {
        return lunarMonth;
    }

    @Override
    public int getLunarYear() {
        return lunarYear;
    }

    @Override
    public String getMingZhu() {
        return mingZhu;
    }

    @Override
    public String getShengZhu() {
        return shengZhu;
    }

    @Override
    public Star[] getSiHuaXing() {
        return siHuaXing;
    }


    public int mingGongIndex;
    public int shengGongIndex;
    public String mingZhu;
    public String shengZhu;
    public String wuxing;
    public String yingyan;
    public int yinYangIndex;
    public int wuXingJuIndex;
    public int unsetIndexQ = -1;
    public int unsetIndexP = -1;
    public int ziNianDouJun;

    public List<GongData> gongs;

    // 生辰四化星。四化星中，暗含了四化飞星。
    public Star[] siHuaXing;

    // 按星耀ID存放的星耀
    public HashMap<String, Star> starMap = null;

    /**
     * 根据星耀Id拿xingyao
     *
     * @param xingyaoId 星耀ID
     */
    @Override
    public Star getStarMapValue(String xingyaoId) {
        // Keys are the decimal string of Star.getId(); an id never passed through putStarMap gives
        // null.
        return starMap.get(xingyaoId);
    }

    @Override
    public int getTime() {
        return time;
    }

    /**
     * 八字的五行。
     */
    @Override
    public String getWuxing() {
        return wuxing;
    }

    /**
     * 紫微占应验
     */
    @Override
    public String getYingyan() {
        return yingyan;
    }

    /**
     * 子年斗君在几宫。
     */
    @Override
    public int getZiNianDouJun() {
        return ziNianDouJun;
    }

    /**
     * 放入一个星耀，并添加在宫内。
     *
     * @param gongIndex 宫位索引
     * @param star      星耀
     */
    public void putStarMap(int gongIndex, Star star) {
        // A star with an out-of-range palace index is still put in starMap but lands in no palace.
        if (gongIndex >= 0 && gongIndex < gongs.size()) {
            GongData gongData = gongs.get(gongIndex);
            gongData.addStar(star);
        }

        // A later star with the same id replaces the earlier one in starMap while both stay in
        // their palaces. Stars made with the three-argument Star constructor all keep the default
        // id Integer.MAX_VALUE, so only the last of them stays in the map.
        starMap.put(String.valueOf(star.getId()), star);
    }
}
