package com.velviria.belnetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.ZeriTabInfo;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.fragment.ZeriMainFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.adapter2.MultiTypeAdapter;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.centerservice.ui.activity.LjFragmentActivity;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFortuneAlmanacFragment;
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeFortuneFragment;

/**
 * The date-picking (择日) screen as the almanac page opens it (a plain intent to ZeRiMainActivity) and with
 * the "type"/"ext_data" extras: its six group tabs and the list of date types, and a date type opened from
 * it reaching the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ZeRiMainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    public ZeriMainFragment open(Intent intent) {
        ZeRiMainActivity activity = AppStart.open(Robolectric.buildActivity(ZeRiMainActivity.class, intent));
        return (ZeriMainFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The fragments of the home shell, its pages' pages included. */
    private static java.util.List<Fragment> fragments(FragmentManager manager) {
        java.util.List<Fragment> all = new java.util.ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            if (f.isAdded()) all.addAll(fragments(f.getChildFragmentManager()));
        }
        return all;
    }

    private static void collect(android.view.View view, int id, java.util.List<TextView> found) {
        if (view.getId() == id) found.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private static <F extends Fragment> F find(FragmentActivity home, Class<F> type) {
        Object[] found = {null};
        AppStart.await(() -> {
            for (Fragment f : fragments(home.getSupportFragmentManager())) if (type.isInstance(f)) found[0] = f;
            return found[0] != null;
        });
        assertNotNull(type.getSimpleName() + " is not shown", found[0]);
        return type.cast(found[0]);
    }

    /** The home's fortune page hosted as the app hosts its pages (LjFragmentActivity), on its almanac tab: the almanac's cards. */
    private static RecyclerView almanacCards() {
        Activity home = AppStart.home();
        LjFragmentActivity.Companion.startActivity(home, HomeFortuneFragment.class, null, "");
        LjFragmentActivity host = AppStart.open(Robolectric.buildActivity(LjFragmentActivity.class, shadowOf(home).getNextStartedActivity()));
        AppStart.tap(find(host, HomeFortuneFragment.class).getViewBinding().tabLayout.getTabAt(1).view); // its 万年历 tab
        HomeFortuneAlmanacFragment almanac = find(host, HomeFortuneAlmanacFragment.class);
        return almanac.requireView().findViewById(oms.mmc.fortunetelling.corelibrary.R.id.vRvFortuneAlmanac);
    }

    /** The almanac's day page, as laid out on the screen: its 年月日时 (4), 时辰 (12) and 五行 (5) grids lay out each cell with a size and its text. */
    @Test
    public void almanacDayPageLaysOutItsGrids() {
        RecyclerView cards = almanacCards();
        androidx.viewpager2.widget.ViewPager2[] days = {null};
        assertTrue(AppStart.await(() -> (days[0] = cards.findViewById(oms.mmc.fortunetelling.corelibrary.R.id.vVpAlmanac)) != null
                && days[0].getAdapter() != null && ((RecyclerView) days[0].getChildAt(0)).getLayoutManager().findViewByPosition(days[0].getCurrentItem()) != null));
        android.view.View page = ((RecyclerView) days[0].getChildAt(0)).getLayoutManager().findViewByPosition(days[0].getCurrentItem());
        int[][] grids = {{oms.mmc.fortunetelling.corelibrary.R.id.vRvBZ, 4}, {oms.mmc.fortunetelling.corelibrary.R.id.vRvSC, 12}, {oms.mmc.fortunetelling.corelibrary.R.id.vRvWx, 5}};
        for (int[] grid : grids) {
            RecyclerView cells = page.findViewById(grid[0]);
            assertTrue(AppStart.await(() -> cells.getChildCount() == grid[1]));
            for (int i = 0; i < grid[1]; i++) {
                TextView text = cells.getChildAt(i).findViewById(oms.mmc.fortunetelling.corelibrary.R.id.vTvOne);
                assertTrue(cells.getChildAt(i).getWidth() > 0 && cells.getChildAt(i).getHeight() > 0 && text.getHeight() > 0);
                assertTrue(text.getText().length() > 0);
            }
        }
    }

    /**
     * The home's almanac page (万年历, a tab of the home's fortune page; the home shows that page when prayer
     * isn't shielded, which the back end's stand-in doesn't say, so the fortune page is hosted here as the app
     * hosts its pages, LjFragmentActivity): its cards bind (the good-and-bad card with its title layout), the
 * date card shows the lunar date, the day's pillars and the day's 彭祖百忌;
     * the date picking that its date card's 择日 entry opens, with its six group tabs.
     */
    @Test
    public void almanacPageOpensTheSuitedListWithItsTabs() {
        RecyclerView cards = almanacCards();
        Activity host = (Activity) cards.getContext();
        // the date card fills the window: a finger draws the cards up to the next one
        assertTrue(AppStart.await(() -> cards.getChildCount() > 0));
        AppStart.pullUp(host, cards, 300);
        assertTrue(AppStart.await(() -> cards.getChildCount() > 1));
        // its date card: the lunar date and the day's pillars (year, month, day)
        java.util.List<TextView> lunar = new java.util.ArrayList<>();
        java.util.List<TextView> pillars = new java.util.ArrayList<>();
        assertTrue("no lunar date shown", AppStart.await(() -> {
            lunar.clear();
            pillars.clear();
            collect(cards, oms.mmc.fortunetelling.corelibrary.R.id.vTvDateLunar, lunar);
            collect(cards, oms.mmc.fortunetelling.corelibrary.R.id.vTvLunarYear, pillars);
            return !lunar.isEmpty() && lunar.get(0).getText().length() > 0;
        }));
        for (TextView t : lunar) assertTrue(t.getText().toString(), t.getText().toString().matches("闰?[正二三四五六七八九十冬腊]月[初十廿三][一二三四五六七八九十]"));
        for (TextView t : pillars) assertTrue(t.getText().toString(), t.getText().toString().matches("([甲乙丙丁戊己庚辛壬癸][子丑寅卯辰巳午未申酉戌亥][年月日] ?){3}"));
        // its 彭祖百忌: the day pillar's stem's and branch's taboos
        java.util.List<TextView> taboos = new java.util.ArrayList<>();
        collect(cards, oms.mmc.fortunetelling.corelibrary.R.id.vTvPZBJ, taboos);
        assertEquals(pillars.size(), taboos.size());
        for (int i = 0; i < taboos.size(); i++) {
            String day = pillars.get(i).getText().toString().replaceAll(".*(..)日$", "$1");
            assertTrue(taboos.get(i).getText().toString(), taboos.get(i).getText().toString().matches(day.charAt(0) + "不..\n" + day.charAt(1) + "不.."));
        }
        // its date card's 择日 entry starts the date picking with no extras
        androidx.viewpager2.widget.ViewPager2 days = cards.findViewById(oms.mmc.fortunetelling.corelibrary.R.id.vVpAlmanac);
        android.view.View today = ((RecyclerView) days.getChildAt(0)).getLayoutManager().findViewByPosition(days.getCurrentItem());
        AppStart.tap(today.findViewById(oms.mmc.fortunetelling.corelibrary.R.id.vIvZeJi));
        Intent picking = shadowOf(host).getNextStartedActivity();
        assertEquals(ZeRiMainActivity.class.getName(), picking.getComponent().getClassName());
        ZeriMainFragment fragment = open(picking);

        assertEquals(0, fragment.tabType);
        assertEquals(0, fragment.tabIndex);
        ViewGroup tabs = fragment.getView().findViewById(R.id.almanac_zeri_tab_root);
        assertEquals(6, tabs.getChildCount());

        MultiTypeAdapter<?> adapter = (MultiTypeAdapter<?>) fragment.recyclerView.getAdapter();
        // the intro row, six groups, the trailing spacer
        assertEquals(8, adapter.getItemCount());
        ZeriTabInfo common = (ZeriTabInfo) adapter.get(1);
        assertEquals("常用", common.getName());
        ZeriType wedding = common.getZeriTypeList().get(0);
        assertEquals("结婚", wedding.name);
        assertTrue(wedding.isYi);
        assertTrue(wedding.isDouble);
        ZeriType travel = common.getZeriTypeList().get(2);
        assertEquals("出行", travel.name);
        assertFalse(travel.isDouble);
        assertEquals("祭祀", ((ZeriTabInfo) adapter.get(6)).getName());
        assertTrue(fragment.recyclerView.getChildCount() > 0);
    }

    /** A tap on the last group's tab (祭祀), whose group lies below the rows shown, scrolls the list until that group stands at its top. */
    @Test
    public void aTabBelowTheShownRowsBringsItsGroupToTheTop() {
        ZeriMainFragment fragment = open(new Intent(app, ZeRiMainActivity.class));
        RecyclerView list = fragment.recyclerView;
        assertTrue(AppStart.await(() -> list.getChildCount() > 0));
        AppStart.tap(fragment.getView().findViewById(R.id.almanac_zeri_tab_fete));
        // the group's row is item 6: after the intro row and five groups
        assertTrue("the 祭祀 group is not brought to the top", AppStart.await(() -> {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); // a frame of the scroll
            android.view.View row = fragment.layoutManager.findViewByPosition(6);
            return list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && row != null
                    && (row.getTop() == 0 || !list.canScrollVertically(1));
        }));
    }

    @Test
    public void extrasPickTheAvoidListAndAnOpenedTypeGoesToItsResults() {
        Intent intent = new Intent(app, ZeRiMainActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("ext_data", 2);
        ZeriMainFragment fragment = open(intent);

        assertEquals(1, fragment.tabType);
        assertEquals(2, fragment.tabIndex);
        MultiTypeAdapter<?> adapter = (MultiTypeAdapter<?>) fragment.recyclerView.getAdapter();
        ZeriType first = ((ZeriTabInfo) adapter.get(1)).getZeriTypeList().get(0);
        assertFalse(first.isYi);

        // a tap on the type's name in its group opens its results
        TextView firstName = AppStart.shown(fragment.recyclerView, first.name);
        assertNotNull(firstName);
        AppStart.tap(firstName);

        Activity host = fragment.getActivity();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ZeriDateActivity.class.getName(), started.getComponent().getClassName());
        ZeriType sent = (ZeriType) started.getSerializableExtra("ext_data");
        assertEquals(first.name, sent.name);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
    }
}
