package oms.mmc.pay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.endpoints2.ApiConfig;
import lingji.backend.BackendServer;
import oms.mmc.pay.OrderTask;
import oms.mmc.pay.OrderTaskManager;
import payment.EncodedUrlBuilder;

/**
 * Order recovery: an order upload the server did not take is saved by OrderTaskManager (as
 * PayOrderManager does after a failed Google Play verify) and SaveOrderService re-sends it.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveOrderServiceTest {

    private static Map<String, String> orderParams(String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("appkey", EncodedUrlBuilder.getAppKey());
        params.put("content", "e30=");
        params.put("order_id", orderId);
        return params;
    }

    private static void runService() {
        SaveOrderService service = Robolectric.buildService(SaveOrderService.class).create().get();
        service.onHandleIntent(new Intent());
    }

    @Test
    public void anOrderTheServerAcceptsIsResentAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/verify", ex -> {
            received.set(URLDecoder.decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8"));
            byte[] b = "{\"status\":1,\"content\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/verify";
            OrderTaskManager manager = new OrderTaskManager(context);
            manager.addTask(new OrderTask(url, "post", orderParams("gp-order-1")));
            File saved = new File(manager.getOrderDir(), "gp-order-1");
            assertTrue(saved.exists());

            runService();

            assertTrue(received.get(), received.get() != null && received.get().contains("order_id=gp-order-1"));
            assertFalse("accepted order is removed from the local store", saved.exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anOrderTheBackendRefusesStaysAndACorruptOneIsDropped() throws Exception {
        BackendServer.ensureStarted();
        Context context = RuntimeEnvironment.getApplication();
        OrderTaskManager manager = new OrderTaskManager(context);
        // Unsigned POST to the stand-in's order endpoint: answered 401, so not accepted.
        manager.addTask(new OrderTask(ApiConfig.SERVER + "/pay/order_app/orders", "post", orderParams("gp-order-2")));
        // The app's own Google Play verify URL (empty in this build) cannot be sent at all.
        manager.addTask(new OrderTask(EncodedUrlBuilder.getGooglePlayUrl(), "post", orderParams("gp-order-3")));
        File corrupt = new File(manager.getOrderDir(), "broken");
        try (FileOutputStream out = new FileOutputStream(corrupt)) { out.write("not a task".getBytes()); }

        runService();

        assertTrue(new File(manager.getOrderDir(), "gp-order-2").exists());
        assertTrue(new File(manager.getOrderDir(), "gp-order-3").exists());
        assertFalse("unreadable task file is deleted", corrupt.exists());
        // Queued once per order id: adding the same order again keeps a single file.
        manager.addTask(new OrderTask("http://other.example/x", "post", orderParams("gp-order-2")));
        assertEquals("gp-order-2", manager.getTask(new File(manager.getOrderDir(), "gp-order-2")).getParams().get("order_id"));
        assertEquals(ApiConfig.SERVER + "/pay/order_app/orders", manager.getTask(new File(manager.getOrderDir(), "gp-order-2")).getUrl());
    }
}
