package oms.mmc.lib_im.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Xiaomi push receiver fed the SDK's command results: only a successful "register" gives the
 * push token the IM offline push is configured with; a failed one leaves no token.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaomiMsgReceiverTest {

    @Test
    public void onlyASuccessfulRegisterSetsThePushToken() {
        Application app = RuntimeEnvironment.getApplication();
        PushTokenManager.INSTANCE.setPushToken(null);

        XiaomiMsgReceiver failed = new XiaomiMsgReceiver();
        failed.onReceiveRegisterResult(app, new MiPushCommandMessage("register", Collections.singletonList("reg-bad"), 70000001L));
        assertNull(PushTokenManager.INSTANCE.getPushToken());

        XiaomiMsgReceiver receiver = new XiaomiMsgReceiver();
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage("register", Collections.singletonList("reg-1"), 0L));
        assertEquals("reg-1", PushTokenManager.INSTANCE.getPushToken());

        // Another command's result keeps the id the register gave.
        receiver.onReceiveRegisterResult(app, new MiPushCommandMessage("set-alias", Collections.singletonList("alias"), 0L));
        assertEquals("reg-1", PushTokenManager.INSTANCE.getPushToken());
    }

    @Test
    public void aFailedRegisterKeepsTheStoredPushToken() {
        Application app = RuntimeEnvironment.getApplication();
        PushTokenManager.INSTANCE.setPushToken(null);
        new XiaomiMsgReceiver().onReceiveRegisterResult(app, new MiPushCommandMessage("register", Collections.singletonList("reg-1"), 0L));
        assertEquals("reg-1", PushTokenManager.INSTANCE.getPushToken());

        new XiaomiMsgReceiver().onReceiveRegisterResult(app, new MiPushCommandMessage("register", Collections.singletonList("reg-bad"), 70000001L));
        assertEquals("reg-1", PushTokenManager.INSTANCE.getPushToken());
    }
}
