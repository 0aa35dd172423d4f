package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.model.PayChannelModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.app.AppStart;

/**
 * The pay screen's channel list: each channel with the price adjustment the server gives it, and
 * the choice of a channel (row 0 of the list is its header).
 */
@RunWith(RobolectricTestRunner.class)
public class PayChannelAdapterTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static final String CHANNELS = "["
            + "{\"id\":\"1\",\"mark\":\"alipay\",\"name\":\"支付宝\",\"adjustment\":{\"type\":\"discount\",\"amount\":85}},"
            + "{\"id\":\"2\",\"mark\":\"wechat\",\"name\":\"微信支付\",\"adjustment\":{\"type\":\"save\",\"amount\":5.5}},"
            + "{\"id\":\"3\",\"mark\":\"gm\",\"name\":\"Google Play\",\"adjustment\":{\"type\":\"random\",\"amount\":0}},"
            + "{\"id\":\"4\",\"mark\":\"paypal\",\"name\":\"PayPal\"}]";

    @Test
    public void showsAdjustmentsAndTakesTheChosenChannel() {
        Activity activity = AppStart.open(Robolectric.buildActivity(Activity.class));
        List<PayChannelModel> channels = new Gson().fromJson(CHANNELS, new TypeToken<List<PayChannelModel>>() {
        }.getType());
        PayChannelAdapter adapter = new PayChannelAdapter(activity, channels);
        FrameLayout parent = new FrameLayout(activity);

        assertEquals("8.5 折", discount(adapter.getView(0, null, parent)));
        assertEquals("红包抵扣 5.5", discount(adapter.getView(1, null, parent)));
        assertEquals("随机立减", discount(adapter.getView(2, null, parent)));
        assertEquals(View.GONE, adapter.getView(3, null, parent).findViewById(R.id.pay_mode_discount).getVisibility());
        assertTrue(radio(adapter.getView(0, null, parent)).isChecked());

        // the list as the pay screens lay it out: their header row above the channels, the adapter taking the taps
        ListView list = new ListView(activity);
        View header = LayoutInflater.from(activity).inflate(R.layout.pay_list_item_header, list, false);
        list.addHeaderView(header);
        list.setAdapter(adapter);
        list.setOnItemClickListener(adapter);
        activity.setContentView(list);
        List<Integer> picked = new ArrayList<>();
        adapter.setPosSelectCallback(picked::add);
        AppStart.tap(header); // the header row chooses nothing
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 100, java.util.concurrent.TimeUnit.MILLISECONDS); // a list takes a row's tap once the press has shown
        assertTrue(picked.isEmpty());
        AppStart.tap((View) AppStart.shown(list, "Google Play").getParent());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getPressedStateDuration() + 100, java.util.concurrent.TimeUnit.MILLISECONDS); // a list takes a row's tap once the press has shown
        assertEquals(List.of(2), picked);
        assertEquals("gm", adapter.getItem(adapter.selectedPosition).getMark());
        assertFalse(radio(adapter.getView(0, null, parent)).isChecked());
        assertTrue(radio(adapter.getView(2, null, parent)).isChecked());
    }

    private static String discount(View row) {
        return ((TextView) row.findViewById(R.id.pay_mode_discount)).getText().toString();
    }

    private static RadioButton radio(View row) {
        return row.findViewById(R.id.pay_mode_rbtn);
    }
}
