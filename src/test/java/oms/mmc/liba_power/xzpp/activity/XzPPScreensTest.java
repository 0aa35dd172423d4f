package oms.mmc.liba_power.xzpp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.MonthFortuneBinding2;
import app.databinding2.XzPPBzMatchBinding;
import app.databinding2.XzPPMainBinding;
import app.databinding2.XzPPMoneyBinding;

import com.talvavan.pay.PayFragment;
import com.talvavan.pay.RecordWrapperUtils;
import com.talvavan.pay.model.RecordModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_power.xzpp.bean.XzPPMainHePan;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.xzpp.model.XzPPMainModel;
import oms.mmc.liba_power.xzpp.model.XzPPMonthFortuneModel;

/**
 * The constellation match screens as the router's star-sign action opens them from the home shell:
 * the match home, with the record's sun sign and the couple's match worked out from their birthdays
 * (the example record, born on 1 July, is a Cancer; the example couple, a Gemini and a Cancer,
 * match at the score and part-scores an operator stored for the pair); its love, career and money readings (empty
 * texts), which stay locked while unpaid; the month fortune, whose five parts show (empty texts),
 * unlocked only for the month that was paid, its year radios switching the months' strip between the years; the BaZi match, which
 * a non-member can't start; the match detail, which loads the record's chart (no points held), and
 * the sign reading page, with the record's sun sign.
 */
@RunWith(RobolectricTestRunner.class)
public class XzPPScreensTest {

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

    private static void awaitContent(BaseLoadView load) {
        assertTrue(AppStart.await(() -> load.getCurrentType() == BaseLoadView.Status.CONTENT));
    }

    private static Intent route(Activity host, String category) {
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_XINGZUOPAIPAN, category);
        return shadowOf(host).getNextStartedActivity();
    }

    private static void savePerson(String id) {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        RecordModel record = new RecordModel();
        record.setId(id);
        record.setName("郑" + id);
        record.setGender("female");
        record.setBirthday("19910203040000");
        RecordWrapperUtils.saveRecord(app, record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId(id);
    }

    /** Taps the records bar's unlock words (its VIP item's pay entry), as a user does, and returns the pay screen's intent. */
    private static Intent tapPay(Activity screen, MultipleUserView users, String words) {
        TextView unlock = AppStart.shown(users, words);
        assertNotNull(words + " is not on the records bar", unlock);
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(unlock);
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertNotNull(pay);
        return pay;
    }

    private static Intent paid(String orderId) {
        return new Intent().putExtra("pay_status", 2).putExtra("pay_order_data", "{\"orderId\":\"" + orderId + "\"}");
    }

    /** Whether the month strip's row shows the month's words as the selected one does (in white). */
    private static boolean selected(View row, String month) {
        TextView words = AppStart.shown(row, month);
        return words != null && words.getCurrentTextColor() == row.getContext().getColor(android.R.color.white);
    }

    @After
    public void tearDown() {
        AppStart.close();
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
        BackendServer.ensureStarted().power().store().signMatches.clear();
        BackendServer.ensureStarted().power().store().signMatchParts.clear();
        BackendServer.ensureStarted().power().store().starSignCards.clear();
    }

    @Test
    public void matchHomeShowsTheSignAndTheCouplesMatchAndOpensTheMonthFortune() {
        BackendServer.ensureStarted().power().store().signMatches.put("巨蟹座:双子座", 60); // the operator's score of the pair
        String[] parts = {"恋爱", "性格", "沟通", "婚姻", "相处"}; // and its five part-scores, 61 to 65 (stored the other way round)
        java.util.LinkedHashMap<String, Integer> scores = new java.util.LinkedHashMap<>();
        for (int i = 0; i < 5; i++) scores.put(parts[i], 61 + i);
        BackendServer.ensureStarted().power().store().signMatchParts.put("双子座:巨蟹座", scores);
        Activity host = home();
        Intent intent = route(host, null);
        assertNotNull(intent);
        assertEquals(XzPPMainActivity.class.getName(), intent.getComponent().getClassName());
        XzPPMainActivity home = AppStart.open(Robolectric.buildActivity(XzPPMainActivity.class, intent));
        awaitContent(home.getBinding().vBaseLoadView);
        XzPPMainBinding bound = (XzPPMainBinding) home.getBinding();
        // the record's sun sign shows; the couple's match score is the number its ring draws
        assertNotNull(AppStart.shown(bound.sunSetView, "巨蟹座"));
        XzPPMainHePan match = new ViewModelProvider(home).get(XzPPMainModel.class).getMHomeData().getValue().getHePan();
        assertEquals("李兆华(双子座)", match.getName()); // the couple's names (with signs) no view of the page shows
        assertEquals("薛梅(巨蟹座)", match.getItsName());
        assertTrue(AppStart.onScreen(bound.hePanProgressView));
        assertEquals(Collections.singletonList("60"), AppStart.drawn(bound.hePanProgressView));
        // under the ring, the five parts side by side in the stored order, each its score over its title
        int left = -1;
        for (int i = 0; i < 5; i++) {
            TextView title = AppStart.shown(home.getWindow().getDecorView(), parts[i]);
            assertNotNull(parts[i] + " is not on the screen", title);
            android.view.ViewGroup part = (android.view.ViewGroup) title.getParent();
            assertEquals(String.valueOf(61 + i), ((TextView) part.getChildAt(0)).getText().toString());
            assertTrue(AppStart.onScreen(part.getChildAt(0)));
            int[] at = new int[2];
            part.getLocationInWindow(at);
            assertTrue(at[0] > left);
            left = at[0];
        }

        // The block that shows the month's reading (its name and text at its head), tapped where it shows on the
        // screen, opens the month fortune.
        shadowOf(home).clearNextStartedActivities();
        AppStart.tap(bound.hePanLayout);
        Intent month = shadowOf(home).getNextStartedActivity();
        assertEquals(XzPPMonthFortuneActivity.class.getName(), month.getComponent().getClassName());
        // The month reading, asked of the pay host with the signed headers: its five parts show (texts empty).
        XzPPMonthFortuneActivity monthScreen = AppStart.open(Robolectric.buildActivity(XzPPMonthFortuneActivity.class, month));
        awaitContent(monthScreen.getBinding().vBaseLoadView);
        assertEquals(5, new ViewModelProvider(monthScreen).get(XzPPMonthFortuneModel.class).getMDetailDataList().getValue().size());
    }

    /** With only three part-scores stored for the pair, the home shows those three and leaves the last two parts blank. */
    @Test
    public void matchHomeWithThreePartScoresShowsThemAndBlanksTheRest() {
        String[] parts = {"恋爱", "性格", "沟通"};
        java.util.LinkedHashMap<String, Integer> scores = new java.util.LinkedHashMap<>();
        for (int i = 0; i < 3; i++) scores.put(parts[i], 71 + i);
        BackendServer.ensureStarted().power().store().signMatchParts.put("双子座:巨蟹座", scores);
        XzPPMainActivity home = AppStart.open(Robolectric.buildActivity(XzPPMainActivity.class, route(home(), null)));
        awaitContent(home.getBinding().vBaseLoadView);
        XzPPMainBinding bound = (XzPPMainBinding) home.getBinding();
        for (int i = 0; i < 3; i++) {
            TextView title = AppStart.shown(home.getWindow().getDecorView(), parts[i]);
            assertNotNull(parts[i] + " is not on the screen", title);
            assertEquals(String.valueOf(71 + i), ((TextView) ((android.view.ViewGroup) title.getParent()).getChildAt(0)).getText().toString());
        }
        assertEquals("", bound.scoreTitleFour.getText().toString());
        assertEquals("", bound.scoreValueFive.getText().toString());
    }

    /** The home's two entry cards and the couple card's heading show the operator's words. */
    @Test
    public void matchHomeCardsShowTheStoredWords() {
        java.util.Map<String, java.util.Map<String, String>> cards = BackendServer.ensureStarted().power().store().starSignCards;
        for (String card : new String[]{"xingZuoPaiPan", "xingPanJieDu", "liuYueYunShi"}) {
            cards.put(card, new java.util.HashMap<>(java.util.Map.of("name", card + "名", "desc", card + "述")));
        }
        XzPPMainActivity home = AppStart.open(Robolectric.buildActivity(XzPPMainActivity.class, route(home(), null)));
        awaitContent(home.getBinding().vBaseLoadView);
        XzPPMainBinding bound = (XzPPMainBinding) home.getBinding();
        assertNotNull(AppStart.shown(bound.liuYueLayout, "xingZuoPaiPan名"));
        assertNotNull(AppStart.shown(bound.liuYueLayout, "xingZuoPaiPan述"));
        assertNotNull(AppStart.shown(bound.xingPanLayout, "xingPanJieDu名"));
        assertNotNull(AppStart.shown(bound.xingPanLayout, "xingPanJieDu述"));
        assertNotNull(AppStart.shown(bound.hePanLayout, "liuYueYunShi名"));
        assertNotNull(AppStart.shown(bound.hePanLayout, "liuYueYunShi述"));
    }

    /** The home's top bar reads the screen's title, and its 切换档案 at the end opens the records. */
    @Test
    public void matchHomesBarShowsItsTitleAndItsEndOpensTheRecords() {
        XzPPMainActivity home = AppStart.open(Robolectric.buildActivity(XzPPMainActivity.class, route(home(), null)));
        awaitContent(home.getBinding().vBaseLoadView);
        View bar = home.getBinding().vBaseTopView;
        assertNotNull(AppStart.shown(bar, "星座排盘"));
        TextView records = AppStart.shown(bar, "切换档案");
        assertNotNull(records);
        shadowOf(home).clearNextStartedActivities();
        AppStart.tap(records);
        Intent people = shadowOf(home).getNextStartedActivity();
        assertNotNull(people);
        assertEquals(oms.mmc.main.ui.activity.PersonManageActivity.class.getName(), people.getComponent().getClassName());
    }

    @Test
    public void loveCareerAndMoneyCategoriesOpenTheirReadingsLocked() {
        Activity host = home();

        Intent love = route(host, "4");
        assertEquals(XzPPLoveActivity.class.getName(), love.getComponent().getClassName());
        XzPPLoveActivity loveScreen = AppStart.open(Robolectric.buildActivity(XzPPLoveActivity.class, love));
        awaitContent(loveScreen.getBinding().vBaseLoadView);
        // unpaid: the page offers its unlock in place of the reading
        String unlockLove = loveScreen.getString(oms.mmc.liba_power.R.string.lj_xzpp_love_explain_pay);
        assertTrue(AppStart.await(() -> AppStart.shown(loveScreen.getWindow().getDecorView(), unlockLove) != null));

        Intent cause = route(host, "5");
        assertEquals(XzPPCauseActivity.class.getName(), cause.getComponent().getClassName());
        XzPPCauseActivity causeScreen = AppStart.open(Robolectric.buildActivity(XzPPCauseActivity.class, cause));
        awaitContent(causeScreen.getBinding().vBaseLoadView);
        String unlockCause = causeScreen.getString(oms.mmc.liba_power.R.string.lj_xzpp_cause_explain_pay);
        assertTrue(AppStart.await(() -> AppStart.shown(causeScreen.getWindow().getDecorView(), unlockCause) != null));

        Intent money = route(host, "6");
        assertEquals(XzPPMoneyActivity.class.getName(), money.getComponent().getClassName());
        awaitContent(AppStart.open(Robolectric.buildActivity(XzPPMoneyActivity.class, money)).getBinding().vBaseLoadView);

        // A category outside 1 to 8 opens nothing.
        assertNull(route(host, "9"));
    }

    @Test
    public void theMonthFortuneUnlocksOnlyForThePaidMonth() {
        Activity host = home();
        savePerson("xzpp-month-1");
        XzPPMonthFortuneActivity.Companion.startActivity(host, 2026, 3, false);
        XzPPMonthFortuneActivity screen = AppStart.open(Robolectric.buildActivity(XzPPMonthFortuneActivity.class,
                shadowOf(host).getNextStartedActivity()));
        idle();
        // March is the month the strip shows selected (its words in white), and it is offered for pay
        RecyclerView months = ((MonthFortuneBinding2) screen.getBinding()).mboundView3;
        assertTrue(AppStart.await(() -> selected(oms.mmc.lib_im.ImStart.laidOutRow(months, 2), "2026年3月")));
        View window = screen.getWindow().getDecorView();
        String payWords = screen.getString(oms.mmc.liba_power.R.string.lj_xzpp_month_fortune_pay);
        assertNotNull(AppStart.shown(window, payWords));

        Intent pay = tapPay(screen, screen.getBinding().vMultipleUserView, payWords);
        shadowOf(screen).receiveResult(pay, Activity.RESULT_OK, paid("xzpp-month-order-1"));
        idle();
        assertTrue(AppStart.await(() -> AppStart.shown(window, payWords) == null));

        // April, tapped in the months' strip, is not paid.
        View april = oms.mmc.lib_im.ImStart.laidOutRow(months, 3);
        assertNotNull(AppStart.shown(april, "2026年4月"));
        AppStart.tap(april);
        assertTrue(AppStart.await(() -> selected(oms.mmc.lib_im.ImStart.laidOutRow(months, 3), "2026年4月")));
        assertTrue(AppStart.await(() -> AppStart.shown(window, payWords) != null));
    }

    /** The year radios, tapped, switch the months' strip to next year's January and back to this year's month. */
    @Test
    public void theYearRadiosShowEachYearsMonths() {
        Activity host = home();
        savePerson("xzpp-month-2");
        XzPPMonthFortuneActivity.Companion.startActivity(host, java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), 3, false);
        XzPPMonthFortuneActivity screen = AppStart.open(Robolectric.buildActivity(XzPPMonthFortuneActivity.class,
                shadowOf(host).getNextStartedActivity()));
        idle();
        android.widget.RadioButton now = screen.findViewById(oms.mmc.liba_power.R.id.vRbNowYear);
        android.widget.RadioButton next = screen.findViewById(oms.mmc.liba_power.R.id.vRbNextYear);
        assertTrue(now.isChecked());
        String year = now.getText().toString(), nextYear = next.getText().toString();
        assertEquals(String.valueOf(Integer.parseInt(year) + 1), nextYear);
        RecyclerView months = ((MonthFortuneBinding2) screen.getBinding()).mboundView3;
        View window = screen.getWindow().getDecorView();
        String payWords = screen.getString(oms.mmc.liba_power.R.string.lj_xzpp_month_fortune_pay);

        AppStart.tap(next);
        assertTrue(next.isChecked());
        assertTrue(AppStart.await(() -> selected(oms.mmc.lib_im.ImStart.laidOutRow(months, 0), nextYear + "年1月")));
        awaitContent(screen.getBinding().vBaseLoadView); // the month's reading, offered for pay
        assertTrue(AppStart.await(() -> AppStart.shown(window, payWords) != null));

        AppStart.tap(now);
        assertTrue(now.isChecked());
        int month = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
        assertTrue(AppStart.await(() -> selected(oms.mmc.lib_im.ImStart.laidOutRow(months, month - 1), year + "年" + month + "月")));
        awaitContent(screen.getBinding().vBaseLoadView);
        assertTrue(AppStart.await(() -> AppStart.shown(window, payWords) != null));
    }

    @Test
    public void aNonMemberCannotStartTheBaziMatch() {
        // A signed-out user is no member (an earlier test in this JVM may have left a member signed in).
        app.login.MsgHandler.getMsgHandler().quit(org.robolectric.RuntimeEnvironment.getApplication());
        Activity host = home();
        XzPPBzMatchActivity.Companion.startActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(XzPPBzMatchActivity.class.getName(), intent.getComponent().getClassName());
        XzPPBzMatchActivity match = AppStart.open(Robolectric.buildActivity(XzPPBzMatchActivity.class, intent));
        idle();

        XzPPBzMatchBinding form = match.getViewBinding();
        AppStart.type(form.vEtManName, "王男");
        AppStart.type(form.vEtGirlName, "李女");
        AppStart.tap(form.vTvAnaysis);
        idle();
        // The membership dialog comes before any check of the inputs: no birthday prompt, nothing opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast(match.getString(oms.mmc.liba_power.R.string.lj_xzpp_tips_pair_male_birthday)));
        assertNull(shadowOf(match).getNextStartedActivity());
    }

    @Test
    public void matchDetailLoadsItsChartAndSignReadingShowsTheSunSign() {
        Activity host = home();
        savePerson("xzpp-detail-1");
        XzPPDetailActivity detail = AppStart.open(Robolectric.buildActivity(XzPPDetailActivity.class,
                new Intent(host, XzPPDetailActivity.class)));
        awaitContent(detail.getBinding().vBaseLoadView);
        // The reading loads once the screen is the top of the task, as on a device.
        Intent readIntent = new Intent(host, XzPPReadActivity.class);
        XzPPReadActivity read = AppStart.open(Robolectric.buildActivity(XzPPReadActivity.class, readIntent));
        awaitContent(read.getBinding().vBaseLoadView);
        assertTrue(AppStart.await(() -> AppStart.shown(read.getWindow().getDecorView(), "水瓶座") != null));
    }

    /** The pay screens that a pay button starts: 支付宝 tapped, its stand-in answers unpaid (as TarotScreensTest's). */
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

    /** Whether the view lies inside the window with a size, as it is scrolled now (no scrolling here). */
    private static boolean inWindow(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect seen = new android.graphics.Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(seen)
                && seen.width() == view.getWidth() && seen.height() == view.getHeight();
    }

    /**
     * The money reading as the router's star-sign category 6 opens it (the VIP centre's records reopen it so): unpaid,
     * the pay guide's block shows 解锁财运详解 in the window, and tapped it starts the pay; paid through the app's pay
     * screen (the stored order marked paid), the block is gone and the reading's parts, each title over its text
     * (empty texts), lie one under another across the window's width, the last reached by a finger's swipe.
     */
    @Test
    public void theMoneyReadingShowsItsPayBlockAndWhenPaidItsParts() {
        lingji.backend.BackendStore.Product point = new lingji.backend.BackendStore.Product();
        point.id = "xzpp_money";
        point.name = "财运详解";
        point.amount = 19.9f;
        point.module = "xzpp";
        BackendServer.ensureStarted().store().products.put(point.id, point);
        Activity host = home();
        savePerson("xzpp-money-1");
        Intent intent = route(host, "6");
        assertEquals(XzPPMoneyActivity.class.getName(), intent.getComponent().getClassName());
        XzPPMoneyActivity screen = AppStart.open(Robolectric.buildActivity(XzPPMoneyActivity.class, intent));
        awaitContent(screen.getBinding().vBaseLoadView);
        XzPPMoneyBinding page = (XzPPMoneyBinding) screen.getBinding();

        String unlock = screen.getString(oms.mmc.liba_power.R.string.lj_xzpp_money_explain_pay);
        assertNotNull(AppStart.shown(page.llPay, unlock));
        assertTrue(inWindow(page.llPay));
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(page.llPay);
        PayScreen pay = new PayScreen(shadowOf(screen).getNextStartedActivityForResult());
        pay.paidAndBack(screen);
        assertTrue(AppStart.await(() -> !page.llPay.isShown() && inWindow(page.tvLuckValue)));

        // the parts: the first title and its text under it, each the column's width
        int width = page.llBeneficial.getWidth();
        assertTrue(width > 0);
        assertTrue(inWindow(page.tvWealthTitle));
        int[] title = new int[2], text = new int[2];
        page.tvLuckValue.getLocationInWindow(title);
        page.tvWealthTitle.getLocationInWindow(text);
        assertTrue(text[1] >= title[1] + page.tvLuckValue.getHeight());
        assertTrue(page.tvLuckValue.getWidth() > width / 2);
        // the last part's text, below the window at first, reached by a finger's swipe
        assertFalse(inWindow(page.tvLuckTitle));
        for (int i = 0; i < 10 && !inWindow(page.tvLuckTitle); i++) AppStart.swipe(page.llBeneficial, 0, -0.6f);
        assertTrue(inWindow(page.tvLuckTitle));
        assertTrue(inWindow(page.tvMoneyTitle));
    }

    /** The career reading, category 5: its unlock block in the window, and once paid through the app's pay screen the reading in its place. */
    @Test
    public void theCareerReadingShowsItsReadingOncePaid() {
        lingji.backend.BackendStore.Product point = new lingji.backend.BackendStore.Product();
        point.id = "xzpp_cause";
        point.name = "事业详解";
        point.amount = 19.9f;
        point.module = "xzpp";
        BackendServer.ensureStarted().store().products.put(point.id, point);
        Activity host = home();
        savePerson("xzpp-cause-1");
        XzPPCauseActivity screen = AppStart.open(Robolectric.buildActivity(XzPPCauseActivity.class, route(host, "5")));
        awaitContent(screen.getBinding().vBaseLoadView);
        app.databinding2.XzPPCauseBindingImpl page = (app.databinding2.XzPPCauseBindingImpl) screen.getBinding();
        assertNotNull(AppStart.shown(page.layoutPay, screen.getString(oms.mmc.liba_power.R.string.lj_xzpp_cause_explain_pay)));
        assertTrue(inWindow(page.layoutPay));
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(page.layoutPay);
        new PayScreen(shadowOf(screen).getNextStartedActivityForResult()).paidAndBack(screen);
        // the reading in the structure its page reads: the relations' titles and lines are empty, not "null"
        assertTrue(AppStart.await(() -> !page.layoutPay.isShown() && inWindow(page.tvTitle1)));
        assertNotNull(AppStart.shown(page.layoutResult, "\n\n\n\n\n\n\n"));
    }
}
