package oms.mmc.fortunetelling.corelibrary.adapter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Collections;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.bean.GetOrderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A row of the normal-order tab: a legacy order's time is in seconds and shows as its date, and
 * "薇" in the service name shows as "微".
 */
@RunWith(RobolectricTestRunner.class)
public class OrderAdapterTest {

    @Test
    public void legacyOrderShowsItsDateAndTheServiceName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderAdapter adapter = new OrderAdapter(activity, R.layout.dramevex_pay_order_listview_item);
        GetOrderEntity.DataEntity order = new GetOrderEntity.DataEntity();
        order.setPic("");
        order.setProductcontent("薇信八字");
        order.setOrdersn("A100");
        order.setPrice("9.9");
        order.setOrdertime("1700000000");
        adapter.addData(Collections.singletonList(order));

        View row = adapter.getView(0, null, new FrameLayout(activity));

        assertEquals("微信八字", ((TextView) row.findViewById(R.id.dramevex_order_item_service_name)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.dramevex_order_item_buytime)).getText().toString();
        assertTrue(time, time.startsWith("购买时间：2023-11-1"));
    }
}
