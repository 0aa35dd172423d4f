package oms.mmc.lib_im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lingji.backend.BackendServer;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.TIMManager;
import oms.mmc.lib_im.activity.MyAnswerActivity;
import oms.mmc.lib_im.activity.TeacherHomeActivity;
import oms.mmc.lib_im.bean.ImUserInfo;
import oms.mmc.lib_im.manage.IMUserManage;

/**
 * The workbench's question tab, opened as the online notice opens the workbench
 * (TeacherHomeActivity.startUI) by a master signed in to the IM: the "all questions" tab is there
 * only for a master whose anchor has it switched on; the question hall asks for its questions, which
 * have no path in the code, so it shows the failure; "my answers" opens the master's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherQuestionTabTest {

    private static void idle() {
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try { Thread.sleep(200); } catch (InterruptedException ignored) { }
        }
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private ActivityController<TeacherHomeActivity> controller;

    private TeacherHomeQuestionFragment openQuestionTab(String anchorJson) {
        BackendServer.ensureStarted();
        V2TIMManager.getInstance().login("question_master_1", "sig-question_master_1", null);
        TIMManager.INSTANCE.updateLoginStatus(V2TIMManager.getInstance().getLoginStatus());
        shadowOf(Looper.getMainLooper()).idle();
        IMUserManage.INSTANCE.setIMUserInfo(new Gson().fromJson(
                "{\"user_id\":\"question_master_1\",\"anchor\":" + anchorJson + "}", ImUserInfo.class));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TeacherHomeActivity.Companion.startUI(host);
        Intent opened = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(TeacherHomeActivity.class, opened).setup();
        TeacherHomeActivity home = controller.get();
        idle();
        ((ViewPager2) home.findViewById(R.id.vVp2Main)).setCurrentItem(1, false);
        idle();
        TeacherHomeQuestionFragment tab = find(home.getSupportFragmentManager(), TeacherHomeQuestionFragment.class);
        assertNotNull(tab);
        return tab;
    }

    @After
    public void tearDown() {
        // the workbench's conversation tab listens to the IM: close it as the master leaves it
        if (controller != null) controller.pause().stop().destroy();
        IMUserManage.INSTANCE.setIMUserInfo(null);
        V2TIMManager.getInstance().logout(null);
    }

    @Test
    public void hallShowsItsFailureAndTheAllQuestionsTabIsOff() {
        TeacherHomeQuestionFragment tab = openQuestionTab("{\"id\":\"a1\"}");
        TabLayout tabs = tab.getViewBinding().tabLayout;
        assertEquals(1, tabs.getTabCount());
        assertEquals(tab.getString(R.string.teacher_main_tab_questions_one), tabs.getTabAt(0).getText().toString());

        TeacherQuestionFragment hall = find(tab.getChildFragmentManager(), TeacherQuestionFragment.class);
        assertNotNull(hall);
        assertEquals(View.VISIBLE, hall.getView().findViewById(R.id.vLlBaseError).getVisibility());
        assertEquals("no endpoint in the code",
                ((TextView) hall.getView().findViewById(R.id.vTvBaseErrorMsg)).getText().toString());

        tab.getViewBinding().myReplyView.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyAnswerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anAnchorWithTheSwitchOnGetsTheAllQuestionsTab() {
        TeacherHomeQuestionFragment tab = openQuestionTab("{\"id\":\"a1\",\"is_show_spec_tab\":\"1\"}");
        TabLayout tabs = tab.getViewBinding().tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(tab.getString(R.string.teacher_main_all_tab_questions), tabs.getTabAt(1).getText().toString());
    }
}
