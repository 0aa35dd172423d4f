package oms.mmc.liba_young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.manager.YoungModeManager;
import lingji.backend.BackendServer;
import oms.mmc.youthmodel.lib.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Youth mode as the settings screen reaches it (YoungModeManager.goToYoungSetting): turned on with a
 * password entered twice, then turned off only with that password.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungPatternActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The settings screen's youth-mode entry, its page showing the mode's status, then the page's button. */
    private Intent openFromSetting(Activity settings, int status) {
        YoungModeManager.INSTANCE.goToYoungSetting(settings, null);
        YoungPatternSettingActivity setting = AppStart.open(Robolectric.buildActivity(YoungPatternSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()));
        assertNotNull(AppStart.shown(setting.getWindow().getDecorView(), setting.getString(status)));
        AppStart.tap(setting.findViewById(R.id.tvClose)); // 开启青少年模式 or 关闭青少年模式
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void passwordTurnsTheModeOnAndOnlyTheSamePasswordTurnsItOff() throws Exception {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();

        Activity settings = AppStart.home(); // the settings' youth-mode entry calls goToYoungSetting on its screen
        Intent setPassword = openFromSetting(settings, R.string.young_close_already);
        assertEquals(YoungSettingPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        YoungSettingPasswordActivity open = AppStart.open(Robolectric.buildActivity(YoungSettingPasswordActivity.class, setPassword));
        // the password typed on its page, then a different one on the confirm page that opens over it, then the same
        AppStart.type(YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungSettingPasswordFragment.class), "1234");
        assertTrue(AppStart.await(() -> YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class) != null));
        EditText again = YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class);
        AppStart.type(again, "4321");
        assertEquals(app.getString(R.string.young_check_password_again_error), ShadowToast.getTextOfLatestToast());
        AppStart.type(again, "1234");
        await(open::isFinishing);
        assertTrue(open.isFinishing());

        Intent close = openFromSetting(settings, R.string.young_open_already);
        assertEquals(YoungPatternCloseActivity.class.getName(), close.getComponent().getClassName());
        YoungPatternCloseActivity closing = AppStart.open(Robolectric.buildActivity(YoungPatternCloseActivity.class, close));
        EditText password = closing.findViewById(R.id.etPassword);
        AppStart.type(password, "0000");
        AppStart.tap(closing.findViewById(R.id.tvNextStep));
        String refused = app.getString(R.string.young_close_pattern_error);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(closing.isFinishing());

        Thread.sleep(350); // the button takes one tap per 300 ms (DebouncedClickListener, wall clock)
        AppStart.type(password, "1234");
        AppStart.tap(closing.findViewById(R.id.tvNextStep));
        await(closing::isFinishing);
        assertTrue(closing.isFinishing());
        assertEquals(YoungSettingPasswordActivity.class.getName(),
                openFromSetting(settings, R.string.young_close_already).getComponent().getClassName());
    }

    /** Types into a password page's field; its four boxes are on the screen, the typed digits checked, the rest empty. */
    private static void boxesShow(EditText field, String typed) {
        AppStart.type(field, typed);
        View page = (View) field.getParent();
        int[] digits = {R.id.tvPassWord1, R.id.tvPassWord2, R.id.tvPassWord3, R.id.tvPassWord4};
        int[] checks = {R.id.cbPassWord1, R.id.cbPassWord2, R.id.cbPassWord3, R.id.cbPassWord4};
        for (int i = 0; i < 4; i++) {
            TextView digit = page.findViewById(digits[i]);
            CheckBox box = page.findViewById(checks[i]);
            assertTrue("digit box " + (i + 1) + " is not on the screen", AppStart.onScreen(digit) && AppStart.onScreen(box));
            assertEquals(i < typed.length() ? typed.substring(i, i + 1) : "", digit.getText().toString());
            assertEquals(i < typed.length(), box.isChecked());
        }
    }

    @Test
    public void setAndConfirmPagesShowTheirBoxesAsDigitsAreTyped() {
        Activity settings = AppStart.home();
        YoungSettingPasswordActivity open = AppStart.open(Robolectric.buildActivity(YoungSettingPasswordActivity.class,
                openFromSetting(settings, R.string.young_close_already)));
        EditText set = YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungSettingPasswordFragment.class);
        boxesShow(set, "12");
        boxesShow(set, "1234"); // the confirm page opens over it
        assertTrue(AppStart.await(() -> YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class) != null));
        boxesShow(YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class), "123");
    }

    @After
    public void tearDown() {
        AppStart.close();
        BackendServer.ensureStarted().store().youngPasswords.clear();
    }
}
