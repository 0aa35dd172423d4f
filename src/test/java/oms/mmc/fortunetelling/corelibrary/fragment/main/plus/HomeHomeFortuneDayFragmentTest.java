package oms.mmc.fortunetelling.corelibrary.fragment.main.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQuestionBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayReportBinder;

import java.util.List;

import app.ui.binder.SpacerBinder;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.FortuneDayTimeAdapter;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayFortuneBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQuestionBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneWeekAllDayBinder;
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.WeekYijiAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The fortune tab's day page (tomorrow variant, as HomeFortuneFragment makes it): on first show it lays out its ten
 * cards, each with a binder registered (the time card among them), and offers the example-record panel without the
 * VIP button while the example record is current. The home's 运势 tab, its day, tomorrow and week pages each drawn
 * through by a finger, shows every card, the day's report card with the report an operator recommends, and the double hours' and
 * the week's cards with the fortune's parts that the back end computes from the record's birthday.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeHomeFortuneDayFragmentTest {

    @After
    public void closeScreen() {
        AppStart.close();
    }

    /** The added child fragment of the given type under parent, once it has its view. */
    static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    private static void collect(View view, int id, java.util.List<TextView> found) {
        if (view.getId() == id && view instanceof TextView) found.add((TextView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** Draws the page's list up by finger to its end, as a user does, and sees each card laid out on the way. */
    private static void scrollThrough(String page, RecyclerView list) {
        assertTrue(page + " has no cards", AppStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        java.util.Set<Integer> laidOut = new java.util.HashSet<>();
        RecyclerView.OnScrollListener rows = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                for (int c = 0; c < rv.getChildCount(); c++) laidOut.add(rv.getChildAdapterPosition(rv.getChildAt(c)));
            }
        };
        list.addOnScrollListener(rows);
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) AppStart.swipe(list, 0, -0.5f);
        list.removeOnScrollListener(rows);
        for (int card = 0; card < list.getAdapter().getItemCount(); card++) {
            assertTrue(page + ": card " + card + " not shown", laidOut.contains(card));
        }
    }

    /** Whether a user sees part of the row: laid out in the window, above the record panel where that shows. */
    private static boolean seen(View row, View panel) {
        android.graphics.Rect at = new android.graphics.Rect(), cover = new android.graphics.Rect();
        if (!row.isShown() || !row.getGlobalVisibleRect(at)) return false;
        return !(panel.isShown() && panel.getGlobalVisibleRect(cover)) || at.top < cover.top;
    }

    /**
     * Draws the list by finger toward the card at position (up for a later card, down for an earlier one, the stroke
     * halved at each turn) until a user sees it; its row, or null.
     */
    private static View dragTo(RecyclerView list, View panel, int position) {
        float by = 0.5f;
        int way = 0;
        for (int i = 0; i < 40; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && seen(holder.itemView, panel)) return holder.itemView;
            int next = position > ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() ? -1 : 1;
            if (way != 0 && next != way) by = Math.max(0.1f, by / 2);
            way = next;
            AppStart.swipe(list, 0, way * by);
        }
        return null;
    }

    /**
     * On a phone's height: in Robolectric's 470 dp the page's list is 224 px tall, and the example record's panel
     * covers its lower 85, where a finger drawing the list up would go down.
     */
    @Test
    @Config(qualifiers = "h740dp")
    public void theHomesFortuneTabShowsEachCardOfItsPagesScrolledThrough() {
        // an operator recommends a report, which the day page's report card lists
        java.util.List<java.util.Map<String, String>> reports = lingji.backend.BackendServer.ensureStarted().store().reportRecommends;
        java.util.Map<String, String> report = new java.util.HashMap<>();
        report.put("title", "流年运程详批");
        report.put("detail_url", "https://example.invalid/report");
        reports.add(report);
        try {
            scrollTheFortuneTabsPages();
        } finally {
            reports.remove(report);
        }
    }

    /** The home's 运势 tab, tapped as a user does: its pages. */
    private static HomeFortuneFragment fortuneTab(SuperMainActivity main) {
        Home2Fragment[] home = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof Home2Fragment && f.getView() != null) home[0] = (Home2Fragment) f;
            }
            return home[0] != null;
        }));
        com.google.android.material.tabs.TabLayout homeTabs = home[0].getViewBinding().tabLayout;
        // the home's top tabs show their words
        assertNotNull("推荐 is not shown on the home's tabs", AppStart.shown(homeTabs, "推荐"));
        assertNotNull("运势 is not shown on the home's tabs", AppStart.shown(homeTabs, "运势"));
        AppStart.tap(AppStart.shown(homeTabs, "运势"));
        HomeFortuneFragment[] fortune = {null};
        assertTrue(AppStart.await(() -> (fortune[0] = child(home[0], HomeFortuneFragment.class)) != null));
        return fortune[0];
    }

    /** The stored questions that the day page's question card lists, in the order it shows them. */
    private static java.util.List<String> questionsShown(View card, String[] stored) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        RecyclerView rows = AppStart.listIn(card);
        for (int i = 0; i < rows.getChildCount(); i++) {
            for (String q : stored) if (AppStart.shown(rows.getChildAt(i), q) != null) shown.add(q);
        }
        return shown;
    }

    /** The day page's question card, scrolled to as a user does, once laid out. */
    private static View questionCard(RecyclerView list) {
        List<Object> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        int at = java.util.stream.IntStream.range(0, items.size()).filter(i -> items.get(i) instanceof HomeFortuneDayQuestionBinder.Item).findFirst().orElse(-1);
        if (at >= 0) list.scrollToPosition(at);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = at < 0 ? null : list.findViewHolderForAdapterPosition(at);
        return holder == null ? null : holder.itemView;
    }

    /** 换一换 on the day page's question card shows the stored questions again, in another order (the back end's random one). */
    @Test
    public void theQuestionCardsChangeShowsTheStoredQuestionsInAnotherOrder() {
        lingji.backend.PowerStore ask = lingji.backend.BackendServer.ensureStarted().power().store();
        String[] stored = {"今年能升职吗", "何时遇到正缘", "明年换工作好吗"};
        for (String q : stored) ask.addAskQuestion("career", q, "1");
        try {
            SuperMainActivity main = AppStart.home();
            HomeFortuneFragment fortune = fortuneTab(main);
            AppStart.tap(fortune.getViewBinding().tabLayout.getTabAt(0).view);
            Fragment[] page = {null};
            assertTrue(AppStart.await(() -> (page[0] = fortune.getChildFragmentManager().findFragmentByTag("f0")) != null && page[0].getView() != null));
            RecyclerView list = page[0].requireView().findViewById(R.id.vRvFortuneDay);
            assertTrue("no question card shows the stored questions", AppStart.await(() -> questionCard(list) != null
                    && questionsShown(questionCard(list), stored).size() == stored.length));
            List<String> first = questionsShown(questionCard(list), stored);
            assertTrue("换一换 never shows the stored questions in another order", AppStart.await(() -> {
                View card = questionCard(list);
                if (card != null && AppStart.shown(card, "换一换") != null) AppStart.tap(AppStart.shown(card, "换一换"));
                List<String> now = card == null ? first : questionsShown(questionCard(list), stored);
                return now.size() == stored.length && !now.equals(first);
            }));
        } finally {
            ask.askQuestions.clear();
        }
    }

    private void scrollTheFortuneTabsPages() {
        SuperMainActivity main = AppStart.home();
        HomeFortuneFragment[] fortune = {fortuneTab(main)};

        // the day, tomorrow and week pages (the almanac's page is its own)
        com.google.android.material.tabs.TabLayout tabs = fortune[0].getViewBinding().tabLayout;
        String[] tabTitles = {"今日", "万年历", "明日", "本周", "本月", "年运"};
        for (String title : tabTitles) {
            TextView shown = AppStart.shown(tabs, title);
            assertTrue(title + ": the tab's title can't be read", shown != null && shown.getLineCount() == 1);
        }
        for (int tab : new int[]{0, 2, 3}) {
            AppStart.tap(AppStart.shown(tabs, tabTitles[tab]));
            Fragment[] page = {null};
            assertTrue(AppStart.await(() -> (page[0] = fortune[0].getChildFragmentManager().findFragmentByTag("f" + tab)) != null
                    && page[0].isResumed() && page[0].getView() != null));
            RecyclerView list = page[0].requireView().findViewById(tab == 3 ? R.id.vRvFortuneWeek : R.id.vRvFortuneDay);
            View panel = page[0].requireView().findViewById(tab == 3 ? R.id.vFlFortuneWeekRecommend : R.id.vFlFortuneDayRecommend);
            scrollThrough(tabTitles[tab], list);
            List<Object> cards = ((MultiTypeAdapter) list.getAdapter()).getItems();
            // the double hours' card (the week's card on the week page) shows the fortune's parts, the best double hour named
            Class<?> partsCard = tab == 3 ? HomeFortuneWeekAllDayBinder.WeekItem.class : FortuneDayTimeAdapter.Item.class;
            int parts = java.util.stream.IntStream.range(0, cards.size()).filter(i -> partsCard.isInstance(cards.get(i))).findFirst().getAsInt();
            assertNotNull(tabTitles[tab] + ": the fortune's parts can't be reached", dragTo(list, panel, parts));
            String[] seen = {""};
            boolean partsShown = AppStart.await(() -> {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(parts);
                if (holder == null) return false;
                com.google.android.material.tabs.TabLayout partTabs = holder.itemView.findViewById(R.id.tab_layout);
                TextView best = holder.itemView.findViewById(R.id.title1_view);
                seen[0] = partTabs.getTabCount() + " tabs, " + best.getText() + " " + best.getHeight();
                return partTabs.getTabCount() == 4 && java.util.stream.Stream.of("综合", "爱情", "事业", "财运")
                        .allMatch(t -> AppStart.shown(partTabs, t) != null && AppStart.shown(partTabs, t).getLineCount() == 1) && best.getHeight() > 0
                        && best.getText().toString().matches(tab == 3 ? "综合" : "[子丑寅卯辰巳午未申酉戌亥]时");
            });
            assertTrue(tabTitles[tab] + ": the fortune's parts not shown (" + seen[0] + ")", partsShown);
            if (tab == 3) {
                // 本周宜忌: a card of its own height, its best day of 综合 shown
                int yiji = java.util.stream.IntStream.range(0, cards.size())
                        .filter(i -> cards.get(i) instanceof WeekYijiAdapter.Item).findFirst().getAsInt();
                assertNotNull("本周宜忌 can't be reached", dragTo(list, panel, yiji));
                String[] seenYiji = {""};
                boolean yijiShown = AppStart.await(() -> {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(yiji);
                    if (holder == null) return false;
                    TextView best = holder.itemView.findViewById(R.id.title1_view);
                    seenYiji[0] = best.getText() + " " + best.getHeight() + ", row " + holder.itemView.getHeight() + " of " + list.getHeight();
                    return holder.itemView.getHeight() != list.getHeight() && AppStart.shown(holder.itemView, "本周宜忌") != null
                            && best.getText().toString().contains("综合") && AppStart.onScreen(best);
                });
                assertTrue("本周宜忌 not shown (" + seenYiji[0] + ")", yijiShown);
            }
            if (tab != 0) continue;
            // 每日运势: the card's four parts and its buttons in words; 好运方位 opens the compass
            assertNotNull("the day's fortune card can't be reached", dragTo(list, panel, 0));
            View[] day = {null};
            String[] seenDay = {"no card"};
            boolean partsNamed = AppStart.await(() -> {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
                day[0] = holder == null ? null : holder.itemView;
                if (day[0] == null) return false;
                seenDay[0] = "card " + day[0].getHeight() + " of " + list.getHeight() + ", parts shown: "
                        + java.util.stream.Stream.of("综合", "爱情", "事业", "财运").filter(t -> AppStart.shown(day[0], t) != null).collect(java.util.stream.Collectors.toList());
                return day[0].getHeight() != list.getHeight() // its own height, not the list's
                        && java.util.stream.Stream.of("综合", "爱情", "事业", "财运").allMatch(t -> AppStart.shown(day[0], t) != null);
            });
            assertTrue("the day's fortune card shows no parts (" + seenDay[0] + ")", partsNamed);
            for (String button : new String[]{"每日祈福", "每日塔罗", "每日点灯", "每日灵签"}) {
                assertNotNull(button + " not shown", AppStart.shown(day[0], button));
            }
            TextView compass = AppStart.shown(day[0], "好运方位");
            assertNotNull("好运方位 not shown", compass);
            while (shadowOf(main).getNextStartedActivity() != null) {
                // what opened before is not the button's
            }
            AppStart.tap(compass);
            android.content.Intent opened = shadowOf(main).getNextStartedActivity();
            assertNotNull("好运方位 opened nothing", opened);
            assertEquals(com.velviria.belnetor.activity.LuoFeiActivity.class.getName(), opened.getComponent().getClassName());
            int card = java.util.stream.IntStream.range(0, cards.size())
                    .filter(i -> cards.get(i) instanceof HomeFortuneDayReportBinder.Item).findFirst().getAsInt();
            assertNotNull("the report card can't be reached", dragTo(list, panel, card));
            assertTrue("the recommended report not listed", AppStart.await(() -> {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(card);
                if (holder == null) return false;
                java.util.List<TextView> titles = new java.util.ArrayList<>();
                collect(holder.itemView, R.id.vTvTitle, titles);
                return titles.stream().anyMatch(t -> t.getText().toString().equals("流年运程详批"));
            }));
            // the hot questions' card offers 换一换
            int questions = java.util.stream.IntStream.range(0, cards.size())
                    .filter(i -> cards.get(i) instanceof HomeFortuneDayQuestionBinder.Item).findFirst().getAsInt();
            View asked = dragTo(list, panel, questions);
            assertNotNull("the questions' card can't be reached", asked);
            assertNotNull("换一换 not shown", AppStart.shown(asked, "换一换"));
        }
        // 年运 opens the year's fortune: under the year's chart no reading reads "null"
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what opened before is not the tab's
        }
        AppStart.tap(AppStart.shown(tabs, "年运"));
        android.content.Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull("年运 opened nothing", opened);
        android.app.Activity year = AppStart.open(org.robolectric.Robolectric.buildActivity(oms.mmc.liba_bzpp.activity.FortuneCenterActivity.class, opened));
        app.landaren.binding.YearPlugBinding2[] readings = {null};
        assertTrue("the year's readings are not shown", AppStart.await(() -> (readings[0] = yearReadings(year.getWindow().getDecorView())) != null
                && readings[0].summaryText.length() > 0));
        String shown = texts(readings[0].getRoot());
        assertFalse(shown, shown.contains("null"));
        // the chart's 十神, 纳音 and 藏干 rows, by the example record's birth (1990-07-01 21:00: 庚午 壬午 丁卯 辛亥): the year's
        // stem 庚 is the day stem 丁's 正财, the year's sound 路旁土, and the day's branch 卯 holds 乙
        assertNotNull("no 十神: " + shown, AppStart.shown(readings[0].fourteenthInfoText, "正财"));
        assertNotNull("no 纳音: " + shown, AppStart.shown(readings[0].ninthInfoText, "路旁土"));
        assertTrue("no 藏干: " + shown, AppStart.await(() -> AppStart.shown(readings[0].secondRecycler, "乙") != null));
    }

    /** The texts a view shows, with those of its children. */
    private static String texts(View v) {
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The year's readings under its chart, as the year's page lays them out. */
    private static app.landaren.binding.YearPlugBinding2 yearReadings(View view) {
        if (androidx.databinding.DataBindingUtil.getBinding(view) instanceof app.landaren.binding.YearPlugBinding2) return androidx.databinding.DataBindingUtil.getBinding(view);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            app.landaren.binding.YearPlugBinding2 found = yearReadings(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void dayPageListsItsCardsWithBindersAndOffersTheRecordPanel() {
        // the home's 运势 tab, its tomorrow page tapped as a user does
        HomeFortuneFragment fortune = fortuneTab(AppStart.home());
        AppStart.tap(fortune.getViewBinding().tabLayout.getTabAt(2).view);
        Fragment[] shown = {null};
        assertTrue(AppStart.await(() -> (shown[0] = fortune.getChildFragmentManager().findFragmentByTag("f2")) != null
                && shown[0].isResumed() && shown[0].getView() != null));
        assertTrue(shown[0] instanceof HomeHomeFortuneDayFragment);
        View page = shown[0].requireView();
        RecyclerView list = page.findViewById(R.id.vRvFortuneDay);
        assertTrue(AppStart.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        List<Object> items = adapter.getItems();
        assertEquals(10, items.size());
        assertTrue(items.get(0) instanceof HomeFortuneDayFortuneBinder.Item);
        assertTrue(items.get(2) instanceof FortuneDayTimeAdapter.Item);
        assertTrue(items.get(9) instanceof SpacerBinder.Item);
        for (int i = 0; i < items.size(); i++) {
            adapter.getItemViewType(i);
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.vFlFortuneDayRecommend).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.vTvFortuneDayGoVip).getVisibility());
    }
}
