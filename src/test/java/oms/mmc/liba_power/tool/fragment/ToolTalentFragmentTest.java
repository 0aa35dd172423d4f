package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.bean.ToolTalentBean;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.adapter.ToolTalentBinder.TalentItem;
import oms.mmc.liba_power.tool.vm.ToolTalentVM;

/**
 * The talent test as the router opens it (ACTION_TOOL_TIANFU: the fun-test hub on its talent tab):
 * the default record's birthday is sent, and the reading is the one of its birth year's element
 * (the example record is born in 1990, a metal year); with no reading stored, the element shows
 * with empty texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolTalentFragmentTest {

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        BackendServer.ensureStarted().store().talents.clear();
        BackendServer.ensureStarted().power().store().meals.clear();
    }

    @Test
    public void theBirthYearsElementGivesTheTalent() {
        // The operator's reading of metal, the element of the years ending 0 and 1.
        BackendServer.ensureStarted().store().talents.put("金", new String[]{"决断之才", "果断利落。"});
        ToolTalentBean talent = talentShown();
        assertEquals("决断之才", talent.getTitle());
        assertEquals("金", talent.getWuxing().get(0).getValue());
    }

    @Test
    public void withNoReadingStoredTheElementShowsWithEmptyTexts() {
        ToolTalentBean talent = talentShown();
        assertEquals("", talent.getTitle());
        assertEquals("金", talent.getWuxing().get(0).getValue());
    }

    @Test
    public void theAskRowShowsTheOperatorsMeals() {
        // The operator's meal of a teacher.
        lingji.backend.ImStore.Teacher teacher = oms.mmc.lib_im.ImStart.teacher("13911190081", "孔老师", 0);
        BackendServer.ensureStarted().power().store().meals.add(java.util.Map.of("id", "1", "web_product_id", "meal_1",
                "title", "月度套餐", "dec", "", "amount", "9.9", "origin_amount", "19.9", "anchor_user_id", teacher.userId));
        talentShown();
        org.junit.Assert.assertTrue(AppStart.await(() -> listsMeal(screen.get().getWindow().getDecorView(), "月度套餐")));
    }

    /** Whether a list under v holds the meal of that title (the ask row's meal list). */
    private static boolean listsMeal(android.view.View v, String title) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.drakeet.multitype.MultiTypeAdapter) {
            for (Object item : ((com.drakeet.multitype.MultiTypeAdapter) ((androidx.recyclerview.widget.RecyclerView) v).getAdapter()).getItems()) {
                if (item instanceof oms.mmc.centerservice.binder.ToolMealBinder.Item
                        && title.equals(((oms.mmc.centerservice.binder.ToolMealBinder.Item) item).getMeal().getTitle())) return true;
            }
        }
        if (!(v instanceof android.view.ViewGroup)) return false;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            if (listsMeal(((android.view.ViewGroup) v).getChildAt(i), title)) return true;
        }
        return false;
    }

    private ToolTalentBean talentShown() {
        assertEquals("19900701210000", LJUserManage.INSTANCE.getDefaultUserRecord(false).getBirthday());
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_TIANFU, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolTalentFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolTalentFragment) page = (ToolTalentFragment) f;
        }
        ToolTalentVM vm = new ViewModelProvider(page).get(ToolTalentVM.class);
        BaseLoadView load = page.getViewBinding().loadView;
        long end = System.currentTimeMillis() + 10_000;
        while (load.getCurrentType() != BaseLoadView.Status.CONTENT && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());

        ToolTalentBean talent = null;
        List<Object> items = vm.getLiveItemList().getValue();
        for (Object o : items) {
            if (o instanceof TalentItem) talent = ((TalentItem) o).getBean();
        }
        assertNotNull(talent);
        return talent;
    }
}
