package app.elvevex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.aldalor.impl.ElveVexPayTable;
import app.aldalor.impl.ElveVexTableCache;
import app.aldalor.impl.ElveVexTypeTable;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

/**
 * The wish-plate caches as the home shell builds them at start (SuperMainConfigVM calls
 * initBaseElveVexInfo): offline, the built-in plate list fills the type, pay and prize-rule tables.
 */
@RunWith(RobolectricTestRunner.class)
public class ElveVexCacheInitializerTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void offlineTheBuiltInPlatesFillTheTables() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        AppStart.home();

        ElveVexTypeTable types = ElveVexTypeTable.getInstance();
        // 12 ordinary wishes get a free, a normal and a vip plate; the 3 new-year wishes only a vip one.
        assertEquals(12 * 3 + 3, types.getAllPlateInfo().size());
        ElveVexTypeWrapper free = types.queryPlateInfoByWishIdAndLevel(9, 0);
        assertEquals(app.getString(oms.mmc.wishtree.R.string.wish_tree_plug_plate_free_content), free.getContent());
        assertNull(free.getPayId());
        assertEquals("100160017", types.queryPlateInfoByWishIdAndLevel(9, 1).getPayId());
        assertEquals("100160018", types.queryPlateInfoByWishIdAndLevel(9, 2).getPayId());
        assertNull(types.queryPlateInfoByWishIdAndLevel(13, 0));
        assertNotNull(types.queryPlateInfoByWishIdAndLevel(13, 2));

        // The new-year plates were on sale only in early 2018, so today's pay list leaves them out.
        assertEquals(12, ElveVexPayTable.getInstance().getPayList(app).size());

        assertEquals("100160018", ElveVexTableCache.getInstance().getElveVexPrizeruleId("考试高分", "2"));
        assertNull(ElveVexTableCache.getInstance().getElveVexPrizeruleId("考试高分", "0"));
        assertTrue(PreferenceHelper.getProperty("key_wish_plate_cache_time_new", 0L) > 0);
    }
}
