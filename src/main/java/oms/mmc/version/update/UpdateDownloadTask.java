/*
 * Runs off the UI thread to load the current offer from a VersionUpdater into the shared
 * UpdateManager, including whether a valid APK already sits at installPath/fileName. It then hands
 * control back to the UI thread, where UpdateFinishRunnable picks the next step. The context must
 * be an Activity, because the final step casts it to post there.
 */
package oms.mmc.version.update;

import android.app.Activity;
import android.content.Context;

import java.io.File;

public class UpdateDownloadTask implements Runnable {
    public final VersionUpdater versionUpdater;
    public final String channel;
    public final String fileName;
    /**
     * Directory only; run and UpdateFinishRunnable join it with fileName using File.separator to
     * get the APK path.
     */
    public final String installPath;
    public final Context context;
    public final boolean isSilent;
    public final boolean forceUpgrade;
    public final boolean showDialog;

    public UpdateDownloadTask(VersionUpdater versionUpdater, String channel, String fileName, String installPath, Context context, boolean isSilent, boolean forceUpgrade, boolean showDialog) {
        this.versionUpdater = versionUpdater;
        this.channel = channel;
        this.fileName = fileName;
        this.installPath = installPath;
        this.context = context;
        this.isSilent = isSilent;
        this.forceUpgrade = forceUpgrade;
        this.showDialog = showDialog;
    }

    @Override
    public void run() {
        // The APK check is done here, off the UI thread, so a file that already passes
        // ApkValidator is reported to UpdateManager as downloaded. The offer fields are read from
        // versionUpdater at this moment, so a newer check that rewrites them first changes what is
        // configured.
        UpdateManager.getInstance().setType(versionUpdater.guideType)
                .setIsMyself(versionUpdater.myself)
                .setUrl(versionUpdater.url)
                .setTitleText(versionUpdater.appTitle)
                .setUpdateMessage(versionUpdater.appContent)
                .setAppversion(versionUpdater.appVersion)
                .setChannel(channel)
                .setFileName(fileName)
                .setIsDownload(ApkValidator.isLegalApk(installPath + File.separator + fileName))
                .setBackgroundType(versionUpdater.type)
                .setBackgroundUrl(versionUpdater.backgroundUrl)
                .setBackgroundWidth(versionUpdater.backgroundWidth)
                .setBackgroundHeight(versionUpdater.backgroundHeight)
                .setBackgroundLoadListener(versionUpdater.backgroundLoadListener);
        ((Activity) context).runOnUiThread(new UpdateFinishRunnable(this));
    }
}
