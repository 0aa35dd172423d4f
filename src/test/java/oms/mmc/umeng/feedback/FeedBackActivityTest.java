package oms.mmc.umeng.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.umeng.fb.fragment.FeedbackFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import mmc.oms.umengfeedback.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * Feedback opened for a conversation: the title bar names it and the conversation screen keeps the
 * user's messages under that conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class FeedBackActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void opensConversationAndKeepsMessages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("conversation_id", "c-42");
        FeedBackActivity activity = AppStart.open(Robolectric.buildActivity(FeedBackActivity.class, intent));

        assertEquals(activity.getString(R.string.umeng_fb_title), activity.getTitleView().getText().toString());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull(fragment);
        FeedbackFragment feedback = (FeedbackFragment) fragment;

        assertFalse(feedback.send("   "));
        assertTrue(feedback.send("页面打不开"));
        assertEquals(1, feedback.getMessages().length());

        FeedBackActivity again = AppStart.open(Robolectric.buildActivity(FeedBackActivity.class, intent));
        FeedbackFragment reopened = (FeedbackFragment) again.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("页面打不开", reopened.getMessages().optString(0));
    }

    @Test
    public void aNewIntentAfterRecreationReloadsTheConversation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("conversation_id", "c-43");
        ActivityController<FeedBackActivity> controller = AppStart.keep(Robolectric.buildActivity(FeedBackActivity.class, intent).setup());
        controller.recreate();
        FeedbackFragment feedback = (FeedbackFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(feedback.send("页面打不开"));

        controller.newIntent(intent);
        assertEquals("页面打不开", feedback.getMessages().optString(0));
    }
}
