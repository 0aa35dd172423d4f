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

import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.fragment.TarotFateFragment;

/**
 * The tarot screens as the router's tarot action opens them from the home shell: the tarot home
 * (its readings are empty) and its entries to the week cards, the card meanings and the life card;
 * the day's card, drawn by the back end for the record and kept for the day; the four spreads, laid
 * out as one page per question group with the page of the code selected, listing the operator's spreads of its
 * group; and a spread's reading, opened by a tap on the spread (its page loaded in the reading's window),
 * locked until the person holds its order.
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

    @Test
    public void aSpreadReadingStaysLockedUntilItsOrderIsPaid() throws Exception {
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
        assertFalse(spreads.requestPayStatus());

        // A tap on the bottom VIP item's pay button (解锁爱情牌阵) on the love page starts the pay screen.
        MultipleUserView users = spreads.getBinding().vMultipleUserView;
        android.widget.TextView unlock = AppStart.shown(users, spreads.getString(R.string.lj_tarot_array_love));
        assertNotNull("the love page shows no 解锁爱情牌阵", unlock);
        AppStart.tap(unlock);
        Intent pay = shadowOf(spreads).getNextStartedActivity();
        assertNotNull(pay);

        // The pay screen answers paid (the test's own call), and the love reading unlocks.
        Intent paid = new Intent()
                .putExtra("pay_status", 2)
                .putExtra("pay_order_data", "{\"orderId\":\"tarot-order-1\"}");
        shadowOf(spreads).receiveResult(pay, Activity.RESULT_OK, paid);
        idle();
        assertTrue(spreads.requestPayStatus());

        // The career page (its tab tapped) holds no order: it stays locked.
        AppStart.tap(spreads.getBinding().vTabLayout.getTitleView(1));
        idle();
        assertFalse(spreads.requestPayStatus());
    }
}
