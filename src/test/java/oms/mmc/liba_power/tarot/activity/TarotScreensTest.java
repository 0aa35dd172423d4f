package oms.mmc.liba_power.tarot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentPagerAdapter;

import com.talvavan.pay.PayFragment;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.tarot.dialog.SevenDayTipDialog;
import app.tarot.dialog.TarotExampleTipDialog;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.fragment.TarotFateFragment;
import oms.mmc.main.ui.activity.PersonManageActivity;

/**
 * The tarot screens as the router's tarot action opens them from the home shell: the tarot home
 * (its readings are empty) and its entries to the week cards, the card meanings and the life card;
 * the day's card, drawn by the back end for the record and kept for the day; the four spreads, laid
 * out as one page per question group with the page of the code selected, listing the operator's spreads of its
 * group; and a spread's reading, opened by a tap on the spread (its page loaded in the reading's window),
 * locked until the person holds its order (paid through the app's pay screen, the stored order marked paid by the
 * test's own call); for the example record a spread only offers 切换档案, and a spread read within seven days
 * offers its last reading.
 */
@RunWith(RobolectricTestRunner.class)
public class TarotScreensTest {

    /** The home shell, past the splash, with nothing started from it yet. */
    private static Activity home() {
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static void idle() {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            try { Thread.sleep(150); } catch (InterruptedException ignored) { }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent route(Activity host, String code) {
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TALUOZHANBU, code);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @After
    public void tearDown() {
        AppStart.close();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        BackendServer.ensureStarted().power().store().tarotDraws.clear();
        BackendServer.ensureStarted().power().store().tarotSpreads.clear();
    }

    @Test
    public void tarotHomeLoadsAndOpensItsEntries() {
        Activity host = home();
        Intent intent = route(host, null);
        assertEquals(TarotMainActivity.class.getName(), intent.getComponent().getClassName());
        TarotMainActivity home = AppStart.open(Robolectric.buildActivity(TarotMainActivity.class, intent));
        BaseLoadView load = home.getBinding().vBaseLoadView;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && load.getCurrentType() != BaseLoadView.Status.CONTENT) idle();
        assertEquals(BaseLoadView.Status.CONTENT, load.getCurrentType());

        AppStart.tap(home.getBinding().vLlYsPai);
        assertEquals(TaLuoWeekResultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppStart.tap(home.getBinding().vLlPaiYi);
        assertEquals(TarotMeanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        AppStart.tap(home.getBinding().vLlKaPaiRight);
        Intent life = shadowOf(home).getNextStartedActivity();
        assertEquals(TarotLifeCardDetailActivity.class.getName(), life.getComponent().getClassName());
        assertEquals(TarotLifeCardDetailActivity.Companion.getCARD_TUPE_LH(),
                life.getIntExtra(TarotLifeCardDetailActivity.Companion.getINTENT_STRING_CARDID(), -1));
    }

    @Test
    public void theDaysCardIsDrawnForTheRecordAndKeptForTheDay() {
        Activity host = home();
        Intent intent = route(host, "3");
        assertEquals(TaLuoDayResultActivity.class.getName(), intent.getComponent().getClassName());
        TaLuoDayResultActivity day = AppStart.open(Robolectric.buildActivity(TaLuoDayResultActivity.class, intent));
        android.widget.TextView card = day.findViewById(R.id.vTvResult);
        AppStart.tap(day.findViewById(R.id.vTvGo));
        assertTrue(AppStart.await(() -> card.getText().length() > 0));
        java.util.Map<String, int[]> draws = BackendServer.ensureStarted().power().store().tarotDraws;
        assertEquals(1, draws.size());
        int[] drawn = draws.values().iterator().next();
        assertEquals(host.getResources().getStringArray(R.array.cardname)[drawn[0]], card.getText().toString());
        assertEquals(drawn[1] == 1 ? "(正位)" : "(逆位)", ((android.widget.TextView) day.findViewById(R.id.vTvPosition)).getText().toString());

        // Drawn again the same day, the record gets the same card.
        TaLuoDayResultActivity again = AppStart.open(Robolectric.buildActivity(TaLuoDayResultActivity.class, route(host, "3")));
        android.widget.TextView second = again.findViewById(R.id.vTvResult);
        AppStart.tap(again.findViewById(R.id.vTvGo));
        assertTrue(AppStart.await(() -> second.getText().length() > 0));
        assertEquals(card.getText().toString(), second.getText().toString());
        assertEquals(1, draws.size());
    }

    @Test
    public void theDaysCardKeepsItsDailyTitleWhenTheRecordIsSwitched() {
        Activity host = home();
        TaLuoDayResultActivity day = AppStart.open(Robolectric.buildActivity(TaLuoDayResultActivity.class, route(host, "3")));
        android.widget.TextView title = day.findViewById(R.id.vTvTitle);

        // the user switches to another record of theirs while the day's card is open
        RecordModel record = new RecordModel();
        record.setId("tarot-day-2");
        record.setName("周五");
        record.setGender("female");
        record.setBirthday("19910505050000");
        LJUserManage.INSTANCE.changeDefaultRecord(host.getApplicationContext(), record, false, false);
        idle();
        assertEquals(day.getString(R.string.lj_tarot_name_day_luck_card, "周五"), title.getText().toString());
    }

    @Test
    public void weekCardsMeaningsAndLifeCardOpenFromTheirCodes() {
        Activity host = home();

        Intent week = route(host, "4");
        assertEquals(TaLuoWeekResultActivity.class.getName(), week.getComponent().getClassName());
        assertFalse(AppStart.open(Robolectric.buildActivity(TaLuoWeekResultActivity.class, week)).isFinishing());

        Intent mean = route(host, "5");
        assertEquals(TarotMeanActivity.class.getName(), mean.getComponent().getClassName());
        TarotMeanActivity meanings = AppStart.open(Robolectric.buildActivity(TarotMeanActivity.class, mean));
        idle();
        assertFalse(meanings.isFinishing());

        TarotMeanDetailActivity.Companion.startActivity(host, "22", null);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TarotMeanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(AppStart.open(Robolectric.buildActivity(TarotMeanDetailActivity.class, detail)).isFinishing());

        Intent life = route(host, "2###1");
        assertEquals(TarotLifeCardDetailActivity.class.getName(), life.getComponent().getClassName());
        assertEquals(TarotLifeCardDetailActivity.Companion.getCARD_TYPE_RG(),
                life.getIntExtra(TarotLifeCardDetailActivity.Companion.getINTENT_STRING_CARDID(), -1));
        assertFalse(AppStart.open(Robolectric.buildActivity(TarotLifeCardDetailActivity.class, life)).isFinishing());
    }

    @Test
    public void spreadCodeOpensItsGroupAmongTheFourSpreads() {
        lingji.backend.PowerStore.TarotSpread spread = new lingji.backend.PowerStore.TarotSpread(); // the operator's wealth spread
        spread.questionId = 31;
        spread.lineupNumber = 3;
        spread.title = "财运三张牌";
        BackendServer.ensureStarted().power().store().tarotSpreads.put(2, java.util.List.of(spread));
        Activity host = home();
        Intent intent = route(host, "1###2");
        assertEquals(TaroArrayActivity.class.getName(), intent.getComponent().getClassName());
        TaroArrayActivity spreads = AppStart.open(Robolectric.buildActivity(TaroArrayActivity.class, intent));
        idle();

        FragmentPagerAdapter pages = (FragmentPagerAdapter) spreads.getBinding().vViewPager.getAdapter();
        assertEquals(4, pages.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(i, ((TarotFateFragment) pages.getItem(i)).getGroup());
        }
        assertEquals(spreads.getString(R.string.lj_tarot_tarotTabWealth), pages.getPageTitle(2).toString());
        assertEquals(2, spreads.getBinding().vViewPager.getCurrentItem());
        assertEquals(2, spreads.getBinding().vTabLayout.getCurrentTab());
        // the wealth page lists its spread, laid out in the window
        android.view.View window = spreads.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> AppStart.shown(window, "财运三张牌") != null));
    }

    @Test
    public void aSpreadTappedOnItsPageOpensItsReading() {
        lingji.backend.PowerStore.TarotSpread spread = new lingji.backend.PowerStore.TarotSpread(); // the operator's wealth spread
        spread.questionId = 31;
        spread.lineupNumber = 3;
        spread.title = "财运三张牌";
        spread.url = BackendServer.ensureStarted().baseUrl() + "/tarot/reading?qid=*_qid_*&num=*_cardNum_*&group=*_tarotGroup_*";
        BackendServer.ensureStarted().power().store().tarotSpreads.put(2, java.util.List.of(spread));
        Activity host = home();
        RecordModel record = new RecordModel(); // the user's own record, not the example
        record.setId("tarot-read-1");
        record.setName("周三");
        record.setGender("female");
        record.setBirthday("19900606060000");
        RecordWrapperUtils.saveRecord(host.getApplicationContext(), record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tarot-read-1");

        TaroArrayActivity spreads = AppStart.open(Robolectric.buildActivity(TaroArrayActivity.class, route(host, "1###2")));
        android.widget.TextView[] title = {null};
        assertTrue(AppStart.await(() -> (title[0] = AppStart.shown(spreads.getWindow().getDecorView(), "财运三张牌")) != null));
        AppStart.tap(title[0]);
        Intent reading = shadowOf(spreads).getNextStartedActivity();
        assertNotNull("the tapped spread opens nothing", reading);
        assertEquals(TarotArrayDetailWebActivity.class.getName(), reading.getComponent().getClassName());

        // the reading opens (it crashed as it was inflated) and loads the spread's page, its question, cards and group filled in
        TarotArrayDetailWebActivity detail = AppStart.open(Robolectric.buildActivity(TarotArrayDetailWebActivity.class, reading));
        android.webkit.WebView[] page = {null};
        assertTrue("no reading page shown", AppStart.await(() -> (page[0] = webShown(detail.getWindow().getDecorView())) != null));
        assertEquals(spread.url.replace("*_qid_*", "31").replace("*_cardNum_*", "3").replace("*_tarotGroup_*", "2")
                + "&mmc_source=app_lingji&channel=cn_lingjimiaosuan", shadowOf(page[0]).getLastLoadedUrl());
    }

    /** The web view under root that loads a page, or null. */
    private static android.webkit.WebView webShown(android.view.View root) {
        if (root instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) root).getLastLoadedUrl() != null) return (android.webkit.WebView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.webkit.WebView found = webShown(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The pay screens that a pay button starts: 支付宝 tapped, its stand-in answers unpaid (as the lamps' pay test). */
    private static final class PayScreen {
        final Intent toEntry;
        final oms.mmc.centerservice.manage.pay.PayActivity entry;
        final Intent toPage;
        final ActivityController<com.talvavan.pay.PayActivity> screen;
        final PayFragment page;

        PayScreen(ShadowActivity.IntentForResult pay) {
            toEntry = pay.intent;
            entry = AppStart.open(Robolectric.buildActivity(oms.mmc.centerservice.manage.pay.PayActivity.class, pay.intent));
            toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
            screen = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage)).setup();
            page = (PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
            assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
            com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
            AppStart.tap(page.confirmButton);
            assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
            assertFalse(page.orderModel.isPay());
        }

        /** The stored order is paid (the test's own call, as the operator's server would) and the user comes back: each screen's answer goes to its opener. */
        void paidAndBack(Activity opener) {
            BackendServer.ensureStarted().store().orders.get(page.orderModel.getOrderId()).status = 1;
            page.failDialog.dismiss();
            screen.pause().stop().restart().start().resume();
            assertTrue(AppStart.await(() -> screen.get().isFinishing()));
            shadowOf(entry).receiveResult(toPage, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
            assertTrue(AppStart.await(entry::isFinishing));
            shadowOf(opener).receiveResult(toEntry, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        }
    }

    /** The operator's pay point of a spread group's reading, in the back end's catalogue. */
    private static void inTheCatalogue(String id, String name) {
        lingji.backend.BackendStore.Product point = new lingji.backend.BackendStore.Product();
        point.id = id;
        point.name = name;
        point.amount = 19.9f;
        point.module = "tarot";
        BackendServer.ensureStarted().store().products.put(point.id, point);
    }

    @Test
    public void aSpreadReadingStaysLockedUntilItsOrderIsPaid() throws Exception {
        inTheCatalogue("tarot_ganqing", "爱情牌阵");
        Activity host = home();
        Context app = host.getApplicationContext();
        RecordModel record = new RecordModel();
        record.setId("tarot-lock-1");
        record.setName("周二");
        record.setGender("male");
        record.setBirthday("19880808080000");
        RecordWrapperUtils.saveRecord(app, record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tarot-lock-1");

        TaroArrayActivity spreads = AppStart.open(Robolectric.buildActivity(TaroArrayActivity.class, route(host, "1###0")));
        idle();

        // A tap on the bottom VIP item's pay button (解锁爱情牌阵) on the love page starts the pay screen.
        MultipleUserView users = spreads.getBinding().vMultipleUserView;
        String love = spreads.getString(R.string.lj_tarot_array_love);
        android.widget.TextView unlock = AppStart.shown(users, love);
        assertNotNull("the love page shows no 解锁爱情牌阵", unlock);
        AppStart.tap(unlock);
        PayScreen pay = new PayScreen(shadowOf(spreads).getNextStartedActivityForResult());

        // The order is paid in the back end and the pay screens answer: the love reading unlocks, its 解锁爱情牌阵 gone.
        pay.paidAndBack(spreads);
        assertTrue(AppStart.await(() -> AppStart.shown(users, love) == null));

        // The career page (its tab tapped) holds no order: it stays locked.
        AppStart.tap(spreads.getBinding().vTabLayout.getTitleView(1));
        assertTrue(AppStart.await(() -> AppStart.shown(users, spreads.getString(R.string.lj_tarot_array_shiye)) != null));
    }

    /** The wealth spread of the operator, its page on the back end. */
    private static void wealthSpread() {
        lingji.backend.PowerStore.TarotSpread spread = new lingji.backend.PowerStore.TarotSpread();
        spread.questionId = 31;
        spread.lineupNumber = 3;
        spread.title = "财运三张牌";
        spread.url = BackendServer.ensureStarted().baseUrl() + "/tarot/reading?qid=*_qid_*&num=*_cardNum_*&group=*_tarotGroup_*";
        BackendServer.ensureStarted().power().store().tarotSpreads.put(2, java.util.List.of(spread));
    }

    /** The spread's title as laid out on the spreads' page. */
    private static android.widget.TextView spreadTitle(TaroArrayActivity spreads) {
        android.widget.TextView[] title = {null};
        assertTrue(AppStart.await(() -> (title[0] = AppStart.shown(spreads.getWindow().getDecorView(), "财运三张牌")) != null));
        return title[0];
    }

    /** The dialog of that type shown over the screen, or null. */
    private static <T extends android.app.Dialog> T dialogShown(Class<T> type) {
        android.app.Dialog[] shown = {null};
        AppStart.await(() -> type.isInstance(shown[0] = ShadowDialog.getLatestDialog()) && shown[0].isShowing());
        return type.isInstance(shown[0]) && shown[0].isShowing() ? type.cast(shown[0]) : null;
    }

    @Test
    public void theExampleRecordsSpreadOffersToSwitchTheRecord() {
        wealthSpread();
        Activity host = home(); // no record of the user's own: the example record is the default
        TaroArrayActivity spreads = AppStart.open(Robolectric.buildActivity(TaroArrayActivity.class, route(host, "1###2")));
        AppStart.tap(spreadTitle(spreads));
        TarotExampleTipDialog tip = dialogShown(TarotExampleTipDialog.class);
        assertNotNull("the example record's tap shows no tip", tip);
        android.view.View window = tip.getWindow().getDecorView();
        assertNotNull(AppStart.shown(window, spreads.getString(R.string.lj_tarot_example_tip)));
        // 取消 closes the tip and opens nothing
        AppStart.tap(AppStart.shown(window, spreads.getString(R.string.dramevex_cancel)));
        assertFalse(tip.isShowing());
        assertEquals(null, shadowOf(spreads).getNextStartedActivity());

        // tapped again, 切换档案 opens the records, which lay out their list
        AppStart.tap(spreadTitle(spreads));
        TarotExampleTipDialog again = dialogShown(TarotExampleTipDialog.class);
        AppStart.tap(AppStart.shown(again.getWindow().getDecorView(), spreads.getString(R.string.lj_service_change_record)));
        assertFalse(again.isShowing());
        Intent toRecords = shadowOf(spreads).getNextStartedActivity();
        assertEquals(PersonManageActivity.class.getName(), toRecords.getComponent().getClassName());
        PersonManageActivity people = AppStart.open(Robolectric.buildActivity(PersonManageActivity.class, toRecords));
        androidx.recyclerview.widget.RecyclerView records = ((app.databinding.PersonManageBinding) people.getBinding()).recyclerView;
        assertTrue(AppStart.await(() -> records.getChildCount() > 0));
    }

    @Test
    public void aSpreadReadAgainWithinSevenDaysOffersTheLastReading() throws Exception {
        wealthSpread();
        inTheCatalogue("tarot_caiyun", "财运牌阵");
        Activity host = home();
        RecordModel record = new RecordModel(); // the user's own record
        record.setId("tarot-week-7");
        record.setName("周七");
        record.setGender("female");
        record.setBirthday("19920202020000");
        RecordWrapperUtils.saveRecord(host.getApplicationContext(), record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tarot-week-7");

        // read once: the spread's page draws its cards and hands over its result, which asks the pay first
        TaroArrayActivity spreads = AppStart.open(Robolectric.buildActivity(TaroArrayActivity.class, route(host, "1###2")));
        AppStart.tap(spreadTitle(spreads));
        TarotArrayDetailWebActivity reading = AppStart.open(Robolectric.buildActivity(TarotArrayDetailWebActivity.class,
                shadowOf(spreads).getNextStartedActivity()));
        android.webkit.WebView[] page = {null};
        assertTrue(AppStart.await(() -> (page[0] = webShown(reading.getWindow().getDecorView())) != null));
        String result = BackendServer.ensureStarted().baseUrl() + "/tarot/reading?qid=31&num=3&group=2&result=1";
        Object bridge = shadowOf(page[0]).getJavascriptInterface("cn_lingjimiaosuan"); // what the page calls, its script not run here
        bridge.getClass().getMethod("getResultUrl", String.class).invoke(bridge, result);
        ShadowActivity.IntentForResult[] toPay = {null};
        assertTrue(AppStart.await(() -> (toPay[0] = shadowOf(reading).getNextStartedActivityForResult()) != null));
        new PayScreen(toPay[0]).paidAndBack(reading);
        // paid, the reading loads the result
        assertTrue(AppStart.await(() -> result.equals(shadowOf(page[0]).getLastLoadedUrl())));
        reading.finish();
        shadowOf(spreads).clearNextStartedActivities(); // the pay screens' own starts

        // tapped again the same week, the tip offers the last reading; 取消 closes it and opens nothing
        AppStart.tap(spreadTitle(spreads));
        SevenDayTipDialog tip = dialogShown(SevenDayTipDialog.class);
        assertNotNull("a spread read again shows no seven-day tip", tip);
        android.view.View window = tip.getWindow().getDecorView();
        assertNotNull(AppStart.shown(window, spreads.getString(R.string.lj_tarot_seven_day_tip)));
        AppStart.tap(AppStart.shown(window, spreads.getString(R.string.dramevex_cancel)));
        assertFalse(tip.isShowing());
        assertEquals(null, shadowOf(spreads).getNextStartedActivity());

        // 查看上次记录 opens the last reading's result
        AppStart.tap(spreadTitle(spreads));
        SevenDayTipDialog again = dialogShown(SevenDayTipDialog.class);
        AppStart.tap(AppStart.shown(again.getWindow().getDecorView(), spreads.getString(R.string.lj_tarot_last_record)));
        assertFalse(again.isShowing());
        TarotArrayDetailWebActivity last = AppStart.open(Robolectric.buildActivity(TarotArrayDetailWebActivity.class,
                shadowOf(spreads).getNextStartedActivity()));
        android.webkit.WebView[] lastPage = {null};
        assertTrue(AppStart.await(() -> (lastPage[0] = webShown(last.getWindow().getDecorView())) != null));
        assertTrue(shadowOf(lastPage[0]).getLastLoadedUrl().startsWith(result));
    }
}
