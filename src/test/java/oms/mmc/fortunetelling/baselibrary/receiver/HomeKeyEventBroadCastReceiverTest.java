package oms.mmc.fortunetelling.baselibrary.receiver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** The home-key receiver, registered for the system's close-dialogs broadcast as a screen does. */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyEventBroadCastReceiverTest {


    private static Intent homeKey(String reason) {
        return new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason);
    }

    @Test
    public void homeKeyWhileInFrontShowsTheChannelToast() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screen.get().registerReceiver(new HomeKeyEventBroadCastReceiver(),
                new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), android.content.Context.RECEIVER_EXPORTED);

        RuntimeEnvironment.getApplication().sendBroadcast(homeKey("homekey"));
        ShadowLooper.idleMainLooper();

        String text = ShadowToast.getTextOfLatestToast();
        assertTrue(text != null && !text.isEmpty());
    }

    @Test
    public void otherReasonsAndBackgroundShowNothing() {
        HomeKeyEventBroadCastReceiver receiver = new HomeKeyEventBroadCastReceiver();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ShadowToast.reset(); // the app start's own toasts (analytics SDK) are not the receiver's
        receiver.onReceive(screen.get(), homeKey("dream"));
        receiver.onReceive(screen.get(), new Intent("other.action"));
        assertNull(ShadowToast.getTextOfLatestToast());

        screen.pause().stop();
        receiver.onReceive(screen.get(), homeKey("homekey"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
