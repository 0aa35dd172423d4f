package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lzy.okgo.db.CacheManager;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinPayPoint;
import com.velviria.callerel.ui.CbgHomeFragment;
import com.velviria.callerel.writewish.CbgWishActivity;
import com.velviria.callerel.writewish.CbgWishFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppPreferences;
import app.core.CbgNavigator;
import app.db.ShengPinDao;
import app.login.MsgHandler;
import app.pay.PayHelper;
import lingji.backend.BackendServer;
import lingji.backend.ChartStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;

/**
 * The holy-item shop under the app's start (ACTION_CALLEREL), with the back end's catalogue filled
 * here as an operator would: the shop home lists its goods, a good's page shows it, and a signed-in
 * user's plan picked there asks the back end for a new good of the user's and opens the pay screen,
 * whose unpaid answer marks nothing paid; "my treasures" lists the goods the back end holds as the
 * user's (their pictures, their whole days left, or 已过期 with re-buy once their time is out, and the gods the held
 * ones are enshrined with), whose 恭请到家 form, filled, keeps the order and opens its page, and, with none, shows
 * the empty state whose button leads back to the shop. Also the pay result page with the plan's
 * days, the wallpaper with the wish's name and birthday, the area choice, which hands the picked
 * place back with result code 2 (in traditional characters outside a CN locale), and the wish form,
 * which refuses a one-character name, takes the birth pillars from its date picker and reports the
 * failed save of a good that is not the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class CbgShopScreensTest {

    Application app;
    Activity caller;
    ChartStore catalogue;

    @Before
    public void setUp() {
        catalogue = BackendServer.ensureStarted().charts().store();
        CacheManager.getInstance().clear(); // a catalogue another test read may still be cached
        // the shop's local store holds the database of an earlier test's application
        ShengPinDao.instance = null;
        caller = AppStart.home();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(app);
        catalogue.clear();
        CacheManager.getInstance().clear();
        BackendServer.ensureStarted().power().store().aiUploadBytes.keySet().removeIf(id -> id.startsWith("goods-"));
    }

    static ShengPinBaseInfo goods() {
        ShengPinBaseInfo info = new ShengPinBaseInfo();
        info.setGoods_id(7);
        info.setGoods_name("貔貅");
        info.setGoods_thump_pic("");
        info.setGoods_distinct_pic("");
        info.setGoods_expire_pic("");
        info.setGoods_status("normal");
        info.setGoods_type("1");
        ShengPinPayPoint month = new ShengPinPayPoint();
        month.setId(101);
        month.setExpire_day(30);
        month.setPay_price("30");
        info.setGoods_pay_point(java.util.Collections.singletonList(month));
        return info;
    }

    static ShengPin bought() {
        ShengPin pin = new ShengPin();
        pin.setUser_goods_id(31);
        pin.setGoods_id(7);
        pin.setUser_goods_status("normal");
        pin.setWish_name("李明");
        pin.setWish_birthday_str("庚午年戊寅月乙丑日庚辰时");
        pin.setWish_status("normal");
        pin.setIs_offering("false");
        return pin;
    }

    static void awaitIdle(int millis) throws InterruptedException {
        for (int i = 0; i < millis / 25; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in and starts the app again: its start hands the shop the signed-in user's token. */
    private void signIn(String phone) {
        AppStart.signIn(phone);
        caller = AppStart.home();
        assertEquals(MsgHandler.getMsgHandler().getToken(), AppPreferences.getAccessToken(app));
    }

    /** The catalogue: 貔貅 (7) of 金钱财运, a plan of 30 days for 30, delivered home (恭请到家) as shop good 501 for 68. */
    private ChartStore.Goods fillCatalogue() {
        catalogue.goodsTypes.put("money_luck", "金钱财运");
        ChartStore.Goods pixiu = catalogue.addGoods(7, "貔貅", "money_luck");
        pixiu.payPoints.put(101, new String[]{"30", "30"});
        pixiu.shopId = 501;
        pixiu.shopPrice = 68;
        return pixiu;
    }

    /** A picture the operator put on the back end: a PNG of one solid colour, 300×600 px, at its address there. */
    private static String picture(int rgb) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 600, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 600; y++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        lingji.backend.PowerStore media = BackendServer.ensureStarted().power().store();
        String id = "goods-" + Integer.toHexString(rgb);
        media.aiUploadBytes.put(id, png.toByteArray());
        return BackendServer.ensureStarted().baseUrl() + "/media/image/" + id;
    }

    /** The shop home as the router opens it, once its goods are loaded (the list swaps in after an animation). */
    private CbgHomeFragment shopHome() {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_CALLEREL, "");
        CbgChoiceActivity shop = AppStart.open(Robolectric.buildActivity(CbgChoiceActivity.class, shadowOf(caller).getNextStartedActivity()));
        CbgHomeFragment home = (CbgHomeFragment) shop.getSupportFragmentManager().findFragmentById(R.id.cbd_home_ft);
        AppStart.await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return home.goodsAdapter.goodsList != null;
        });
        return home;
    }

    /** Taps the picture of the shop's first good, as its list lays it out (three to a row). */
    public static void tapFirstGood(CbgHomeFragment home) {
        View row = oms.mmc.lib_im.ImStart.laidOutRow(home.goodsRecyclerView, 0);
        AppStart.tap(((app.goods.GoodsAdapter.GoodsViewHolder) home.goodsRecyclerView.getChildViewHolder(row)).boxLeftImage);
    }

    /**
     * The good's page, once it has slid in, shows the good's picture and under it 立即恭请, which opens the plan popup,
     * whose 立即恭请 buys the plan picked there (the first at the start).
     */
    public static void buyThroughPopup(CbgShengPinActivity item) {
        for (int i = 0; i < 40; i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // its slide-in
        assertTrue("the good's picture is not laid out", AppStart.onScreen(item.findViewById(R.id.cbg_sp_item_spview)));
        assertEquals("立即恭请", item.statusButton.getText().toString());
        AppStart.tap(item.statusButton);
        assertTrue(item.buyPopup.isShowing());
        assertNotNull("the popup shows no 30 days' plan", AppStart.shown(item.buyPopup.getContentView(), "30天"));
        View buy = item.buyPopup.getContentView().findViewById(R.id.cbg_taocan_buy_btn);
        assertEquals("立即恭请", ((android.widget.TextView) buy).getText().toString());
        AppStart.tap(buy);
    }

    /** The plan's product (101) in the pay catalogue, as an operator fills it. */
    private static void stockPlan() {
        lingji.backend.BackendStore.Product plan = new lingji.backend.BackendStore.Product();
        plan.id = "101";
        plan.name = "貔貅30天";
        plan.amount = 30f;
        plan.module = "callerel";
        BackendServer.ensureStarted().store().products.put(plan.id, plan);
    }

    /**
     * Buys the popup's first plan and pays it on the pay screen through 支付宝 (its stand-in answers unpaid), then, the
     * stored order set paid by the test's own call as an operator's server would, comes back to the pay screen,
     * whose answer the good's page takes.
     */
    private static void payThroughPopup(CbgShengPinActivity item) {
        shadowOf(item).clearNextStartedActivities();
        buyThroughPopup(item);
        assertTrue("no pay screen opened", AppStart.await(() -> shadowOf(item).peekNextStartedActivityForResult() != null));
        org.robolectric.shadows.ShadowActivity.IntentForResult toPay = shadowOf(item).getNextStartedActivityForResult();
        org.robolectric.android.controller.ActivityController<com.talvavan.pay.PayActivity> screen =
                AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPay.intent)).setup();
        com.talvavan.pay.PayFragment page = (com.talvavan.pay.PayFragment) screen.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> page.payWayAdapter != null && page.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(page, "支付宝");
        AppStart.tap(page.confirmButton);
        assertTrue(AppStart.await(() -> page.failDialog != null && page.failDialog.isShowing()));
        page.failDialog.dismiss();
        // the order is of the plan picked in the popup: its own product (101), at the operator's price
        assertEquals(30f, BackendServer.ensureStarted().store().orders.get(page.orderModel.getOrderId()).amount, 0f);
        BackendServer.ensureStarted().store().orders.get(page.orderModel.getOrderId()).status = 1;
        screen.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> screen.get().isFinishing()));
        shadowOf(item).receiveResult(toPay.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
    }

    @Test
    public void shopHomeListsTheCatalogueAndAPickedPlanOpensThePay() {
        fillCatalogue();
        signIn("13800138431");
        CbgHomeFragment home = shopHome();
        assertNotNull("the shop home listed no 貔貅", AppStart.shown(oms.mmc.lib_im.ImStart.laidOutRow(home.goodsRecyclerView, 0), "貔貅"));

        tapFirstGood(home);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(home.getActivity()).getNextStartedActivityForResult();
        assertEquals(50, asked.requestCode);
        CbgShengPinActivity item = AppStart.open(Robolectric.buildActivity(CbgShengPinActivity.class, asked.intent));
        // the good's page, titled with its name; its plan of 30 days shows in the buy popup
        assertTrue(AppStart.await(() -> AppStart.shown(item.getWindow().getDecorView(), "貔貅") != null));

        // the plan picked in the buy popup: the back end gives the user a new (unpaid) good, and the pay screen opens
        shadowOf(item).clearNextStartedActivities();
        buyThroughPopup(item);
        assertTrue(AppStart.await(() -> shadowOf(item).peekNextStartedActivityForResult() != null));
        assertEquals(1, catalogue.userGoods.size());
        ChartStore.UserGoods asked7 = catalogue.userGoods.values().iterator().next();
        assertEquals(7, asked7.goodsId);
        assertEquals(asked7.id, item.userGoodsId);

        // the pay screen's answer when nothing was paid: the good stays unpaid, no pay result opens, the page still offers 立即恭请
        org.robolectric.shadows.ShadowActivity.IntentForResult toPay = shadowOf(item).getNextStartedActivityForResult();
        shadowOf(item).clearNextStartedActivities();
        Intent unpaid = new Intent();
        unpaid.putExtra("pay_status", 0);
        shadowOf(item).receiveResult(toPay.intent, Activity.RESULT_OK, unpaid);
        ShadowLooper.idleMainLooper();
        for (Intent next; (next = shadowOf(item).getNextStartedActivity()) != null; ) {
            assertFalse(CbgPayResultActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()));
        }
        assertEquals("立即恭请", item.statusButton.getText().toString());
        assertEquals("unpaid", asked7.status);

        item.onShengPinBack();
        assertEquals(50, shadowOf(item).getResultCode());
        assertTrue(!shadowOf(item).getResultIntent().getBooleanExtra("ext_flag", true));
    }

    /**
     * A good's page opened before the shop has loaded the good (its local store doesn't hold it): no follower count;
     * the signed-in user buys it there, and once paid the page opens the pay result with the plan's days.
     */
    @Test
    public void itemPageOfAGoodTheShopHasNotLoadedOpens() throws Exception {
        fillCatalogue();
        stockPlan();
        signIn("13800138434");
        CbgNavigator.goToShengPinDetail(caller, goods());
        CbgShengPinActivity item = AppStart.open(Robolectric.buildActivity(CbgShengPinActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent));
        for (int i = 0; i < 40; i++) { // its slide-in and the follower count's request
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertNull(item.shengPinBaseInfo);
        assertEquals(View.GONE, item.numberText.getVisibility());
        assertTrue(!item.isFinishing());

        payThroughPopup(item);
        Intent[] next = {null};
        assertTrue("the paid good's page opened no pay result", AppStart.await(() -> {
            while ((next[0] = shadowOf(item).getNextStartedActivity()) != null) {
                if (CbgPayResultActivity.class.getName().equals(next[0].getComponent().getClassName())) return true;
            }
            return false;
        }));
        CbgPayResultActivity result = AppStart.open(Robolectric.buildActivity(CbgPayResultActivity.class, next[0]));
        assertEquals("圣品已恭请成功，有效期30天", result.tipTv.getText().toString());
        assertEquals("normal", catalogue.userGoods.values().iterator().next().status);
    }

    @Test
    public void myTreasuresListTheUsersGoodsWithTheirDaysLeft() throws Exception {
        fillCatalogue().thumbPic = picture(0x3060C0);
        stockPlan();
        signIn("13800138432");
        String user = BackendServer.ensureStarted().store().findUser("13800138432").id;
        long now = System.currentTimeMillis() / 1000;

        // the user buys 貔貅 for 30 days: the pay screen pays through 支付宝 (its stand-in answers unpaid)
        CbgHomeFragment shop = shopHome();
        tapFirstGood(shop);
        CbgShengPinActivity item = AppStart.open(Robolectric.buildActivity(CbgShengPinActivity.class,
                shadowOf(shop.getActivity()).getNextStartedActivityForResult().intent));
        payThroughPopup(item);
        ChartStore.UserGoods active = catalogue.userGoods.values().iterator().next();
        assertTrue(AppStart.await(() -> "normal".equals(active.status)));
        assertEquals(user, active.owner);
        // and one whose time ran out
        ChartStore.UserGoods lapsed = catalogue.newUserGoods(user, 7);
        lapsed.status = "normal";
        lapsed.expireTime = now - 60;

        // the days left count from the clock: a second at least after the pay's (its 30 days' start)
        assertTrue(AppStart.await(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return System.currentTimeMillis() / 1000 > active.expireTime - 30 * 86400L;
        }));

        CbgHomeFragment home = shopHome();
        assertTrue(AppStart.await(() -> ShengPinDao.getInstance(app).getShengPinPaysInfo().size() == 2));
        AppStart.tap(home.topRightText);
        CbgMyGoodsActivity mine = AppStart.open(Robolectric.buildActivity(CbgMyGoodsActivity.class, shadowOf(app).getNextStartedActivity()));
        assertEquals(View.GONE, mine.orderLayout.getVisibility());
        // the gods the held goods are enshrined with come back from the back end (none enshrines one here)
        assertTrue(AppStart.await(() -> mine.mMyGoodsAdapter.daxianNames != null));
        // the two goods' rows, the lapsed one and the active one, each without a god named
        app.goods.MyGoodsAdapter.MyGoodsViewHolder lapsedRow = null, row = null;
        for (int p = 0; p < 2; p++) {
            app.goods.MyGoodsAdapter.MyGoodsViewHolder shown = (app.goods.MyGoodsAdapter.MyGoodsViewHolder)
                    mine.recyclerView.getChildViewHolder(oms.mmc.lib_im.ImStart.laidOutRow(mine.recyclerView, p));
            if ("已过期".contentEquals(shown.outTimeView.getText())) lapsedRow = shown;
            else row = shown;
            assertEquals("", shown.daxianView.getText().toString());
        }
        assertNotNull("no lapsed row", lapsedRow);
        assertNotNull("no active row", row);
        assertEquals(2, laidOutRows(mine.recyclerView));
        assertEquals("已过期", lapsedRow.outTimeView.getText().toString());
        assertTrue(AppStart.onScreen(lapsedRow.reBuyButton));
        assertFalse(lapsedRow.lookAtButton.isShown());
        assertTrue(AppStart.onScreen(row.nameView));
        assertEquals("貔貅", row.nameView.getText().toString());
        assertEquals("剩余29天", row.outTimeView.getText().toString()); // 30 days from the pay, less the seconds since
        assertFalse(row.reBuyButton.isShown());
        // the held good's row shows the good's picture (the operator's), not the list's placeholder (a shape)
        android.widget.ImageView picture = row.goodsImage;
        assertTrue("the good's picture is not shown", AppStart.await(() -> picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        assertTrue(AppStart.onScreen(picture));
        // in its place in the row: neither a dot nor the window's size
        assertTrue("the good's picture is " + picture.getWidth() + "×" + picture.getHeight() + " px in a list "
                + mine.recyclerView.getHeight() + " px high", picture.getWidth() >= 40 && picture.getHeight() >= 40
                && picture.getHeight() < mine.recyclerView.getHeight() / 2);

        // 恭请到家 opens the good's order form with its delivery price, which asks for what is missing before it sends
        assertEquals("恭请到家", row.daoJiaButton.getText().toString());
        AppStart.tap(row.daoJiaButton);
        assertTrue("恭请到家 opened no order form", mine.goodsPopup != null && mine.goodsPopup.isShowing());
        com.velviria.callerel.ui.ShengpinOrderDialog order = mine.goodsPopup;
        View form = order.getContentView();
        assertNotNull(AppStart.shown(form, "貔貅"));
        assertTrue("the form shows no price", AppStart.await(() -> AppStart.shown(form, "68") != null));
        AppStart.tap(AppStart.shown(form, "提交订单"));
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertTrue(catalogue.shopOrders.isEmpty());

        // filled as a user fills it: name, phone and address typed, the area picked in the area choice its field opens
        AppStart.type(order.userNameEdt, "李明");
        AppStart.type(order.userPhoneEdt, "13800138432");
        AppStart.type(order.userAddressEdt, "武侯祠大街1号");
        AppStart.tap(order.userAreaEdt);
        org.robolectric.shadows.ShadowActivity.IntentForResult toArea = shadowOf(mine).getNextStartedActivityForResult();
        CbgAreaChoiceActivity choice = AppStart.open(Robolectric.buildActivity(CbgAreaChoiceActivity.class, toArea.intent));
        pickArea(choice, "中国", "四川省", "成都市", "武侯区");
        shadowOf(mine).receiveResult(toArea.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("中國四川省成都市武侯區", order.userAreaEdt.getText().toString());
        // 提交订单: the order is kept, and its page opens in the app's browser, titled with the good
        shadowOf(mine).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(form, "提交订单"));
        Intent[] next = {null};
        assertTrue(AppStart.await(() -> (next[0] = shadowOf(mine).getNextStartedActivity()) != null));
        assertFalse(order.isShowing());
        assertEquals(1, catalogue.shopOrders.size());
        ChartStore.ShopOrder kept = catalogue.shopOrders.values().iterator().next();
        assertEquals("李明", kept.consignee);
        assertEquals("13800138432", kept.phone);
        assertEquals("86", kept.area);
        assertEquals("武侯區", kept.district);
        assertEquals("武侯祠大街1号", kept.address);
        assertEquals(68, kept.amount);
        assertEquals(WebBrowserActivity.class.getName(), next[0].getComponent().getClassName());
        WebBrowserActivity orderPage = AppStart.open(Robolectric.buildActivity(WebBrowserActivity.class, next[0]));
        assertNotNull("the order's page is not titled with the good", AppStart.shown(orderPage.getWindow().getDecorView(), "貔貅"));
        android.webkit.WebView web = AppStart.await(() -> webIn(orderPage.getWindow().getDecorView()) != null) ? webIn(orderPage.getWindow().getDecorView()) : null;
        assertNotNull("the order's page shows no web view", web);
        assertTrue(AppStart.await(() -> shadowOf(web).getLastLoadedUrl() != null));
        String shown = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(shown, shown.contains("貔貅 x1") && shown.contains("68元") && shown.contains("李明 13800138432")
                && shown.contains("中國四川省成都市武侯區 武侯祠大街1号"));

        AppStart.tap(row.lookAtButton);
        org.robolectric.shadows.ShadowActivity.IntentForResult toItem = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(CbgShengPinActivity.class.getName(), toItem.intent.getComponent().getClassName());
        assertEquals(active.id, toItem.intent.getIntExtra("myUserGoodsId", 0));
    }

    @Test
    public void myTreasuresOfASignedOutUserShowTheEmptyStateThatLeadsBackToTheShop() {
        CbgHomeFragment home = shopHome();
        assertEquals("我的宝物", home.topRightText.getText().toString());
        AppStart.tap(home.topRightText);
        Intent toMine = shadowOf(app).getNextStartedActivity();
        assertEquals(CbgMyGoodsActivity.class.getName(), toMine.getComponent().getClassName());

        CbgMyGoodsActivity mine = AppStart.open(Robolectric.buildActivity(CbgMyGoodsActivity.class, toMine));
        assertEquals("我的宝物", mine.titleView.getText().toString());
        // signed out: no orders button; nothing bought: the empty state instead of the list
        assertEquals(View.GONE, mine.topRightView.getVisibility());
        assertEquals(View.VISIBLE, mine.orderLayout.getVisibility());
        assertEquals(View.GONE, mine.recyclerView.getVisibility());

        AppStart.tap(mine.gotoBuyButton);
        Intent back = shadowOf(mine).getNextStartedActivity();
        assertEquals(CbgChoiceActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void payResultNamesThePlanDays() throws Exception {
        CbgNavigator.goToPaySuccessActivity(caller, goods(), "30");
        Intent open = shadowOf(caller).getNextStartedActivity();
        CbgPayResultActivity result = AppStart.open(Robolectric.buildActivity(CbgPayResultActivity.class, open));
        assertEquals("恭请成功", result.topTitle.getText().toString());
        assertEquals("圣品已恭请成功，有效期30天", result.tipTv.getText().toString());

        for (int i = 0; i < 1200 && result.tuijianRv.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, result.tuijianRv.getVisibility());
        assertEquals(View.GONE, result.tuijianTipTv.getVisibility());
        assertEquals(0, laidOutRows(result.tuijianRv)); // nothing else in the (empty) catalogue

        AppStart.tap(result.lookAtBtn);
        assertTrue(result.isFinishing());
    }

    /**
     * A good the user holds, with its wish: from my treasures its 查看 opens the good's page, where a finger on the
     * good's picture opens its wallpaper with the wish's name and birthday; a tap on the wallpaper closes it.
     */
    @Test
    public void wallpaperShowsTheWishOwnerAndBirthday() {
        fillCatalogue();
        signIn("13800138433");
        String user = BackendServer.ensureStarted().store().findUser("13800138433").id;
        ChartStore.UserGoods held = catalogue.newUserGoods(user, 7);
        held.status = "normal";
        held.expireTime = System.currentTimeMillis() / 1000 + 30 * 86400L;
        held.wishName = "李明";
        held.wishBirthdayStr = "庚午年戊寅月乙丑日庚辰时";
        held.wishStatus = "normal";

        CbgHomeFragment home = shopHome();
        assertTrue(AppStart.await(() -> ShengPinDao.getInstance(app).getShengPinPaysInfo().size() == 1));
        AppStart.tap(home.topRightText);
        CbgMyGoodsActivity mine = AppStart.open(Robolectric.buildActivity(CbgMyGoodsActivity.class, shadowOf(app).getNextStartedActivity()));
        app.goods.MyGoodsAdapter.MyGoodsViewHolder row = (app.goods.MyGoodsAdapter.MyGoodsViewHolder)
                mine.recyclerView.getChildViewHolder(oms.mmc.lib_im.ImStart.laidOutRow(mine.recyclerView, 0));
        AppStart.tap(row.lookAtButton);
        CbgShengPinActivity item = AppStart.open(Robolectric.buildActivity(CbgShengPinActivity.class,
                shadowOf(mine).getNextStartedActivityForResult().intent));
        for (int i = 0; i < 40; i++) ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // its slide-in
        View picture = item.layout.containerLayout.getChildAt(item.layout.currentPosition).findViewById(R.id.cbg_sp_item_spview);
        shadowOf(item).clearNextStartedActivities();
        AppStart.tap(picture);
        Intent open = shadowOf(item).getNextStartedActivity();
        assertNotNull("the good's picture opened no wallpaper", open);
        assertEquals(CbgWallpaperActivity.class.getName(), open.getComponent().getClassName());
        CbgWallpaperActivity wallpaper = AppStart.open(Robolectric.buildActivity(CbgWallpaperActivity.class, open));
        assertEquals("愿主：李明", wallpaper.nameTv.getText().toString());
        assertEquals("庚午年戊寅月乙丑日庚辰时", wallpaper.birthdayTv.getText().toString());
        assertTrue(AppStart.onScreen(wallpaper.nameTv));
        assertEquals("保存图片", wallpaper.saveBtn.getText().toString());
        assertTrue(AppStart.onScreen(wallpaper.saveBtn));

        AppStart.tap(wallpaper.spView);
        assertTrue(wallpaper.isFinishing());
    }

    @Test
    public void areaChoiceHandsThePickedPlaceBackWithResultCode2() {
        // the area list the app ships (assets/address.json) fills the picker's database as it opens
        CbgNavigator.goToAddressSelector(caller);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CbgNavigator.REQUEST_ADDRESS, asked.requestCode);
        CbgAreaChoiceActivity choice = AppStart.open(Robolectric.buildActivity(CbgAreaChoiceActivity.class, asked.intent));
        assertEquals("选择所在地区", choice.titleView.getText().toString());

        pickArea(choice, "中国", "四川省", "成都市", "武侯区");
        assertTrue(choice.isFinishing());
        assertEquals(2, shadowOf(choice).getResultCode());
        Intent data = shadowOf(choice).getResultIntent();
        assertEquals(86, data.getIntExtra("area", 0));
        // outside a CN locale (the test's is en-US) the names come back in traditional characters
        assertEquals("中國", data.getStringExtra("country"));
        assertEquals("四川省", data.getStringExtra("province"));
        assertEquals("成都市", data.getStringExtra("city"));
        assertEquals("武侯區", data.getStringExtra("district"));
    }

    /** Taps the places' rows one level after another, each drawn to by a finger in the area choice's list. */
    static void pickArea(CbgAreaChoiceActivity choice, String... places) {
        android.widget.ListView list = findList(choice.frameLayout.getChildAt(0));
        for (String name : places) {
            int at = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) at = i;
            }
            assertTrue(name, at >= 0);
            // drawn to it by a finger: down to the list's top (the list keeps its place from the level before), then up
            for (int i = 0; i < 60 && AppStart.shown(list, name) == null && list.canScrollVertically(-1); i++) {
                AppStart.pullUp(choice, list, -list.getHeight() / 3);
            }
            for (int i = 0; i < 60 && AppStart.shown(list, name) == null; i++) AppStart.pullUp(choice, list, list.getHeight() / 3);
            android.widget.TextView row = AppStart.shown(list, name);
            assertNotNull(name + " is not shown", row);
            AppStart.tap(row);
            org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 100, java.util.concurrent.TimeUnit.MILLISECONDS); // a list takes a row's tap once the press has shown
        }
    }

    /** The first web view under a view, or null. */
    static android.webkit.WebView webIn(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = webIn(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rows a list lays out with a size. */
    static int laidOutRows(android.view.ViewGroup list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).getWidth() > 0 && list.getChildAt(i).getHeight() > 0) rows++;
        return rows;
    }

    static android.widget.ListView findList(View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.ListView found = findList(g.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void wishFormRefusesAShortNameAndReportsTheFailedSaveOfAnotherUsersGood() throws Exception {
        CbgNavigator.goToCbgWishActivity(caller, bought());
        Intent open = shadowOf(caller).getNextStartedActivity();
        CbgWishActivity form = AppStart.open(Robolectric.buildActivity(CbgWishActivity.class, open));
        CbgWishFragment wish = form.wishFragment;
        assertEquals("写下愿望", wish.titleView.getText().toString());
        // the title bar above the fields, which show their hints, and the submit's words
        int[] title = new int[2], name = new int[2];
        wish.titleView.getLocationInWindow(title);
        wish.nameEdit.getLocationInWindow(name);
        assertTrue(AppStart.onScreen(wish.titleView) && title[1] < name[1]);
        assertEquals("the form is not the window's width", form.findViewById(android.R.id.content).getWidth(), wish.requireView().getWidth());
        assertEquals("请填写祈愿人姓名 请选择生日 请输入心愿 提交", wish.nameEdit.getHint() + " " + wish.birthdayEdit.getHint() + " " + wish.contentEdit.getHint() + " " + wish.okButton.getText());

        AppStart.type(wish.nameEdit, "李");
        AppStart.type(wish.contentEdit, "愿家人平安");
        AppStart.tap(wish.okButton);
        assertEquals("请填写祈愿人姓名", ShadowToast.getTextOfLatestToast());
        assertNull(wish.commitDialog);

        // the birthday comes from the date picker that a tap on its field opens
        long now = SystemClock.uptimeMillis();
        wish.birthdayEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wish.birthdayEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        wish.lunarPicker.getLunarDateTimeView().updateDate(0, 1990, 3, 1, 8);
        AppStart.tap(wish.lunarPicker.getLunarDateTimeView().findViewById(R.id.lunar_date_confirm_btn));
        // 1990-03-01 08:00: 庚午 year, 戊寅 month (before 惊蛰 on 03-06), 乙丑 day, 庚辰 hour (辰 hour of an 乙 day)
        assertEquals("庚午年戊寅月乙丑日庚辰时", wish.birthdayEdit.getText().toString());

        AppStart.type(wish.nameEdit, "李明");
        AppStart.tap(wish.okButton);
        assertTrue(wish.commitDialog.isShowing());
        assertNotNull(AppStart.shown(wish.commitDialog.getWindow().getDecorView(), "取消"));
        assertNotNull(AppStart.shown(wish.commitDialog.getWindow().getDecorView(), "确定"));
        AppStart.tap(wish.commitDialog.findViewById(R.id.cbg_dialog_ok));
        awaitIdle(1000);
        for (int i = 0; i < 1200 && !"愿望保存失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("愿望保存失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }
}
