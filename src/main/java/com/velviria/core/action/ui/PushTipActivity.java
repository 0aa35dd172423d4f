package com.velviria.core.action.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.action.ActionDispatcher;
import app.action.ActionHandler;
import app.action.CustomerEventHandler;

/**
 * 推送交互事件（108，id 为 1）：提示 "title"/"content"，用户确认后交给动作调度器执行
 * "action"/"actioncontent"。
 */
public class PushTipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String actionContent = getIntent().getStringExtra("actionContent");
        if (TextUtils.isEmpty(actionContent)) {
            finish();
            return;
        }
        final JSONObject json;
        try {
            json = new JSONObject(actionContent);
        } catch (JSONException e) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(json.optString("title", null))
                .setMessage(json.optString("content"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String action = json.optString("action");
                    if (!TextUtils.isEmpty(action)) {
                        ActionDispatcher dispatcher = new ActionDispatcher();
                        ActionHandler handler = CustomerEventHandler.messageHandlerBiz;
                        if (handler != null) {
                            dispatcher.setiMessageHandlerBiz(handler);
                        }
                        dispatcher.dealAction(getApplicationContext(), action, json.optString("actioncontent"));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
