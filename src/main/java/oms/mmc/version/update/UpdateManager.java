package oms.mmc.version.update;

import android.app.Activity;
import android.content.Context;

import java.io.File;

import kotlin.Unit;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.util.ApkInstaller;

/**
 * 更新的下载与弹窗：VersionUpdater 把服务器的答复交到这里（UpdateDownloadTask），UpdateFinishRunnable 再决定
 * 弹窗、强制升级还是 Wi-Fi 下后台下载。
 */
public class UpdateManager {

    private static UpdateManager instance;

    public int type;
    public int isMyself = 1;
    public String url = "";
    public String titleText = "";
    public String updateMessage = "";
    public String appversion = "";
    public String channel;
    public String fileName = "";
    /** 安装包已下载且可用 */
    public boolean isDownload;
    public int backgroundType;
    public String backgroundUrl = "";
    public int backgroundWidth;
    public int backgroundHeight;
    public UpdateDialog.BackgroundLoadListener backgroundLoadListener;

    private volatile boolean downloading;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    public UpdateManager setType(int type) { this.type = type; return this; }

    public UpdateManager setIsMyself(int isMyself) { this.isMyself = isMyself; return this; }

    public UpdateManager setUrl(String url) { this.url = url; return this; }

    public UpdateManager setTitleText(String titleText) { this.titleText = titleText; return this; }

    public UpdateManager setUpdateMessage(String updateMessage) { this.updateMessage = updateMessage; return this; }

    public UpdateManager setAppversion(String appversion) { this.appversion = appversion; return this; }

    public UpdateManager setChannel(String channel) { this.channel = channel; return this; }

    public UpdateManager setFileName(String fileName) { this.fileName = fileName; return this; }

    public UpdateManager setIsDownload(boolean isDownload) { this.isDownload = isDownload; return this; }

    public UpdateManager setBackgroundType(int backgroundType) { this.backgroundType = backgroundType; return this; }

    public UpdateManager setBackgroundUrl(String backgroundUrl) { this.backgroundUrl = backgroundUrl; return this; }

    public UpdateManager setBackgroundWidth(int backgroundWidth) { this.backgroundWidth = backgroundWidth; return this; }

    public UpdateManager setBackgroundHeight(int backgroundHeight) { this.backgroundHeight = backgroundHeight; return this; }

    public UpdateManager setBackgroundLoadListener(UpdateDialog.BackgroundLoadListener listener) { this.backgroundLoadListener = listener; return this; }

    public boolean isDownloading() {
        return downloading;
    }

    public String getInstallPath(Context context) {
        return ApkInstaller.getInstallPath(context);
    }

    /** 强制升级：弹窗不能关闭 */
    public void handleUpgrade(Context context, boolean isSilent) {
        UpdateDialog.show(context, this, true);
    }

    public void showDialog(Context context, boolean isSilent) {
        UpdateDialog.show(context, this, false);
    }

    /** 下载安装包；静默（Wi-Fi 后台）下载只留下文件，下次弹窗直接安装，否则下载完即安装 */
    public void downloadFile(final Context context, final boolean isSilent) {
        if (downloading) {
            return;
        }
        downloading = true;
        final String path = getInstallPath(context);
        UpdateRepository.INSTANCE.downloadFile(context, url, fileName, path, null, success -> {
            downloading = false;
            isDownload = success && ApkValidator.isLegalApk(path + File.separator + fileName);
            if (isDownload && !isSilent) {
                install(context);
            }
            return Unit.INSTANCE;
        });
    }

    void startUpdate(Context context) {
        if (isDownload) {
            install(context);
        } else {
            downloadFile(context, false);
        }
    }

    /** “以后再说”：关闭次数加一（VersionUpdater 静默检查时与 closeTimes 比较） */
    void onClose(Context context) {
        int times = (int) PreferenceUtils.get(context, VersionUpdater.SP_CLOSE_TIME, 0);
        PreferenceUtils.put(context, VersionUpdater.SP_CLOSE_TIME, times + 1);
    }

    private void install(final Context context) {
        final File apk = new File(getInstallPath(context), fileName);
        if (context instanceof Activity) {
            ApkInstaller.checkInstallApkPermission((Activity) context, () -> ApkInstaller.installApk(context, apk));
        } else {
            ApkInstaller.installApk(context, apk);
        }
    }
}
