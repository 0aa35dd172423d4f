/*
 * Receives broadcasts asking for a push item's image to be downloaded, and starts the download
 * only when the broadcast names this app's package. The push id, image URL and import type are
 * read from the extras and passed to the UI helper together with a listener. Each override in that
 * listener calls through to the base SimpleDownloadListener, so its behaviour is kept for every
 * download event.
 */
package oms.mmc.push.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;

import oms.mmc.push.lock.util.ScreenLockDownloadManager;
import oms.mmc.push.lock.util.ScreenLockUIHelper;
import oms.mmc.push.lock.util.ScreenLockUtil;

public class ScreenPushInsertReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        if (intent != null) {
            String pushInfoId = intent.getStringExtra("bundle_key_push_info_id");
            String pushImageUrl = intent.getStringExtra("bundle_key_push_info_image_url");
            String pushPackageName = intent.getStringExtra("bundle_key_push_package_name");
            String pushImportType = intent.getStringExtra("bundle_key_push_info_import_type");
            // The own package name comes from the application context, not from the context handed
            // to this receiver.
            String packageName = ScreenLockUtil.getPackageName(ScreenLockUtil.getApplicationContext());

            try {
                // Unlike the unlock receiver, this comparison is case sensitive; an empty or
                // missing package extra, or one naming another app, ends the receive without
                // downloading.
                if (TextUtils.isEmpty(pushPackageName) || !pushPackageName.equals(packageName)) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception during the package check also stops the download instead of
                // letting the broadcast proceed.
                return;
            }

            //下载推送图片
            ScreenLockUIHelper.startDownloadPushImage(context, pushInfoId, pushImageUrl, pushImportType,
                    new ScreenLockDownloadManager.SimpleDownloadListener() {
                        @Override
                        public void onDownloadStart() {
                            // Calling super first keeps whatever the base listener does on start;
                            // the same pattern holds for progress, completion and error below.
                            super.onDownloadStart();
                        }

                        @Override
                        public void onDownloadProgressUpdate(long curProgress) {
                            super.onDownloadProgressUpdate(curProgress);
                            String downloadLogMessage = "ScreenPushInsertReceiver <onDownloadProgressUpdate> 下载Push图片中...当前进度 curProgress " + curProgress;
                        }

                        @Override
                        public void onDownloadComplete(String downloadImageFileParentDirPath, String downloadImageFileName) {
                            super.onDownloadComplete(downloadImageFileParentDirPath, downloadImageFileName);
                            String downloadLogMessage = "ScreenPushInsertReceiver <onDownloadComplete> 下载Push图片成功... 下载路径 " + downloadImageFileParentDirPath + " fileName " + downloadImageFileName;
                        }

                        @Override
                        public void onDownloadError(String errorMsg) {
                            super.onDownloadError(errorMsg);
                            String downloadLogMessage = "ScreenPushInsertReceiver <onDownloadError> 下载Push图片失败... ErrorMsg" + errorMsg;
                        }
                    });
        }
    }
}
