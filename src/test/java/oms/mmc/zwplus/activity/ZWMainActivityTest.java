package oms.mmc.zwplus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.databinding.LifeAnalyseBinding;
import app.landaren.binding.ZwSetBinding;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.independent.elrevan.fragment.XueTangFragment;
import oms.mmc.liba_bzpp.activity.BzZwSetActivity;
import oms.mmc.zwplus.fragment.ZWMultiLifeAnalyseFragment;
import oms.mmc.fortunetelling.app.AppStart;
import com.talvavan.pay.model.RecordModel;

/**
 * The ZiWei screens as the router opens them (ACTION_ZIWEIDOUSHU): no data opens the ZiWei home,
 * "1" the year chart, "3" the life chart, "4" the month chart, "5###n" the analysis of palace n on
 * the BaZi/ZiWei screen's ZiWei tab and "6" the old ZiWei school. The home shows the current person.
 */
@RunWith(RobolectricTestRunner.class)
public class ZWMainActivityTest {

    /** Waits for the back end's answer, letting the main looper's clock run (the pager scrolls). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    private static Intent open(FragmentActivity caller, String data) {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_ZIWEIDOUSHU, data);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertNotNull("nothing opened for " + data, intent);
        return intent;
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        AppStart.close();
    }

    @Test
    public void routerOpensEachZiWeiScreen() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertEquals(ZWMainActivity.class.getName(), open(caller, null).getComponent().getClassName());
        Intent year = open(caller, "1###2026");
        assertEquals(ZWYearChartActivity.class.getName(), year.getComponent().getClassName());
        assertEquals("2026", year.getStringExtra("year"));
        assertEquals(ZWLifeChartActivity.class.getName(), open(caller, "3").getComponent().getClassName());
        assertEquals(ZWMonthChartActivity.class.getName(), open(caller, "4").getComponent().getClassName());

        Intent palace = open(caller, "5###1");
        assertEquals(BzZwSetActivity.class.getName(), palace.getComponent().getClassName());
        assertEquals(1, palace.getIntExtra("firstType", -1));
        assertEquals(10, palace.getIntExtra("secondType", -1));

        Intent school = open(caller, "6");
        assertEquals(FragmentDisplayActivity.class.getName(), school.getComponent().getClassName());
        assertEquals(XueTangFragment.class, school.getSerializableExtra(FragmentDisplayActivity.FRAGMENT_CLASS));

        FragmentDisplayActivity display = openScreen(FragmentDisplayActivity.class, school);
        ShadowLooper.idleMainLooper();
        XueTangFragment xueTang = null;
        for (androidx.fragment.app.Fragment f : display.getSupportFragmentManager().getFragments()) {
            if (f instanceof XueTangFragment) xueTang = (XueTangFragment) f;
        }
        assertNotNull("the school page is shown", xueTang);
        assertNotNull(xueTang.expandableList);
        assertEquals(xueTang.adapter, xueTang.expandableList.getExpandableListAdapter());
    }

    /** Under the app's start, the ZiWei home reads the current person: the default (example) person's name and gender. */
    @Test
    public void ziWeiHomeShowsTheCurrentPerson() throws Exception {
        FragmentActivity caller = AppStart.home();
        ZWMainActivity home = openScreen(ZWMainActivity.class, open(caller, ""));
        BaseLoadView load = home.findViewById(R.id.vBaseLoadView);
        await(() -> load.getCurrentType() != BaseLoadView.Status.LOADING);

        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());
        // the person's card shows the current person's name and the sign of the person's gender
        RecordModel person = oms.mmc.centerservice.manage.LJUserManage.INSTANCE.getDefaultUserRecord(false);
        app.databinding.ZwMainFragmentBinding bound = (app.databinding.ZwMainFragmentBinding) home.getViewBinding();
        assertTrue(AppStart.await(() -> person.getName().equals(bound.vTvName.getText().toString()) && AppStart.onScreen(bound.vTvName)));
        assertTrue(AppStart.onScreen(bound.vIvSex));
        assertEquals(person.isMale() ? R.drawable.lj_sex_man : R.drawable.lj_sex_woman,
                shadowOf(bound.vIvSex.getDrawable()).getCreatedFromResId());
        // The scores and shares the tree can't compute are 0, not "null".
        String score = home.getString(R.string.lj_score);
        assertTrue(AppStart.await(() -> ("0" + score).equals(bound.tvGanQing.getText().toString())));
        assertEquals("0.0%", bound.tvGongWeiJiXiongScale.getText().toString());
        assertEquals("0.0%", bound.tvTotalScore.getText().toString());

        // The bottom bar is the ZiWei VIP bar: for the example person it shows its 示例档案 row.
        assertTrue("the bottom bar is not laid out", AppStart.onScreen(bound.vMultipleUserViewBottom));
        assertNotNull(AppStart.shown(bound.vMultipleUserViewBottom, "示例档案"));

        // the top bar's person entry, 切换档案, opens the person records
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(home.findViewById(R.id.vBaseTopView), "切换档案"));
        Intent records = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("切换档案 opened nothing", records);
        assertEquals(oms.mmc.main.ui.activity.PersonManageActivity.class.getName(), records.getComponent().getClassName());
    }

    /**
     * A palace's analysis ("5###n") opens the BaZi/ZiWei screen on its ZiWei tab, whose page asks for
     * the default person's reading, which the stand-in doesn't answer (its palaces come from star tables
     * that can't be read here): it ends in its error view.
     */
    @Test
    public void palaceAnalysisOpensOnTheZiWeiTab() throws Exception {
        FragmentActivity caller = AppStart.home();
        BzZwSetActivity screen = openScreen(BzZwSetActivity.class, open(caller, "5###6"));
        ShadowLooper.idleMainLooper();
        ZwSetBinding bound = screen.requireBinding();
        assertEquals(1, bound.vVp2Set.getCurrentItem());
        assertEquals(bound.vRbZW.getId(), bound.vRgTitle.getCheckedRadioButtonId());
        ZWMultiLifeAnalyseFragment[] page = {null};
        await(() -> {
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof ZWMultiLifeAnalyseFragment) page[0] = (ZWMultiLifeAnalyseFragment) f;
            }
            return page[0] != null && page[0].isResumed();
        });
        assertNotNull(page[0]);
        assertEquals(1, page[0].requireArguments().getInt("type")); // palace 6 is the page's 1
        BaseLoadView load = ((LifeAnalyseBinding) page[0].getViewBinding()).vBaseLoadView;
        await(() -> load.getCurrentType() == BaseLoadView.Status.ERROR);
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());
    }
}
