package oms.mmc.fortunetelling.independent.elrevan.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import bazi.LunarCalendarConverter;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;

/**
 * The ZiWei pattern checks (格局) on charts set out by hand (the star table that places stars is
 * in the hidden archive, so the stars are put in their palaces here; ids as the engine numbers
 * them: 太阳 2, 太阴 7, 巨门 9, 文昌 17). 日月同宫: 太阳 and 太阴 in the Ming palace at 未. 巨日同宫:
 * 巨门 and 太阳 together in 寅; 巨门 with 文昌 is no pattern.
 */
@RunWith(RobolectricTestRunner.class)
public class GeJuPanDuanTest {

    private static MingPan chart(int mingGong) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1990, Calendar.MAY, 15, 10, 0, 0);
        MingPan chart = new MingPan(LunarCalendarConverter.solarToLundar(c), 1);
        chart.mingGongIndex = mingGong;
        return chart;
    }

    private static Star star(int id, String name) {
        return new Star(id, name, null, null, null, null);
    }

    @Test
    public void sunAndMoonTogetherInTheMingPalaceMakeRiYueTongGong() {
        MingPan together = chart(7);
        together.putStarMap(7, star(2, "太阳"));
        together.putStarMap(7, star(7, "太阴"));
        GeJuPanDuan geJu = new GeJuPanDuan(together);
        assertTrue(geJu.getRiYueTongGongGe());
        assertTrue(geJu.getGeJuIndex(80).contains(9));
        // a chart judged bad keeps its good patterns out of the list
        assertFalse(geJu.getGeJuIndex(50).contains(9));

        MingPan apart = chart(7);
        apart.putStarMap(7, star(2, "太阳"));
        apart.putStarMap(1, star(7, "太阴"));
        assertFalse(new GeJuPanDuan(apart).getRiYueTongGongGe());
    }

    @Test
    public void juMenAndTaiYangTogetherInYinMakeJuRiTongGong() {
        MingPan juRi = chart(2);
        juRi.putStarMap(2, star(9, "巨门"));
        juRi.putStarMap(2, star(2, "太阳"));
        assertTrue(new GeJuPanDuan(juRi).getJuRiTongGongGe());

        MingPan juChang = chart(2);
        juChang.putStarMap(2, star(9, "巨门"));
        juChang.putStarMap(2, star(17, "文昌"));
        assertFalse(new GeJuPanDuan(juChang).getJuRiTongGongGe());
    }

    @Test
    public void juMenAndWenChangInShenMakeNoJuRiTongGong() {
        MingPan shen = chart(8);
        shen.putStarMap(8, star(9, "巨门"));
        shen.putStarMap(8, star(17, "文昌"));
        assertFalse(new GeJuPanDuan(shen).getJuRiTongGongGe());
    }
}
