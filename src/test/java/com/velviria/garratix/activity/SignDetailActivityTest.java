package com.velviria.garratix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.db.CacheManager;
import com.velviria.garratix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.ChartStore;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.ChineseNumbers;

/**
 * Fortune signs under the app's start (ACTION_NICE_SIGN): the hall lists the gods of the catalogue
 * the back end holds (filled here, as an operator would), a god's draw is saved for the signed-in
 * user and its lot shown, and the drawn sign is found in the user's sign records.
 */
@RunWith(RobolectricTestRunner.class)
public class SignDetailActivityTest {

    private ChartStore catalogue;

    @Before
    public void setUp() {
        catalogue = BackendServer.ensureStarted().charts().store();
        CacheManager.getInstance().clear(); // the catalogue another test read may still be cached
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
        catalogue.clear();
        CacheManager.getInstance().clear();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(type, intent));
    }

    @Test
    public void aDrawnSignShowsItsLotAndIsFoundInTheRecords() {
        Activity home = AppStart.home();
        AppStart.signIn("13800138043");
        // one lot only (lots run from min to max - 1), so the draw is lot 1
        ChartStore.SignGod god = catalogue.addSignGod("guanyin", "观音灵签", 1, 2);
        ChartStore.Lot lot = new ChartStore.Lot();
        lot.name = "上签";
        lot.poem = List.of("开天辟地作良缘", "吉日良时万物全");
        god.lots.put(1, lot);

        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_NICE_SIGN, "");
        SignMainActivity hall = next(home, SignMainActivity.class);
        // the god's card, as the hall lays it out, opens its draw
        android.widget.TextView[] card = {null};
        assertTrue(AppStart.await(() -> (card[0] = AppStart.shown(hall.getWindow().getDecorView(), "观音灵签")) != null));
        AppStart.tap(card[0]);
        SignDetailActivity draw = next(hall, SignDetailActivity.class);
        assertTrue(AppStart.await(() -> AppStart.onScreen(draw.getBinding().vLlGo)));
        AppStart.tap(draw.getBinding().vLlGo);
        assertNotNull(AppStart.shown(draw.getWindow().getDecorView(), "第" + ChineseNumbers.numberToChinese(1) + "签"));
        // the shaking runs about 7 s; then the drawn sign is saved and its lot opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent[] opened = {null};
        // (the page's first-visit guide opened first)
        assertTrue(AppStart.await(() -> (opened[0] = shadowOf(draw).getNextStartedActivity()) != null
                && opened[0].getComponent() != null && opened[0].getComponent().getClassName().equals(SignResultActivity.class.getName())));
        assertEquals(1, opened[0].getIntExtra("signPosition", -1));
        SignResultActivity result = AppStart.open(Robolectric.buildActivity(SignResultActivity.class, opened[0]));
        View page = result.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> AppStart.shown(page, String.join("\n", lot.poem)) != null)); // the poem, a line each
        assertNotNull(AppStart.shown(page, "观音灵签")); // the top bar's title
        assertNotNull(AppStart.shown(page, "1")); // the lot's number
        // the VIP bar at the page's foot lays its row out across the page
        RecyclerView bar = AppStart.listIn(result.getBinding().vMultipleUserViewBottom);
        assertTrue("the VIP bar's row is not laid out with a size", AppStart.await(() -> bar.getChildCount() == 1
                && bar.getChildAt(0).getWidth() == page.getWidth() && AppStart.onScreen(bar.getChildAt(0))));

        AppStart.tap(hall.getBinding().vBaseTopView.findViewById(R.id.vBaseTopFlEndOne));
        GarraTixListActivity records = next(hall, GarraTixListActivity.class);
        RecyclerView list = records.findViewById(R.id.niceSignRv);
        assertTrue(AppStart.await(() -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0 && list.getChildAt(0).getWidth() > 0));
        assertEquals(View.GONE, records.findViewById(R.id.niceSignEmptyLl).getVisibility());
    }

    /** The result of a god the catalogue doesn't hold, or of a draw outside its lots, is refused: the error view. */
    @Test
    public void resultRefusesAMissingGodOrDraw() {
        Activity home = AppStart.home();
        catalogue.addSignGod("guandi", "关帝灵签", 1, 101);
        for (Object[] asked : new Object[][]{{12, "guanyin"}, {101, "guandi"}}) {
            SignResultActivity.Companion.startActivity(home, (Integer) asked[0], (String) asked[1]);
            SignResultActivity result = next(home, SignResultActivity.class);
            BaseLoadView load = result.getBinding().vBaseLoadView;
            assertTrue(AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.ERROR));
            assertNull(AppStart.shown(result.getWindow().getDecorView(), String.valueOf(asked[0]))); // no lot's number
        }
    }
}
