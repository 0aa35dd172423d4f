package com.velviria.talvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.bridge.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;

/**
 * The change-password screen: the form's checks (old password, new password, 6-18 characters, the two
 * new ones equal) each stop with their notice; a valid form goes to the account server, whose
 * change-password address the code names nowhere, so it ends in the network-error notice and the
 * stored account stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ChangeUserPWActivityTest.App.class)
public class ChangeUserPWActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    private final List<String> stored = new ArrayList<>();

    @Before
    public void setUp() {
        final UserInfo user = new UserInfo();
        user.setUserName("lingji_user");
        UserService service = (UserService) Proxy.newProxyInstance(UserService.class.getClassLoader(),
                new Class<?>[]{UserService.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getLocalUserInfo": return user;
                        case "setUserData":
                        case "setLastUserData":
                            stored.add(method.getName());
                            return null;
                        default:
                            Class<?> t = method.getReturnType();
                            if (t == boolean.class) return false;
                            if (t == long.class) return 0L;
                            return null;
                    }
                });
        BaseLingJiApplication.getApp().setUserService(service);
    }

    private ChangeUserPWActivity open() {
        return Robolectric.buildActivity(ChangeUserPWActivity.class).setup().get();
    }

    private void fill(ChangeUserPWActivity a, String old, String neu, String again) {
        ((EditText) a.findViewById(com.velviria.talvavan.login.R.id.edit_change_pw_old)).setText(old);
        ((EditText) a.findViewById(com.velviria.talvavan.login.R.id.edit_change_pw_new)).setText(neu);
        ((EditText) a.findViewById(com.velviria.talvavan.login.R.id.edit_change_pw_again)).setText(again);
        a.findViewById(com.velviria.talvavan.login.R.id.btn_change_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachFormCheckStopsWithItsNotice() {
        ChangeUserPWActivity a = open();
        fill(a, "", "abcdef", "abcdef");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        fill(a, "old123", "", "abcdef");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        fill(a, "old123", "abc", "abc");
        assertEquals("密码须为6-18位字母或数字", ShadowToast.getTextOfLatestToast());
        fill(a, "old123", "abcdef", "abcdeg");
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(stored.isEmpty());
    }

    @Test
    public void validFormWithoutAServerAddressEndsInTheNetworkNotice() {
        ChangeUserPWActivity a = open();
        fill(a, "old123", "abcdef", "abcdef");
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(stored.isEmpty());
    }
}
