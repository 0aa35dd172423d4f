package oms.mmc.mine.vip.center.wechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The VIP WeChat helper as the plugins service opens it when no mini program is set (target type
 * "3"): the six member benefits, and no helper number while the online data names none.
 */
@RunWith(RobolectricTestRunner.class)
public class VipWeChatHelpActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void showsTheBenefitsAndNoNumberWithoutOnlineData() {
        Activity host = AppStart.home();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_OPEN_MINIPRO, "3");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(VipWeChatHelpActivity.class.getName(), intent.getComponent().getClassName());
        VipWeChatHelpActivity helper = AppStart.open(Robolectric.buildActivity(VipWeChatHelpActivity.class, intent));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, helper.getViewBinding().vRvIntro.getAdapter().getItemCount());
        assertEquals("", helper.getViewBinding().vTvWeChatNum.getText().toString());
    }
}
