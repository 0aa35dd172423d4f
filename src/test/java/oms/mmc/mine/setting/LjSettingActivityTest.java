package oms.mmc.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import analytics2.OnlineParamManager;
import app.endpoints2.ApiConfig;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;

/**
 * The settings screen as the router opens it (ACTION_SETTING_MY): its items open the notices and
 * the score page, and the personal-recommendation switch is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class LjSettingActivityTest {

    private static LjSettingActivity open() {
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SuperIntentManage.INSTANCE.openModule(caller, ActionConstants.ACTION_SETTING_MY, "");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(LjSettingActivity.class.getName(), intent.getComponent().getClassName());
        LjSettingActivity settings = Robolectric.buildActivity(LjSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    @Test
    public void itemsOpenTheirPagesAndTheRecommendationSwitchIsKept() {
        OnlineParamManager.getInstance().setAppId(ApiConfig.APP_ID);
        LjSettingActivity settings = open();
        settings.getViewModel().goUI(2);
        assertEquals(NoticeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.getViewModel().goUI(3);
        assertEquals(AboutScoreActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        assertTrue(settings.getViewModel().isOpenPersonRecommend().getValue());
        settings.getViewModel().goUI(11);
        assertFalse(settings.getViewModel().isOpenPersonRecommend().getValue());
        // kept where the screen's refresh reads it back
        assertFalse(MmkvStore.INSTANCE.getBoolData("key_is_person_recommend", true));
    }
}
