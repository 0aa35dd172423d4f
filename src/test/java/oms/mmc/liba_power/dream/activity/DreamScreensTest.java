package oms.mmc.liba_power.dream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.DreamMainBinding2;
import app.databinding2.DreamResultBinding2;
import app.databinding2.DreamSearchViewBindingImpl;
import lingji.backend.BackendServer;
import lingji.backend.PowerStore;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.liba_power.R;

/**
 * The dream interpretation as the router's dream action opens it from the home shell: the home
 * lists the dictionary's categories and refuses an empty search; a typed word finds the dreams of
 * the dictionary (as the back end holds it) whose keyword holds it, a dream's reading opens and is
 * kept, and the record's dreams list it. A category search is titled with the category's name.
 */
@RunWith(RobolectricTestRunner.class)
public class DreamScreensTest {

    private final PowerStore dreams = BackendServer.ensureStarted().power().store();

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void tearDown() {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).pause().stop().destroy();
        AppStart.close();
        dreams.dreams.clear();
        dreams.dreamRecords.clear();
    }

    private static void awaitContent(BaseLoadView load) {
        assertTrue(AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT));
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.vBaseTopTvTitle)).getText().toString();
    }

    @Test
    public void aTypedDreamIsFoundReadAndKeptInTheRecordsDreams() {
        PowerStore.Dream snake = dreams.addDream("动物", "梦见蛇", "蛇的解梦");
        dreams.addDream("动物", "梦见猫", "猫的解梦");
        SuperMainActivity main = AppStart.home();
        shadowOf(main).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(main, ActionConstants.ACTION_ZHOUGONGJIEMENG, null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DreamMainActivity.class.getName(), intent.getComponent().getClassName());
        DreamMainActivity home = openScreen(DreamMainActivity.class, intent);
        awaitContent(home.getBinding().vBaseLoadView);
        // the dictionary's category, as its row names it (动物篇)
        String category = "动物" + home.getString(R.string.lj_dream_pian);
        assertTrue(AppStart.await(() -> AppStart.shown(home.getWindow().getDecorView(), category) != null));
        // the top bar's 切换档案 opens the records
        TextView records = AppStart.shown(home.getBinding().vBaseTopView, "切换档案");
        assertNotNull(records);
        AppStart.tap(records);
        assertEquals(oms.mmc.main.ui.activity.PersonManageActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        AppStart.tap(home.getBinding().vTvSearch);
        assertEquals(home.getString(R.string.lj_service_search_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        AppStart.type(home.getBinding().vEtSearch, "蛇");
        try { Thread.sleep(600); } catch (InterruptedException ignored) { }
        AppStart.tap(home.getBinding().vTvSearch);
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals("蛇", search.getStringExtra("key"));
        DreamSearchActivity results = openScreen(DreamSearchActivity.class, search);
        assertEquals(results.getString(R.string.lj_service_search_result), title(results));
        awaitContent(results.getBinding().vBaseLoadView);
        // one dream found, laid out as its row; a tap on it opens the snake's reading
        androidx.recyclerview.widget.RecyclerView rows = ((DreamSearchViewBindingImpl) results.getBinding()).mboundView1;
        assertTrue(AppStart.await(() -> rows.getChildCount() == 1));
        String snakeRow = home.getString(R.string.lj_dream_mengjian) + "梦见蛇"; // 梦见 and the keyword
        View row = oms.mmc.lib_im.ImStart.laidOutRow(rows, snakeRow);
        assertNotNull(row);
        AppStart.tap(row);
        Intent opened = shadowOf(results).getNextStartedActivity();
        assertEquals(snake.id, opened.getStringExtra("id"));
        DreamResultActivity reading = openScreen(DreamResultActivity.class, opened);
        awaitContent(reading.getBinding().vBaseLoadView);
        AppStart.tap(((DreamResultBinding2) reading.getBinding()).tvAddRecord);
        assertTrue(AppStart.await(() -> dreams.dreamRecords.size() == 1));

        AppStart.tap(((DreamMainBinding2) home.getBinding()).tvMyDream); // 我的梦境 on the dream home
        DreamRecordActivity list = openScreen(DreamRecordActivity.class,
                shadowOf(home).getNextStartedActivity());
        assertTrue(AppStart.await(() -> AppStart.shown(list.getWindow().getDecorView(), snakeRow) != null));
        // kept for the default record (the back end's store)
        assertEquals(LJUserManage.INSTANCE.getDefaultUserRecord(false).getId(), dreams.dreamRecords.get(0).recordId);
    }

    @Test
    public void aDreamTypeOpensNothingAndACategoryIsTitledWithItsName() {
        SuperMainActivity main = AppStart.home();
        shadowOf(main).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(main, ActionConstants.ACTION_ZHOUGONGJIEMENG, "snake");
        assertNull(shadowOf(main).getNextStartedActivity());

        DreamSearchActivity.Companion.startActivity(main, "动物", false);
        DreamSearchActivity category = openScreen(DreamSearchActivity.class,
                shadowOf(main).getNextStartedActivity());
        assertEquals("动物" + category.getString(R.string.lj_dream_pian), title(category));
        assertNotNull(category.getBinding());
    }
}
