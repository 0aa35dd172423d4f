package oms.mmc.liba_young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.manager.YoungModeManager;
import app.manager.YoungPatternManager;
import lingji.backend.BackendServer;
import oms.mmc.youthmodel.lib.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Changing the youth-mode password from the youth-mode page (its reset entry, shown while the mode
 * is on): old password, new password, the new one again, each shown in its screen's four digit boxes.
 * A second entry that differs is refused on the screen; a wrong old password is refused by the server;
 * the right one replaces the password.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungChangePasswordActivityTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Types the four characters and taps the screen's button; returns the screen it starts, if any. */
    private static Intent enter(Activity screen, int button, String password) {
        AppStart.type(screen.findViewById(R.id.etPassword), password);
        AppStart.tap(screen.findViewById(button));
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Runs the three change screens from the youth-mode page; returns the confirmation screen. */
    private static YoungChangePasswordAgainActivityTwo change(Activity settings, String old, String fresh, String again) {
        YoungModeManager.INSTANCE.goToYoungSetting(settings, null);
        YoungPatternSettingActivity page = AppStart.open(Robolectric.buildActivity(YoungPatternSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()));
        assertNotNull(AppStart.shown(page.getWindow().getDecorView(), page.getString(R.string.young_open_already))); // the mode is on
        AppStart.tap(page.findViewById(R.id.tvResetPassWord)); // 重置密码
        YoungChangePasswordActivity first = AppStart.open(Robolectric.buildActivity(YoungChangePasswordActivity.class,
                shadowOf(page).getNextStartedActivity()));
        Intent next = enter(first, R.id.tvNextStep, old);
        boxesShow(first, old);
        YoungChangePasswordAgainActivity second = AppStart.open(Robolectric.buildActivity(YoungChangePasswordAgainActivity.class, next));
        next = enter(second, R.id.tvEnter, fresh);
        boxesShow(second, fresh);
        YoungChangePasswordAgainActivityTwo third = AppStart.open(Robolectric.buildActivity(YoungChangePasswordAgainActivityTwo.class, next));
        enter(third, R.id.tvEnter, again);
        boxesShow(third, again);
        return third;
    }

    /** The screen's four digit boxes, each on the screen holding its typed digit. */
    private static void boxesShow(Activity screen, String typed) {
        int[] digits = {R.id.tvPassWord1, R.id.tvPassWord2, R.id.tvPassWord3, R.id.tvPassWord4};
        int[] boxes = {R.id.cbPassWord1, R.id.cbPassWord2, R.id.cbPassWord3, R.id.cbPassWord4};
        for (int i = 0; i < 4; i++) {
            TextView digit = screen.findViewById(digits[i]);
            CheckBox box = screen.findViewById(boxes[i]);
            assertTrue("digit box " + (i + 1) + " is not on the screen", AppStart.onScreen(digit) && AppStart.onScreen(box));
            assertEquals(typed.substring(i, i + 1), digit.getText().toString());
            assertTrue(box.isChecked());
        }
    }

    @Test
    public void aDifferentSecondEntryAndAWrongOldPasswordAreRefused() throws Exception {
        BackendServer.ensureStarted();
        Application app = RuntimeEnvironment.getApplication();
        Activity settings = AppStart.home(); // the settings' youth-mode entry calls goToYoungSetting on its screen

        // the mode on with 1234, as the youth-mode page sets it
        YoungModeManager.INSTANCE.goToYoungSetting(settings, null);
        YoungPatternSettingActivity page = AppStart.open(Robolectric.buildActivity(YoungPatternSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()));
        AppStart.tap(page.findViewById(R.id.tvClose));
        YoungSettingPasswordActivity open = AppStart.open(Robolectric.buildActivity(YoungSettingPasswordActivity.class,
                shadowOf(page).getNextStartedActivity()));
        AppStart.type(YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungSettingPasswordFragment.class), "1234");
        assertTrue(AppStart.await(() -> YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class) != null));
        AppStart.type(YoungModeTimerTest.passwordField(open, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class), "1234");
        await(open::isFinishing);
        assertTrue(open.isFinishing());

        change(settings, "1234", "5678", "5679");
        assertEquals(app.getString(R.string.young_check_password_again_error), ShadowToast.getTextOfLatestToast());

        Thread.sleep(350); // the buttons take one tap per 300 ms (wall clock)
        YoungChangePasswordAgainActivityTwo wrong = change(settings, "9999", "5678", "5678");
        String refused = app.getString(R.string.young_change_password_error_two);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        assertFalse(wrong.isFinishing());

        Thread.sleep(350);
        YoungChangePasswordAgainActivityTwo right = change(settings, "1234", "5678", "5678");
        await(right::isFinishing);
        assertEquals(app.getString(R.string.young_change_password_success), ShadowToast.getTextOfLatestToast());
        assertTrue(right.isFinishing());
    }

    @After
    public void tearDown() {
        AppStart.close();
        // the mode is kept in memory across tests of one JVM
        YoungPatternManager.INSTANCE.saveYoungStatusAndPassWord(false, "");
        BackendServer.ensureStarted().store().youngPasswords.clear();
    }
}
