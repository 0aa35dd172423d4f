package oms.mmc.liba_power.ask.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import analytics2.OnlineParamManager;
import app.dramevex.FortunePayFragment;
import lingji.backend.BackendServer;
import oms.mmc.centerservice.ARouteServices;
import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.corelibrary.activity.NewLoginActivity;
import oms.mmc.liba_power.R;

/**
 * The ask-a-master screens as the app reaches them under its own Application: the router's teacher,
 * order and follow actions and the power module's ARouter service. The stand-in back end serves
 * none of the ask calls, so each screen ends in its load-failed state; the follow list and the
 * service guide send a signed-out user to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class AskScreensTest {

    @Before
    public void setUp() {
        // The splash (WelComeVM) asks for the online parameters under the app id before any module opens.
        OnlineParamManager.getInstance().setAppId(FortunePayFragment.APP_ID);
    }

    private Activity host() {
        BackendServer.ensureStarted();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper until the load view leaves its loading state (the requests run on IO threads). */
    private static void awaitError(BaseLoadView view) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && view.getCurrentType() != BaseLoadView.Status.ERROR) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        }
        assertEquals(BaseLoadView.Status.ERROR, view.getCurrentType());
    }

    @Test
    public void teacherActionOpensTheTeacherPageWhichShowsTheFailedLoad() {
        Activity host = host();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_TEACHER_DETAIL, "teacher-7");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("teacher-7", intent.getStringExtra("extra_key_id"));

        // The page loads only while it is the top of the task (AppManager.checkIsTopActivity), as on a device.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = intent.getComponent();
        ActivityManager am = (ActivityManager) host.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));

        AskTeacherDetailActivity activity = open(AskTeacherDetailActivity.class, intent);
        awaitError(activity.getBinding().loadView);
    }

    @Test
    public void orderActionSelectsTheTabOfItsOrderType() {
        Activity host = host();
        // Type 2 is the ask (wenwen) order, the fourth of the seven tabs.
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_ASK_ORDER_LIST, "2");
        AskOrderActivity activity = open(AskOrderActivity.class, shadowOf(host).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, activity.getBinding().vTl.getTabCount());
        assertEquals(3, activity.getBinding().vVp2.getCurrentItem());
        assertEquals(activity.getString(R.string.lj_service_wenwen_order),
                activity.getBinding().vTl.getTabAt(3).getText().toString());
    }

    @Test
    public void followActionSendsASignedOutUserToLogin() {
        Activity host = host();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_USER_MY_FOLLOW, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void myCareListShowsTheFailedLoad() {
        Activity host = host();
        ARouteServices.INSTANCE.getARouteServiceForPower().goToAskMyCare(host);
        AskMyCareActivity activity = open(AskMyCareActivity.class, shadowOf(host).getNextStartedActivity());
        awaitError(activity.getBinding().vBaseLoadView);
    }

    @Test
    public void serviceGuideRefusesASignedOutUser() {
        Activity host = host();
        ARouteServices.INSTANCE.getARouteServiceForPower().goAskServiceGuideActivity(host, "q-1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.lj_base_login_tip), ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aiAskOpensWithItsQuestionAndShowsTheFailedCategories() {
        Activity host = host();
        ARouteServices.INSTANCE.getARouteServiceForPower().goAskAiActivity(host, "career");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("career", intent.getStringExtra("extra_key_data"));
        AskAiActivity activity = open(AskAiActivity.class, intent);
        assertFalse(activity.isFinishing());
        awaitError(activity.getBinding().vBaseLoadView);
    }
}
