/*
 * Asks a server whether a newer app version exists, keeps the answer per channel in preferences,
 * and starts the download-or-dialog step when an update applies. One shared instance holds the
 * latest offer in its fields, which UpdateDownloadTask and UpdateFinishRunnable read later.
 * Automatic checks go through checkUpdateWithFinishCallback, only when the stored date for the
 * channel differs from today or test mode is on, after a 1 to 5 second delay. Manual checks go
 * through getVersionInfo. Both reach startUpdateCheck, whose repository callback calls
 * handleUpdateInfo. That method uses the stored version, the close count and the package state to
 * decide whether startDownload spawns the background task.
 */
package oms.mmc.version.update;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.pay.PayOrderManager;
import oms.mmc.util.AppUtil;
import oms.mmc.util.PackageUtils;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;

public class VersionUpdater {

    /**
     * Created on the first getInstance call. Its public fields hold the most recent server offer.
     */
    public static VersionUpdater updateVersion;
    public static final String SP_DATE = "SP_DATE";
    public static final String SP_HAVE_UPDARE = "SP_HAVE_UPDARE";
    public static final String SP_VERSION = "SP_VERSION";
    public static final String SP_CLOSE_TIME = "SP_CLOSE_TIME";
    /**
     * The key is the base name plus the channel, e.g. channel "abc" gives "SP_DATE_abc". A null
     * channel gives "SP_DATE_null" through string concatenation.
     */
    public static String GET_SP_DATE(String channel) {
        return SP_DATE + "_" + channel;
    }

    public static String GET_SP_HAVE_UPDATE(String channel) {
        return SP_HAVE_UPDARE + "_" + channel;
    }

    public static String GET_SP_VERSION(String channel) {
        return SP_VERSION + "_" + channel;
    }

    /**
     * These offer fields keep the defaults below until handleUpdateInfo copies them from a
     * response that reports an update.
     */
    public String url = "";
    public String appContent = "";
    public String appTitle = "";
    public String appVersion = "";
    public String appBundle = "";
    /**
     * When this is 0, handleUpdateInfo offers the update only if the package named by appBundle is
     * not installed.
     */
    public int myself = 1;
    public ProgressDialog progressDialog;
    public UpdateDialog.BackgroundLoadListener backgroundLoadListener;

    public int type = 0;
    /**
     * Value 1 makes UpdateFinishRunnable download the APK instead of showing the dialog.
     * handleUpdateInfo and startDownload keep it only for silent non-GM checks on Wi-Fi.
     */
    public int guideType = 0;
    public String backgroundUrl = "";
    public int backgroundWidth = 305;
    public int backgroundHeight = 411;

    public int dialogTextColor;
    public int updateBtnBackground;
    public int closeBtnBackground;


    /**
     * Silent checks compare this with the stored SP_CLOSE_TIME count. That key has no channel
     * suffix, unlike the others.
     */
    public int closeTimes = 3;

    public static VersionUpdater getInstance() {
        if (null == updateVersion) {
            updateVersion = new VersionUpdater();
        }
        return updateVersion;
    }

    /**
     * 设置关闭弹窗显示的次数，默认3次
     *
     * @param times 显示次数
     * @return VersionUpdater
     */
    public VersionUpdater setCloseTimes(int times) {
        closeTimes = times;
        return this;
    }

    /**
     * 设置是否是测试模式，（方便测试）真实环境不要设置
     */
    public VersionUpdater setTest(boolean test) {
        // Sets the global flag, which also makes checkUpdateWithFinishCallback ignore the
        // once-per-day date check.
        AppConfig.IS_TEST = test;
        return this;
    }

    /**
     * 检查本地版本和服务器版本是否相同
     *
     */
    public void checkUpdate(Activity context, String appId, boolean isGm) {
        checkUpdateWithFinishCallback(context, appId, null, isGm, true, null);
    }

    public void checkUpdate(Activity context, String appId, String channel, boolean isGm) {
        checkUpdateWithFinishCallback(context, appId, channel, isGm, true, null);
    }

    public void checkUpdate(Activity context, String appId, String channel, boolean isGm, boolean showDialog) {
        checkUpdateWithFinishCallback(context, appId, channel, isGm, showDialog, null);
    }

    public void checkUpdateWithFinishCallback(final Activity context,
                                              final String appId,
                                              String channel,
                                              final boolean isGm,
                                              final boolean showDialog,
                                              final PayOrderManager.Callback2<Boolean> finishCallback) {
        if (TextUtils.isEmpty(channel)) {
            channel = getChannel(context);
        }
        // Compares the stored string with today's date formatted as "yyyy-MM-dd". When nothing is
        // stored, the default "" never matches, so the check runs.
        if (!PreferenceUtils.get(context, GET_SP_DATE(channel), "").equals(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) || AppConfig.IS_TEST) {
            // 随机延迟 1 到 5 秒
            int delayTime = (int) (Math.random() * 5.0) + 1;
            final String finalChannel = channel;
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have closed during the delay, so the check is skipped.
                    if (AppUtil.isFinishing(context)) {
                        return;
                    }
                    // Automatic checks are silent: no progress dialog and no "latest version"
                    // toast.
                    startUpdateCheck(context, appId, finalChannel, false, isGm, true, showDialog, finishCallback);
                }
            }, delayTime * 1000);
        } else if (finishCallback != null) {
            // A same-day repeat answers from the cached flag without a network request.
            finishCallback.onCallBack(isUpdate(context, channel));
        }
    }

    /**
     * 获取服务器端版本信息
     *
     */
    public void getVersionInfo(Activity context, String appId, boolean isGm) {
        // While UpdateManager reports a download in progress, only a toast is shown and no request
        // is made.
        if (UpdateManager.getInstance().isDownloading()) {
            Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
        } else {
            requestVersionInfo(context, appId, isGm, false, false);
        }
    }

    public void getVersionInfo(Activity context, String appId, String channel, boolean isGm, boolean showDialog) {
        if (UpdateManager.getInstance().isDownloading()) {
            Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
        } else {
            startUpdateCheck(context, appId, channel, false, isGm, false, showDialog, null);
        }
    }

    public void getVersionInfo(Activity context, String appId, String channel, boolean isForceUpdate, boolean isGm, boolean showDialog) {
        if (UpdateManager.getInstance().isDownloading()) {
            Toast.makeText(context, context.getString(R.string.update_zhengzaixiazai), Toast.LENGTH_LONG).show();
        } else {
            startUpdateCheck(context, appId, channel, isForceUpdate, isGm, false, showDialog, null);
        }
    }


    /**
     * Returns true only when there is an active network and it is of TYPE_WIFI. When there is no
     * active network, getActiveNetworkInfo returns null and this gives false.
     */
    public final boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 获取版本的名称信息
     *
     * @param context 上下文
     * @return 返回情况
     */
    public String getVersionName(Context context) {
        // Stays "" when the package lookup throws.
        String localVersion = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            localVersion = packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * 是否有新版本
     */

    public boolean isUpdate(Context context) {
        return isUpdate(context, null);
    }

    public boolean isUpdate(Context context, String channel) {
        // Reads the flag that handleUpdateInfo wrote for the channel. It defaults to false when
        // the flag was never stored. An empty channel is first resolved through getChannel.
        if ((boolean) PreferenceUtils.get(context, GET_SP_HAVE_UPDATE(TextUtils.isEmpty(channel) ? getChannel(context) : channel), false)) {
            return true;
        }
        return false;
    }


    public final void startUpdateCheck(final Activity context, final String appId, String channel, final boolean isForceUpdate, final boolean isGm, boolean isSilent, final boolean showDialog, final PayOrderManager.Callback2<Boolean> finishCallback) {
        if (TextUtils.isEmpty(channel)) {
            channel = getChannel(context);
        }
        final String finalChannel = channel;
        // Stored in static AppConfig fields before the request, so the most recent check's values
        // replace earlier ones.
        AppConfig.APP_ID = appId;
        AppConfig.IS_GM = isGm;
        if (!isSilent) {
            // The shared field holds the latest check's dialog; each check dismisses only its own
            // (below).
            progressDialog = ProgressDialog.show(
                    context,
                    context.getString(R.string.update_banbengengxin),
                    context.getString(R.string.update_zhengzaiqingqiu));
            progressDialog.setCancelable(true);
        }
        // Null for silent checks, so the dismiss step below is skipped.
        final ProgressDialog dialog = isSilent ? null : progressDialog;
        UpdateRepository.INSTANCE.checkUpdateVersionInfo(context, channel, updateInfoModel -> {
            // When the response is null or the activity is finishing, the finish callback is never
            // invoked; this check's progress dialog is dismissed unless the activity is finishing.
            if (!AppUtil.isFinishing(context) && updateInfoModel != null) {
                // Runs before the callback so that isUpdate reads the flag this response has just
                // stored.
                handleUpdateInfo(context, finalChannel, isGm, isSilent, isForceUpdate, showDialog, updateInfoModel);
                if (finishCallback != null) {
                    finishCallback.onCallBack(isUpdate(context, finalChannel));
                }
            }
            if (dialog != null && !AppUtil.isFinishing(context)) {
                dialog.dismiss();
            }
            // Returning null satisfies the repository callback's return type.
            return null;
        });
    }

    public final void requestVersionInfo(Activity context, String appId, boolean isGm, boolean isSilent, boolean showDialog) {
        // A null channel makes startUpdateCheck resolve one through getChannel.
        startUpdateCheck(context, appId, null, false, isGm, isSilent, showDialog, null);
    }


    public int getUpdateBtnBackground() {
        return updateBtnBackground;
    }

    public int getCloseBtnBackground() {
        return closeBtnBackground;
    }

    public VersionUpdater setUpdateBtnBackground(int updateBtnBackground) {
        this.updateBtnBackground = updateBtnBackground;
        return this;
    }

    public VersionUpdater setCloseBtnBackground(int closeBtnBackground) {
        this.closeBtnBackground = closeBtnBackground;
        return this;
    }

    public int getDialogTextColor() {
        return dialogTextColor;
    }

    public VersionUpdater setDialogTextColor(int dialogTextColor) {
        this.dialogTextColor = dialogTextColor;
        return this;
    }

    public final void handleUpdateInfo(Activity context, String channel, boolean isGm, boolean isSilent, boolean isForceUpdate, boolean showDialog, UpdateInfoModel updateInfoModel) {
        // Any exception here is printed and swallowed, so a bad response leaves the stored state
        // partly written.
        try {
            String isUpdateKey = GET_SP_HAVE_UPDATE(channel);
            String versionKey = GET_SP_VERSION(channel);
            if (updateInfoModel == null) {
                return;
            }
            // Clearing the stored version means the next offered version always compares as new in
            // the silent branch.
            if (!updateInfoModel.isHasUpdate()) {//没有新版本
                PreferenceUtils.put(context, isUpdateKey, false);
                PreferenceUtils.put(context, versionKey, "");
                if (!isSilent) {
                    Toast.makeText(context, context.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                }
            } else {
                // The flag is set to true even when the checks below find the installed version
                // already matches.
                PreferenceUtils.put(context, isUpdateKey, true);
                myself = updateInfoModel.isMyself();
                guideType = updateInfoModel.getGuideType();
                appVersion = updateInfoModel.getAppVerion();
                appTitle = updateInfoModel.getAppTitle();
                appContent = updateInfoModel.getAppContent();
                url = updateInfoModel.getAppUrl();
                appBundle = updateInfoModel.getAppBundle();
                type = updateInfoModel.getType();
                backgroundUrl = updateInfoModel.getBackground_url();
                backgroundWidth = updateInfoModel.getWidthWidthDefault();
                backgroundHeight = updateInfoModel.getHeightWidthDefault();

                // The single bar evaluates both operands. guideType 1 survives only when isGm is
                // false and isSilent is true; e.g. isGm false, isSilent false gives true, which
                // resets it to 0.
                if ((isGm | !isSilent) && guideType == 1) {
                    guideType = 0;
                }
                // This is an exact string comparison with the installed versionName, so "1.2" and
                // "1.2.0" count as different.
                if (appVersion.equals(PackageUtils.getVersionName(context))) {//如果是最新版就提示已经是最新版本
                    if (!isSilent) {//静默下载不提示
                        Toast.makeText(context, context.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                    }

                } else {
                    // A nonzero myself always offers the update. A value of 0 with appBundle
                    // installed is treated as already up to date.
                    if (myself != 0 || !isPackageInstalled(context, appBundle)) {
                        // The stored version is written after the comparison below reads the same
                        // key, so a newly offered version is detected before it is recorded.
                        int closeTime = (int) PreferenceUtils.get(context, SP_CLOSE_TIME, 0);
                        if (isSilent) {//如果是静默更新
                            // E.g. closeTimes 3 with a stored count of 2 gives true. A stored
                            // count of 3 gives false.
                            boolean hasTime = closeTimes > closeTime;
                            // Downloads when the offered version differs from the stored one, or
                            // while the close count is under the limit. The same version with
                            // count 3 and limit 3 is skipped.
                            if (!appVersion.equals(PreferenceUtils.get(context, versionKey, "")) | hasTime) {//如果版本号不一致或关闭次数未超出，开始处理更新
                                startDownload(context, channel, isSilent, isForceUpdate, showDialog);
                            }
                        } else {
                            startDownload(context, channel, isSilent, isForceUpdate, showDialog);
                        }
                        // Uses the same key as versionKey. It is written for silent and non-silent
                        // checks alike.
                        PreferenceUtils.put(context, GET_SP_VERSION(channel), appVersion);
                    } else {
                        if (!isSilent) {
                            Toast.makeText(context, context.getString(R.string.update_zuixinbanben), Toast.LENGTH_LONG).show();
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startDownload(Context context, String channel, boolean isSilent, boolean isForceUpdate, boolean showDialog) {
        // A guideType of 1 survives only on Wi-Fi. Otherwise UpdateFinishRunnable will not
        // download automatically and falls through to the dialog step.
        if (guideType == 1) {
            guideType = 0;
            if (isWifiConnected(context)) {
                guideType = 1;
            }
        }
        // The APK check and the UpdateManager setup happen on a new thread. The context must be an
        // Activity for UpdateDownloadTask to post back to the UI thread.
        String path = UpdateManager.getInstance().getInstallPath(context);
        // E.g. title "Demo" and version "2.0" give "Demo2.0.apk". The title and version are joined
        // with no separator.
        String name = appTitle + appVersion + ".apk";
        //判断是文件是否存在,签名是否一致
        new Thread(new UpdateDownloadTask(VersionUpdater.this, channel, name, path, context, isSilent, isForceUpdate, showDialog)).start();
    }

    public final String getChannel(Context context) {
        // App properties are tried first, and manifest meta-data is used only when that value is
        // empty.
        String channel = AppUtil.getAppProperties(context, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            channel = AppUtil.getMetaData(context, "UMENG_CHANNEL");
        }
        return channel;
    }

    /**
     * 检查指定包名的应用是否已安装
     */
    public final boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        boolean result = false;
        try {
            // Throws PackageManager.NameNotFoundException when the package is not installed. Any
            // exception leaves result false.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public VersionUpdater setBackgroundLoadListener(UpdateDialog.BackgroundLoadListener backgroundLoadListener) {
        // UpdateDownloadTask passes this listener on to UpdateManager along with the offer.
        this.backgroundLoadListener = backgroundLoadListener;
        return this;
    }
}
