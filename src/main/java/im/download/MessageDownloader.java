package im.download;

import com.tencent.imsdk.v2.V2TIMDownloadCallback;

/**
 * Each method maps one message media type to a download of msgUrl; its result is reported through
 * the given V2TIM callback.
 */
public interface MessageDownloader {


    /**
     * 下载图片
     *
     * @param msgUrl 图片url
     * @param callback 回调
     */
    void downloadImage(String msgUrl, V2TIMDownloadCallback callback);

    /**
     * 下载视频
     *
     * @param msgUrl 视频url
     * @param callback 回调
     */
    void downloadVideo(String msgUrl, V2TIMDownloadCallback callback);

    /**
     * 下载视频快照
     *
     * @param msgUrl 视频快照url
     * @param callback 回调
     */
    void downloadVideoSnapshot(String msgUrl, V2TIMDownloadCallback callback);

    /**
     * 下载语音
     *
     * @param msgUrl 语音url
     * @param callback 回调
     */
    void downloadSound(String msgUrl, V2TIMDownloadCallback callback);

    /**
     * 下载文件
     *
     * @param msgUrl 文件url
     * @param callback 回调
     */
    void downloadFile(String msgUrl, V2TIMDownloadCallback callback);

}
