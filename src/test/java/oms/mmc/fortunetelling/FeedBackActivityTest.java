package oms.mmc.fortunetelling;

import static org.junit.Assert.assertEquals;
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

import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.StringRes;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old shell's feedback screen: opened for a conversation it titles itself and shows that
 * conversation in its container; a new intent reloads the conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void showsTheConversationAndReloadsItOnANewIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("conversation_id", "old-7");
        ActivityController<FeedBackActivity> controller = AppStart.keep(Robolectric.buildActivity(FeedBackActivity.class, intent).setup());
        FeedBackActivity activity = controller.get();

        assertEquals(activity.getString(StringRes.dramevex_feedback), activity.getTitleView().getText().toString());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(IdRes.dramevex_feedback_container);
        assertTrue(fragment instanceof FeedbackFragment);
        FeedbackFragment feedback = (FeedbackFragment) fragment;
        assertTrue(feedback.send("求签结果打不开"));

        controller.newIntent(intent);
        assertEquals(1, feedback.getMessages().length());
        assertEquals("求签结果打不开", feedback.getMessages().optString(0));
    }

    @Test
    public void aNewIntentAfterRecreationReloadsTheConversation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)
                .putExtra("conversation_id", "old-8");
        ActivityController<FeedBackActivity> controller = AppStart.keep(Robolectric.buildActivity(FeedBackActivity.class, intent).setup());
        controller.recreate();
        FeedbackFragment feedback = (FeedbackFragment) controller.get().getSupportFragmentManager().findFragmentById(IdRes.dramevex_feedback_container);
        assertTrue(feedback.send("求签结果打不开"));

        controller.newIntent(intent);
        assertEquals("求签结果打不开", feedback.getMessages().optString(0));
    }
}
