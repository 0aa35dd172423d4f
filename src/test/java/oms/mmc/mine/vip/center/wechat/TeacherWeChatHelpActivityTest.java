package oms.mmc.mine.vip.center.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The teacher WeChat helper, opened as the plug provider opens it when no mini program is set
 * (target type "2"): the screen binds its layout, asks for the user's advanced orders, and since
 * the code names no address for them, shows the data-error message and no list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TeacherWeChatHelpActivityTest.App.class)
public class TeacherWeChatHelpActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    @Test
    public void opensBindsAndReportsTheMissingOrders() throws Exception {
        TeacherWeChatHelpActivity activity = Robolectric.buildActivity(TeacherWeChatHelpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeacherWeChatHelpActivity.class)).setup().get();
        assertSame(activity.findViewById(android.R.id.content), activity.getViewBinding().getRoot().getParent());
        // The analytics SDK may show its own toast meanwhile: wait for the screen's.
        String dataError = activity.getString(R.string.dramevex_data_error);
        for (int i = 0; i < 100 && !ShadowToast.showedToast(dataError); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.showedToast(dataError));
        assertNull(activity.getViewModel().getLiveItemList().getValue());
    }
}
