package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.talvavan.pay.PayManager2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oms.mmc.util.CryptoUtils;

/**
 * The invoice form after a ChinaTrust payment, shown the way PayManager2.judgeShowInvoiceDialog
 * shows it (only once the invoice check passes): a missing email is refused without a request;
 * a filled two-part form ends in the apply request carrying the order, email and carrier.
 * The stand-in back end has no invoice endpoints, so a small local server answers them here.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDialogTest {

    private HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startInvoiceServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/order_oversea/invoice/", ex -> {
            String api = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String form = ex.getRequestMethod().equals("GET") ? raw : body;
            String plain = "";
            for (String kv : form == null ? new String[0] : form.split("&")) {
                if (kv.startsWith("ciphertext=")) {
                    plain = CryptoUtils.decrypt(URLDecoder.decode(kv.substring(11), "UTF-8"));
                }
            }
            requests.add(api + " " + plain);
            reply(ex, api.endsWith("/check") ? "{\"code\":200}" : "{\"code\":200,\"data\":{\"url\":\"http://invoice.example/1\"}}");
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange ex, String text) throws java.io.IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static Dialog waitForDialog(Class<?> type) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (type.isInstance(d) && d.isShowing()) return d;
            idleFor(40);
        }
        return null;
    }

    @Test
    public void missingEmailIsRefusedAndAFilledFormIsApplied() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayManager2.judgeShowInvoiceDialog(activity, "chinatrust", "inv-order-7");
        InvoiceDialog dialog = (InvoiceDialog) waitForDialog(InvoiceDialog.class);
        assertTrue("invoice dialog shown after the check", dialog != null);
        assertTrue(requests.get(0), requests.get(0).startsWith("/order_oversea/invoice/check")
                && new JSONObject(requests.get(0).split(" ", 2)[1]).getString("order_id").equals("inv-order-7"));

        // no email: refused, nothing sent, dialog stays
        dialog.submitBtn.performClick();
        idleFor(300);
        assertEquals("郵件地址不能為空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests.size());
        assertTrue(dialog.isShowing());

        // a carrier code not starting with "/" is refused too
        dialog.emailEdt.setText("buyer@example.com");
        dialog.carrierEdt.setText("ABC+1234");
        dialog.submitBtn.performClick();
        idleFor(300);
        assertEquals("財政部載具格式錯誤，請檢查", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests.size());

        dialog.carrierEdt.setText("/ABC+123");
        dialog.submitBtn.performClick();
        Dialog success = waitForDialog(InvoiceSuccessDialog.class);
        assertTrue("success dialog shown", success != null);
        assertFalse(dialog.isShowing());
        assertEquals(2, requests.size());
        String[] apply = requests.get(1).split(" ", 2);
        assertEquals("/order_oversea/invoice/apply", apply[0]);
        JSONObject sent = new JSONObject(apply[1]);
        assertEquals("inv-order-7", sent.getString("order_id"));
        assertEquals("0", sent.getString("state"));
        assertEquals("0", sent.getString("type"));
        assertEquals("buyer@example.com", sent.getString("email"));
        assertEquals("/ABC+123", sent.getString("phone"));
    }

    @Test
    public void anotherPayChannelShowsNoInvoiceDialog() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayManager2.judgeShowInvoiceDialog(activity, "gmpay", "inv-order-8");
        idleFor(500);
        assertTrue(requests.isEmpty());
        assertFalse(ShadowDialog.getLatestDialog() instanceof InvoiceDialog);
    }
}
