package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.pay.PayManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.ShopStore;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The invoice form after a ChinaTrust payment, shown the way PayManager2.judgeShowInvoiceDialog
 * shows it (only once the back end's check passes for a paid order): a missing email is refused
 * without a request; a filled two-part form is kept by the back end with the order, email and
 * carrier, after which the order has its invoice and the check refuses another.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDialogTest {

    private final BackendStore store = BackendServer.ensureStarted().store();
    private final ShopStore shop = BackendServer.ensureStarted().shop().store();
    private BackendStore.Order order;

    @After
    public void tearDown() {
        AppStart.close();
        if (order != null) {
            store.orders.remove(order.orderId);
            shop.invoices.remove(order.orderId);
        }
    }

    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static Dialog waitForDialog(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 750; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (type.isInstance(d) && d.isShowing()) return d;
            idleFor(40);
        }
        return null;
    }

    @Test
    public void missingEmailIsRefusedAndAFilledFormIsApplied() throws Exception {
        order = store.newOrder();
        order.status = 1; // the test's own pay
        FragmentActivity activity = AppStart.home();
        PayManager2.judgeShowInvoiceDialog(activity, "chinatrust", order.orderId);
        InvoiceDialog dialog = (InvoiceDialog) waitForDialog(InvoiceDialog.class);
        assertTrue("invoice dialog shown after the check", dialog != null);

        // no email: refused, nothing sent, dialog stays
        AppStart.tap(dialog.submitBtn);
        idleFor(300);
        assertEquals("郵件地址不能為空", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.invoices.isEmpty());
        assertTrue(dialog.isShowing());

        // a carrier code not starting with "/" is refused too
        dialog.emailEdt.setText("buyer@example.com");
        dialog.carrierEdt.setText("ABC+1234");
        AppStart.tap(dialog.submitBtn);
        idleFor(300);
        assertEquals("財政部載具格式錯誤，請檢查", ShadowToast.getTextOfLatestToast());
        assertTrue(shop.invoices.isEmpty());

        dialog.carrierEdt.setText("/ABC+123");
        AppStart.tap(dialog.submitBtn);
        Dialog success = waitForDialog(InvoiceSuccessDialog.class);
        assertTrue("success dialog shown", success != null);
        assertFalse(dialog.isShowing());
        Map<String, String> sent = shop.invoices.get(order.orderId);
        assertEquals("0", sent.get("state"));
        assertEquals("0", sent.get("type"));
        assertEquals("buyer@example.com", sent.get("email"));
        assertEquals("/ABC+123", sent.get("phone"));

        // one invoice an order: the check now refuses it, and no dialog shows
        ShadowDialog.reset();
        PayManager2.judgeShowInvoiceDialog(activity, "chinatrust", order.orderId);
        idleFor(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof InvoiceDialog);
    }

    @Test
    public void anotherPayChannelShowsNoInvoiceDialog() throws Exception {
        FragmentActivity activity = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        order = store.newOrder();
        order.status = 1;
        PayManager2.judgeShowInvoiceDialog(activity, "gmpay", order.orderId);
        idleFor(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof InvoiceDialog);
    }
}
