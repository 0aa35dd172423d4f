package oms.mmc.fortunetelling.pray.qifutai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lingji.backend.BackendServer;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * An offering's detail in the hall's prop shop, opened as the shop opens it
 * (BuddhaPropShopDetailActivity.startActivity with the prop): an offering on sale shows its buy bar
 * with the time left until it is taken off sale only inside its sale window; an incense prop (type
 * 12) leads to its use explanation, which shows the catalogue's prop by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class BuddhaPropShopDetailActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
        BackendServer.ensureStarted().prayer().store().props.remove(31);
    }

    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    @Before
    public void setUp() {
        BackendServer.ensureStarted();
    }

    private static BuddhaPropData prop(String type, long startOffsetMs, long endOffsetMs) {
        long now = System.currentTimeMillis();
        String json = "{\"id\":31,\"name\":\"平安香\",\"type\":\"" + type + "\",\"status\":1,"
                + "\"start_date\":\"" + FORMAT.format(new Date(now + startOffsetMs)) + "\","
                + "\"end_date\":\"" + FORMAT.format(new Date(now + endOffsetMs)) + "\","
                + "\"products\":{\"list\":[{\"id\":\"p1\",\"amount\":\"6\"}]}}";
        return new Gson().fromJson(json, BuddhaPropData.class);
    }

    private static BuddhaPropShopDetailActivity open(BuddhaPropData prop) {
        Activity shop = Robolectric.buildActivity(Activity.class).setup().get();
        BuddhaPropShopDetailActivity.Companion.startActivity(shop, null, prop, null);
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertNotNull(intent);
        BuddhaPropShopDetailActivity detail = AppStart.open(Robolectric.buildActivity(BuddhaPropShopDetailActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void theBuyBarShowsOnlyInsideTheSaleWindow() {
        BuddhaPropShopDetailActivity onSale = open(prop("3", -3600_000L, 2 * 3600_000L));
        assertEquals(View.VISIBLE, onSale.getViewBinding().vCLPay.getVisibility());
        assertTrue(onSale.getViewBinding().vATvTime.getText().toString().endsWith(onSale.getString(R.string.lj_service_houxiajia)));
        assertEquals("6" + onSale.getString(R.string.lj_service_yuanqinggou), onSale.getViewBinding().vACTVPay.getText().toString());

        BuddhaPropShopDetailActivity ended = open(prop("3", -2 * 3600_000L, -3600_000L));
        assertEquals(View.GONE, ended.getViewBinding().vCLPay.getVisibility());
    }

    @Test
    public void anIncensePropLeadsToItsUseExplanation() throws Exception {
        BackendServer.ensureStarted().prayer().store().addProp(31, 12, "平安香", 6).description = "三日一炷";
        BuddhaPropShopDetailActivity detail = open(prop("12", -3600_000L, 3600_000L));
        AppStart.tap(detail.findViewById(R.id.vBaseTopFlEndOne)); // the top bar's end button, as a user taps it
        Intent explain = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuddhaUseExplainActivity.class.getName(), explain.getComponent().getClassName());
        assertEquals("31", explain.getStringExtra("extra_key_qft_prop_id"));

        BuddhaUseExplainActivity page = AppStart.open(Robolectric.buildActivity(BuddhaUseExplainActivity.class, explain));
        assertTrue(AppStart.await(() -> page.getViewBinding().vTl.getTabCount() == 1));
        assertEquals("平安香", page.getViewBinding().vTl.getTabAt(0).getText().toString());
    }
}
