/*
 * Handles VIEW intents by their URI's "type" query parameter and shows no UI of its own. "plug"
 * starts the activity class named in the "activity" parameter, and "web" opens the "link"
 * parameter through SuperIntentManage. Every path ends in finish.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;

/**
 * 处理外部链接：按 type 参数打开本地界面或网址。
 */
public class WebGoToActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                String type = data.getQueryParameter("type");

                if ("plug".equals(type)) {
                    try {
                        String activity = data.getQueryParameter("activity");
                        if (activity == null) { finish(); return; }
                        // Checks that the named class loads before starting it. If it does not,
                        // the stack trace is printed and nothing is started.
                        Class.forName(activity);
                        Intent intent2 = new Intent();
                        intent2.setClassName(this, activity);
                        startActivity(intent2);
                        finish();
                        return;
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    finish();
                } else if ("web".equals(type)) {
                    String link = data.getQueryParameter("link");
                    SuperIntentManage.INSTANCE.openUrl(this, link);
                    finish();
                }
            }

        }
        finish();
    }
}
