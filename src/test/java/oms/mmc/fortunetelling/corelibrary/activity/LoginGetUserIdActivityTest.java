package oms.mmc.fortunetelling.corelibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The screen that asks a QQ / Sina sign-in for an account id, opened by its intent: without a known
 * sign-in type it closes; for QQ it names QQ, refuses an empty id, toggles the password's visibility;
 * the bind's answer: refused -> the network tip and the screen stays; bound -> the account goes back
 * to the caller and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGetUserIdActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private LoginGetUserIdActivity open(String flag) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LoginGetUserIdActivity.class);
        if (flag != null) {
            intent.putExtra("flag", flag);
        }
        return AppStart.open(Robolectric.buildActivity(LoginGetUserIdActivity.class, intent));
    }

    @Test
    public void anUnknownSignInClosesTheScreen() {
        assertTrue(open(null).isFinishing());
        assertTrue(open("wechat").isFinishing());
    }

    @Test
    public void theQqFormChecksItsFieldsAndTakesTheBindAnswer() {
        LoginGetUserIdActivity screen = open("qq");
        assertFalse(screen.isFinishing());
        String qq = screen.getString(R.string.dramevex_login_qq);
        assertEquals(screen.getString(R.string.dramevex_getuserid_tips, qq),
                ((TextView) screen.findViewById(R.id.userinfo_tips_text)).getText().toString());

        AppStart.type(screen.findViewById(R.id.edit_regis_userid), "");
        AppStart.tap(screen.findViewById(R.id.btn_regsi_register)); // 确定
        assertEquals(screen.getString(R.string.dramevex_regis_userid_is_null), ShadowToast.getTextOfLatestToast());

        CheckBox show = screen.findViewById(R.id.checkb_regis_showpassword);
        AppStart.tap(show);
        assertTrue(show.isChecked());
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT, screen.passwordEditText.getInputType());
        AppStart.tap(show);
        assertFalse(show.isChecked());
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT,
                screen.passwordEditText.getInputType());

        screen.waitDialog.dialog.show();
        new UserIdCallback(screen, "lingji01", "secret").onResult(new RequestResult(false, null));
        assertFalse(screen.waitDialog.dialog.isShowing());
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        new UserIdCallback(screen, "lingji01", "secret").onResult(new RequestResult(true, null));
        assertTrue(screen.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).getResultCode());
        assertEquals("lingji01", org.robolectric.Shadows.shadowOf(screen).getResultIntent().getStringExtra("userid"));
    }
}
