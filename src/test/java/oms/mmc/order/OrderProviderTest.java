package oms.mmc.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local order store the pay flows recover orders from: an order saved through OrderProvider
 * reads back by id and by app, and a stored order whose data no longer matches its checksum is not
 * handed out.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderProviderTest {

    @Test
    public void savedOrderIsRecoveredAndTamperedOneIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        OrderMap order = OrderMap.newInstance("fu_ling_1", "fu_app");
        order.putString("action_code", "fu_ling_1");
        OrderProvider.addOrder(app, order);
        OrderProvider.addOrder(app, OrderMap.newInstance("other", "other_app"));

        OrderMap back = OrderProvider.getOrderMap(app, order.getOrderId());
        assertNotNull(back);
        assertEquals("fu_ling_1", back.getString("action_code"));
        assertEquals(1, OrderProvider.getOrderMapListByAppId(app, "fu_app").size());

        ContentValues changed = new ContentValues();
        changed.put(OrderDBOpenHelper.ORDER_DATA_FINGERPRINT, "0");
        OrderProvider.getInstance(app).getWritableDatabase().update(OrderDBOpenHelper.ORDER_TABLE, changed,
                OrderDBOpenHelper.ORDER_ID + "=?", new String[]{order.getOrderId()});

        assertNull(OrderProvider.getOrderMap(app, order.getOrderId()));
    }
}
