package oms.mmc.liba_bzpp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.core.BasePopupView;

import com.talvavan.pay.model.RecordModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ChartStore;
import lingji.backend.ShopStore;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.activity.BzZwSetActivity;
import oms.mmc.liba_bzpp.bean.CausePlugTextColor;
import oms.mmc.liba_bzpp.dialog.BzShopDialog;
import oms.mmc.liba_bzpp.holder.BzShopBinder;
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder;

/**
 * The career reading as the BaZi service opens it under the app's start (goToCauseExplain: the BaZi
 * tab's page 4) for a person of one's own: locked while the person has no career order, it shows the
 * person's chart (born 1990-05-15 10:00: the stems 庚 辛 庚 辛) worked out by the back end, and the
 * catalogue's goods of the career category (shiye), not those of another; its bottom bar's 解锁事业前程 opens the
 * pay dialog with the catalogue's career pay point. Paid through the app (the back end's stored order marked paid by
 * the test's own call), the reading shows the elements' shares, and its good's card orders the good home.
 */
@RunWith(RobolectricTestRunner.class)
public class BzCauseFragmentTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The screens a test opens; closed after the test, which cancels the requests they started. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> T openScreen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private final ShopStore shop = BackendServer.ensureStarted().shop().store();
    private final List<ShopStore.Good> goods = new ArrayList<>();

    private final ChartStore charts = BackendServer.ensureStarted().charts().store();
    private final ChartStore.PayPoint careerPoint = new ChartStore.PayPoint();
    private final ChartStore.PayPoint careerPack = new ChartStore.PayPoint();
    private final BackendStore.Product careerProduct = new BackendStore.Product();
    private final BackendStore.Product saleProduct = new BackendStore.Product();

    private static void forgetOnlineParams() {
        analytics2.OnlineParamManager.getInstance().loaded = false;
        analytics2.OnlineParamManager.getInstance().clearOnlineData();
        com.lzy.okgo.db.CacheManager.getInstance().clear();
    }

    private void addGood(String name, String cate) {
        ShopStore.Good good = shop.addGood(name, "99", "199");
        good.cateId = cate;
        goods.add(good);
    }

    @Test
    public void careerReadingIsLockedAndShowsThePersonsChart() throws Exception {
        addGood("文昌塔", "shiye");
        // the catalogue's two career pay points, of pay types the app's BaZi pay knows
        careerPoint.payType = "ljms_bzsy";
        careerPoint.cliKey = oms.mmc.centerservice.manage.pay.PayConstants.PayTypes.INSTANCE.getBZ_PAY_TYPE_CUS_GRSY_1();
        careerPoint.name = "事业详批";
        careerPoint.amount = "19.9";
        charts.payPoints.add(careerPoint);
        careerPack.payType = "ljms_bzsy";
        careerPack.cliKey = oms.mmc.centerservice.manage.pay.PayConstants.PayTypes.INSTANCE.getBZ_PAY_TYPE_CUS_LIBAO_SY();
        careerPack.name = "事业礼包";
        careerPack.amount = "29.9";
        charts.payPoints.add(careerPack);
        addGood("貔貅", "caiyun");
        FragmentActivity caller = AppStart.home();
        RecordModel[] person = {null};
        LJUserManage.INSTANCE.savePersonInfo(caller, "吴", "male", "no", "19900515100000", "yes", (ok, record) -> {
            person[0] = record;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> person[0] != null);
        assertNotNull(person[0]);

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToCauseExplain(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(BzZwSetActivity.class.getName(), intent.getComponent().getClassName());
        BzZwSetActivity screen = openScreen(BzZwSetActivity.class, intent);
        await(() -> cause(screen) != null && cause(screen).isResumed());
        BzCauseFragment page = cause(screen);
        assertNotNull("the career page is shown", page);
        ViewPager2 topics = ((Fragment) page.getParentFragment()).requireView().findViewById(R.id.vVp2Gather);
        assertEquals(4, topics.getCurrentItem());
        // locked (no career order): the bottom bar offers 解锁事业前程, and the pay guide takes the reading's room, so
        // the reading's rows below (the chart, the goods) are not shown to the user
        View bottom = page.getViewBinding().vMultipleUserViewBottom;
        await(() -> AppStart.shown(bottom, "解锁事业前程") != null);
        assertNotNull(AppStart.shown(bottom, "解锁事业前程"));

        await(() -> page.getViewModel().getMCenterList().getValue() != null);
        StringBuilder stems = new StringBuilder(), shown = new StringBuilder();
        for (Object item : page.getViewModel().getMCenterList().getValue()) {
            if (item instanceof BzShopBinder.Item) shown.append(((BzShopBinder.Item) item).getBean().getGoods().getTitle());
            if (item instanceof CauseAnalyseBinder.CauseItem) {
                for (CausePlugTextColor stem : ((CauseAnalyseBinder.CauseItem) item).getBean().getPan().getTianGan()) stems.append(stem.getValue());
            }
        }
        assertEquals("庚辛庚辛", stems.toString());
        assertEquals("文昌塔", shown.toString());

        // The locked page's bottom bar offers 解锁事业前程; a tap shows the pay dialog with the catalogue's career pay
        // points laid out in its list; its 关闭 closes it.
        TextView unlock = AppStart.shown(page.requireView(), "解锁事业前程");
        assertNotNull("解锁事业前程 is not on the career page", unlock);
        assertTrue("the bottom bar is not laid out", AppStart.onScreen(page.getViewBinding().vMultipleUserViewBottom));
        AppStart.tap(unlock.hasOnClickListeners() ? unlock : (View) unlock.getParent());
        await(() -> popup(screen) != null && AppStart.shown(popup(screen), "事业详批") != null);
        View dialog = popup(screen);
        assertNotNull("no pay dialog", dialog);
        assertNotNull(AppStart.shown(dialog, "事业详批"));
        assertNotNull("the second pay point is not laid out", AppStart.shown(dialog, "事业礼包"));
        AppStart.tap(AppStart.shown(dialog, "关闭"));
        await(() -> popup(screen) == null);
        assertNull(popup(screen));

        // Again, and 立即购买 buys the pay point picked (the first): the pay screen opens
        AppStart.tap(unlock.hasOnClickListeners() ? unlock : (View) unlock.getParent());
        await(() -> popup(screen) != null && AppStart.shown(popup(screen), "事业详批") != null);
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(popup(screen), "立即购买"));
        Intent[] pay = {null};
        await(() -> (pay[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertNotNull("立即购买 opened no pay screen", pay[0]);
        assertEquals(oms.mmc.centerservice.manage.pay.PayActivity.class.getName(), pay[0].getComponent().getClassName());
    }

    /**
     * A user who opened the career reading's pay dialog and left it unpaid is offered, as he goes back, the operator's
     * timed sale (lj_bz_back_show_type 3, the 天降限时特价 dialog at the sale product's sale price); its 立即使用 opens the
     * pay screen for the career reading at that price.
     */
    @Test
    public void leavingTheUnpaidReadingOffersTheTimedSaleAtItsPrice() throws Exception {
        BackendStore store = BackendServer.ensureStarted().store();
        store.onlineParams.computeIfAbsent(app.endpoints2.ApiConfig.APP_ID, k -> new java.util.concurrent.ConcurrentHashMap<>())
                .put("lj_bz_back_show_type", "3"); // the operator's setting
        forgetOnlineParams();
        careerPoint.payType = "ljms_bzsy";
        careerPoint.cliKey = oms.mmc.centerservice.manage.pay.PayConstants.PayTypes.INSTANCE.getBZ_PAY_TYPE_CUS_GRSY_1();
        careerPoint.name = "事业详批";
        careerPoint.amount = "19.9";
        charts.payPoints.add(careerPoint);
        careerProduct.id = "100160009";
        careerProduct.name = "事业详批";
        careerProduct.amount = 19.9f;
        store.products.put(careerProduct.id, careerProduct);
        saleProduct.id = "sale_back_single_unify"; // the timed sale's price product, for a user of the first day
        saleProduct.name = "限时特价";
        saleProduct.amount = 19.9f;
        saleProduct.saleAmount = 6.6f;
        store.products.put(saleProduct.id, saleProduct);
        FragmentActivity caller = AppStart.home();
        RecordModel[] person = {null};
        LJUserManage.INSTANCE.savePersonInfo(caller, "吴", "male", "no", "19900515100000", "yes", (ok, record) -> {
            person[0] = record;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(AppStart.await(() -> person[0] != null));
        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToCauseExplain(caller);
        BzZwSetActivity screen = openScreen(BzZwSetActivity.class, shadowOf(caller).getNextStartedActivity());
        assertTrue(AppStart.await(() -> cause(screen) != null && cause(screen).isResumed()));
        BzCauseFragment page = cause(screen);
        TextView[] unlock = {null};
        assertTrue(AppStart.await(() -> (unlock[0] = AppStart.shown(page.requireView(), "解锁事业前程")) != null));
        AppStart.tap(unlock[0].hasOnClickListeners() ? unlock[0] : (View) unlock[0].getParent());
        assertTrue(AppStart.await(() -> popup(screen) != null && AppStart.shown(popup(screen), "事业详批") != null));
        AppStart.tap(AppStart.shown(popup(screen), "关闭"));
        assertTrue(AppStart.await(() -> popup(screen) == null));

        // back: the timed sale, at the sale product's price, keeps the user on the screen
        screen.onBackPressed();
        assertTrue("no timed sale as the user leaves", AppStart.await(() -> popup(screen) != null && AppStart.shown(popup(screen), "天降限时特价") != null));
        assertFalse(screen.isFinishing());
        View offer = popup(screen);
        assertNotNull("the sale price is not shown", AppStart.shown(offer, "¥6.6"));
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(offer, "立即使用"));
        ShadowActivity.IntentForResult[] toEntry = {null};
        assertTrue("立即使用 opened no pay screen", AppStart.await(() -> (toEntry[0] = shadowOf(screen).getNextStartedActivityForResult()) != null));
        oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(oms.mmc.centerservice.manage.pay.PayActivity.class, toEntry[0].intent));
        ActivityController<com.talvavan.pay.PayActivity> pay = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class,
                shadowOf(entry).getNextStartedActivityForResult().intent)).setup();
        com.talvavan.pay.PayFragment payPage = (com.talvavan.pay.PayFragment) pay.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> payPage.payWayAdapter != null && payPage.payWayAdapter.getCount() > 1));
        assertTrue(AppStart.onScreen(payPage.priceText));
        assertEquals("¥6.6", payPage.priceText.getText().toString());
    }

    /**
     * Paid through the app (the pay screen's order, marked paid in the back end's store by the test's own call): the
     * reading's rows show the chart's five elements with their shares of the eight characters (庚午 辛巳 庚辰 辛巳:
     * 金 4, 火 3, 土 1 of 8), and no row shows "null" where the back end holds no text.
     */
    @Test
    public void paidCareerReadingShowsTheElementsSharesAndNoNull() throws Exception {
        BzCauseFragment page = paidCareerPage(null);
        androidx.recyclerview.widget.RecyclerView[] reading = {null};
        await(() -> (reading[0] = readingList(page.requireView())) != null);
        assertNotNull("the reading shows no five elements' row", reading[0]);
        String shown = String.join("\n", AppStart.rowsShown(reading[0], androidx.databinding.ViewDataBinding.class, row -> texts(row.getRoot())));
        assertTrue(shown, !shown.contains("null"));
        for (String share : new String[]{"金：50%", "木：0%", "水：0%", "火：37%", "土：12%"}) {
            assertTrue(share + " is not shown in\n" + shown, shown.contains(share));
        }
    }

    /**
     * The paid reading's good (the catalogue's career good): its card shows the operator's words on it; its 立即购买 opens the order dialog, which, filled
     * as a user fills it (name, phone, address, note typed, the area picked in the picker its 地区 opens), keeps the
     * order in the back end and opens the order's page in the app's browser, with the good and where it goes.
     */
    @Test
    public void paidReadingsGoodIsOrderedAndItsPageOpens() throws Exception {
        addGood("文昌塔", "shiye");
        goods.get(0).description = "文昌塔，助学业事业。";
        BzCauseFragment page = paidCareerPage("13800718084");
        Activity screen = page.requireActivity();
        assertNotNull("the good's card shows not its words", AppStart.reach(screen, page.requireView(), "文昌塔，助学业事业。"));
        TextView buy = AppStart.reach(screen, page.requireView(), "立即购买");
        assertNotNull("the good's card shows no 立即购买", buy);
        AppStart.tap(buy);
        android.app.Dialog[] order = {null};
        assertTrue("no order dialog", AppStart.await(() -> (order[0] = ShadowDialog.getLatestDialog()) instanceof BzShopDialog && order[0].isShowing()));
        View form = order[0].getWindow().getDecorView();
        // as it opens at its peek height the sheet shows the good: its picture, its name and its 结缘金
        assertTrue("the good's 结缘金 is not on the screen", AppStart.await(() -> AppStart.shown(form, "结缘金 ¥99") != null));
        assertNotNull("the good's name is not on the screen", AppStart.shown(form, "文昌塔"));
        assertTrue("the good's picture is not on the screen", AppStart.onScreen(order[0].findViewById(R.id.vIvGoodIcon)));
        // a finger draws it up to its full height
        AppStart.swipe(order[0].findViewById(R.id.vIvGoodIcon), 0, -2f);
        AppStart.type(order[0].findViewById(R.id.vEtName), "吴明");
        AppStart.type(order[0].findViewById(R.id.vEtPhone), "13800718084");
        AppStart.type(order[0].findViewById(R.id.vEtAddress), "长安街1号");
        AppStart.type(order[0].findViewById(R.id.vEtRemark), "周末送");
        AppStart.tap(order[0].findViewById(R.id.vTvArea));
        android.app.Dialog[] picker = {null};
        assertTrue("no area picker", AppStart.await(() -> (picker[0] = ShadowDialog.getLatestDialog()) != order[0] && picker[0].isShowing()));
        View columns = picker[0].getWindow().getDecorView();
        // the province, city and district columns: each tap lists the next column's options of the one tapped
        String[] area = {"北京市", "北京市", "朝阳区"};
        for (int k = 0; k < 3; k++) {
            android.widget.ListView column = columns.findViewById(screen.getResources().getIdentifier("options" + (k + 1), "id", screen.getPackageName()));
            String name = area[k];
            TextView[] row = {null};
            assertTrue(name + " is not listed", AppStart.await(() -> (row[0] = AppStart.shown(column, name)) != null));
            AppStart.tap(row[0]);
        }
        AppStart.tap(AppStart.shown(columns, "确定"));
        assertTrue("the order dialog is not back", AppStart.await(() -> order[0].isShowing()));
        assertEquals("北京市 北京市 朝阳区", ((TextView) order[0].findViewById(R.id.vTvArea)).getText().toString());

        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(order[0].findViewById(R.id.vTvPay));
        Intent[] next = {null};
        assertTrue("no order page opened", AppStart.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null));
        ChartStore.ShopOrder kept = charts.shopOrders.values().stream().filter(o -> o.itemId.equals(goods.get(0).id)).findFirst().orElse(null);
        assertNotNull("the order is not kept", kept);
        assertEquals("文昌塔", kept.goodsName);
        assertEquals(BackendServer.ensureStarted().store().findUser("13800718084").id, kept.owner);
        assertEquals("吴明 13800718084 北京市北京市朝阳区 长安街1号 周末送", kept.consignee + " " + kept.phone + " " + kept.province
                + kept.city + kept.district + " " + kept.address + " " + kept.note);
        assertEquals("已下单：文昌塔", ShadowToast.getTextOfLatestToast());
        assertEquals(oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity.class.getName(), next[0].getComponent().getClassName());
        Activity orderPage = AppStart.open(Robolectric.buildActivity(oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity.class, next[0]));
        android.webkit.WebView web = AppStart.await(() -> webIn(orderPage.getWindow().getDecorView()) != null) ? webIn(orderPage.getWindow().getDecorView()) : null;
        assertNotNull("the order's page shows no web view", web);
        assertTrue(AppStart.await(() -> shadowOf(web).getLastLoadedUrl() != null));
        String shown = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(shown, shown.contains("文昌塔 x1") && shown.contains("99元") && shown.contains("吴明 13800718084")
                && shown.contains("北京市北京市朝阳区 长安街1号") && shown.contains("周末送"));
    }

    /**
     * The career page of a person of one's own (born 1990-05-15 10:00), signed in with phone (if given), paid as a user
     * pays: 解锁事业前程, the catalogue's career pay point's 立即购买, the pay screen's 支付宝 (its stand-in answers
     * unpaid), the order marked paid in the back end's store (the test's own call, as an operator's server would), and
     * the user back on the pay screen, whose check finds it paid; the page is shown unlocked.
     */
    private BzCauseFragment paidCareerPage(String phone) throws Exception {
        careerPoint.payType = "ljms_bzsy";
        careerPoint.cliKey = oms.mmc.centerservice.manage.pay.PayConstants.PayTypes.INSTANCE.getBZ_PAY_TYPE_CUS_GRSY_1();
        careerPoint.name = "事业详批";
        careerPoint.amount = "19.9";
        charts.payPoints.add(careerPoint);
        // the career reading's product of the pay catalogue (PayManager.BAZI_POINT_V3[2])
        careerProduct.id = "100160009";
        careerProduct.name = "事业详批";
        careerProduct.amount = 19.9f;
        BackendStore store = BackendServer.ensureStarted().store();
        store.products.put(careerProduct.id, careerProduct);
        FragmentActivity caller = AppStart.home();
        if (phone != null) AppStart.signIn(phone);
        RecordModel[] person = {null};
        LJUserManage.INSTANCE.savePersonInfo(caller, "吴", "male", "no", "19900515100000", "yes", (ok, record) -> {
            person[0] = record;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> person[0] != null);
        assertNotNull(person[0]);

        ARouteServices.INSTANCE.getARouteServiceForBZPPMain().goToCauseExplain(caller);
        BzZwSetActivity screen = openScreen(BzZwSetActivity.class, shadowOf(caller).getNextStartedActivity());
        await(() -> cause(screen) != null && cause(screen).isResumed());
        BzCauseFragment page = cause(screen);
        assertNotNull("the career page is shown", page);
        TextView[] unlock = {null};
        assertTrue(AppStart.await(() -> (unlock[0] = AppStart.shown(page.requireView(), "解锁事业前程")) != null));
        AppStart.tap(unlock[0].hasOnClickListeners() ? unlock[0] : (View) unlock[0].getParent());
        assertTrue(AppStart.await(() -> popup(screen) != null && AppStart.shown(popup(screen), "事业详批") != null));
        shadowOf(screen).clearNextStartedActivities();
        AppStart.tap(AppStart.shown(popup(screen), "立即购买"));
        ShadowActivity.IntentForResult[] toEntry = {null};
        assertTrue("立即购买 opened no pay screen", AppStart.await(() -> (toEntry[0] = shadowOf(screen).getNextStartedActivityForResult()) != null));
        oms.mmc.centerservice.manage.pay.PayActivity entry = AppStart.open(Robolectric.buildActivity(oms.mmc.centerservice.manage.pay.PayActivity.class, toEntry[0].intent));
        Intent toPage = shadowOf(entry).getNextStartedActivityForResult().intent;
        ActivityController<com.talvavan.pay.PayActivity> pay = AppStart.keep(Robolectric.buildActivity(com.talvavan.pay.PayActivity.class, toPage)).setup();
        com.talvavan.pay.PayFragment payPage = (com.talvavan.pay.PayFragment) pay.get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppStart.await(() -> payPage.payWayAdapter != null && payPage.payWayAdapter.getCount() > 1));
        com.talvavan.pay.PayFragmentTest.pickChannel(payPage, "支付宝");
        AppStart.tap(payPage.confirmButton);
        assertTrue(AppStart.await(() -> payPage.failDialog != null && payPage.failDialog.isShowing()));
        // the test's own call, as an operator's server would: the stored order is paid; the user comes back to the pay screen
        store.orders.get(payPage.orderModel.getOrderId()).status = 1;
        payPage.failDialog.dismiss();
        pay.pause().stop().restart().start().resume();
        assertTrue(AppStart.await(() -> pay.get().isFinishing()));
        shadowOf(entry).receiveResult(toPage, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
        assertTrue(AppStart.await(entry::isFinishing));
        shadowOf(screen).receiveResult(toEntry[0].intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        // unlocked: the bottom bar's 解锁事业前程 is gone
        assertTrue("the paid page still offers 解锁事业前程", AppStart.await(() -> AppStart.shown(page.requireView(), "解锁事业前程") == null));
        return page;
    }

    /** The list under a view that lays out the reading's five elements' row, or null. */
    private static androidx.recyclerview.widget.RecyclerView readingList(View v) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i)) instanceof app.landaren.binding.CausePowerBinding) return list;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = readingList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The words a view shows (its shown text views'), one a line. */
    private static String texts(View v) {
        if (!v.isShown()) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first web view under a view, or null. */
    private static android.webkit.WebView webIn(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView found = webIn(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The popup shown over the screen, if any. */
    private static View popup(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) return content.getChildAt(i);
        }
        return null;
    }

    private static BzCauseFragment cause(BzZwSetActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BzGatherFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof BzCauseFragment) return (BzCauseFragment) c;
                }
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        for (ShopStore.Good good : goods) shop.goods.remove(good.id);
        charts.payPoints.remove(careerPoint);
        charts.payPoints.remove(careerPack);
        if (careerProduct.id != null) BackendServer.ensureStarted().store().products.remove(careerProduct.id);
        if (saleProduct.id != null) {
            BackendServer.ensureStarted().store().products.remove(saleProduct.id);
            BackendServer.ensureStarted().store().onlineParams.get(app.endpoints2.ApiConfig.APP_ID).remove("lj_bz_back_show_type");
            forgetOnlineParams();
        }
        charts.shopOrders.values().removeIf(o -> goods.stream().anyMatch(g -> g.id.equals(o.itemId)));
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        AppStart.close();
    }
}
