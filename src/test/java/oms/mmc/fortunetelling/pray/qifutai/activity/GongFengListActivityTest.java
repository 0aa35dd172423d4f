package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lzy.okgo.db.CacheManager;
import com.velviria.callerel.activity.CbgChoiceActivity;
import com.velviria.callerel.activity.CbgMyGoodsActivity;
import com.velviria.callerel.activity.CbgShengPinActivity;
import com.velviria.callerel.activity.CbgShopScreensTest;
import com.talvavan.pay.PayFragment;
import com.velviria.callerel.ui.CbgHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.db.ShengPinDao;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ChartStore;
import lingji.backend.PrayerStore;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter;
import oms.mmc.liba_md.MDMainActivity;
import oms.mmc.liba_md.activity.LightLampPayTest;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;

/**
 * 供奉 as a user does it, of lamps and a good the user paid for through the app's pay: from 我的明灯 a lit lamp's 供奉,
 * from my treasures a held good's 供奉, each opening the list of the user's gods, where the chosen god takes it (a god
 * holding another lamp after the change dialog's 确定); the altar of that god shows the lamp's and the good's pictures
 * in 明灯 and 藏宝阁.
 */
@RunWith(RobolectricTestRunner.class)
public class GongFengListActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        new BuddhaActivityTest().tearDown();
        BackendStore store = BackendServer.ensureStarted().store();
        store.litLamps.values().removeIf(l -> l.lampId.startsWith("481"));
        store.lamps.keySet().removeIf(id -> id.startsWith("481"));
        store.products.keySet().removeIf(id -> id.startsWith("481"));
        BackendServer.ensureStarted().charts().store().clear();
        CacheManager.getInstance().clear();
    }

    /** A lamp of the catalogue, with its picture and its 供奉 merit, lit 30 days for 9.9 by pay point lampId + "1" (a product of the pay catalogue). */
    private static void lampInTheCatalogue(BackendStore store, String lampId, String name, String image, String fude) {
        BackendStore.Lamp lamp = store.addLamp(lampId, name, 1);
        lamp.image = image;
        lamp.adviseOffering = "财神";
        lamp.offeringFude = fude;
        BackendStore.LampPay month = new BackendStore.LampPay();
        month.id = month.payPointId = lampId + "1";
        month.label = "30天";
        month.price = "9.9";
        month.validityDays = 30;
        month.isDefault = true;
        lamp.pays.add(month);
        BackendStore.Product point = new BackendStore.Product();
        point.id = month.payPointId;
        point.name = name + "30天";
        point.amount = 9.9f;
        point.module = "mingdeng";
        store.products.put(point.id, point);
    }

    /**
     * The lamp lit as a user lights it: the router's lamp hall on the lamp opens its page, whose 点灯 opens the app's
     * pay screen (支付宝, whose stand-in answers unpaid); the test's own call then marks the stored order paid, as an
     * operator's server would, and the user comes back to the pay screen, which finds it paid.
     */
    private static void lightThroughPay(Activity home, String lampId) {
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_QIFUMINGDENG, lampId);
        MDMainActivity hall = AppStart.open(Robolectric.buildActivity(MDMainActivity.class, shadowOf(home).getNextStartedActivity()));
        Intent[] toLamp = {null};
        assertTrue(AppStart.await(() -> {
            for (Intent next; (next = shadowOf(hall).getNextStartedActivity()) != null; ) if (lampId.equals(next.getStringExtra("lamp"))) toLamp[0] = next;
            return toLamp[0] != null;
        }));
        SuperLampDetailActivity lamp = AppStart.open(Robolectric.buildActivity(SuperLampDetailActivity.class, toLamp[0]));
        assertTrue(AppStart.await(() -> ((TextView) lamp.findViewById(R.id.vTvLampName)).getText().length() > 0));
        AppStart.tap(lamp.findViewById(R.id.vClLightOn));
        ShadowActivity.IntentForResult[] toPay = {null};
        assertTrue(AppStart.await(() -> (toPay[0] = shadowOf(lamp).getNextStartedActivityForResult()) != null));
        LightLampPayTest.PayScreen pay = new LightLampPayTest.PayScreen(toPay[0]);
        BackendServer.ensureStarted().store().orders.get(pay.page.orderModel.getOrderId()).status = 1;
        pay.comeBack(lamp);
        assertTrue(AppStart.await(lamp::isFinishing));
    }

    /** The good taken as a user takes it: the shop's first good, its plan bought through the app's pay screen, the stored order then marked paid. */
    private static void buyThroughPay(Activity home, ChartStore catalogue) {
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_CALLEREL, "");
        CbgChoiceActivity shop = AppStart.open(Robolectric.buildActivity(CbgChoiceActivity.class, shadowOf(home).getNextStartedActivity()));
        CbgHomeFragment shopHome = (CbgHomeFragment) shop.getSupportFragmentManager().findFragmentById(com.velviria.callerel.R.id.cbd_home_ft);
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return shopHome.goodsAdapter.goodsList != null;
        }));
        CbgShopScreensTest.tapFirstGood(shopHome);
        CbgShengPinActivity item = AppStart.open(Robolectric.buildActivity(CbgShengPinActivity.class,
                shadowOf(shop).getNextStartedActivityForResult().intent));
        shadowOf(item).clearNextStartedActivities();
        CbgShopScreensTest.buyThroughPopup(item);
        assertTrue(AppStart.await(() -> shadowOf(item).peekNextStartedActivityForResult() != null));
        ShadowActivity.IntentForResult toPay = shadowOf(item).getNextStartedActivityForResult();
        ActivityController<com.talvavan.pay.PayActivity> screen = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPay.intent)).setup();
        PayFragment page = (PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
        page.failDialog.dismiss();
        BackendServer.ensureStarted().store().orders.get(page.orderModel.getOrderId()).status = 1;
        screen.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> screen.get().isFinishing()));
        shadowOf(item).receiveResult(toPay.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        assertTrue(AppStart.await(() -> "normal".equals(catalogue.userGoods.values().iterator().next().status)));
    }

    /** Enshrines the picker's god in the block item (of its first row), named name, through the hall's 请神 button. */
    private static void enshrine(BuddhaActivity hall, int item, String name) {
        shadowOf(hall).clearNextStartedActivities();
        AppStart.tap(hall.getViewBinding().vACTVBuddha);
        ShadowActivity.IntentForResult toPicker = shadowOf(hall).getNextStartedActivityForResult();
        GodListActivity picker = AppStart.open(Robolectric.buildActivity(GodListActivity.class, toPicker.intent));
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.MILLISECONDS); // it fills its tabs a moment after it opens
        View[] god = {null};
        assertTrue(AppStart.await(() -> (god[0] = picker.findViewById(item)) != null && AppStart.onScreen(god[0])));
        AppStart.tap(god[0]);
        assertEquals(name, ((TextView) picker.godIntroDialog.findViewById(R.id.qifu_intro_name_tv)).getText().toString());
        AppStart.tap(picker.godIntroDialog.findViewById(R.id.qifu_intro_add_tv));
        assertTrue(AppStart.await(picker::isFinishing));
        shadowOf(hall).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * The 供奉 list that from started, once its rows (the user's two gods) are laid out: the row at position, of god,
     * tapped; where the god holds another of its kind, the change dialog asks first and its 确定 is tapped. The
     * success dialog names the god and the merit (tip, not read where null) and is closed by its button. The list,
     * its rows then refreshed.
     */
    private static RecyclerView offerTo(Activity from, int position, String god, boolean occupied, String tip) {
        Intent[] toList = {null};
        assertTrue(AppStart.await(() -> (toList[0] = shadowOf(from).getNextStartedActivity()) != null));
        assertEquals(GongFengListActivity.class.getName(), toList[0].getComponent().getClassName());
        GongFengListActivity list = AppStart.open(Robolectric.buildActivity(GongFengListActivity.class, toList[0]));
        RecyclerView rows = list.findViewById(R.id.qifutai_gongfeng_list_rv);
        assertTrue("the list shows no gods", AppStart.await(() -> rows.getChildCount() == 2 && AppStart.onScreen(rows.getChildAt(1))));
        View row = rows.getChildAt(position);
        assertNotNull(AppStart.shown(row, "大仙：" + god));
        AppStart.tap(row);
        if (occupied) {
            Dialog[] change = {null};
            assertTrue("no change dialog", AppStart.await(() -> (change[0] = ShadowDialog.getLatestDialog()) != null
                    && change[0].isShowing() && change[0].findViewById(R.id.tv_left) != null));
            assertNotNull(AppStart.shown(change[0].getWindow().getDecorView(), "更换供奉"));
            TextView confirm = AppStart.shown(change[0].getWindow().getDecorView(), "确定");
            assertTrue("确定 is not on the screen", confirm != null && AppStart.onScreen(confirm));
            AppStart.tap(confirm);
        }
        Dialog[] done = {null};
        assertTrue("no success dialog", AppStart.await(() -> (done[0] = ShadowDialog.getLatestDialog()) != null
                && done[0].isShowing() && done[0].findViewById(R.id.tv_know) != null));
        assertNotNull(AppStart.shown(done[0].getWindow().getDecorView(), "供奉" + god + "成功"));
        if (tip != null) assertEquals(tip, ((TextView) done[0].findViewById(R.id.tv_bottom_tip)).getText().toString());
        if (tip != null && !tip.isEmpty()) assertNotNull(AppStart.shown(done[0].getWindow().getDecorView(), tip));
        AppStart.tap(done[0].findViewById(R.id.tv_know));
        return rows;
    }

    /** Whether the picture shows its network art on the screen, not the layout's placeholder shape. */
    private static boolean art(ImageView picture) {
        return picture.getDrawable() != null && !(picture.getDrawable() instanceof android.graphics.drawable.GradientDrawable)
                && AppStart.onScreen(picture);
    }

    /** The row of 我的明灯's list that names the lamp. */
    private static View lampRow(MDMainActivity hall, RecyclerView lamps, String name) {
        View row = AppStart.reach(hall, lamps, name);
        assertNotNull("no row of " + name, row);
        while (row.getParent() != lamps) row = (View) row.getParent();
        return row;
    }

    @Test
    public void lampsAndAGoodPaidForAreEnshrinedAndALampMovesOntoAnOccupiedGodThroughTheChangeDialog() throws Exception {
        ShengPinDao.instance = null; // the shop's local store holds the database of an earlier test's application
        CacheManager.getInstance().clear();
        PrayerStore prayer = BackendServer.ensureStarted().prayer().store();
        prayer.addGod(4811, "观音菩萨", 1).sort = 0;
        prayer.addGod(4812, "财神", 1).sort = 1;
        BackendStore store = BackendServer.ensureStarted().store();
        lampInTheCatalogue(store, "4813", "平安灯", BuddhaActivityTest.picture(120, 240), "20");
        lampInTheCatalogue(store, "4816", "健康灯", BuddhaActivityTest.picture(240, 120), "30"); // a wide picture, 平安灯's a tall one
        ChartStore catalogue = BackendServer.ensureStarted().charts().store();
        catalogue.goodsTypes.put("money_luck", "金钱财运");
        ChartStore.Goods pixiu = catalogue.addGoods(4814, "貔貅", "money_luck");
        pixiu.payPoints.put(4815, new String[]{"30", "30"});
        pixiu.thumbPic = BuddhaActivityTest.picture(200, 200);
        BackendStore.Product plan = new BackendStore.Product();
        plan.id = "4815";
        plan.name = "貔貅30天";
        plan.amount = 30f;
        plan.module = "callerel";
        store.products.put(plan.id, plan);
        AppStart.home();
        AppStart.signIn("13800481101");
        Activity home = AppStart.home(); // its start hands the shop the signed-in user's token

        // the hall: the user enshrines both gods
        BuddhaActivity hall = BuddhaActivityTest.openHall(home, "");
        BuddhaActivityTest.pagesOf(hall, 0);
        enshrine(hall, R.id.qifu_god_item_1, "观音菩萨");
        assertEquals(2, BuddhaActivityTest.pagesOf(hall, 2).getAdapter().getItemCount());
        enshrine(hall, R.id.qifu_god_item_2, "财神");
        assertEquals(3, BuddhaActivityTest.pagesOf(hall, 3).getAdapter().getItemCount());

        // the user lights both lamps and takes the good, each through the app's pay
        lightThroughPay(home, "4813");
        lightThroughPay(home, "4816");
        buyThroughPay(home, catalogue);

        // 我的明灯: 健康灯's 供奉, to 财神, with its merit; then 平安灯's, to 财神 which holds 健康灯: the change dialog's 确定
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_QIFUMINGDENG, "1###1");
        MDMainActivity lampHall = AppStart.open(Robolectric.buildActivity(MDMainActivity.class, shadowOf(home).getNextStartedActivity()));
        RecyclerView lamps = lampHall.myFragment.rootView.findViewById(oms.mmc.liba_md.R.id.recycleView);
        assertTrue("no lamp row", AppStart.await(() -> lamps.getChildCount() > 0 && AppStart.onScreen(lamps.getChildAt(0))));
        shadowOf(lampHall).clearNextStartedActivities();
        AppStart.tap(lampRow(lampHall, lamps, "健康灯").findViewById(oms.mmc.liba_md.R.id.qfmdMyLampItemGongfeng));
        RecyclerView gods = offerTo(lampHall, 1, "财神", false, "供奉成功，福德+30");
        assertTrue(AppStart.await(() -> AppStart.shown(gods.getChildAt(1), "健康灯") != null));
        AppStart.tap(lampRow(lampHall, lamps, "平安灯").findViewById(oms.mmc.liba_md.R.id.qfmdMyLampItemGongfeng));
        RecyclerView moved = offerTo(lampHall, 1, "财神", true, "供奉成功，福德+20");
        assertTrue(AppStart.await(() -> AppStart.shown(moved.getChildAt(1), "平安灯") != null));
        // both merits credited: 我的明灯 (reloaded) promises none, and 健康灯 moved to 观音菩萨 tells of none
        assertTrue("我的明灯 still promises merit", AppStart.await(() -> !AppStart.onScreen(lampRow(lampHall, lamps, "健康灯").findViewById(oms.mmc.liba_md.R.id.vTvLampFuNum))
                && !AppStart.onScreen(lampRow(lampHall, lamps, "平安灯").findViewById(oms.mmc.liba_md.R.id.vTvLampFuNum))));
        AppStart.tap(lampRow(lampHall, lamps, "健康灯").findViewById(oms.mmc.liba_md.R.id.qfmdMyLampItemGongfeng));
        offerTo(lampHall, 0, "观音菩萨", false, "");

        // my treasures: the good's 供奉, to 财神
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_CALLEREL, "");
        CbgChoiceActivity shop = AppStart.open(Robolectric.buildActivity(CbgChoiceActivity.class, shadowOf(home).getNextStartedActivity()));
        CbgHomeFragment shopHome = (CbgHomeFragment) shop.getSupportFragmentManager().findFragmentById(com.velviria.callerel.R.id.cbd_home_ft);
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return ShengPinDao.getInstance(RuntimeEnvironment.getApplication()).getShengPinPaysInfo().size() == 1;
        }));
        AppStart.tap(shopHome.topRightText);
        CbgMyGoodsActivity mine = AppStart.open(Robolectric.buildActivity(CbgMyGoodsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        app.goods.MyGoodsAdapter.MyGoodsViewHolder good = (app.goods.MyGoodsAdapter.MyGoodsViewHolder)
                mine.recyclerView.getChildViewHolder(oms.mmc.lib_im.ImStart.laidOutRow(mine.recyclerView, 0));
        shadowOf(mine).clearNextStartedActivities();
        AppStart.tap(good.gongFengButton);
        RecyclerView again = offerTo(mine, 1, "财神", false, null);
        assertTrue(AppStart.await(() -> AppStart.shown(again.getChildAt(1), "貔貅") != null));

        // the altar of 财神 shows the moved lamp in 明灯, with its light and candle, and the good in 藏宝阁, with their pictures
        shadowOf(home).clearNextStartedActivities();
        BuddhaActivity altar = BuddhaActivityTest.openHall(home, "1###4812");
        ViewPager2 pager = BuddhaActivityTest.pagesOf(altar, 3);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertTrue(AppStart.await(() -> pages.findViewHolderForAdapterPosition(1) != null));
        app.databinding.BuddhaAdapterBinding chosen = ((BuddhaAdapter.Holder) pages.findViewHolderForAdapterPosition(1)).getBinding();
        assertTrue("the lamp's picture is not on the altar", AppStart.await(() -> art(chosen.vACIVLamp)));
        assertTrue("the altar shows 健康灯's picture, not the moved 平安灯's", chosen.vACIVLamp.getDrawable().getIntrinsicHeight() > chosen.vACIVLamp.getDrawable().getIntrinsicWidth());
        assertTrue("the lamp's light and candle are not on the altar", AppStart.onScreen(chosen.vACIVLampLight) && AppStart.onScreen(chosen.vACIVLampCandle));
        assertTrue("the good's picture is not on the altar", AppStart.await(() -> art(chosen.vACIVCbg)));

        // each lamp's 供奉 credited the merit its tip read: 财神's 福德值, and the merit records, newest first
        assertTrue("the hall shows no merit 50", AppStart.await(() -> AppStart.shown(altar.getWindow().getDecorView(), altar.getString(R.string.lj_service_fudezhi) + 50) != null));
        shadowOf(altar).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(altar, ActionConstants.ACTION_FUDE_NUM_DETAIL, "");
        BuddhaNumRecordActivity records = AppStart.open(Robolectric.buildActivity(BuddhaNumRecordActivity.class, shadowOf(altar).getNextStartedActivity()));
        RecyclerView list = AppStart.listIn(records.getWindow().getDecorView());
        assertTrue("no merit records of the lamps", AppStart.await(() -> {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            return list.getChildCount() == 2 && AppStart.shown(list.getChildAt(0), "平安灯") != null && AppStart.shown(list.getChildAt(0), "+20") != null
                    && AppStart.shown(list.getChildAt(1), "健康灯") != null && AppStart.shown(list.getChildAt(1), "+30") != null;
        }));
    }
}
