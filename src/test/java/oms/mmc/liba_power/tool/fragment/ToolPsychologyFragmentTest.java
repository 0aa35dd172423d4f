package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.databinding2.ToolBinderEvaluation1Binding;
import app.databinding2.ToolEvaluationBinding2;

import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import lingji.backend.PowerStore;
import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder;
import oms.mmc.liba_power.tool.vm.ToolPsychologyVM;

/**
 * The five-type personality test as the router opens it from the home shell (ACTION_WUTAIRENGE:
 * the fun-test hub on its psychology tab for product "wu_tai_ren_ge"), with the test the back end
 * holds: a signed-in member's tap on a locked reading (立即解锁) starts the answering, the user
 * answers its questions, the answers are kept and their record id remembered, and the trait scores
 * are the counts of the chosen answers' types, and the member's readings open; a non-member's tap on a
 * locked reading offers the membership, and the readings stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolPsychologyFragmentTest {

    private final PowerStore tests = BackendServer.ensureStarted().power().store();
    private String key;

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @After
    public void tearDown() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        tests.psychologyTests.clear();
        tests.psychologyRecords.clear();
        if (key != null) MmkvStore.INSTANCE.removeKey(key);
    }

    /** The report's trait reading (你的性格特质分析) as the page lays it out, drawn up to it by a finger. */
    private ToolBinderEvaluation1Binding traitsShown() {
        android.widget.TextView title = AppStart.reach(activity, page.requireView(), "你的性格特质分析");
        org.junit.Assert.assertNotNull("the report shows no 你的性格特质分析", title);
        return DataBindingUtil.findBinding(title);
    }

    /** The report's trait reading (你的性格特质分析) that the view model holds: its comparison (compare) never shows. */
    private static ToolEvaluation1Binder.EvaluationItem traits(ToolPsychologyVM vm) {
        for (Object o : vm.getLiveItemList().getValue()) {
            if (o instanceof ToolEvaluation1Binder.EvaluationItem && "你的性格特质分析".equals(((ToolEvaluation1Binder.EvaluationItem) o).getTitle())) {
                return (ToolEvaluation1Binder.EvaluationItem) o;
            }
        }
        return null;
    }

    private ToolFunGatherActivity activity;
    private ToolPsychologyFragment page;
    private ToolPsychologyVM vm;

    /**
     * The test the back end holds, and its page as the router opens it from the home shell for a user signed in
     * with phone, a member (whose term the test grants) or none.
     */
    private void openTheTest(String phone, boolean member) {
        PowerStore.PsychologyTest test = new PowerStore.PsychologyTest();
        test.productId = "wu_tai_ren_ge";
        test.id = "set-5";
        test.name = "五态人格";
        test.description = "";
        test.questions.add("遇事你会？");
        test.answers.add(List.of(new String[]{"A", "A", "马上动手", "火"}, new String[]{"B", "B", "先想一想", "水"}));
        test.questions.add("休息时你？");
        test.answers.add(List.of(new String[]{"A", "A", "去运动", "火"}, new String[]{"B", "B", "读本书", "木"}));
        tests.psychologyTests.put(test.productId, test);
        BackendStore.User user = BackendServer.ensureStarted().store().newUser();
        user.phone = phone;
        if (member) BackendServer.ensureStarted().shop().store().grantVip(user.id, "vip", "会员", 30); // the test's own grant
        Activity home = AppStart.home();
        AppStart.signIn(user.phone);
        key = "key_psychology_last_record_id" + "wu_tai_ren_ge" + LoginManage.INSTANCE.getUserId();
        shadowOf(home).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_WUTAIRENGE, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        activity = screen.get();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolPsychologyFragment
                    && "wu_tai_ren_ge".equals(f.getArguments().getString("extra_key_type"))) {
                page = (ToolPsychologyFragment) f;
            }
        }
        vm = new ViewModelProvider(page).get(ToolPsychologyVM.class);
        // the test's title heads the report
        android.widget.TextView title = AppStart.reach(activity, page.requireView(), "五态人格测评");
        org.junit.Assert.assertNotNull("the report shows no 五态人格测评", title);
        assertTrue(DataBindingUtil.findBinding(title) instanceof ToolEvaluationBinding2);
    }

    @Test
    public void theChosenAnswersTypesGiveTheTraitScores() {
        // a member's tap on a locked reading starts the answering
        openTheTest("13800138045", true);
        android.widget.TextView unlock = AppStart.reach(activity, page.requireView(), activity.getString(R.string.lj_service_lijijiesuo));
        org.junit.Assert.assertNotNull("the readings offer no 立即解锁", unlock);
        AppStart.tap(unlock);
        assertTrue(AppStart.await(() -> activity.findViewById(R.id.vVp2) != null));
        ViewPager2 pages = activity.findViewById(R.id.vVp2);
        for (int i = 0; i < 2; i++) {
            int at = i;
            AppStart.await(() -> pages.getCurrentItem() == at);
            RecyclerView list = (RecyclerView) pages.getChildAt(0);
            ViewGroup options = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.vRg);
            AppStart.tap(options.getChildAt(0));
        }
        AppStart.tap(activity.findViewById(R.id.vATvAfter));
        assertTrue(AppStart.await(() -> activity.findViewById(R.id.vTvConfirm) != null));
        AppStart.tap(activity.findViewById(R.id.vTvConfirm));

        // the answers are kept for the set the page showed (set-5, the test of wu_tai_ren_ge), their record id remembered
        assertTrue(AppStart.await(() -> tests.psychologyRecords.values().stream().anyMatch(r -> "wu_tai_ren_ge".equals(r.productId))));
        PowerStore.PsychologyRecord saved = tests.psychologyRecords.values().stream().filter(r -> "wu_tai_ren_ge".equals(r.productId)).findFirst().get();
        assertTrue(AppStart.await(() -> saved.id.equals(MmkvStore.INSTANCE.getStringData(key)))); // once the answer reaches the app
        assertEquals("[\"A\",\"A\"]", saved.answers);
        // the trait chart shows fire first, at 2 (its y labels 8 to 0, then each trait's name, then each one's score)
        assertTrue(AppStart.await(() -> AppStart.drawn(traitsShown().vRLinearGraphView).size() > 5));
        List<String> chart = AppStart.drawn(traitsShown().vRLinearGraphView);
        int traitsDrawn = (chart.size() - 5) / 2;
        assertEquals("火", chart.get(5));
        assertEquals("2", chart.get(5 + traitsDrawn));
        assertEquals("100", traits(vm).getScoreList().get(0).getCompare()); // the comparison never reaches the screen
        assertFalse(AppStart.onScreen(traitsShown().lockView)); // answered by a member, the reading opens
    }

    @Test
    public void aNonMembersTapOnALockedReadingOffersTheMembershipAndTheReadingsStayLocked() {
        openTheTest("13800138049", false);
        shadowOf(activity).clearNextStartedActivities();
        android.widget.TextView unlock = AppStart.reach(activity, page.requireView(), activity.getString(R.string.lj_service_lijijiesuo));
        org.junit.Assert.assertNotNull("the readings offer no 立即解锁", unlock);
        AppStart.tap(unlock);
        assertTrue(AppStart.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertTrue(activity.findViewById(R.id.vVp2) == null); // no questions
        assertTrue(AppStart.onScreen(traitsShown().lockView));
    }
}
