package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.talvavan.pay.model.PayParams;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.dialog.ChatMasterDescStayDialog;
import oms.mmc.centerservice.manage.pay.PayActivity;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator;
import oms.mmc.lib_im.ImStart;

/**
 * A master's detail screen, opened as the hall's lists open it (the master's uid in the intent
 * values): back never leaves the screen directly, it shows the stay dialog instead; a signed-in
 * user's tap on the price box orders the chosen service of the master's, unpaid, and opens the
 * pay screen with its pay order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMasterDescActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void thePriceBoxOrdersTheMastersServiceUnpaid() throws Exception {
        ImStore.Teacher master = ImStart.teacher("13911290001", "钱老师", 0);
        ImStore.Service service = ImStart.im().addService(master, "88");
        BackendStore.User user = ImStart.user("13911290002", "钱客");
        oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity home = AppStart.home();
        AppStart.signIn(user.phone);
        Activity host = AppStart.open(Robolectric.buildActivity(Activity.class));
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMasterDescActivity.class, -1, -1).put("uid", master.userId).go();
        ChatMasterDescActivity desc = AppStart.open(Robolectric.buildActivity(ChatMasterDescActivity.class, ImStart.started(host, ChatMasterDescActivity.class)));
        TextView price = desc.findViewById(R.id.vStvFreeAsk);
        assertTrue(AppStart.await(() -> price.getText().toString().contains("88")));

        AppStart.tap(desc.findViewById(R.id.vLlPriceBox));
        String orderId = ((PayParams) ImStart.started(desc, PayActivity.class).getSerializableExtra(PayParams.COM_MMC_PAY_INTENT_PARAMS)).getOrderId();
        BackendStore.Order order = ImStart.backend().store().orders.get(orderId);
        assertEquals(user.id, order.userId);
        assertEquals(88f, order.amount, 0.001f);
        assertEquals(0, order.status);
        assertTrue(ImStart.im().serviceOrders.values().stream().anyMatch(o -> o.orderId.equals(orderId) && o.serviceId.equals(service.id)));

        // Paid (the pay's answer, here the test's own call), it is the user's paid chat with the master.
        order.status = 1;
        oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage.INSTANCE.openModule(home, oms.mmc.fortunetelling.baselibrary.util.ActionConstants.ACTION_MASTER_ASK_ORDER, "");
        ChatOrderActivity orders = AppStart.open(Robolectric.buildActivity(ChatOrderActivity.class, ImStart.started(home, ChatOrderActivity.class)));
        AppStart.tap(((com.google.android.material.tabs.TabLayout) orders.findViewById(R.id.vTlOrderTab)).getTabAt(1).view);
        oms.mmc.app.chat_room.adapter.ChatOrderAskAdapter[] list = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f instanceof oms.mmc.app.chat_room.fragment.ChatAskOrderFragment && f.getView() != null)
                    list[0] = (oms.mmc.app.chat_room.adapter.ChatOrderAskAdapter) ((androidx.recyclerview.widget.RecyclerView) f.requireView().findViewById(R.id.vRvOrderList)).getAdapter();
            }
            return list[0] != null && list[0].getItemCount() == 1;
        }));
        assertEquals(service.id, list[0].getList().get(0).getService_id());
    }

    @Test
    public void backOnTheMasterPageShowsTheStayDialogInsteadOfLeaving() throws Exception {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentNavigator.INSTANCE.sendToActivity(host, ChatMasterDescActivity.class, -1, -1).put("uid", "teacher-7").go();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);

        ActivityController<ChatMasterDescActivity> controller = Robolectric.buildActivity(ChatMasterDescActivity.class, opened).setup();
        ChatMasterDescActivity desc = controller.get();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }

        desc.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(desc.isFinishing());
        boolean stayShown = false;
        for (Fragment f : desc.getSupportFragmentManager().getFragments()) {
            stayShown |= f instanceof ChatMasterDescStayDialog;
        }
        assertTrue(stayShown);

        controller.pause().stop().destroy();
    }
}
