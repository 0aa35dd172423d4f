// Stand-in for Umeng Feedback (discontinued, not served): a conversation screen. The user's messages
// are kept in preferences under the conversation id (there is no feedback server here); a(id) makes
// the fragment and f_() reloads the conversation.
package com.umeng.fb.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;

public class FeedbackFragment extends Fragment {

    public static final String ARG_CONVERSATION_ID = "conversation_id";
    public static final String DEFAULT_CONVERSATION = "default";

    private LinearLayout messagesView;
    private EditText input;

    public static FeedbackFragment a(String conversationId) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONVERSATION_ID, TextUtils.isEmpty(conversationId) ? DEFAULT_CONVERSATION : conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    private String conversationId() {
        Bundle args = getArguments();
        String id = args == null ? null : args.getString(ARG_CONVERSATION_ID);
        return TextUtils.isEmpty(id) ? DEFAULT_CONVERSATION : id;
    }

    private SharedPreferences prefs() {
        return requireContext().getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE);
    }

    /** The messages sent in this conversation, oldest first. */
    public JSONArray getMessages() {
        try {
            return new JSONArray(prefs().getString(conversationId(), "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /** Adds a message to the conversation; a blank one is ignored. Returns whether it was kept. */
    public boolean send(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        JSONArray messages = getMessages();
        messages.put(text.trim());
        prefs().edit().putString(conversationId(), messages.toString()).apply();
        f_();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        messagesView = new LinearLayout(context);
        messagesView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messagesView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        input = new EditText(context);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> {
            if (send(input.getText().toString())) {
                input.setText("");
            }
        });
        root.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        f_();
    }

    /** Reloads the conversation into the list. */
    public void f_() {
        if (messagesView == null || getContext() == null) {
            return;
        }
        messagesView.removeAllViews();
        JSONArray messages = getMessages();
        for (int i = 0; i < messages.length(); i++) {
            TextView item = new TextView(getContext());
            item.setText(messages.optString(i));
            messagesView.addView(item);
        }
    }
}
