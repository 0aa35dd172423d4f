package com.velviria.talvavan.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import oms.mmc.fortunetelling.app.AppStart;



/**
 * The change-password screen of the older account system (nothing in the app opens it, and the app
 * never stores an account of that system, which a valid form needs): the form's checks (old
 * password, new password, 6-18 characters, the two new ones equal) each stop with their notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeUserPWActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }


    private ChangeUserPWActivity open() {
        return AppStart.open(Robolectric.buildActivity(ChangeUserPWActivity.class));
    }

    private void fill(ChangeUserPWActivity a, String old, String neu, String again) {
        ((EditText) a.findViewById(com.velviria.talvavan.login.R.id.edit_change_pw_old)).setText(old);
        ((EditText) a.findViewById(com.velviria.talvavan.login.R.id.edit_change_pw_new)).setText(neu);
        ((EditText) a.findViewById(com.velviria.talvavan.login.R.id.edit_change_pw_again)).setText(again);
        AppStart.tap(a.findViewById(com.velviria.talvavan.login.R.id.btn_change_submit));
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
    }
}
