package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.databinding4.FastReplyEditBinding;
import app.dramevex.ModuleRouter;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.lib_im.bean.FastReply;
import oms.mmc.lib_im.bean.FastReplyCate;

/**
 * The teacher's fast-reply editor, opened the way the reply list opens it (FastReplyEditActivity.startUI).
 * Its layout binds through the lib_im data-binding mapper: the reply's text and category reach the views
 * only through the mapper's binding (FastReplyEditBinding2).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FastReplyEditActivityTest.App.class)
public class FastReplyEditActivityTest {

    public static class App extends BaseLingJiApplication {
        @Override public ModuleRouter getPluginService() { return null; }
        @Override public boolean isDebug() { return false; }
    }

    private FastReplyEditActivity open(FastReplyCate cate, FastReply reply) {
        App app = (App) RuntimeEnvironment.getApplication();
        FastReplyEditActivity.Companion.startUI(app, cate, reply);
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(FastReplyEditActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(FastReplyEditActivity.class, opened).setup().get();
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
        assertEquals(cate, editor.getViewModel().getPickerCateData().getValue());
        // The counter follows the bound text: 11 characters.
        assertTrue(binding.tvLength.getText().toString(), binding.tvLength.getText().toString().startsWith("11/"));
    }

    @Test
    public void aNewReplyStartsEmptyAndTypingWritesBackToTheViewModel() {
        FastReplyEditActivity editor = open(new FastReplyCate("greet", "7", "Greetings"), null);
        FastReplyEditBinding binding = editor.getViewBinding();
        binding.executePendingBindings();

        assertEquals("", binding.etMessage.getText().toString());
        binding.etMessage.setText("See you");
        // Two-way binding: the edit goes back into the view model the submit reads.
        assertEquals("See you", editor.getViewModel().getEditContent().getValue());
    }
}
