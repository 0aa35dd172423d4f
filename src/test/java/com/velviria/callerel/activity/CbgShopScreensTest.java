package com.velviria.callerel.activity;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinPayPoint;
import com.velviria.callerel.ui.CbgHomeFragment;
import com.velviria.callerel.writewish.CbgWishActivity;
import com.velviria.callerel.writewish.CbgWishFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import analytics2.OnlineParamManager;
import app.address.AddressCity2;
import app.address.AddressCountry;
import app.address.AddressDistrict2;
import app.address.AreaDatabase;
import app.address.Province;
import app.bridge.ServiceBridge;
import app.core.CbgNavigator;
import app.db.ShengPinDao;
import app.pay.PayHelper;
import app.dramevex.ModuleRouter;
import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.manage.CbgConfigurator;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.util.MmkvStore;

/**
 * The holy-item shop's screens as CbgNavigator opens them: "my treasures" from the shop home (with
 * nothing bought it shows the empty state, whose button leads back to the shop; bought items show their
 * whole days left, or 已过期 with re-buy once their time is out, and open their item page); the pay result page
 * with the plan's days (the recommendations, which the back end doesn't serve, stay hidden); the
 * wallpaper with the wish's name and birthday; the area choice, which hands the picked place back
 * with result code 2 (in traditional characters outside a CN locale); the item page of a listed item,
 * where a picked plan starts no payment while the back end doesn't give the user's goods id, an unpaid
 * answer of the pay screen marks nothing paid, and leaving tells the caller so; and the wish form, which
 * refuses a one-character name, takes the birth pillars from its date picker, asks for confirmation of a
 * filled form and reports the failed save.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CbgShopScreensTest.App.class)
public class CbgShopScreensTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    Application app;
    Activity caller;

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.getInstance();
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        // the shop's settings, as the app's start (WelComeVM) sets them
        CbgConfigurator.INSTANCE.configCBG(new ServiceBridge());
        // the shop's local store, opened afresh in this test's application
        ShengPinDao.instance = null;
        caller = Robolectric.buildActivity(Activity.class).setup().get();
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

    @Test
    public void myTreasuresFromTheShopHomeShowTheEmptyStateThatLeadsBackToTheShop() {
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        Intent open = new Intent(app, CbgChoiceActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("ext_data_8", 0);
        CbgChoiceActivity shop = Robolectric.buildActivity(CbgChoiceActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CbgHomeFragment home = (CbgHomeFragment) shop.getSupportFragmentManager().findFragmentById(R.id.cbd_home_ft);
        assertEquals("我的宝物", home.topRightText.getText().toString());

        home.topRightText.performClick();
        Intent toMine = shadowOf(app).getNextStartedActivity();
        assertEquals(CbgMyGoodsActivity.class.getName(), toMine.getComponent().getClassName());

        CbgMyGoodsActivity mine = Robolectric.buildActivity(CbgMyGoodsActivity.class, toMine).setup().get();
        assertEquals("我的宝物", mine.titleView.getText().toString());
        // signed out: no orders button; nothing bought: the empty state instead of the list
        assertEquals(View.GONE, mine.topRightView.getVisibility());
        assertEquals(View.VISIBLE, mine.orderLayout.getVisibility());
        assertEquals(View.GONE, mine.recyclerView.getVisibility());

        mine.gotoBuyButton.performClick();
        Intent back = shadowOf(mine).getNextStartedActivity();
        assertEquals(CbgChoiceActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void myTreasuresListBoughtItemsWithTheirDaysLeftAndOpenTheirPage() {
        ShengPinDao store = ShengPinDao.getInstance(app);
        store.insertOrUpdateOneShengPinBaseInfo(goods());
        ShengPin active = bought();
        // 30 days and an hour left: whole days are shown
        active.setExpire_time((int) (System.currentTimeMillis() / 1000 + 30L * 86400 + 3600));
        store.insertOrUpdateOneShengPinBuyInfo(active);
        ShengPin lapsed = bought();
        lapsed.setUser_goods_id(32);
        // its status still says normal, but its time has run out
        lapsed.setExpire_time((int) (System.currentTimeMillis() / 1000 - 60));
        store.insertOrUpdateOneShengPinBuyInfo(lapsed);

        CbgNavigator.goToMyGoods(caller);
        Intent open = shadowOf(caller).getNextStartedActivity();
        CbgMyGoodsActivity mine = Robolectric.buildActivity(CbgMyGoodsActivity.class, open).setup().get();
        assertEquals(View.GONE, mine.orderLayout.getVisibility());
        assertEquals(View.VISIBLE, mine.recyclerView.getVisibility());
        assertEquals(2, mine.mMyGoodsAdapter.getItemCount());

        app.goods.MyGoodsAdapter.MyGoodsViewHolder row = mine.mMyGoodsAdapter.onCreateViewHolder(mine.recyclerView, 0);
        mine.mMyGoodsAdapter.onBindViewHolder(row, 0);
        assertEquals("貔貅", row.nameView.getText().toString());
        assertEquals("愿主：李明", row.wishView.getText().toString());
        assertEquals("剩余30天", row.outTimeView.getText().toString());
        assertEquals(View.GONE, row.reBuyButton.getVisibility());

        row.lookAtButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toItem = shadowOf(mine).getNextStartedActivityForResult();
        assertEquals(CbgShengPinActivity.class.getName(), toItem.intent.getComponent().getClassName());
        assertEquals(31, toItem.intent.getIntExtra("myUserGoodsId", 0));

        app.goods.MyGoodsAdapter.MyGoodsViewHolder lapsedRow = mine.mMyGoodsAdapter.onCreateViewHolder(mine.recyclerView, 0);
        mine.mMyGoodsAdapter.onBindViewHolder(lapsedRow, 1);
        assertEquals("已过期", lapsedRow.outTimeView.getText().toString());
        assertEquals(View.VISIBLE, lapsedRow.reBuyButton.getVisibility());
        assertEquals(View.GONE, lapsedRow.lookAtButton.getVisibility());
    }

    @Test
    public void payResultNamesThePlanDaysAndHidesTheUnservedRecommendations() throws Exception {
        CbgNavigator.goToPaySuccessActivity(caller, goods(), "30");
        Intent open = shadowOf(caller).getNextStartedActivity();
        CbgPayResultActivity result = Robolectric.buildActivity(CbgPayResultActivity.class, open).setup().get();
        assertEquals("恭请成功", result.topTitle.getText().toString());
        assertEquals("圣品已恭请成功，有效期30天", result.tipTv.getText().toString());

        for (int i = 0; i < 200 && result.tuijianRv.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, result.tuijianRv.getVisibility());
        assertEquals(View.GONE, result.tuijianTipTv.getVisibility());
        assertNull(result.tuijianList);

        result.lookAtBtn.performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void wallpaperShowsTheWishOwnerAndBirthday() {
        CbgNavigator.goToShengPinWallper(caller, goods(), bought());
        Intent open = shadowOf(caller).getNextStartedActivity();
        CbgWallpaperActivity wallpaper = Robolectric.buildActivity(CbgWallpaperActivity.class, open).setup().get();
        assertEquals("愿主：李明", wallpaper.nameTv.getText().toString());
        assertEquals("庚午年戊寅月乙丑日庚辰时", wallpaper.birthdayTv.getText().toString());

        wallpaper.spView.performClick();
        assertTrue(wallpaper.isFinishing());
    }

    @Test
    public void areaChoiceHandsThePickedPlaceBackWithResultCode2() {
        // the area database's rows (the app ships none)
        AreaDatabase.get(app);
        AddressCountry country = new AddressCountry();
        country.id = 86;
        country.name = "中国";
        country.save();
        Province province = new Province();
        province.id = 8644;
        province.country_id = 86;
        province.name = "广东";
        province.save();
        AddressCity2 city = new AddressCity2();
        city.id = 864401;
        city.province_id = 8644;
        city.name = "广州";
        city.save();
        AddressDistrict2 district = new AddressDistrict2();
        district.id = 86440106;
        district.city_id = 864401;
        district.name = "天河";
        district.save();

        CbgNavigator.goToAddressSelector(caller);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CbgNavigator.REQUEST_ADDRESS, asked.requestCode);
        CbgAreaChoiceActivity choice = Robolectric.buildActivity(CbgAreaChoiceActivity.class, asked.intent).setup().get();
        assertEquals("选择所在地区", choice.titleView.getText().toString());

        android.widget.ListView list = findList(choice.frameLayout.getChildAt(0));
        for (String name : new String[]{"中国", "广东", "广州", "天河"}) {
            int at = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) at = i;
            }
            assertTrue(name, at >= 0);
            list.performItemClick(null, at, at);
        }
        assertTrue(choice.isFinishing());
        assertEquals(2, shadowOf(choice).getResultCode());
        Intent data = shadowOf(choice).getResultIntent();
        assertEquals(86, data.getIntExtra("area", 0));
        // outside a CN locale (the test's is en-US) the names come back in traditional characters
        assertEquals("中國", data.getStringExtra("country"));
        assertEquals("廣東", data.getStringExtra("province"));
        assertEquals("廣州", data.getStringExtra("city"));
        assertEquals("天河", data.getStringExtra("district"));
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
    public void wishFormRefusesAShortNameAndReportsTheFailedSave() throws Exception {
        CbgNavigator.goToCbgWishActivity(caller, bought());
        Intent open = shadowOf(caller).getNextStartedActivity();
        CbgWishActivity form = Robolectric.buildActivity(CbgWishActivity.class, open).setup().get();
        CbgWishFragment wish = form.wishFragment;
        assertEquals("写下愿望", wish.titleView.getText().toString());

        wish.nameEdit.setText("李");
        wish.contentEdit.setText("愿家人平安");
        wish.okButton.performClick();
        assertEquals("请填写祈愿人姓名", ShadowToast.getTextOfLatestToast());
        assertNull(wish.commitDialog);

        // the birthday comes from the date picker that a tap on its field opens
        long now = SystemClock.uptimeMillis();
        wish.birthdayEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        wish.birthdayEdit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        wish.lunarPicker.getLunarDateTimeView().updateDate(0, 1990, 3, 1, 8);
        wish.lunarPicker.getLunarDateTimeView().findViewById(R.id.lunar_date_confirm_btn).performClick();
        // 1990-03-01 08:00: 庚午 year, 戊寅 month (before 惊蛰 on 03-06), 乙丑 day, 庚辰 hour (辰 hour of an 乙 day)
        assertEquals("庚午年戊寅月乙丑日庚辰时", wish.birthdayEdit.getText().toString());

        wish.nameEdit.setText("李明");
        wish.okButton.performClick();
        assertTrue(wish.commitDialog.isShowing());
        wish.commitDialog.findViewById(R.id.cbg_dialog_ok).performClick();
        awaitIdle(1000);
        for (int i = 0; i < 200 && !"愿望保存失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("愿望保存失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void itemPageBuyingStaysUnpaid() throws Exception {
        ShengPinBaseInfo listed = goods();
        ShengPinDao.getInstance(app).insertOrUpdateOneShengPinBaseInfo(listed);
        CbgNavigator.goToShengPinDetail(caller, listed);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(50, asked.requestCode);
        CbgShengPinActivity item = Robolectric.buildActivity(CbgShengPinActivity.class, asked.intent).setup().get();
        assertTrue(item.layout != null);
        assertEquals("貔貅", item.shengPinBaseInfo.getGoods_name());

        // a plan picked in the buy popup: the user's goods id is asked first, and without it no pay screen opens
        shadowOf(item).clearNextStartedActivities();
        item.goToPay(listed.getGoods_pay_point().get(0));
        awaitIdle(1000);
        assertNull(shadowOf(item).getNextStartedActivity());

        // the pay screen's answer when nothing was paid
        Intent unpaid = new Intent();
        unpaid.putExtra("pay_status", 0);
        item.onActivityResult(PayHelper.PAY_REQ_CODE, Activity.RESULT_OK, unpaid);
        assertTrue(!item.payedFlag && !item.paySuccess);

        item.onShengPinBack();
        assertEquals(50, shadowOf(item).getResultCode());
        assertTrue(!shadowOf(item).getResultIntent().getBooleanExtra("ext_flag", true));
    }
}
