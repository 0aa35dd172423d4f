package oms.mmc.mine.vip.center.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.MsgHandler;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.lib_im.ImStart;

/**
 * The teacher WeChat helper, opened as the plugins service opens it when no mini program is set
 * (target type "2"): the screen binds its layout and lists the user's paid orders from the back
 * end, one card each (an unpaid order is not among them).
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherWeChatHelpActivityTest {

    private final BackendStore store = BackendServer.ensureStarted().store();
    private BackendStore.Order paid, unpaid;

    @Test
    public void listsTheUsersPaidOrders() {
        var home = AppStart.home();
        AppStart.signIn("13800138448");
        paid = store.newOrder();
        paid.userId = MsgHandler.getMsgHandler().getUserId();
        paid.subject = "八字年运";
        paid.status = 1; // the test's own pay
        paid.paidAt = paid.createdAt;
        unpaid = store.newOrder();
        unpaid.userId = paid.userId;
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_USER_OPEN_MINIPRO, "2");
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(TeacherWeChatHelpActivity.class.getName(), intent.getComponent().getClassName());
        TeacherWeChatHelpActivity activity = AppStart.open(Robolectric.buildActivity(TeacherWeChatHelpActivity.class, intent));
        assertSame(activity.findViewById(android.R.id.content), activity.getViewBinding().getRoot().getParent());
        // one card laid out in the list: the paid order's number and package
        androidx.recyclerview.widget.RecyclerView cards = ((app.databinding.TeacherWechatBinding) androidx.databinding.DataBindingUtil
                .getBinding(activity.getViewBinding().getRoot())).rvWechatList;
        assertTrue(AppStart.await(() -> ImStart.laidOutRow(cards, "八字年运") != null));
        assertEquals(1, cards.getChildCount());
        android.view.View card = ImStart.laidOutRow(cards, "八字年运");
        assertNotNull(AppStart.shown(card, "订单号：" + paid.orderId));
        assertNotNull(AppStart.shown(card, "八字年运"));
    }

    @After
    public void tearDown() {
        AppStart.close();
        if (paid != null) store.orders.remove(paid.orderId);
        if (unpaid != null) store.orders.remove(unpaid.orderId);
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }
}
