package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import oms.mmc.liba_power.R;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import app.databinding2.ToolAnswerBookBinding;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;

/**
 * The book of answers as the router opens it (ACTION_TOOL_DAANZHISHU: the fun-test hub on its
 * answer-book tab): asking draws one of the book's answers from the back end, and once the reveal's
 * animation (a placeholder served here) has played, the page shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolAnswerBookFragmentTest {

    private BackendStore store;

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @Before
    public void setUp() {
        store = BackendServer.ensureStarted().store();
        store.answerBook.add(new String[]{"顺其自然", "Let it be"}); // the operator's book of one answer
    }

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
        store.answerBook.clear();
    }

    @Test
    public void askingShowsAnAnswerFromTheBook() {
        Activity host = AppStart.home();
        shadowOf(host).clearNextStartedActivities();
        SuperIntentManage.INSTANCE.openModule(host, ActionConstants.ACTION_TOOL_DAANZHISHU, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ToolFunGatherActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(ToolFunGatherActivity.class, intent).setup();
        ToolFunGatherActivity activity = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        ToolAnswerBookFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolAnswerBookFragment) page = (ToolAnswerBookFragment) f;
        }
        TextView shown = ((ToolAnswerBookBinding) page.getViewBinding()).answerText;
        assertEquals("", shown.getText().toString());

        View root = page.requireView();
        assertEquals(page.getViewBinding().vATvGet, AppStart.shown(root, "获取答案"));
        AppStart.tap(page.getViewBinding().vATvGet);
        assertTrue(AppStart.await(() -> AppStart.shown(root, "顺其自然") != null));
        assertEquals(page.getViewBinding().vATvAgainTest, AppStart.shown(root, activity.getString(R.string.lj_service_again_test_tip)));
    }
}
