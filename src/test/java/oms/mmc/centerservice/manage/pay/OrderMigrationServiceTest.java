package oms.mmc.centerservice.manage.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.talvavan.pay.http.PayRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.util.PackageUtils;

/**
 * The order migration as the home screen starts it: it registers the device, reads the older pay
 * system's orders (none here) and the local persons and records (none), and marks this version
 * done; a later start of the same version does nothing, unless the order list forces it (ext_data).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderMigrationServiceTest {

    private static void run(Application app, boolean forced) {
        Intent intent = new Intent(app, OrderMigrationService.class);
        if (forced) intent.putExtra("ext_data", true);
        Robolectric.buildService(OrderMigrationService.class, intent).create().get().onHandleIntent(intent);
    }

    private static String installationId(Application app) {
        return (String) oms.mmc.util.MmkvStore.get(app, PayRequest.TALVAVAN_PAY_INSTALLED_ID, "");
    }

    @Test
    public void migratesOncePerVersionUnlessForced() {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer.ensureStarted();
        String doneKey = "key_order_change_version" + PackageUtils.getVersionName(app);
        assertFalse(MmkvStore.INSTANCE.getBoolData(doneKey, false));

        run(app, false);
        assertTrue(MmkvStore.INSTANCE.getBoolData(doneKey, false));
        assertFalse(installationId(app).isEmpty());

        oms.mmc.util.MmkvStore.put(app, PayRequest.TALVAVAN_PAY_INSTALLED_ID, "");
        run(app, false); // done for this version: nothing runs, so no device registration
        assertEquals("", installationId(app));
        run(app, true); // forced
        assertFalse(installationId(app).isEmpty());
    }

    @After
    public void tearDown() {
    }
}
