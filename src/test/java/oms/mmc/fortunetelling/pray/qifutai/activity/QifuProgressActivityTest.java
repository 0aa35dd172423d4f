package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.dramevex.ModuleRouter;
import lingji.backend.BackendServer;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;

/**
 * 我的祈福 as the wish page opens it (QifuNavigator.launchUserGodListActivity): the enshrined gods
 * stored in the hall's database are listed; a tapped god opens its wish progress, whose header is
 * that god's record; a god whose first wish is made leads to its wishes, one without to the wish
 * form. With nothing enshrined the empty view leads to the god list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = QifuProgressActivityTest.App.class)
public class QifuProgressActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (QifutaiDbUtil.daoSession != null) QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
    }

    private static QifuProgressActivity openFromWishPage(Activity from) {
        QifuNavigator.launchUserGodListActivity(from, 100);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        QifuProgressActivity screen = Robolectric.buildActivity(QifuProgressActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aTappedGodOpensItsWishProgressWithItsRecord() {
        God god = new God(7, "观音菩萨", "佛教", "", "", "", 2, 1);
        QifutaiDbUtil.saveGodList(Collections.singletonList(god));
        UserGod enshrined = new UserGod();
        enshrined.setId(41L);
        enshrined.setGodid(7);
        enshrined.setWishid(5);
        enshrined.setCreate_time(System.currentTimeMillis() / 1000 - 3 * 86400);
        enshrined.setUpdate_time(System.currentTimeMillis() / 1000);
        enshrined.setTotal_days(3);
        enshrined.setContinue_days(2);
        enshrined.setHearts(60);
        QifutaiDbUtil.saveUserGod(enshrined);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QifuProgressActivity screen = openFromWishPage(from);

        ListView list = screen.findViewById(R.id.qifu_progress_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, new FrameLayout(screen));
        assertEquals("观音菩萨", ((TextView) row.findViewById(R.id.vTvGodName)).getText().toString());
        assertEquals("60", ((TextView) row.findViewById(R.id.qifu_item_hreats)).getText().toString());

        list.performItemClick(row, 0, 0);
        Intent progress = shadowOf(screen).getNextStartedActivity();
        assertEquals(WishProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(41L, progress.getLongExtra("usergodId", -1));

        WishProgressActivity record = Robolectric.buildActivity(WishProgressActivity.class, progress).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("观音菩萨", record.godNameView.getText().toString());
        assertEquals("3", record.totalDaysView.getText().toString());
        assertEquals("2", record.lastDaysView.getText().toString());
        assertEquals("60", record.heartsView.getText().toString());
        assertEquals(5, record.wishId);
    }

    private static UserGod enshrined(long id, int godId, int isInit) {
        UserGod g = new UserGod();
        g.setId(id);
        g.setGodid(godId);
        g.setIs_init(isInit);
        g.setCreate_time(System.currentTimeMillis() / 1000);
        g.setUpdate_time(System.currentTimeMillis() / 1000);
        return g;
    }

    @Test
    public void aGodWithItsWishShowsTheWishesAndOneWithoutOpensTheWishForm() {
        QifutaiDbUtil.saveGodList(java.util.Arrays.asList(new God(7, "观音菩萨", "佛教", "", "", "", 2, 1),
                new God(9, "财神", "道教", "", "", "", 1, 1)));
        QifutaiDbUtil.saveUserGod(enshrined(41L, 7, 0)); // its first wish is made
        QifutaiDbUtil.saveUserGod(enshrined(42L, 9, 1)); // enshrined, no wish yet
        oms.mmc.fortunetelling.pray.qifutai.dao.Wish wish = new oms.mmc.fortunetelling.pray.qifutai.dao.Wish();
        wish.setId(5L);
        wish.setUsergodid(41L);
        wish.setGodid(7);
        wish.setContent("家人平安");
        wish.setUserName("张三");
        wish.setCreate_time(System.currentTimeMillis() / 1000);
        QifutaiDbUtil.saveWish(wish);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QifuProgressActivity screen = openFromWishPage(from);
        ListView list = screen.findViewById(R.id.qifu_progress_list);
        assertEquals(2, list.getAdapter().getCount());
        View withWish = null, withoutWish = null;
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, new FrameLayout(screen));
            String name = ((TextView) row.findViewById(R.id.vTvGodName)).getText().toString();
            if (name.equals("观音菩萨")) withWish = row; else withoutWish = row;
        }

        TextView seeWishes = withWish.findViewById(R.id.qifu_wish_layout);
        assertEquals(screen.getString(R.string.qifu_go_backwish_text), seeWishes.getText().toString());
        seeWishes.performClick();
        Intent mine = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyWishActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(41L, mine.getLongExtra("userGodId", -1));
        MyWishActivity wishes = Robolectric.buildActivity(MyWishActivity.class, mine).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
        ListView wishList = null;
        for (androidx.fragment.app.Fragment f : wishes.getSupportFragmentManager().getFragments()) {
            if (f instanceof oms.mmc.fortunetelling.pray.qifutai.fragment.MyWishFragment) {
                wishList = f.getView().findViewById(R.id.qifu_mywish_list);
            }
        }
        assertNotNull(wishList);
        assertEquals(1, wishList.getAdapter().getCount() - wishList.getHeaderViewsCount() - wishList.getFooterViewsCount());

        TextView makeWish = withoutWish.findViewById(R.id.qifu_wish_layout);
        assertEquals(screen.getString(R.string.qifu_go_makewish_text), makeWish.getText().toString());
        makeWish.performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(MakeWishActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(9, form.getIntExtra("godId", -1));
        assertEquals(42L, form.getLongExtra("usergodId", -1));
    }

    @Test
    public void withNothingEnshrinedTheEmptyViewLeadsToTheGodList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QifuProgressActivity screen = openFromWishPage(from);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.qifu_shenming_notelt).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.qifu_godlist_ptclayout).getVisibility());

        screen.findViewById(R.id.qifu_shenming_notebtn).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GodListActivity.class.getName(), next.getComponent().getClassName());
    }
}
