package oms.mmc.liba_power.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import app.databinding2.FragmentToolFunReadBinding;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.lib_im.ImStart;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The fun-read tests as the router opens them (ACTION_YULEJIEDU): the list shows the back end's
 * tests and a tap opens the test's questions; each answer is sent with the score so far, and after
 * the last question the page shows the result that the summed score reaches. The list comes a page
 * at a time: its refresh layout's load-more shows the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolFunReadActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().store().funTests.remove("101");
        for (int i = 1; i <= 25; i++) BackendServer.ensureStarted().store().funTests.remove("2" + i);
    }

    /** The operator's test 101: two questions (answers scored), two results by their lowest score. */
    @Before
    public void setUp() {
        BackendStore.FunTest t = new BackendStore.FunTest();
        t.id = "101";
        t.title = "性格：你是哪种朋友";
        t.questions.add(new String[]{"朋友深夜找你倾诉，你会？", "马上回电话=2", "明天再说=0"});
        t.questions.add(new String[]{"聚会上你通常？", "张罗大家=2", "安静听着=1"});
        t.results.add(new String[]{"0", "独行侠", "t"});
        t.results.add(new String[]{"4", "热心肠", "朋友有事你总在身边。"}); // only the full score, 4, reaches it
        BackendServer.ensureStarted().store().funTests.put(t.id, t);
    }

    private static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void theListShowsTheTestsAndATapOpensOne() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_YULEJIEDU, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunReadActivity.class.getName(), intent.getComponent().getClassName());
        ToolFunReadActivity activity = AppStart.open(Robolectric.buildActivity(ToolFunReadActivity.class, intent));

        RecyclerView list = AppStart.listIn(activity.getViewBinding().getRoot());
        assertNotNull(list);
        // the test's row, the list's only one, is laid out in the list with its type and title, where the user taps it
        View[] row = {null};
        assertTrue(AppStart.await(() -> (row[0] = ImStart.laidOutRow(list, "你是哪种朋友")) != null && AppStart.onScreen(row[0])));
        assertTrue(ImStart.shows(row[0], "性格"));
        assertEquals(1, list.getLayoutManager().getItemCount());
        AppStart.tap(row[0]);

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(ToolFunReadDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("extra_key_id"));
        assertEquals("性格：你是哪种朋友", detail.getStringExtra("extra_key_title"));
    }

    @Test
    public void loadingMoreShowsTheSecondPage() {
        BackendStore store = BackendServer.ensureStarted().store();
        for (int i = 1; i <= 25; i++) {
            BackendStore.FunTest t = new BackendStore.FunTest();
            t.id = "2" + i;
            t.title = "测试" + i;
            store.funTests.put(t.id, t);
        }
        int all = store.funTests.size();
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_YULEJIEDU, null);
        ToolFunReadActivity activity = AppStart.open(Robolectric.buildActivity(ToolFunReadActivity.class,
                shadowOf(host).getNextStartedActivity()));
        FragmentToolFunReadBinding binding = (FragmentToolFunReadBinding) activity.getViewBinding();
        RecyclerView.LayoutManager rows = binding.recyclerView.getLayoutManager();
        waitUntil(() -> rows.getItemCount() > 0);
        assertEquals(20, rows.getItemCount());

        // the user drags the list up till past its end: its refresh layout loads the next page
        for (int i = 0; i < 10 && rows.getItemCount() == 20; i++) {
            AppStart.pullUp(activity, binding.recyclerView, 600);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        waitUntil(() -> rows.getItemCount() > 20);
        assertEquals(Math.min(all, 40), rows.getItemCount());
        // the next page's first test shows in its row
        assertTrue(ImStart.shows(ImStart.laidOutRow(binding.recyclerView, 20), new java.util.ArrayList<>(store.funTests.values()).get(20).title));
    }

    @Test
    public void theAnswersScoreToTheirResult() {
        Activity list = AppStart.home();
        shadowOf(list).clearNextStartedActivities();
        ToolFunReadDetailActivity.Companion.startUI(list, "101", "性格：你是哪种朋友");
        Intent intent = shadowOf(list).getNextStartedActivity();
        ToolFunReadDetailActivity activity = AppStart.open(Robolectric.buildActivity(ToolFunReadDetailActivity.class, intent));

        View page = activity.getViewBinding().getRoot();
        assertTrue(AppStart.await(() -> AppStart.shown(page, "朋友深夜找你倾诉，你会？") != null));
        assertEquals(50, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
        RecyclerView answers = AppStart.listIn(activity.getViewBinding().getRoot());
        assertTrue(AppStart.await(() -> answers.getChildCount() > 0 && AppStart.onScreen(answers.getChildAt(0))));
        AppStart.tap(answers.getChildAt(0)); // 马上回电话: 2

        assertTrue(AppStart.await(() -> AppStart.shown(page, "聚会上你通常？") != null));
        assertTrue(AppStart.await(() -> answers.getChildCount() > 0 && AppStart.onScreen(answers.getChildAt(0))));
        AppStart.tap(answers.getChildAt(0)); // 张罗大家: 2

        // the summed score, 4, reaches the result that only the full score reaches
        assertTrue(AppStart.await(() -> AppStart.shown(page, "热心肠") != null));
        assertEquals(activity.findViewById(R.id.result_title_view), AppStart.shown(page, "热心肠"));
        assertEquals(activity.findViewById(R.id.result_content_view), AppStart.shown(page, "朋友有事你总在身边。"));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());
    }
}
