/*
 * Runs on the UI thread after UpdateDownloadTask and picks one action: a forced upgrade, a
 * background download when the guide type asks for it and no valid APK exists, or the update
 * dialog.
 */
package oms.mmc.version.update;

import java.io.File;

public class UpdateFinishRunnable implements Runnable {
    public final UpdateDownloadTask activity;

    public UpdateFinishRunnable(UpdateDownloadTask activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.forceUpgrade) {//如果是强制升级
            UpdateManager.getInstance().handleUpgrade(this.activity.context, this.activity.isSilent);
        } else {
            // guideType is read from the shared VersionUpdater at run time, and the APK file is
            // checked again here.
            if (this.activity.versionUpdater.guideType == 1 && !ApkValidator.isLegalApk(this.activity.installPath + File.separator + this.activity.fileName)) {
                UpdateManager.getInstance().downloadFile(this.activity.context, this.activity.isSilent);
            } else {
                if (this.activity.showDialog) {
                    UpdateManager.getInstance().showDialog(this.activity.context, this.activity.isSilent);
                }
            }
        }
    }
}
