package com.velviria.core.action.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送动作 107：弹出提示框。"data" 是 {"title": .., "content": ..}，或直接是要提示的文字。
 */
public class TipDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            finish();
            return;
        }
        String title = null;
        String content = data;
        try {
            JSONObject json = new JSONObject(data);
            title = json.optString("title", null);
            content = json.optString("content", data);
        } catch (JSONException ignored) {
            // 不是 JSON 时整段文字作为提示内容
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
