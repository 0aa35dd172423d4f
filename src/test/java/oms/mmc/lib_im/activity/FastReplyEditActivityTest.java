package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.databinding4.FastReplyEditBinding;
import app.databinding4.FastReplyListBinding;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.bean.FastReply;
import oms.mmc.lib_im.bean.FastReplyCate;
import oms.mmc.lib_im.fragment.FastReplyListFragment;

/**
 * The teacher's quick replies: a teacher signed in by the app's login opens them from the
 * workbench, adds one under a category of the back end's catalogue in the editor
 * (FastReplyEditActivity), which the back end keeps and the list then shows. The editor binds
 * through the lib_im data-binding mapper: an edited reply's text and category reach the views
 * only through the mapper's binding (FastReplyEditBinding2), and typing writes back.
 */
@RunWith(RobolectricTestRunner.class)
public class FastReplyEditActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    private FastReplyEditActivity open(FastReplyCate cate, FastReply reply) {
        FastReplyEditActivity.Companion.startUI(RuntimeEnvironment.getApplication(), cate, reply);
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FastReplyEditActivity.class.getName(), opened.getComponent().getClassName());
        return AppStart.open(Robolectric.buildActivity(FastReplyEditActivity.class, opened));
    }

    @Test
    public void aTeacherAddsAQuickReplyAndSeesItListed() {
        ImStore.Teacher teacher = ImStart.teacher("13911140001", "吴老师", 0);
        ImStart.im().replyCategories.put("greet", "问候");
        SuperMainActivity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        ActivityController<TeacherHomeActivity> workbench = ImStart.workbench(home);
        ActivityController<FastReplyListActivity> replies = Robolectric.buildActivity(FastReplyListActivity.class,
                new Intent(workbench.get(), FastReplyListActivity.class)).setup();
        FastReplyListFragment[] page = {null};
        assertTrue(AppStart.await(() -> {
            for (Fragment f : replies.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof FastReplyListFragment) page[0] = (FastReplyListFragment) f;
            }
            return page[0] != null;
        }));
        FastReplyListBinding list = (FastReplyListBinding) page[0].viewBinding;
        RecyclerView rows = list.recyclerView;
        ImStart.settle();
        assertEquals(0, rows.getChildCount()); // no row laid out

        AppStart.tap(list.tvAddFast);
        FastReplyEditActivity editor = AppStart.open(Robolectric.buildActivity(FastReplyEditActivity.class,
                ImStart.started(replies.get(), FastReplyEditActivity.class)));
        assertEquals("", editor.getViewBinding().etMessage.getText().toString());
        AppStart.type(editor.getViewBinding().etMessage, "您好，请稍等");
        AppStart.tap(editor.getViewBinding().btnConfirm);
        assertTrue(AppStart.await(editor::isFinishing));
        assertTrue(AppStart.await(() -> rows.getChildCount() == 1 && ImStart.laidOutRow(rows, "您好，请稍等") != null));
        assertNotNull(AppStart.shown(ImStart.laidOutRow(rows, 0), "您好，请稍等"));
        assertTrue(ImStart.im().replies.values().stream().anyMatch(r -> r.teacherId.equals(teacher.userId) && r.content.equals("您好，请稍等")));
        replies.pause().stop().destroy();
        workbench.pause().stop().destroy();
    }

    @Test
    public void editingAReplyShowsItsTextAndCategory() {
        FastReplyCate cate = new FastReplyCate("greet", "7", "Greetings");
        FastReply reply = new FastReply("r1", "Hello there", "greet", null, null, null, null);

        FastReplyEditActivity editor = open(cate, reply);
        FastReplyEditBinding binding = editor.getViewBinding();
        // The mapper hands back the layout's own binding (FastReplyEditBinding2), whose expressions fill the views.
        assertEquals("FastReplyEditBinding2", binding.getClass().getSimpleName());
        binding.executePendingBindings();

        assertEquals("Hello there", binding.etMessage.getText().toString());
        assertNotNull(AppStart.shown(((app.databinding4.FastReplyEditBinding2) binding).tvCategory, cate.getName()));
        // The counter follows the bound text: 11 characters.
        assertTrue(binding.tvLength.getText().toString(), binding.tvLength.getText().toString().startsWith("11/"));
        // Typing writes back into the view model the submit reads (two-way binding).
        AppStart.type(binding.etMessage, "See you");
        assertEquals("See you", editor.getViewModel().getEditContent().getValue());
    }
}
