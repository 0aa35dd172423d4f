package com.velviria.talvavan.login.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velviria.talvavan.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The login forms' input checks: each refusal shows the form's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void assertShown(int message) {
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneIsRequiredAndChecked() {
        assertFalse(VerifyUtil.phoneNumOK(app, true, ""));
        assertShown(R.string.talvavan_login_hint_phone);
        assertFalse(VerifyUtil.phoneNumOK(app, true, "2380013800"));
        assertShown(R.string.talvavan_login_hint_phone_3);
        assertTrue(VerifyUtil.phoneNumOK(app, true, "13800138000"));
        // Overseas numbers take 8 to 17 digits, and "00" counts as empty.
        assertFalse(VerifyUtil.phoneNumOK(app, false, "00"));
        assertShown(R.string.talvavan_login_hint_phone);
        assertTrue(VerifyUtil.phoneNumOK(app, false, "85291234567"));
    }

    @Test
    public void emailNeedsAnAtSign() {
        assertFalse(VerifyUtil.emailOK(app, "mei.example.com"));
        assertShown(R.string.talvavan_login_hint_phone_13);
        assertTrue(VerifyUtil.emailOK(app, "mei@example.com"));
    }

    @Test
    public void registerPasswordRules() {
        assertFalse(VerifyUtil.registerpasswordOK(app, "abc12"));
        assertShown(R.string.talvavan_login_hint_password_9);
        assertTrue(VerifyUtil.registerpasswordOK(app, "abc123"));
        assertFalse(VerifyUtil.registerpasswordOK2(app, "abc123", "abc124"));
        assertShown(R.string.talvavan_login_hint_password_10);
        assertFalse(VerifyUtil.passwordOK(app, true, ""));
        assertShown(R.string.talvavan_login_hint_quick_number);
    }
}
