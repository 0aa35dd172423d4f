package oms.mmc.liba_power.tool.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendServer;
import lingji.backend.BackendStore;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.liba_power.tool.activity.ToolFunGatherActivity;
import oms.mmc.liba_power.tool.vm.ToolAnswerBookVM;

/**
 * The book of answers as the router opens it (ACTION_TOOL_DAANZHISHU: the fun-test hub on its
 * answer-book tab): asking draws one of the book's answers from the back end and keeps it for the
 * reveal.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolAnswerBookFragmentTest {

    private BackendStore store;

    /** The screen a test opens; closed after the test, which cancels the requests it started. */
    private ActivityController<ToolFunGatherActivity> screen;

    @Before
    public void setUp() {
        store = BackendServer.ensureStarted().store();
    }

    @After
    public void closeScreen() {
        if (screen != null) screen.pause().stop().destroy();
        AppStart.close();
    }

    @Test
    public void askingDrawsAnAnswerFromTheBook() {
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
        ToolAnswerBookVM vm = new ViewModelProvider(page).get(ToolAnswerBookVM.class);
        assertEquals("", vm.getAnswer());

        page.getViewBinding().vATvGet.performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (vm.getAnswer().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        List<String> book = new ArrayList<>();
        for (String[] answer : store.answerBook) book.add(answer[0]);
        assertTrue(vm.getAnswer(), book.contains(vm.getAnswer()));
    }
}
