package oms.mmc.liba_young.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ConcurrentHashMap;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import app.manager.YoungPatternManager;
import com.lzy.okgo.db.CacheManager;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_young.manage.TimeService;
import oms.mmc.mine.setting.LjSettingActivity;
import oms.mmc.youthmodel.lib.R;

/**
 * Youth mode turned on from the settings screen (its 青少年模式 row, a password typed twice) is the state the
 * home shell reads on its resume: the use timer (TimeService) starts.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeTimerTest {

    private static final String USE_YOUTH_MODE = "youth_online_is_use_youth_model";

    private static void forgetOnlineParams() {
        OnlineParamManager.getInstance().loaded = false;
        OnlineParamManager.getInstance().clearOnlineData();
        CacheManager.getInstance().clear();
    }

    @Test
    public void theTimerRunsAfterTheSettingsScreenTurnsTheModeOn() {
        // the operator turns youth mode on for the app (its online parameter)
        BackendServer.ensureStarted().store().onlineParams.computeIfAbsent(ApiConfig.APP_ID, k -> new ConcurrentHashMap<>())
                .put(USE_YOUTH_MODE, "true");
        forgetOnlineParams();
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity home = AppStart.home();
        // the home shell's first start offers the mode in its entry dialog, in words
        assertTrue("no entry dialog", AppStart.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.enterYouthModelKnowBtn) != null));
        Dialog enter = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.young_open_details), ((TextView) enter.findViewById(R.id.youthModelDesc)).getText().toString());
        assertEquals(app.getString(R.string.young_open_pattern), ((TextView) enter.findViewById(R.id.enterYouthModelBtn)).getText().toString());
        assertEquals(app.getString(R.string.lj_service_i_know), ((TextView) enter.findViewById(R.id.enterYouthModelKnowBtn)).getText().toString());
        AppStart.tap(enter.findViewById(R.id.enterYouthModelKnowBtn));
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_SETTING_MY, "");
        LjSettingActivity settings = AppStart.open(Robolectric.buildActivity(LjSettingActivity.class,
                shadowOf(home).getNextStartedActivity()));
        AppStart.tap(AppStart.shown(settings.getWindow().getDecorView(), "青少年模式")); // the settings' youth-mode row
        YoungPatternSettingActivity youth = AppStart.open(Robolectric.buildActivity(YoungPatternSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()));
        AppStart.tap(youth.findViewById(R.id.tvClose));
        Intent setPassword = shadowOf(youth).getNextStartedActivity();
        assertEquals(YoungSettingPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        YoungSettingPasswordActivity password = AppStart.open(Robolectric.buildActivity(YoungSettingPasswordActivity.class, setPassword));
        // the password typed on its page, then again on the confirm page that opens over it
        AppStart.type(passwordField(password, oms.mmc.liba_young.fragment.YoungSettingPasswordFragment.class), "1234");
        assertTrue(AppStart.await(() -> passwordField(password, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class) != null));
        AppStart.type(passwordField(password, oms.mmc.liba_young.fragment.YoungCheckPasswordFragment.class), "1234");
        assertTrue(AppStart.await(password::isFinishing));
        assertTrue(YoungPatternManager.INSTANCE.isOpenYoungPattern());

        // the use hours cover the whole day, so that the hour of the run doesn't matter
        YoungPatternManager.INSTANCE.setMYoungUnLockStartTime(0);
        YoungPatternManager.INSTANCE.setMYoungUnLockEndTime(24);
        while (shadowOf(app).getNextStartedService() != null) ;
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home); // back on the home shell
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        Intent timer = shadowOf(app).getNextStartedService();
        assertEquals(TimeService.class.getName(), timer.getComponent().getClassName());

        // the home shell back in view offers to turn the mode off, and can be left in words
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer != enter && offer.isShowing());
        TextView turnOff = AppStart.shown(offer.getWindow().getDecorView(), app.getString(R.string.young_close_pattern_lock));
        assertTrue("no 关闭青少年模式 to tap", turnOff != null && turnOff.getId() == R.id.youthCloseTv);
        TextView leave = AppStart.shown(offer.getWindow().getDecorView(), app.getString(R.string.lj_service_i_know));
        assertTrue("no way out of the dialog", leave != null && leave.getId() == R.id.youthExitBtn);
        AppStart.tap(leave);
        assertTrue(!offer.isShowing());
    }

    /** The password field of the page of that type, where a user sees it (onScreen), else null. */
    static android.widget.EditText passwordField(FragmentActivity screen, Class<?> page) {
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                android.widget.EditText field = f.getView().findViewById(R.id.etPassword);
                if (AppStart.onScreen(field)) return field;
            }
        }
        return null;
    }

    @After
    public void tearDown() {
        AppStart.close();
        YoungPatternManager.INSTANCE.saveYoungStatusAndPassWord(false, "");
        YoungPatternManager.INSTANCE.setMYoungUnLockStartTime(6);
        YoungPatternManager.INSTANCE.setMYoungUnLockEndTime(23);
        BackendServer.ensureStarted().store().youngPasswords.clear();
        BackendServer.ensureStarted().store().onlineParams.get(ApiConfig.APP_ID).remove(USE_YOUTH_MODE);
        forgetOnlineParams();
    }
}
