package bazi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import oms.mmc.numerology.Lunar;

/**
 * The BaZi chart rules on a birth date worked out by hand: 1990-05-15 10:00 is 庚午年 辛巳月 庚辰日 辛巳时,
 * lunar 1990 四月廿一; a yang-year man counts his ten-year luck forward from the month pillar, a
 * yang-year woman backward.
 */
@RunWith(RobolectricTestRunner.class)
public class BaZiPillarsTest {

    private static final String GAN = "甲乙丙丁戊己庚辛壬癸";
    private static final String ZHI = "子丑寅卯辰巳午未申酉戌亥";

    private static String ganZhi(int cyclical) {
        return "" + GAN.charAt(cyclical % 10) + ZHI.charAt(cyclical % 12);
    }

    private static Lunar birth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1990, Calendar.MAY, 15, 10, 0, 0);
        return LunarCalendarConverter.solarToLundar(c);
    }

    @Test
    public void solarBirthDateGivesLunarDateAndFourPillars() {
        Lunar lunar = birth();
        assertEquals(1990, lunar.getLunarYear());
        assertEquals(4, lunar.getLunarMonth());
        assertEquals(21, lunar.getLunarDay());

        GanZhiPillars pillars = new GanZhiPillars(lunar);
        assertEquals("庚午", ganZhi(pillars.cyclicalYear));
        assertEquals("辛巳", ganZhi(pillars.cyclicalMonth));
        assertEquals("庚辰", ganZhi(pillars.cyclicalDay));
        assertEquals("辛巳", ganZhi(pillars.cyclicalTime));
    }

    @Test
    public void tenYearLuckRunsForwardForYangManAndBackwardForYangWoman() {
        DaYunCalculator man = new DaYunCalculator(birth(), 1);
        String[] forward = new String[8];
        for (int i = 0; i < 8; i++) {
            forward[i] = ganZhi(man.getDaYunCyclicaYears()[i]);
        }
        assertArrayEquals(new String[]{"壬午", "癸未", "甲申", "乙酉", "丙戌", "丁亥", "戊子", "己丑"}, forward);
        // 芒种 (1990-06-06) is 21 days and some hours after birth: 3 days make a year, so luck starts at 7
        assertEquals(7, man.qiYunYear);
        assertEquals(1997, man.getDaYunYears()[0]);
        assertEquals(2007, man.getDaYunYears()[1]);

        DaYunCalculator woman = new DaYunCalculator(birth(), 0);
        assertEquals("庚辰", ganZhi(woman.getDaYunCyclicaYears()[0]));
        assertEquals("己卯", ganZhi(woman.getDaYunCyclicaYears()[1]));
        // back to 立夏 (1990-05-06), 9 days earlier: 3 years
        assertEquals(3, woman.qiYunYear);
    }
}
