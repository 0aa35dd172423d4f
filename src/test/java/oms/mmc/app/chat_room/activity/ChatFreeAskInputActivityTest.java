package oms.mmc.app.chat_room.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import oms.mmc.fortunetelling.app.AppStart;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lingji.backend.BackendServer;
import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.bean.ChatFreeAskResultBean;

/**
 * The free-ask question screen, opened as the user form opens it (its startActivity with the
 * user's bean): a blank question is refused with its hint, and the counter follows the text.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFreeAskInputActivityTest {

    @Test
    public void blankQuestionIsRefusedAndTheCounterFollowsTheText() {
        BackendServer.ensureStarted();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatFreeAskResultBean user = new ChatFreeAskResultBean();
        user.setUserName("李四");
        ChatFreeAskInputActivity.Companion.startActivity(host, user);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertNotNull(opened);

        ActivityController<ChatFreeAskInputActivity> controller = Robolectric.buildActivity(ChatFreeAskInputActivity.class, opened).setup();
        ChatFreeAskInputActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText question = screen.findViewById(R.id.vEtQuestion);
        question.setText("   ");
        AppStart.tap(screen.findViewById(R.id.vStvAskNow));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.chatHintInputAskQuestion), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        question.setText("今年事业如何");
        assertEquals("6/500", ((TextView) screen.findViewById(R.id.vTvNum)).getText().toString());

        controller.pause().stop().destroy();
    }
}
