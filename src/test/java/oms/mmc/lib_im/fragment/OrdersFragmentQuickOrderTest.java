package oms.mmc.lib_im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import app.multitype.BaseViewHolder;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding4.ItemOrdersQuickBinding;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.activity.QuestionDetailsActivity;
import oms.mmc.lib_im.bean.QuickOrder;

/**
 * The order list's quick-question rows (OrdersFragment.OrderQuickBinder), bound into their own
 * layout: a refunded order shows refunded whatever its settlement, else settled or not settled; a
 * row opens its question's details, except the second kind of question (quick_type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentQuickOrderTest {

    private Activity host;

    private ItemOrdersQuickBinding bind(String json) {
        FrameLayout parent = new FrameLayout(host);
        ItemOrdersQuickBinding binding = ItemOrdersQuickBinding.inflate(host.getLayoutInflater(), parent, false);
        QuickOrder order = new Gson().fromJson(json, QuickOrder.class);
        new OrdersFragment.OrderQuickBinder().onBindViewHolder(binding, order, new BaseViewHolder(binding));
        return binding;
    }

    /** Shows the row in the host's window and taps it as a finger does. */
    private void tap(ItemOrdersQuickBinding row) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        host.setContentView(row.getRoot());
        AppStart.tap(row.getRoot());
    }

    @Test
    public void statusFollowsRefundThenSettlementAndTheRowOpensItsQuestion() {
        host = Robolectric.buildActivity(Activity.class).setup().get();

        ItemOrdersQuickBinding refunded = bind("{\"is_deleted\":\"1\",\"is_settlement\":\"1\",\"wenwen_order_id\":\"w1\",\"quick_type\":\"1\"}");
        assertEquals(host.getString(R.string.teacher_quick_order_status_refunded), refunded.tvStatus.getText().toString());

        ItemOrdersQuickBinding settled = bind("{\"is_deleted\":\"0\",\"is_settlement\":\"1\",\"wenwen_order_id\":\"w2\",\"quick_type\":\"1\"}");
        assertEquals(host.getString(R.string.teacher_quick_order_status_settlement), settled.tvStatus.getText().toString());

        ItemOrdersQuickBinding open = bind("{\"is_settlement\":\"0\",\"wenwen_order_id\":\"w3\",\"quick_type\":\"1\"}");
        assertEquals(host.getString(R.string.teacher_quick_order_status_unsettlement), open.tvStatus.getText().toString());

        tap(open);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(QuestionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("w3", details.getStringExtra("ID"));

        ItemOrdersQuickBinding second = bind("{\"is_settlement\":\"0\",\"wenwen_order_id\":\"w4\",\"quick_type\":\"3\"}");
        tap(second);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
