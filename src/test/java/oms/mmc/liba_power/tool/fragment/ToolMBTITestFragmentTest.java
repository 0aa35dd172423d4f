package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.databinding2.MbtiTestTitleBinding;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.PowerStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The MBTI test as the router opens it from the home shell (ACTION_TOOL_MBTI_TEST: the fun-test
 * hub on its first tab), with the bank the back end holds: a member opens the questions from the
 * report's 立即答题 and answers them in the test's dialog, and the report's type and scores are those that the chosen options' score lines
 * add up to (ties go to I, N, F and P, as with no answers at all); the answers are kept as the
 * user's "mbit" record.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolMBTITestFragmentTest {

    private final PowerStore bank = BackendServer.ensureStarted().power().store();

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        bank.mbtiQuestions.clear();
        BackendServer.ensureStarted().store().toolRecords.keySet().removeIf(key -> key.contains(":mbit:"));
    }

    /** A question whose first option scores the first letter and whose second scores the second. */
    private void question(String title, String first, String second) {
        PowerStore.MbtiQuestion q = new PowerStore.MbtiQuestion();
        q.title = title;
        q.options = new String[]{"A. " + title + "是", "B. " + title + "否"};
        q.scores = new String[]{first, second};
        bank.mbtiQuestions.add(q);
    }

    /** The report's header (type, scores) as a user sees it, or null. */
    private static MbtiTestTitleBinding header(View view) {
        if (DataBindingUtil.getBinding(view) instanceof MbtiTestTitleBinding && AppStart.onScreen(view)) return DataBindingUtil.getBinding(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            MbtiTestTitleBinding found = header(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theChosenOptionsGiveTheTypeAndAreKept() {
        question("外向", "10000000", "01000000");
        question("实感", "00100000", "00010000");
        question("思考", "00001000", "00000100");
        // a member, whose term the test grants
        BackendStore.User member = BackendServer.ensureStarted().store().newUser();
        member.phone = "13800138047";
        BackendServer.ensureStarted().shop().store().grantVip(member.id, "vip", "会员", 30); // the test's own grant
        Activity home = AppStart.home();
        AppStart.signIn(member.phone);
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_TOOL_MBTI_TEST, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        ToolMBTITestFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolMBTITestFragment) page = (ToolMBTITestFragment) f;
        }
        View root = page.requireView();
        assertTrue(AppStart.await(() -> header(root) != null));
        assertEquals("INFP", header(root).vATvTitle.getText().toString());

        // the member's report offers the questions: 立即答题
        android.widget.TextView answer = AppStart.reach(activity, page.requireView(), activity.getString(R.string.lj_service_lijidati));
        org.junit.Assert.assertNotNull("the report offers no 立即答题", answer);
        AppStart.tap(answer);
        AppStart.await(() -> activity.findViewById(R.id.vVp2) != null);
        ViewPager2 pages = activity.findViewById(R.id.vVp2);
        int[] choice = {0, 1, 0};
        for (int i = 0; i < choice.length; i++) {
            int at = i;
            AppStart.await(() -> pages.getCurrentItem() == at);
            RecyclerView list = (RecyclerView) pages.getChildAt(0);
            ViewGroup options = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.vRg);
            AppStart.tap(options.getChildAt(choice[i]));
        }
        AppStart.tap(activity.findViewById(R.id.vATvAfter));
        AppStart.await(() -> activity.findViewById(R.id.vTvConfirm) != null);
        AppStart.tap(activity.findViewById(R.id.vTvConfirm));

        // the report shows the type and, in its chart's four rows, the first four scores
        assertTrue(AppStart.await(() -> header(root) != null && AppStart.shown(header(root).vATvTitle, "ENTP") != null));
        assertTrue(AppStart.await(() -> AppStart.onScreen(header(root).vMBTIView)));
        assertEquals(List.of("1", "0", "0", "1"), AppStart.drawn(header(root).vMBTIView));
        assertTrue(AppStart.await(() -> BackendServer.ensureStarted().store().toolRecords.values().stream()
                .anyMatch(saved -> saved.contains("[\\\"A\\\",\\\"B\\\",\\\"A\\\"]"))));
    }

    @Test
    public void anEmptyBankStillOpensTheTestsDialog() {
        // the operator's bank holds no questions; a member taps 立即答题
        BackendStore.User member = BackendServer.ensureStarted().store().newUser();
        member.phone = "13800138147";
        BackendServer.ensureStarted().shop().store().grantVip(member.id, "vip", "会员", 30); // the test's own grant
        Activity home = AppStart.home();
        AppStart.signIn(member.phone);
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_TOOL_MBTI_TEST, null);
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        ToolFunGatherActivity activity = screen.get();
        ToolMBTITestFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolMBTITestFragment) page = (ToolMBTITestFragment) f;
        }
        View root = page.requireView();
        assertTrue(AppStart.await(() -> header(root) != null));
        android.widget.TextView answer = AppStart.reach(activity, root, activity.getString(R.string.lj_service_lijidati));
        org.junit.Assert.assertNotNull("the report offers no 立即答题", answer);
        AppStart.tap(answer);

        // the test's dialog opens, with no question to page through
        assertTrue(AppStart.await(() -> activity.findViewById(R.id.vVp2) != null));
    }
}
