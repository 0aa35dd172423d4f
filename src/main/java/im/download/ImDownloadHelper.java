package im.download;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;

/**
 * Every method here has an empty body, so a call never starts a download and never invokes the
 * callback.
 */
public final class ImDownloadHelper {



    /**
     * 下载图片
     *
     * @param msgUrl 图片url
     * @param callback 回调
     */
    public static void downloadImage(MessageDownloader downloader, String msgUrl, V2TIMDownloadCallback callback) {
    }

    /**
     * 下载视频
     *
     * @param msgUrl 视频url
     * @param callback 回调
     */
    public static void downloadVideo(MessageDownloader downloader, String msgUrl, V2TIMDownloadCallback callback) {
    }

    /**
     * 下载视频快照
     *
     * @param msgUrl 视频快照url
     * @param callback 回调
     */
    public static void downloadVideoSnapshot(MessageDownloader downloader, String msgUrl, V2TIMDownloadCallback callback) {
    }

    /**
     * 下载语音
     *
     * @param msgUrl 语音url
     * @param callback 回调
     */
    public static void downloadSound(MessageDownloader downloader, String msgUrl, V2TIMDownloadCallback callback) {
    }

    /**
     * 下载文件
     *
     * @param msgUrl 文件url
     * @param callback 回调
     */
    public static void downloadFile(MessageDownloader downloader, String msgUrl, V2TIMDownloadCallback callback) {
    }

}
