/*
 * Acts as a routing entry point with no UI of its own: onCreate reads the incoming intent's action
 * and extras, starts the matching screen or plugin, then finishes itself. Users without base info
 * are sent to MainActivity first. Notification-style UI_VIEW intents pick a target from
 * "action_code", SHOW_YUNSHI opens MyImmortalActivity, and SHOW_PLUGIN_FROM_PACKAGENAME opens the
 * named plugin.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.analytics.b;

import java.util.Calendar;

import oms.mmc.fortunetelling.core.AppManager;
import oms.mmc.fortunetelling.core.AppState;
import oms.mmc.util.StringUtils;

public class UIControllerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final AppState appState = new AppState(this);
        // 是否基础信息
        if (!appState.hasBaseInfo()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        Intent intent = getIntent();
        String intentAction = intent.getAction();

        // "action_code" selects the target and "action_data" carries an optional URL, used only by
        // "Wap".
        if ("oms.mmc.fortunetelling.ACTION_UI_VIEW".equals(intentAction)) {
            String viewName = intent.getStringExtra("action_code");
            String data = intent.getStringExtra("action_data");

            if ("Wap".equals(viewName)) {
                // A URL opens directly; otherwise MainActivity opens on the page at
                // MainActivity.wapPageIndex.
                if (data != null) {
                    MainActivity.openUrl(this, data);
                } else {
                    Intent toAppIntent = new Intent(this, MainActivity.class);
                    toAppIntent.setAction("oms.mmc.fortunetelling_PLUGIN_BACK");
                    toAppIntent.putExtra("pager_index", MainActivity.wapPageIndex);
                    startActivity(toAppIntent);
                }
            } else {
                // This intent, with pager_index 0, is started only by the "NewYear" branch; the
                // plugin branches ignore it.
                Intent toAppIntent = new Intent(this, MainActivity.class);
                toAppIntent.setAction("oms.mmc.fortunetelling_PLUGIN_BACK");
                toAppIntent.putExtra("pager_index", 0);

                Calendar mCalendar = Calendar.getInstance();
                int mYear = mCalendar.get(Calendar.YEAR);
                int mMonth = mCalendar.get(Calendar.MONTH);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, hence the + 1: month index 0 is written as 1.
                String title = mYear + "年" + (mMonth + 1) + "月" + day + "日";

                String packName = null;
                if ("HuangDaXian".equals(viewName)) {
                    packName = "oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian";
                    b.a(UIControllerActivity.this, "daily_notify_click", title + ":黄大仙节日通知");
                    AppManager.openPlugin(this, packName);
                } else if ("Wish".equals(viewName)) {
                    packName = "oms.mmc.fortunetelling.measuringtools.wishwall";
                    b.a(UIControllerActivity.this, "daily_notify_click", title + ":许愿墙节日通知");
                    AppManager.openPlugin(this, packName);
                } else if ("QiFuTai".equals(viewName)) {
                    packName = "oms.mmc.fortunetelling.pray.qifutai";
                    b.a(UIControllerActivity.this, "daily_notify_click", title + ":祈福台节日通知");
                    AppManager.openPlugin(this, packName);
                } else if ("DaDeFuYun".equals(viewName)) {
                    packName = "oms.mmc.fortunetelling.fate.fu";
                    b.a(UIControllerActivity.this, "daily_notify_click", title + ":大德节日通知");
                    AppManager.openPlugin(this, packName);
                } else if ("GuanYin".equals(viewName)) {
                    packName = "oms.mmc.fortunetelling.hexagramssign.guanyinlingqian";
                    b.a(UIControllerActivity.this, "daily_notify_click", title + ":观音节日通知");
                    AppManager.openPlugin(this, packName);
                } else if ("NewYear".equals(viewName)) {
                    // "NewYear" logs under its own event key with just the date, while the plugin
                    // branches append the plugin label to the date.
                    b.a(UIControllerActivity.this, "newyear_notify_click", title);
                    startActivity(toAppIntent);
                } else {
                    AppManager.openPlugin(this, packName);
                }
            }
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_YUNSHI".equals(intentAction)) {
            Intent showYunShi = new Intent(this, MyImmortalActivity.class);
            // NEW_TASK is added for this target and position 1 is passed to MyImmortalActivity.
            showYunShi.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            showYunShi.putExtra("position", 1);
            startActivity(showYunShi);
        } else if ("oms.mmc.fortunetelling.ACTION_SHOW_PLUGIN_FROM_PACKAGENAME".equals(intentAction)) {
            String packageName = intent.getStringExtra("package_name");
            // An empty or missing package name skips opening, and the activity still finishes.
            if (!StringUtils.isEmpty(packageName)) {
                AppManager.openPlugin(this, packageName);
            }
        }
        // Every branch that reaches here finishes this activity, so it never stays on the back
        // stack.
        finish();
    }

}
