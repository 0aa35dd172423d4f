/*
 * Shows the settings preference screen and handles every preference tap in onPreferenceClick by
 * comparing the preference key against fixed strings. onCreate loads the preference XML, attaches
 * this activity as click listener to each key it handles, and registers a receiver for the two
 * order result actions; onDestroy unregisters it. Order recovery runs RecoverTask on a new thread
 * through the shared AppState, throttled by the "isrecover" and "recover_time" values in the
 * default SharedPreferences.
 */
package oms.mmc.fortunetelling;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.Toast;

import com.umeng.analytics.b;

import oms.mmc.fortunetelling.core.AppState;
import oms.mmc.fortunetelling.core.FortuneSettingsStore;
import oms.mmc.fortunetelling.core.RecoverTask;
import oms.mmc.fortunetelling.core.UpdateChecker;
import oms.mmc.fortunetelling.ui.ShareHelper;
import oms.mmc.fortunetelling.widget.InfoDialog;

public class SettingActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {
    /**
     * Static, so a link set by one onCreate also applies to later instances; onCreate replaces it
     * only when the looked-up value is non-empty.
     */
    private static String qqUrl = "https://qqgroup.example/join";
    SharedPreferences preferences;
    /**
     * Created together with the activity; it must stay the same instance so the unregisterReceiver
     * call in onDestroy matches the registration in onCreate.
     */
    BroadcastReceiver orderReceiver = new OrderResultReceiver(this);

    private void recoverOrder() {
        final AppState appState = AppState.getInstance(this);
        // Starts a thread only while AppState reports no recovery in progress, so repeated taps do
        // not run two RecoverTasks at once.
        if (!appState.isRecovering) {
            new Thread(new RecoverTask(appState)).start();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更新在线参数，获取QQ群链接
        b.c(this);
        String url = b.d(this, "add_qq_url");
        url = url.trim();
        // An empty lookup result keeps the current link instead of clearing it.
        if (url != null && !url.equals("")) qqUrl = url;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        addPreferencesFromResource(R.xml.dramevex_setting);
        findPreference(TAG_AUTO_CHECK).setOnPreferenceClickListener(this);
        findPreference(TAG_NOTIFY_SETTING).setOnPreferenceClickListener(this);
        findPreference(TAG_BELNETOR_SETTING).setOnPreferenceClickListener(this);
        findPreference(TAG_CHECKUPDATE).setOnPreferenceClickListener(this);
        findPreference(TAG_CHANGE_INTRO).setOnPreferenceClickListener(this);
        findPreference(TAG_ABOUT_DRAMEVEX).setOnPreferenceClickListener(this);
        findPreference(EXIT_PREFERENCE).setOnPreferenceClickListener(this);
        findPreference("setting_share").setOnPreferenceClickListener(this);
        findPreference("setting_fankui").setOnPreferenceClickListener(this);
        findPreference(TAG_JIFEN).setOnPreferenceClickListener(this);
        findPreference("dramevex_order_recover").setOnPreferenceClickListener(this);
        findPreference("setting_add_qq").setOnPreferenceClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("dramevex_order_fail");
        filter.addAction("dramevex_order_suceess");
        // Registration here is paired with unregisterReceiver in onDestroy.
        registerReceiver(orderReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(orderReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 点击ActionBar的图标后关闭页面
        boolean returned;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                returned = true;
                break;
            default:
                returned = super.onOptionsItemSelected(item);
                break;
        }
        return returned;
    }

    // 跳转意图
    @Override
    public boolean onPreferenceClick(Preference preference) {
        // 自动检测更新
        if (TAG_AUTO_CHECK.equals(preference.getKey())) {
            // Flips the stored auto-check value and writes it under "is_auto_check_update"; commit
            // writes synchronously before the method returns.
            boolean isAutoCheckUpdate = !FortuneSettingsStore.instance.isAutoCheckUpdate();
            FortuneSettingsStore.instance.preferences.edit()
                    .putBoolean("is_auto_check_update", isAutoCheckUpdate).commit();
        } else if (TAG_NOTIFY_SETTING.equals(preference.getKey())) {
            startActivity(new Intent(this, NotifySettingActivity.class));
        } else if (TAG_BELNETOR_SETTING.equals(preference.getKey())) {
            startActivity(new Intent(this, BelnetorSettingActivity.class));
        } else if (TAG_CHECKUPDATE.equals(preference.getKey())) {
            UpdateChecker checker = new UpdateChecker(this);
            checker.checkUpdate();
        } else if (TAG_CHANGE_INTRO.equals(preference.getKey())) {
            ChangeIntroActivity.start(this);
        } else if (TAG_ABOUT_DRAMEVEX.equals(preference.getKey())) {
            InfoDialog dialog = new InfoDialog(this, R.style.OMSMMCTransparentDialog, "about");
            dialog.show();
        } else if (EXIT_PREFERENCE.equals(preference.getKey())) {
            finish();
        } else if (TAG_JIFEN.equals(preference.getKey())) {
            InfoDialog dialog1 = new InfoDialog(this, R.style.OMSMMCTransparentDialog, "Jifen");
            dialog1.show();
        } else if ("setting_share".equals(preference.getKey())) {
            ShareHelper.shareApp(this);
        } else if ("setting_fankui".equals(preference.getKey())) {
            Intent intent = new Intent();
            intent.setClass(SettingActivity.this, FeedBackActivity.class);
            com.umeng.fb.a_2 agent = new com.umeng.fb.a_2(this);
            intent.putExtra("conversation_id", agent.a().d);
            startActivity(intent);
        } else if ("dramevex_order_recover".equals(preference.getKey())) {
            // A "recover_time" of -1 (never stored) always starts recovery; otherwise the wait
            // before another run depends on "isrecover".
            boolean isrecover = preferences.getBoolean("isrecover", false);
            long now = System.currentTimeMillis();
            long lastRecoverTime = preferences.getLong("recover_time", -1);
            if (lastRecoverTime == -1) {
                recoverOrder();
            } else {
                if (isrecover) {
                    // 21600000 ms is 6 hours: after a recovery marked successful, a tap within 6
                    // hours only shows the "complete" toast.
                    if (now - lastRecoverTime > 21600000) {
                        recoverOrder();
                    } else {
                        Toast.makeText(this, R.string.dramevex_recover_complete, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // 120000 ms is 2 minutes: with "isrecover" false, a tap 90 seconds after the
                    // last run (90000 < 120000) shows the "no order" toast instead of starting
                    // recovery.
                    if (now - lastRecoverTime > 120000) {
                        recoverOrder();
                    } else {
                        Toast.makeText(this, R.string.dramevex_recover_complete_no_order, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if ("setting_add_qq".equals(preference.getKey())) {
            Intent qqIntent = new Intent(Intent.ACTION_VIEW);
            new StringBuilder("QQ_URL:").append(qqUrl);
            // Opens the stored group link with ACTION_VIEW, so any app that handles that URI can
            // receive it.
            qqIntent.setData(Uri.parse(qqUrl));
            startActivity(qqIntent);
            b.b(this, "add_dramevex_qq");
        }
        // Returns true for every key, marking each click as handled.
        return true;
    }

    // 设置项的 key
    private static final String TAG_AUTO_CHECK = "auto_check_update";

    private static final String TAG_NOTIFY_SETTING = "notify_setting";

    private static final String TAG_BELNETOR_SETTING = "belnetor_setting";

    private static final String TAG_CHECKUPDATE = "check_update";

    private static final String TAG_CHANGE_INTRO = "change_intro";

    private static final String TAG_ABOUT_DRAMEVEX = "about_dramevex";

    private static final String EXIT_PREFERENCE = "exit_setting";

    private static final String TAG_JIFEN = "setting_jifen";
}
