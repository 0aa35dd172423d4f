package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.bridge.AppCallbackDefaults;
import app.login.MsgHandler;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.fragment.QifuMallFragment;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.modulearouter.oldarouter.qifutai.IQiFuTaiProvider;
import oms.mmc.releasepool.pay.ReleasePoolPayActivityTest;

/**
 * The older hall's offering shop, opened through its ARouter route under the app's own
 * Application: six type tabs, the stored offerings of a type three a row, a tapped offering's
 * detail with its price; buying asks a signed-out user to sign in, and a purchase the server does
 * not confirm (no path for it anywhere) ends in the network hint without adding the offering.
 */
@RunWith(RobolectricTestRunner.class)
public class QifuMallActivityTest {

    @Before
    public void openTheHallDatabase() {
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
        QifutaiDbUtil.context = RuntimeEnvironment.getApplication();
        QifutaiDbUtil.saveGongPingList(Arrays.asList(offering(1123, 1, "莲花", 100), offering(1124, 1, "菊花", 200),
                offering(1125, 1, "牡丹", 300), offering(1126, 1, "兰花", 400), offering(1200, 2, "苹果", 50)));
    }

    @After
    public void closeTheHallDatabase() {
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
        QifutaiDbUtil.daoSession.getDatabase().close();
        QifutaiDbUtil.daoMaster = null;
        QifutaiDbUtil.daoSession = null;
    }

    private static GongPing offering(int id, int type, String name, int score) {
        GongPing g = new GongPing();
        g.setId(id);
        g.setOfferid(id);
        g.setType(type);
        g.setSubclassification(1);
        g.setName(name);
        g.setDescription(name + "一份");
        g.setScore(score);
        g.setNums(1);
        return g;
    }

    private static void signIn() throws Exception {
        MsgHandler.getMsgHandler().init(RuntimeEnvironment.getApplication(), new AppCallbackDefaults());
        String user = new JSONObject().put("id", "1001").put("user_center_id", "1001").put("nickname", "小明")
                .put("score", 1000).toString();
        MsgHandler.getMsgHandler().saveUserInFo(RuntimeEnvironment.getApplication(), user,
                LoginJsonConverter.convertToTalvavanUser(user));
    }

    private static QifuMallActivity openShop() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = ReleasePoolPayActivityTest.navigate(host, IQiFuTaiProvider.SHENFODIAN_ACTIVITY_TAOCAN);
        assertNotNull(next);
        assertEquals(QifuMallActivity.class.getName(), next.getComponent().getClassName());
        QifuMallActivity shop = Robolectric.buildActivity(QifuMallActivity.class, next).setup().get();
        // Each page binds its offerings 100 ms after it is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shop;
    }

    private static Button openDetail(QifuMallActivity shop, int row, int imageId) {
        QifuMallFragment flowers = (QifuMallFragment) shop.getSupportFragmentManager()
                .findFragmentByTag(shop.getFragmentTag(shop.viewPager.getId(), 0));
        View rowView = flowers.adapter.getView(row, null, flowers.listView);
        assertTrue(rowView.findViewById(imageId).performClick());
        assertTrue(flowers.detailDialog.isShowing());
        return flowers.detailDialog.findViewById(R.id.dramevex_qifutai_gongping_confirmBtn);
    }

    @Test
    public void theRouteOpensTheTabsAndATappedOfferingShowsItsPrice() throws Exception {
        QifuMallActivity shop = openShop();
        assertEquals(6, shop.viewPager.getAdapter().getCount());
        assertEquals("鲜花", shop.tabLayout.getTitleView(0).getText().toString());
        assertEquals("屏风", shop.tabLayout.getTitleView(5).getText().toString());

        QifuMallFragment flowers = (QifuMallFragment) shop.getSupportFragmentManager()
                .findFragmentByTag(shop.getFragmentTag(shop.viewPager.getId(), 0));
        // Four flowers, three a row: the second row holds one.
        assertEquals(2, flowers.adapter.getCount());
        assertEquals(Integer.valueOf(1126), flowers.idGrid[1][0]);
        assertNull(flowers.idGrid[1][1]);
        View lastRow = flowers.adapter.getView(1, null, flowers.listView);
        assertEquals(View.INVISIBLE, lastRow.findViewById(R.id.dramevex_qifutai_gongping_iv2).getVisibility());

        Button buy = openDetail(shop, 0, R.id.dramevex_qifutai_gongping_iv2);
        assertEquals("立即兑换(200积分)", buy.getText().toString());
        buy.performClick();
        assertNotNull(shop.loginDialog);
        assertTrue(shop.loginDialog.isShowing());
    }

    @Test
    public void anUnconfirmedPurchaseShowsTheNetworkHintAndAddsNothing() throws Exception {
        signIn();
        QifuMallActivity shop = openShop();
        Button buy = openDetail(shop, 0, R.id.dramevex_qifutai_gongping_iv1);
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shop.getString(R.string.dramevex_netword_unusual), ShadowToast.getTextOfLatestToast());
        assertNull(QifutaiDbUtil.queryUserGongPingById(1123));
        assertNull(shop.loginDialog);
        QifuMallFragment flowers = (QifuMallFragment) shop.getSupportFragmentManager()
                .findFragmentByTag(shop.getFragmentTag(shop.viewPager.getId(), 0));
        assertTrue(flowers.buyEnabled);
    }

    @Test
    public void theNewYearOfferingTypeOpensItsTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QifuMallActivity.class)
                .putExtra("qifu_newyear_id", 9);
        QifuMallActivity shop = Robolectric.buildActivity(QifuMallActivity.class, intent).setup().get();
        // Type 9 (candles) is the fourth tab; an unknown type leaves the first one.
        assertEquals(3, shop.viewPager.getCurrentItem());
        assertFalse(shop.isFinishing());
    }
}
