package downloadproxy

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import downloadtask.DownloadTaskManager
import im.download.MessageDownloader

/**
 * Wraps a MessageDownloader so each download is registered in DownloadTaskManager under its save
 * path while it runs; a second request for a path already downloading is dropped.
 */
object DownloadProxyFactory {

    @JvmStatic
    fun proxy(target: MessageDownloader): MessageDownloader = object : MessageDownloader {
        override fun downloadImage(msgUrl: String?, callback: V2TIMDownloadCallback?) =
            track(msgUrl, callback) { target.downloadImage(msgUrl, it) }

        override fun downloadVideo(msgUrl: String?, callback: V2TIMDownloadCallback?) =
            track(msgUrl, callback) { target.downloadVideo(msgUrl, it) }

        override fun downloadVideoSnapshot(msgUrl: String?, callback: V2TIMDownloadCallback?) =
            track(msgUrl, callback) { target.downloadVideoSnapshot(msgUrl, it) }

        override fun downloadSound(msgUrl: String?, callback: V2TIMDownloadCallback?) =
            track(msgUrl, callback) { target.downloadSound(msgUrl, it) }

        override fun downloadFile(msgUrl: String?, callback: V2TIMDownloadCallback?) =
            track(msgUrl, callback) { target.downloadFile(msgUrl, it) }
    }

    private fun track(path: String?, callback: V2TIMDownloadCallback?, run: (V2TIMDownloadCallback) -> Unit) {
        if (path != null && !DownloadTaskManager.start(path)) return
        run(object : V2TIMDownloadCallback {
            override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                callback?.onProgress(progressInfo)
            }

            override fun onSuccess() {
                DownloadTaskManager.finish(path)
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                DownloadTaskManager.finish(path)
                callback?.onError(code, desc)
            }
        })
    }
}
