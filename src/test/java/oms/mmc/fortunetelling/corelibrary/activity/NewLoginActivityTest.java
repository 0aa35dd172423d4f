package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.pay.PayManager2;
import com.tencent.mmkv.MMKV;

import app.config2.SdkSettings;

import app.bridge.AppCallbackDefaults;
import app.dramevex.ModuleRouter;
import app.login.MsgHandler;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.vm.NewLoginVM;

/** The app's login prompt (AppCallbackDefaults.goLogin) and the code / password login jobs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewLoginActivityTest.App.class)
public class NewLoginActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Before
    public void setUp() throws Exception {
        BackendServer.ensureStarted();
        // The pay layer's request signing, with the stand-in back end's client.
        PayManager2.setUpPay(false, "lingji_android", "lingji-local-secret", null);
        // What the Application and the splash set up: the key-value store, the analytics SDK's
        // context, and the host-forward list that leads the login SDK's hosts to the back end.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        SdkSettings.getSetting().first(RuntimeEnvironment.getApplication());
        boolean[] hostsLoaded = {false};
        MMCHostManage.getInstance().refreshLocalHostData((ok, data, msg) -> hostsLoaded[0] = true);
        for (int i = 0; i < 100 && !hostsLoaded[0]; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        MsgHandler.getMsgHandler().init(RuntimeEnvironment.getApplication(), new AppCallbackDefaults());
        MsgHandler.getMsgHandler().quit(RuntimeEnvironment.getApplication());
    }

    /** The app's login prompt opens NewLoginActivity while logged out, on the SMS tab. */
    @Test
    public void loginPromptOpensTheLoginScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new AppCallbackDefaults().goLogin(host);
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
        assertEquals(1, a.getViewBinding().viewPager2.getCurrentItem());
    }

    /** SMS code from the stand-in, then code login: MsgHandler is logged in. */
    @Test
    public void codeLoginLogsIn() throws Exception {
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        NewLoginVM vm = a.getViewModel();
        String phone = "13800138000";
        vm.getPhoneLoginAccountData().setValue(phone);
        vm.getVerifyCode(a.getViewBinding().getRoot(), 2);
        // wait for the stand-in's answer, read the code it stored for the phone
        String code = awaitCode(phone);
        vm.getLoginVerifyCodeData().setValue(code);
        vm.getAgreementData().setValue(true);
        vm.verifyCodeLogin(a.getViewBinding().getRoot());
        awaitLogin(true);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), MsgHandler.getMsgHandler().isLogin());
    }

    /** A wrong code shows the stand-in's failure ("验证码错误") and leaves the user logged out. */
    @Test
    public void wrongCodeShowsTheFailure() throws Exception {
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        NewLoginVM vm = a.getViewModel();
        vm.getPhoneLoginAccountData().setValue("13800138001");
        vm.getLoginVerifyCodeData().setValue("000000");
        vm.getAgreementData().setValue(true);
        vm.verifyCodeLogin(a.getViewBinding().getRoot());
        awaitToast();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(MsgHandler.getMsgHandler().isLogin());
    }

    private static String awaitCode(String phone) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            String c = BackendServer.ensureStarted().store().smsCodes.get(phone);
            if (c != null) return c;
            Thread.sleep(50);
        }
        throw new AssertionError("no SMS code");
    }

    private static void awaitLogin(boolean expected) throws InterruptedException {
        for (int i = 0; i < 100 && MsgHandler.getMsgHandler().isLogin() != expected; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void awaitToast() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
