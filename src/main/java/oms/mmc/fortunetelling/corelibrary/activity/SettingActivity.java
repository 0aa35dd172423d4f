/*
 * Runs the settings screen. onCreate inflates the layout and creates the permission manager; then
 * initView fills the version label and cache size and wires the agreement links, after which the
 * reminder icon and the young-mode entry are set up. In debug builds initView also reveals a tools
 * panel that shows push tokens and device and user ids, with inputs that open a typed web address
 * or module and remember them in shared preferences. onClickSetting dispatches taps by view id.
 * The overlay toggle may leave for the system permission screen and finish in onActivityResult
 * with request code 100. The version check goes through permissionManager, which relies on
 * onRequestPermissionsResult to forward results.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.umeng.analytics.MobclickAgent;
import com.vivo.push.PushClient;

import external.service.login.core.manager.LoginManager;
import external.service.push.core.OppoPushManager;
import external.service.push.core.token.PushTokenHelper;
import external.storage.core.db.LocalDatabaseManager;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver;

import app.storage.AppConstants;
import shared.common.fortune.core.config.AppSettingsProvider;
import shared.common.fortune.core.config.CacheManager;
import shared.common.fortune.core.stat.StatEvents;
import shared.common.fortune.core.ui.ShareHelper;
import shared.common.fortune.core.ui.base.FortuneBaseActivity;
import shared.common.fortune.core.util.AppInfoUtil;
import shared.common.fortune.core.util.NotificationPrefs;
import shared.common.fortune.core.util.SharedPrefsUtil;
import shared.common.fortune.core.util.StatisticsUtil;
import shared.common.fortune.core.util.StringUtils;
import shared.common.fortune.module.router.RouterNavigator;
import oms.mmc.permissionshelper.PermissionListener;
import shared.common.permission.PermissionManager;
import shared.common.toast.ToastSettings;
import shared.common.tools.DeviceIdUtil;
import shared.common.tools.LogUtil;
import shared.common.tools.MarketUtil;
import shared.common.tools.SafeClickListener;
import shared.common.tools.SpPrefs;
import shared.common.update.version.VersionChecker;
import shared.common.young.navigation.YoungModeNavigator;

public class SettingActivity extends FortuneBaseActivity {

    /**
     * Address opened by the fans entry; it is public and not final, so other code can replace it
     * before the tap.
     */
    public static String followUrl = "http://m.fortune-app.example/follow/";

    /**
     * Shows the reminder state; it must be assigned before updateNotificationIcon runs, and
     * onCreate does this before the first call.
     */
    public ImageView jieriImage;
    /**
     * Assigned in initView just before updateCacheSize first uses it.
     */
    public TextView clearCacheText;
    /**
     * Label of the debug overlay toggle; it is found in every build but made visible only in
     * debug, and its text follows the isOpenUmengWindow preference.
     */
    public TextView umengEntry;
    /**
     * Created in onCreate; the version check and onRequestPermissionsResult both need it to be
     * non-null.
     */
    public PermissionManager permissionManager;

    @Override
    public void styleTitle(TextView tvTitle) {
        super.styleTitle(tvTitle);
        tvTitle.setText(R.string.dramevex_drawer_list_setting);
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    public final void initView(){
        umengEntry = findViewById(R.id.dramevex_umeng_entry);
        TextView versionCode = findViewById(R.id.version_text);
        clearCacheText = findViewById(R.id.dramevex_setting_clear_cache);
        // Example: a version name of 3.2.1 is shown as V3.2.1.
        versionCode.setText("V" + AppInfoUtil.getVersionName(getApplication()));
        updateCacheSize();
        // Everything in this block is debug-only; other builds go straight on to wiring the
        // agreement links.
        if (LogUtil.Debug) {
            umengEntry.setVisibility(View.VISIBLE);
            // The stored flag defaults to false, so a fresh install shows the closed label.
            if ((boolean) SpPrefs.get(this, "isOpenUmengWindow", false)) {
                umengEntry.setText("友盟悬浮窗（开）");
            } else {
                umengEntry.setText("友盟悬浮窗（关）");
            }
            findViewById(R.id.view_umeng).setVisibility(View.VISIBLE);
            findViewById(R.id.view_webview).setVisibility(View.VISIBLE);
            EditText umengToken = findViewById(R.id.et_umeng_token);
            umengToken.setText(PushTokenHelper.getDeviceToken(this));
            EditText oppoToken = findViewById(R.id.et_oppo_token);
            oppoToken.setText(OppoPushManager.getInstance().getOppoToken(this));
            EditText vivoToken = findViewById(R.id.et_vivo_token);
            vivoToken.setText(PushClient.getInstance(this).getRegId());
            EditText webUrlInput = findViewById(R.id.et_webview);
            // Each input is restored from the value saved on its last button press, and is empty
            // if none was saved.
            String lastRouter = (String) SharedPrefsUtil.get(this, "dramevex_setting_web_url", "");
            webUrlInput.setText(lastRouter);
            EditText moduleName = findViewById(R.id.edt_modulename);
            String lastModule = (String)SharedPrefsUtil.get(this,"dramevex_setting_module_name","");
            moduleName.setText(lastModule);
            EditText moduleData = findViewById(R.id.edt_data);
            String lastData = (String)SharedPrefsUtil.get(this,"dramevex_setting_module_data","");
            moduleData.setText(lastData);
            Button webBtn = findViewById(R.id.btn_webview);
            webBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The address is saved untrimmed but opened trimmed, so surrounding spaces
                    // stay in the stored text.
                    SharedPrefsUtil.put(SettingActivity.this, "dramevex_setting_web_url", webUrlInput.getText().toString());
                    RouterNavigator.gotoOnlineListPage(getActivity(), webUrlInput.getText().toString().trim());
                }
            });
            View moduleBtn = findViewById(R.id.btn_module);
            moduleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both fields are read again at click time, so edits made after setup are
                    // used.
                    String lastModule = ((EditText)findViewById(R.id.edt_modulename)).getText().toString();
                    String data = ((EditText)findViewById(R.id.edt_data)).getText().toString();
                    // An empty module name does nothing; the name and data are saved only after
                    // openModule has been called.
                    if(!StringUtils.isEmpty(lastModule)){
                        RouterNavigator.getInstance().openModule(SettingActivity.this, lastModule,data);
                        SharedPrefsUtil.put(SettingActivity.this, "dramevex_setting_module_name", lastModule);
                        SharedPrefsUtil.put(SettingActivity.this, "dramevex_setting_module_data", data);

                    }
                }
            });
            if (AppConstants.IS_TEST_URL) {
                TextView testUrl = findViewById(R.id.tv_testurl);
                testUrl.setText("测试服接口");
            } else {
                TextView testUrl = findViewById(R.id.tv_testurl);
                testUrl.setText("正式服接口");
            }
            findViewById(R.id.debug_user_lt).setVisibility(View.VISIBLE);
            EditText userLt = findViewById(R.id.debug_user_et);
            // The text starts with the device id; when user info exists, the user id, user-center
            // id and token follow, each on its own line.
            String userInfo = DeviceIdUtil.getUniqueId(getApplicationContext());
            TalvavanUserInFo inFo = LoginManager.getMsgHandler().getUserInFo();
            if (inFo != null) {
                userInfo = userInfo + "\n" + inFo.getUserId() + "\n" + LoginManager.getMsgHandler().getUserInFo().getUserCenterId() + "\n" + LoginManager.getMsgHandler().getToken();
            }
            userLt.setText(userInfo);
        }

        findViewById(R.id.talvavan_login_accept_tv).setOnClickListener(v -> {
            //隐私协议
            startActivity(new Intent(SettingActivity.this, PrivateAgreementActivity.class));
        });

        findViewById(R.id.talvavan_login_accept_user_tv).setOnClickListener(v -> {
            //用户协议
            startActivity(new Intent(SettingActivity.this, UserAgreementActivity.class));
        });

    }

    /**
     * Requests the external-storage write permission with request code 1 before querying version
     * info. The listener runs through permissionManager once the result is forwarded from
     * onRequestPermissionsResult, and a denial does nothing.
     */
    public final void checkVersionWithPermission() {
        permissionManager.setPermissionsListener(new PermissionListener() {
            @Override
            public void onGranted() {
                // Passes the app id and the isGmVersion setting from the app settings.
                VersionChecker.getInstance().getVersionInfo(getActivity(), AppConstants.APP_ID, AppSettingsProvider.getSettings().isGmVersion());
            }

            @Override
            public void onDenied(String[] permission) {
            }
        }).withActivity(this)
                .getPermissions(this, 1, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the overlay permission request; the result code is not checked, only whether
        // overlay drawing is now allowed.
        if (requestCode == 100) {
            // Below API level M nothing happens here, because the permission screen is opened only
            // on M and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
                ToastSettings.setShowToast(true);
                //回调的结果
                SpPrefs.put(this, "isOpenUmengWindow", true);
                umengEntry.setText("友盟悬浮窗（开）");
            }
        }
    }

    /**
     * The tapped view's id is compared with each entry in turn; an id that matches none does
     * nothing.
     */
    public void onClickSetting(View view) {
        if (view.getId() == R.id.dramevex_setting_aboutlingji_tv) {// 关于灵机
            RouterNavigator.gotoOnlineListPage(this, "https://m.fortune-app.example/Index/aboutus");
        } else if (view.getId() == R.id.dramevex_setting_fans_tv) {// 粉丝群
            RouterNavigator.gotoOnlineListPage(this, followUrl);
            MobclickAgent.onEvent(this, StatEvents.ME_ADD_DRAMEVEX);
        } else if (view.getId() == R.id.dramevex_setting_gonggao_tv) { // 服务声明
            startActivity(new Intent(this, PrivacyActivity.class));
        } else if (view.getId() == R.id.dramevex_setting_jifen_tv) {//积分说明界面
            startActivity(new Intent(this, AboutScoreActivity.class));
        } else if (view.getId() == R.id.dramevex_setting_share_tv) {// 分享
            ShareHelper.showShare();
        } else if (view.getId() == R.id.dramevex_setting_clear_cache) {// 清除缓存
            // The cache label is refreshed right after cleaning so it shows the new size, and then
            // the local database is emptied as well.
            CacheManager.cleanApplicationData(getActivity());
            updateCacheSize();
            LocalDatabaseManager.getInstance().deleteAll();
        } else if (view.getId() == R.id.dramevex_setting_evaluate_tv) {// 评分
            MarketUtil.goMark(this);
        } else if (view.getId() == R.id.dramevex_setting_notifi) {// 提醒通知
            // Flips the stored reminder setting and then makes the icon and the alarm match it: on
            // schedules the reminder, off cancels the alarm.
            boolean isNotify = !NotificationPrefs.getYuChengNotification(this);
            LogUtil.e("notify?" + isNotify);
            NotificationPrefs.setYuChengNotification(this, isNotify);
            updateNotificationIcon(isNotify);
            if (isNotify) {
                RemindReceiver.remind(this);
            } else {
                RemindReceiver.cancelAlarm(this);
            }
        } else if (view.getId() == R.id.dramevex_setting_join_tv) {//加入
            RouterNavigator.gotoOnlineListPage(this, "http://x.eqxiu.com/s/h76eGj6I");
        } else if (view.getId() == R.id.version_text) {//版本
            checkVersionWithPermission();
        } else if (view.getId() == R.id.dramevex_umeng_entry) {//友盟悬浮窗
            // Without overlay permission on M and above, this opens the system screen for this
            // package, and the answer returns to onActivityResult with code 100. Otherwise toast
            // display, the stored flag and the label are all flipped together.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && !Settings.canDrawOverlays(this)) {
                //去请求用户权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 100);
            } else {
                //切换悬浮窗开关
                boolean isOpen = (boolean) SpPrefs.get(this, "isOpenUmengWindow", false);
                if (isOpen) {
                    ToastSettings.setShowToast(false);
                    SpPrefs.put(this, "isOpenUmengWindow", false);
                    umengEntry.setText("友盟悬浮窗（关）");
                } else {
                    ToastSettings.setShowToast(true);
                    SpPrefs.put(this, "isOpenUmengWindow", true);
                    umengEntry.setText("友盟悬浮窗（开）");
                }
            }
        } else if (view.getId() == R.id.dramevex_manage) {//管理
            StatisticsUtil.onEvent("首页_左上角管理：v1024_toolbar_guanli");
            startActivity(new Intent(this, CardInfoSortActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the results lets the listener set in checkVersionWithPermission run.
        permissionManager.dealResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_setting_activity);
        // Created before initView, so any later tap finds it ready.
        permissionManager = new PermissionManager();
        jieriImage = findViewById(R.id.dramevex_setting_jieri_iv);
        // jieriImage is looked up first because updateNotificationIcon on the next line uses it.
        initView();
        updateNotificationIcon(NotificationPrefs.getYuChengNotification(this));

        // 青少年模式
        findViewById(R.id.dramevex_young_setting).setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // The user id is read from the login manager when the tap happens, not when the
                // listener is set up.
                YoungModeNavigator.INSTANCE
                        .goToYoungSetting(SettingActivity.this, LoginManager.getMsgHandler().getUserId());
            }
        });
    }

    public final void updateNotificationIcon(boolean isOpen) {
        // True selects the "on" drawable and false selects the "off" one.
        jieriImage.setImageResource(isOpen ? R.drawable.dramevex_setting_remind_true : R.drawable.dramevex_setting_remind_false);
    }

    public final void updateCacheSize() {
        try {
            // Puts the clear-cache label in front of the current size; any error is printed and
            // leaves the text unchanged.
            String str = getString(R.string.dramevex_setting_clear_cache) + CacheManager.getCacheSize(getActivity());
            clearCacheText.setText(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
