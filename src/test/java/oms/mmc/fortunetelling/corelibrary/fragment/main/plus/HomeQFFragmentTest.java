package oms.mmc.fortunetelling.corelibrary.fragment.main.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lzy.okgo.db.CacheManager;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home's recommendations while prayer shows (HomeQFFragment): the prayer tiles of the resource slot "shouye_pray"
 * (its group "ddzj") are shown under their group's title, and the tabs below them lead to the page's cards; drags
 * down bring the top list back whole, the date card shown. A tap on the date card's content opens the 运势 page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeQFFragmentTest {

    private final BackendStore store = BackendServer.ensureStarted().store();

    @After
    public void closeScreens() {
        AppStart.close();
        java.util.Set<String> groups = new java.util.HashSet<>();
        for (BackendStore.Resource r : store.resources.values()) if ("shouye_pray".equals(r.module)) groups.add(r.id);
        store.resources.values().removeIf(r -> groups.contains(r.id) || groups.contains(r.parentId));
        CacheManager.getInstance().clear();
    }

    private static TextView find(View v, String text) {
        if (v.getId() == R.id.layout_home_title_title_view && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHomeShowsThePrayerTilesUnderTheirTitle() {
        BackendStore.Resource tiles = store.addResource("shouye_pray", "0", "点灯祈福", null, 1);
        tiles.name = "ddzj";
        store.addResource(null, tiles.id, "供灯", "{\"action\":\"110\",\"actioncontent\":\"\"}", 1).icon = "";
        store.addResource(null, tiles.id, "许愿", "{\"action\":\"110\",\"actioncontent\":\"\"}", 2).icon = "";
        BackendStore.Resource tools = store.addResource("shouye_pray", "0", "我的工具", null, 2);
        tools.name = "wdgj";
        store.addResource(null, tools.id, "八字排盘", "{\"action\":\"110\",\"actioncontent\":\"\"}", 1).icon = ""; // a card with no tool is hidden
        // A new install: no answer of the resource slot is cached from an earlier start.
        CacheManager.getInstance().clear();

        SuperMainActivity main = AppStart.home();
        View[] page = {null};
        TextView[] title = {null};
        assertTrue("the prayer tiles' title is not shown", AppStart.await(() -> {
            // the frames that lay out the list once its items came
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                    if (c instanceof HomeQFFragment && c.getView() != null) page[0] = c.getView();
                }
            }
            return page[0] != null && (title[0] = find(page[0], "点灯祈福")) != null;
        }));
        // the tiles' card below the day's card, drawn up into the window by a finger
        for (int i = 0; i < 5 && !AppStart.onScreen(title[0]); i++) {
            oms.mmc.lib_im.ImStart.swipeFrom(page[0], page[0].getWidth() / 2f, page[0].getHeight() * 0.8f, 0, -page[0].getHeight() * 0.6f);
        }
        assertTrue("the prayer tiles' title can't be reached", AppStart.onScreen(title[0]));
        // the card lays out its two tiles, each with its picture and a size
        app.databinding5.HomeResImgBinding card = androidx.databinding.DataBindingUtil.getBinding((View) title[0].getParent().getParent());
        assertEquals(2, card.imgRecyclerView.getChildCount());
        for (int i = 0; i < 2; i++) assertTrue("tile " + i, AppStart.onScreen(card.imgRecyclerView.getChildAt(i)));

        // under the top list the tabs name the page's cards, and the main list below them lays out 我的工具's card
        app.databinding5.FragmentHomeQfBinding2 qf = androidx.databinding.DataBindingUtil.getBinding(page[0]);
        TextView tab = AppStart.shown(qf.tabLayout, "我的工具");
        assertNotNull("no 我的工具 tab", tab);
        AppStart.tap(tab);
        assertTrue("the main list shows no 我的工具 card", AppStart.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the bar's collapse and the list's scroll run
            return AppStart.shown(qf.recyclerView, "我的工具") != null;
        }));

        // the top list went up with the bar; slow strokes down the page, the first on the main list under the tabs,
        // the next on the top list as it comes, bring it back whole
        View top = qf.appBarLayout.getChildAt(0);
        assertTrue("the top list still shows", !inWindow(top));
        dragSlowly(page[0], 0.2f, 0.9f);
        assertTrue("a drag down on the main list doesn't bring the top list", inWindow(top));
        for (int i = 0; i < 8 && qf.appBarLayout.getTop() < 0; i++) dragSlowly(page[0], 0.2f, 0.9f);
        assertEquals("a drag down doesn't bring the top list back", 0, qf.appBarLayout.getTop());
        // the date card's row shown from its top edge, its content in the window
        View content = (View) top.findViewById(R.id.content_title_view).getParent(), date = content;
        while (date.getParent() != top) date = (View) date.getParent();
        android.graphics.Rect seen = new android.graphics.Rect();
        int[] at = new int[2];
        date.getLocationInWindow(at);
        assertTrue("the date card is out of reach", date.getGlobalVisibleRect(seen) && seen.top == at[1] && inWindow(content));
    }

    /**
     * A finger drawn slowly down the page from one share of its height to another (ten moves, a frame apart) and
     * held still a moment before it lifts, so that nothing flings: the page moves only as far as the finger went.
     */
    private static void dragSlowly(View page, float from, float to) {
        assertTrue("a user can't drag the page", AppStart.onScreen(page));
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            float y = at[1] + page.getHeight() * (from + (to - from) * Math.min(step, 10) / 10f);
            android.view.MotionEvent touch = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
            touch.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            page.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(step < 10 ? 16 : 200, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Whether part of the view is laid out inside the window, read without scrolling anything to it (onScreen would). */
    private static boolean inWindow(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.height() > 0;
    }

    /** The QF page's view once shown, or null. */
    private static View qfPage(SuperMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                if (c instanceof HomeQFFragment && c.getView() != null) return c.getView();
            }
        }
        return null;
    }

    @Test
    public void theDateCardsTapOpensTheFortunePage() {
        SuperMainActivity main = AppStart.home();
        View[] content = {null};
        assertTrue("the date card is not shown", AppStart.await(() -> {
            View page = qfPage(main);
            View date = page == null ? null : page.findViewById(R.id.content_title_view);
            content[0] = date == null ? null : (View) date.getParent();
            return content[0] != null && AppStart.onScreen(content[0]);
        }));
        AppStart.tap(content[0]);
        Home2Fragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof Home2Fragment) home = (Home2Fragment) f;
        Home2Fragment shell = home;
        HomeFortuneFragment[] fortune = {null};
        assertTrue("the 运势 page is not shown", AppStart.await(() -> {
            for (Fragment f : shell.getChildFragmentManager().getFragments()) {
                if (f instanceof HomeFortuneFragment && f.isResumed() && f.getView() != null) fortune[0] = (HomeFortuneFragment) f;
            }
            return fortune[0] != null && inWindow(fortune[0].getView());
        }));
        assertTrue("the 运势 page shows no day's fortune", AppStart.await(() -> {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return AppStart.shown(fortune[0].getView(), "综合") != null;
        }));
        assertTrue("the QF page still shows", !inWindow(qfPage(main)));
    }
}
