package oms.mmc.fortunetelling.pray.qifutai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;

/**
 * The Buddha hall's offering rules (BuddhaDataManage), as the hall applies them to the enshrined
 * gods: flowers last the day they are offered, plain incense (one the shop's table doesn't class as
 * lasting the day) two hours, and the day's worship
 * (flower, fruit and incense) extends the streak once a day, a gap resetting it.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddhaOfferRulesTest {

    private static final long NOW = System.currentTimeMillis() / 1000;
    private static final long DAY = 24 * 60 * 60;

    @After
    public void tearDown() {
        // the hall's database (which the incense's class is looked up in) stays open for the process
        if (QifutaiDbUtil.daoSession != null) QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = null;
    }

    private static UserGod god(long flowerTime, long incenseTime) {
        UserGod g = new UserGod();
        g.setFlowerId(3);
        g.setFlowerTime(flowerTime);
        g.setFriutId(5);
        g.setFriutTime(flowerTime);
        g.setXiangId(12);
        g.setXiangTime(incenseTime);
        return g;
    }

    @Test
    public void flowersLastTheirDayAndPlainIncenseTwoHours() {
        UserGod fresh = god(NOW, NOW);
        UserGod stale = god(NOW - DAY, NOW - 3 * 60 * 60);
        assertTrue(BuddhaDataManage.INSTANCE.isPropActive(1, fresh));
        assertTrue(BuddhaDataManage.INSTANCE.isPropActive(3, fresh));
        assertFalse(BuddhaDataManage.INSTANCE.isPropActive(1, stale));
        assertFalse(BuddhaDataManage.INSTANCE.isPropActive(3, stale));

        BuddhaDataManage.INSTANCE.resetExpiredOffers(Arrays.asList(fresh, stale));
        assertEquals(3, (int) fresh.getFlowerId());
        assertEquals(12, (int) fresh.getXiangId());
        assertEquals(-1, (int) stale.getFlowerId());
        assertEquals(-1, (int) stale.getFriutId());
        assertEquals(-1, (int) stale.getXiangId());
    }

    @Test
    public void theDaysWorshipExtendsTheStreakOnceAndAGapResetsIt() {
        UserGod daily = god(NOW, NOW);
        daily.setUpdate_time(NOW - DAY);
        daily.setContinue_days(5);
        daily.setTotal_days(9);
        daily.setHearts(0);
        BuddhaDataManage.INSTANCE.updateContinueDays(daily);
        assertEquals(6, (int) daily.getContinue_days());
        assertEquals(10, (int) daily.getTotal_days());
        assertEquals(QifuHelper.getHearts(QifuHelper.ADD_GONGPING), (int) daily.getHearts());
        BuddhaDataManage.INSTANCE.updateContinueDays(daily); // again the same day: nothing more
        assertEquals(6, (int) daily.getContinue_days());
        assertEquals(10, (int) daily.getTotal_days());

        UserGod lapsed = god(NOW, NOW);
        lapsed.setUpdate_time(NOW - 3 * DAY);
        lapsed.setContinue_days(5);
        BuddhaDataManage.INSTANCE.updateContinueDays(lapsed);
        assertEquals(1, (int) lapsed.getContinue_days());

        UserGod devoted = god(NOW, NOW);
        devoted.setUpdate_time(NOW - 3 * DAY);
        devoted.setContinue_days(90);
        BuddhaDataManage.INSTANCE.updateContinueDays(devoted);
        assertEquals(91, (int) devoted.getContinue_days());
    }
}
