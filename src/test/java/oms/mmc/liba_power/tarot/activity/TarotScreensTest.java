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

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics2.OnlineParamManager;
import app.dramevex.FortunePayFragment;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickListener;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tarot.fragment.TarotFateFragment;

/**
 * The tarot screens as the router's tarot action opens them under the app's own Application: the
 * tarot home (its reading has no answer from the stand-in back end, so it shows the failed load)
 * and its entries to the week cards, the card meanings and the life card; the four spreads, laid
 * out as one page per question group with the page of the code selected; and a spread's reading,
 * locked until the person holds its order.
 */
@RunWith(RobolectricTestRunner.class)
public class TarotScreensTest {

    @Before
    public void setUp() {
        // The splash (WelComeVM) asks for the online parameters under the app id before any module opens.
        OnlineParamManager.getInstance().setAppId(FortunePayFragment.APP_ID);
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
        LJUserManage.INSTANCE.setDefaultRecordPersonId(null);
    }

    @Test
    public void tarotHomeShowsTheFailedLoadAndOpensItsEntries() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(host, null);
        assertEquals(TarotMainActivity.class.getName(), intent.getComponent().getClassName());
        TarotMainActivity home = Robolectric.buildActivity(TarotMainActivity.class, intent).setup().get();
        BaseLoadView load = home.getBinding().vBaseLoadView;
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && load.getCurrentType() != BaseLoadView.Status.ERROR) idle();
        assertEquals(BaseLoadView.Status.ERROR, load.getCurrentType());

        home.getBinding().vLlYsPai.performClick();
        assertEquals(TaLuoWeekResultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.getBinding().vLlPaiYi.performClick();
        assertEquals(TarotMeanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.getBinding().vLlKaPaiRight.performClick();
        Intent life = shadowOf(home).getNextStartedActivity();
        assertEquals(TarotLifeCardDetailActivity.class.getName(), life.getComponent().getClassName());
        assertEquals(TarotLifeCardDetailActivity.Companion.getCARD_TUPE_LH(),
                life.getIntExtra(TarotLifeCardDetailActivity.Companion.getINTENT_STRING_CARDID(), -1));
    }

    @Test
    public void weekCardsMeaningsAndLifeCardOpenFromTheirCodes() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Intent week = route(host, "4");
        assertEquals(TaLuoWeekResultActivity.class.getName(), week.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(TaLuoWeekResultActivity.class, week).setup().get().isFinishing());

        Intent mean = route(host, "5");
        assertEquals(TarotMeanActivity.class.getName(), mean.getComponent().getClassName());
        TarotMeanActivity meanings = Robolectric.buildActivity(TarotMeanActivity.class, mean).setup().get();
        idle();
        assertFalse(meanings.isFinishing());

        TarotMeanDetailActivity.Companion.startActivity(host, "22", null);
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TarotMeanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(TarotMeanDetailActivity.class, detail).setup().get().isFinishing());

        Intent life = route(host, "2###1");
        assertEquals(TarotLifeCardDetailActivity.class.getName(), life.getComponent().getClassName());
        assertEquals(TarotLifeCardDetailActivity.Companion.getCARD_TYPE_RG(),
                life.getIntExtra(TarotLifeCardDetailActivity.Companion.getINTENT_STRING_CARDID(), -1));
        assertFalse(Robolectric.buildActivity(TarotLifeCardDetailActivity.class, life).setup().get().isFinishing());
    }

    @Test
    public void spreadCodeOpensItsGroupAmongTheFourSpreads() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = route(host, "1###2");
        assertEquals(TaroArrayActivity.class.getName(), intent.getComponent().getClassName());
        TaroArrayActivity spreads = Robolectric.buildActivity(TaroArrayActivity.class, intent).setup().get();
        idle();

        FragmentPagerAdapter pages = (FragmentPagerAdapter) spreads.getBinding().vViewPager.getAdapter();
        assertEquals(4, pages.getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(i, ((TarotFateFragment) pages.getItem(i)).getGroup());
        }
        assertEquals(spreads.getString(R.string.lj_tarot_tarotTabWealth), pages.getPageTitle(2).toString());
        assertEquals(2, spreads.getBinding().vViewPager.getCurrentItem());
        assertEquals(2, spreads.getBinding().vTabLayout.getCurrentTab());
    }

    @Test
    public void aSpreadReadingStaysLockedUntilItsOrderIsPaid() throws Exception {
        Context app = Robolectric.buildActivity(Activity.class).setup().get().getApplicationContext();
        RecordModel record = new RecordModel();
        record.setId("tarot-lock-1");
        record.setName("周二");
        record.setGender("male");
        record.setBirthday("19880808080000");
        RecordWrapperUtils.saveRecord(app, record, "contact", false);
        LJUserManage.INSTANCE.setDefaultRecordPersonId("tarot-lock-1");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TaroArrayActivity spreads = Robolectric.buildActivity(TaroArrayActivity.class, route(host, "1###0")).setup().get();
        idle();
        assertFalse(spreads.requestPayStatus());

        // The bottom VIP item's pay tap on the love page starts the pay screen.
        Field listener = MultipleUserView.class.getDeclaredField("vipBottomListener");
        listener.setAccessible(true);
        MultipleUserView users = spreads.getBinding().vMultipleUserView;
        ((MultipleUserClickListener) listener.get(users)).onClickPay(spreads, 0, 0);
        Intent pay = shadowOf(spreads).getNextStartedActivity();
        assertNotNull(pay);

        // The pay screen answers paid (the test's own call), and the love reading unlocks.
        Intent paid = new Intent()
                .putExtra("pay_status", 2)
                .putExtra("pay_order_data", "{\"orderId\":\"tarot-order-1\"}");
        shadowOf(spreads).receiveResult(pay, Activity.RESULT_OK, paid);
        idle();
        assertTrue(spreads.requestPayStatus());

        // The career page holds no order: it stays locked.
        spreads.getBinding().vViewPager.setCurrentItem(1);
        idle();
        assertFalse(spreads.requestPayStatus());
    }
}
