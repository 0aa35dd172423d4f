package download

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMMessage
import im.download.MessageDownloader

/**
 * Downloads the media of one IM message to a local path (the `msgUrl` argument is the save path),
 * through the message's own element: the image's first (original) picture, the video and its
 * snapshot, or the sound. A message without that element reports an error to the callback.
 */
class DownloadMessageProvider(private val message: V2TIMMessage) : MessageDownloader {

    override fun downloadImage(msgUrl: String?, callback: V2TIMDownloadCallback?) {
        val image = message.imageElem?.imageList?.firstOrNull()
        if (image == null) missing(callback, "image") else image.downloadImage(msgUrl, callback)
    }

    override fun downloadVideo(msgUrl: String?, callback: V2TIMDownloadCallback?) {
        val video = message.videoElem
        if (video == null) missing(callback, "video") else video.downloadVideo(msgUrl, callback)
    }

    override fun downloadVideoSnapshot(msgUrl: String?, callback: V2TIMDownloadCallback?) {
        val video = message.videoElem
        if (video == null) missing(callback, "video") else video.downloadSnapshot(msgUrl, callback)
    }

    override fun downloadSound(msgUrl: String?, callback: V2TIMDownloadCallback?) {
        val sound = message.soundElem
        if (sound == null) missing(callback, "sound") else sound.downloadSound(msgUrl, callback)
    }

    override fun downloadFile(msgUrl: String?, callback: V2TIMDownloadCallback?) {
        missing(callback, "file")
    }

    private fun missing(callback: V2TIMDownloadCallback?, what: String) {
        callback?.onError(-1, "message has no $what element")
    }
}
