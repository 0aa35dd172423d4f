package oms.mmc.lib_im.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMOfflinePushManager;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import oms.mmc.lib_im.ImStart;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The vendor push entries (the manifest's Honor service and vivo receiver) hand their token to the
 * IM's offline push config once the IM is signed in on that brand's device; a vivo
 * register answer without an id keeps the token there is.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorPushTokenTest {

    private static V2TIMOfflinePushConfig imPushConfig() throws Exception {
        V2TIMOfflinePushManager manager = V2TIMManager.getOfflinePushManager();
        Method get = V2TIMOfflinePushManager.class.getDeclaredMethod("getConfig");
        get.setAccessible(true);
        return (V2TIMOfflinePushConfig) get.invoke(manager);
    }

    /** A user signed in by the app's login, which logs the IM in. */
    private static void imLogin(String phone) {
        AppStart.home();
        ImStart.signIn(ImStart.user(phone, "u" + phone));
    }

    @After
    public void tearDown() {
        AppStart.close();
        PushTokenManager.INSTANCE.setPushToken(null);
        ImStart.signOut();
    }

    @Test
    public void honorTokenReachesTheImOfflinePush() throws Exception {
        ShadowBuild.setBrand("HONOR");
        ShadowBuild.setManufacturer("HONOR");
        imLogin("13911210001");
        HonorPushMessageService service = Robolectric.buildService(HonorPushMessageService.class).create().get();
        service.onNewToken("honor-token-1");

        assertEquals("honor-token-1", PushTokenManager.INSTANCE.getPushToken());
        V2TIMOfflinePushConfig config = imPushConfig();
        assertNotNull(config);
        assertEquals("honor-token-1", config.getToken());
    }

    @Test
    public void vivoRegIdIsReportedAndAMissingOneKeepsIt() throws Exception {
        ShadowBuild.setBrand("vivo");
        ShadowBuild.setManufacturer("vivo");
        imLogin("13911210002");
        Application app = RuntimeEnvironment.getApplication();
        VIVOPushMessageReceiverImpl receiver = new VIVOPushMessageReceiverImpl();
        receiver.onReceiveRegId(app, "vivo-reg-1");
        assertEquals("vivo-reg-1", imPushConfig().getToken());

        receiver.onReceiveRegId(app, null);
        assertEquals("vivo-reg-1", PushTokenManager.INSTANCE.getPushToken());
        assertEquals("vivo-reg-1", imPushConfig().getToken());
    }
}
