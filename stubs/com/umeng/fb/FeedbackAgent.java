// Stand-in for Umeng Feedback (discontinued, not served): hands out the device's conversation, whose
// messages FeedbackFragment keeps.
package com.umeng.fb;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.model.Conversation;

import java.util.UUID;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The conversation of this device, made once and then kept. */
    public Conversation getDefaultConversation() {
        SharedPreferences prefs = context.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
        String id = prefs.getString("default_conversation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("default_conversation_id", id).apply();
        }
        return new Conversation(id);
    }
}
