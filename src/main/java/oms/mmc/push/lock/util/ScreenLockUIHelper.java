package oms.mmc.push.lock.util;

import android.content.Context;

import java.io.File;

import oms.mmc.push.lock.model.ScreenLockPushInfoModel;
import oms.mmc.push.lock.server.iml.ScreenLockPushInfoController;

/**
 * Fetches a stored entry's image into the folder and file the entry names, and marks the entry
 * downloaded when the file is there (then the lock screen may show it).
 */
public final class ScreenLockUIHelper {

    private ScreenLockUIHelper() {
    }

    public static void startDownloadPushImage(Context context, final String pushInfoId, String imageUrl, String importType,
                                              final ScreenLockDownloadManager.IDownloadListener listener) {
        final ScreenLockPushInfoController controller = new ScreenLockPushInfoController();
        ScreenLockPushInfoModel info = pushInfoId == null ? null : controller.queryPushInfo(pushInfoId);
        if (info == null || imageUrl == null) {
            if (listener != null) {
                listener.onDownloadError("no such lock-screen entry");
            }
            return;
        }
        File dir = new File(info.getDownloadImageFileParentDirPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ScreenLockDownloadManager.getFileFromNet(context, imageUrl, importType, dir.getAbsolutePath(),
                info.getDownloadImageFileName(), new ScreenLockDownloadManager.SimpleDownloadListener() {
                    @Override
                    public void onDownloadStart() {
                        if (listener != null) listener.onDownloadStart();
                    }

                    @Override
                    public void onDownloadProgressUpdate(long progress) {
                        if (listener != null) listener.onDownloadProgressUpdate(progress);
                    }

                    @Override
                    public void onDownloadComplete(String imgPath, String fileName) {
                        controller.markScreenLockPushInfoIsDownload(pushInfoId, true);
                        if (listener != null) listener.onDownloadComplete(imgPath, fileName);
                    }

                    @Override
                    public void onDownloadError(String errorMsg) {
                        if (listener != null) listener.onDownloadError(errorMsg);
                    }
                });
    }
}
