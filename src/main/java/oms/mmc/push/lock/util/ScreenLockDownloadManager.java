/*
 * Downloads an image over HTTP with OkGo into a given directory and file name, reports start,
 * completion or error to an optional IDownloadListener, and records an analytics event for each
 * step tagged by import type. The start callback and request event go through ScreenLockUtil.post,
 * while the request is issued directly in the calling method. Results arrive in the FileCallback
 * overrides, which drop them once the context is finishing. Completion is reported only when the
 * target directory exists and the returned file exists on disk. SimpleDownloadListener is an empty
 * adapter, so callers override only the callbacks they need.
 */
package oms.mmc.push.lock.util;

import android.content.Context;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;

import app.http.callback.FileCallback;
import app.http3.ApiResponse;
import com.lzy.okgo.OkGo;

import java.io.File;

public class ScreenLockDownloadManager {

    public static void init(Context applicationContext) {
    }

    /**
     * 下载Push图片或者本地提醒图片
     *
     * @param context         上下文
     * @param imageUrl        下载的图片url
     * @param importType      push下载或本地提醒下载
     * @param savePath        图片存放文件夹
     * @param fileName        文件名称（包括后缀名）
     * @param downloadListener 下载监听事件
     */
    public static void getFileFromNet(final Context context, final String imageUrl, final String importType, final String savePath, final String fileName, final IDownloadListener downloadListener) {
        // The start callback and request event are handed to ScreenLockUtil.post rather than run
        // inline with the request setup below.
        ScreenLockUtil.post(new Runnable() {
            @Override
            public void run() {
                if (downloadListener != null) {
                    downloadListener.onDownloadStart();
                }

                // An importType that matches neither known type, including null, is logged under
                // the undefined prefix rather than dropped.
                ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.DOWNLOAD_PUSH_IMAGE_REQUEST, ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType));

                String logContent = "ScreenLockDownloadManager onDownloadStart ---> imageUrl ::: " + imageUrl + " savePath ::: " + savePath + "fileName ::: " + fileName;
            }
        });

        // Nothing here creates this directory; its existence is tested only after a successful
        // response, where it separates the complete and directory-error outcomes.
        final File targetDir = new File(savePath);
        // 下载Push锁屏封面
        GetRequest<File> fileRequest = OkGo.<File>get(imageUrl);
        // Tagging with the context lets OkGo cancel this request by that tag.
        fileRequest.tag(context).execute(new FileCallback(targetDir.getAbsolutePath(), fileName) {

            @Override
            public void onStart(Request<File, ? extends Request> request) {
            }

            @Override
            public void onSuccess(ApiResponse<File> response) {
                // Once the context is finishing, the result is discarded: no listener call and no
                // analytics event.
                if (ScreenLockUtil.isFinishing(context)) return;

                File targetFile = response.body();
                // A missing directory is reported as a directory-creation failure even though the
                // HTTP download itself succeeded.
                if (targetDir.exists()) {
                    // A null body or a file that is absent on disk is reported to the listener as
                    // a download error and logged under the download-error event.
                    if (targetFile != null && targetFile.getAbsoluteFile().exists()) {
                        // The listener receives the directory path and the file name separately,
                        // matching the onDownloadComplete contract, not the full file path.
                        String imgDirPath = targetDir.getAbsolutePath();

                        ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.DOWNLOAD_PUSH_IMAGE_SUCCESS, ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType));

                        if (downloadListener != null) {
                            downloadListener.onDownloadComplete(imgDirPath, fileName);
                        }
                    } else {
                        if (downloadListener != null) {
                            downloadListener.onDownloadError("下载失败");
                        }
                        ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.DOWNLOAD_PUSH_IMAGE_ERROR_NETWORK_ERROR, ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType));

                        String logContent = "ScreenLockDownloadManager onDownloadError ---> imageUrl ::: " + imageUrl + "下载失败，下载的文件不存在";
                    }
                } else {
                    if (downloadListener != null) {
                        downloadListener.onDownloadError("创建文件夹失败");
                    }
                    ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.DOWNLOAD_PUSH_IMAGE_ERROR_CAN_NOT_CREATE_DIRECTORY, ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType));
                }
            }

            @Override
            public void onError(ApiResponse<File> response) {
                // Same finishing guard as onSuccess; the listener gets a fixed message and no
                // detail from the response.
                if (ScreenLockUtil.isFinishing(context)) return;

                if (downloadListener != null) {
                    downloadListener.onDownloadError("下载失败");
                }
                ScreenLockMobEventUtil.onScreenLockEvent(ScreenLockMobEventUtil.MobEvent.DOWNLOAD_PUSH_IMAGE_ERROR_NETWORK_ERROR, ScreenLockMobEventUtil.MobEventType.getTargetImportType(importType));

                String logContent = "ScreenLockDownloadManager onDownloadError ---> imageUrl ::: " + imageUrl + " ErrorMsg ::: ";
            }

        });
    }

    /**
     * 监听接口
     */
    public interface IDownloadListener {

        /**
         * Called from the runnable passed to ScreenLockUtil.post, before any result callback is
         * expected.
         */
        void onDownloadStart();

        /**
         * 用作与缓存图片 更新进度的回调
         */
        void onDownloadProgressUpdate(long progress);

        /**
         * 下载Push封面完成后调用该方法
         *
         * @param imgPath  图片路径地址，如imgPath="XXXXX\imgDir\img.jpg"，则
         *                 imgPath=XXXXX\imgDir
         * @param fileName 文件名
         */
        void onDownloadComplete(String imgPath, String fileName);

        /**
         * 下载失败的时候 可以通过该方法通知目的
         */
        void onDownloadError(String errorMsg);
    }

    /**
     * No-op implementation of every callback, for callers that only care about some of them.
     */
    public static class SimpleDownloadListener implements IDownloadListener {

        @Override
        public void onDownloadStart() {
        }

        @Override
        public void onDownloadProgressUpdate(long progress) {
        }

        @Override
        public void onDownloadComplete(String imgPath, String fileName) {
        }

        @Override
        public void onDownloadError(String errorMsg) {
        }

    }


}
