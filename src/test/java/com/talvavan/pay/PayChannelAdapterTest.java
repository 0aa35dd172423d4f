package com.talvavan.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.model.PayChannelModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay screen's channel list: each channel with the price adjustment the server gives it, and
 * the choice of a channel (row 0 of the list is its header).
 */
@RunWith(RobolectricTestRunner.class)
public class PayChannelAdapterTest {

    private static final String CHANNELS = "["
            + "{\"id\":\"1\",\"mark\":\"alipay\",\"name\":\"支付宝\",\"adjustment\":{\"type\":\"discount\",\"amount\":85}},"
            + "{\"id\":\"2\",\"mark\":\"wechat\",\"name\":\"微信支付\",\"adjustment\":{\"type\":\"save\",\"amount\":5.5}},"
            + "{\"id\":\"3\",\"mark\":\"gm\",\"name\":\"Google Play\",\"adjustment\":{\"type\":\"random\",\"amount\":0}},"
            + "{\"id\":\"4\",\"mark\":\"paypal\",\"name\":\"PayPal\"}]";

    @Test
    public void showsAdjustmentsAndTakesTheChosenChannel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<PayChannelModel> channels = new Gson().fromJson(CHANNELS, new TypeToken<List<PayChannelModel>>() {
        }.getType());
        PayChannelAdapter adapter = new PayChannelAdapter(activity, channels);
        FrameLayout parent = new FrameLayout(activity);

        assertEquals("8.5 折", discount(adapter.getView(0, null, parent)));
        assertEquals("红包抵扣 5.5", discount(adapter.getView(1, null, parent)));
        assertEquals("随机立减", discount(adapter.getView(2, null, parent)));
        assertEquals(View.GONE, adapter.getView(3, null, parent).findViewById(R.id.pay_mode_discount).getVisibility());
        assertTrue(radio(adapter.getView(0, null, parent)).isChecked());

        List<Integer> picked = new ArrayList<>();
        adapter.setPosSelectCallback(picked::add);
        adapter.onItemClick(null, null, 0, 0); // the header row chooses nothing
        assertTrue(picked.isEmpty());
        adapter.onItemClick(null, null, 3, 3);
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
