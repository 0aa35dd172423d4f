package oms.mmc.fortunetelling.pray.qifutai.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;

/**
 * The hall's local cache (greenDAO) as the god list, offering shop and wish screens read it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QifutaiDbUtilTest {

    @Before
    public void setUp() {
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
    }

    private static God god(int id, String name, int faction, int sort) {
        God g = new God();
        g.setId(id);
        g.setName(name);
        g.setFaction(faction);
        g.setSort(sort);
        return g;
    }

    private static GongPing offering(int id, int type, int score) {
        GongPing g = new GongPing();
        g.setId(id);
        g.setOfferid(id);
        g.setType(type);
        g.setSubclassification(0);
        g.setScore(score);
        g.setName("o" + id);
        return g;
    }

    @Test
    public void godsOfAFactionComeInTheirSortOrderAndAMissIsIdZero() {
        QifutaiDbUtil.saveGodList(Arrays.asList(god(7, "c", 1, 3), god(23, "a", 1, 1), god(9, "x", 2, 0), god(25, "b", 1, 2)));

        List<God> buddhas = QifutaiDbUtil.queryGodsByFaction(1);
        assertEquals(3, buddhas.size());
        assertEquals("a", buddhas.get(0).getName());
        assertEquals("b", buddhas.get(1).getName());
        assertEquals("c", buddhas.get(2).getName());
        assertEquals("x", QifutaiDbUtil.queryGodById(9).getName());
        assertEquals(0, (int) QifutaiDbUtil.queryGodById(99).getId());
    }

    @Test
    public void theShopListsOnlyPricedOfferingsOfATypeCheapestFirst() {
        QifutaiDbUtil.saveGongPingList(Arrays.asList(offering(1, 3, 30), offering(2, 3, 0), offering(3, 3, 10), offering(4, 5, 10)));

        List<GongPing> all = QifutaiDbUtil.queryGongPingByType(3);
        assertEquals(3, all.size());
        List<GongPing> priced = QifutaiDbUtil.queryGongPingByType2(3);
        assertEquals(2, priced.size());
        assertEquals(3, (int) priced.get(0).getId());
        assertEquals(1, (int) priced.get(1).getId());
        assertEquals(-1, (int) QifutaiDbUtil.queryGongPingById(42).getType());
    }

    @Test
    public void anOwnedOfferingIsReplacedNotDoubledWhenSavedAgain() {
        QifutaiDbUtil.saveUserGongPing(new UserGongPing(null, 8, 1, "u1"));
        QifutaiDbUtil.saveUserGongPing(new UserGongPing(null, 8, 3, "u1"));

        assertEquals(1, QifutaiDbUtil.queryAllUserGongPing().size());
        assertEquals(3, (int) QifutaiDbUtil.queryUserGongPingById(8).getNums());
    }

    @Test
    public void aWishBelongsToItsUserGodUntilDeleted() {
        Wish w = new Wish();
        w.setId(5L);
        w.setUsergodid(12L);
        w.setGodid(23);
        w.setContent("平安");
        QifutaiDbUtil.saveWish(w);

        assertEquals("平安", QifutaiDbUtil.queryWishBykey(12L).getContent());
        assertEquals(5L, (long) QifutaiDbUtil.queryWishByWishId(5).getId());
        QifutaiDbUtil.deleteWish(12L);
        assertNull(QifutaiDbUtil.queryWishBykey(12L));
    }
}
