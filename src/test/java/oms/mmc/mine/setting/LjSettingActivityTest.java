package oms.mmc.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.databinding.LjSettingBinding;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The settings screen as the router opens it (ACTION_SETTING_MY): its items open the notices (the
 * default notice text) and the score page, and the personal-recommendation switch is kept: the
 * reopened screen shows it off, with its version line.
 */
@RunWith(RobolectricTestRunner.class)
public class LjSettingActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static LjSettingActivity open(FragmentActivity caller) {
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_SETTING_MY, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(LjSettingActivity.class.getName(), intent.getComponent().getClassName());
        // The screen refreshes while it is the top of the task (AppManager.checkIsTopActivity), as on a device.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = intent.getComponent();
        shadowOf((ActivityManager) caller.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        LjSettingActivity settings = AppStart.open(Robolectric.buildActivity(LjSettingActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void itemsOpenTheirPagesAndTheRecommendationSwitchIsKept() {
        FragmentActivity home = AppStart.home();
        LjSettingActivity settings = open(home);
        android.view.View screen = settings.getWindow().getDecorView();
        AppStart.tap(AppStart.shown(screen, settings.getString(R.string.dramevex_setting_gonggao)));
        Intent notice = shadowOf(settings).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), notice.getComponent().getClassName());
        NoticeActivity noticePage = AppStart.open(Robolectric.buildActivity(NoticeActivity.class, notice));
        assertEquals(noticePage.getString(R.string.lj_plug_mine_notice_des), noticePage.getViewBinding().vTvContent.getText().toString());
        AppStart.tap(AppStart.shown(screen, settings.getString(R.string.jfshuoming)));
        Intent score = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutScoreActivity.class.getName(), score.getComponent().getClassName());
        AppStart.open(Robolectric.buildActivity(AboutScoreActivity.class, score));

        // the personal-recommendation row (个性化推荐), its switch on, turned off by a tap
        LjSettingBinding shown = DataBindingUtil.getBinding(settings.getViewBinding().getRoot());
        assertTrue(settings.getViewModel().isOpenPersonRecommend().getValue());
        assertEquals(R.drawable.dramevex_setting_remind_true, shadowOf(shown.mboundView4.getDrawable()).getCreatedFromResId());
        AppStart.tap(AppStart.shown(screen, "个性化推荐"));
        assertFalse(settings.getViewModel().isOpenPersonRecommend().getValue());
        settings.finish();

        LjSettingBinding reopened = DataBindingUtil.getBinding(open(home).getViewBinding().getRoot());
        ImageView recommend = reopened.mboundView4;
        assertEquals(R.drawable.dramevex_setting_remind_false, shadowOf(recommend.getDrawable()).getCreatedFromResId());
        TextView version = reopened.mboundView17;
        assertTrue(version.getText().toString().startsWith(settings.getString(R.string.lj_plug_mine_version_is)));
    }
}
