package oms.mmc.pay.gmpay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Play purchases-updated broadcast reaches the listener of a registered IabBroadcastReceiver,
 * once per broadcast; other actions do not.
 */
@RunWith(RobolectricTestRunner.class)
public class IabBroadcastReceiverTest {

    @Test
    public void purchasesUpdatedBroadcastReachesListener() {
        Application app = RuntimeEnvironment.getApplication();
        final int[] received = {0};
        IabBroadcastReceiver receiver = new IabBroadcastReceiver(() -> received[0]++);
        app.registerReceiver(receiver, new IntentFilter(IabBroadcastReceiver.ACTION));

        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received[0]);

        app.sendBroadcast(new Intent("com.android.vending.billing.OTHER"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received[0]);

        app.unregisterReceiver(receiver);
        app.sendBroadcast(new Intent(IabBroadcastReceiver.ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received[0]);
    }
}
