/*
 * Turns picked media into IM messages between showLoading and hideLoading. Each item with a real
 * path becomes a video message if its mime type has video, and an image message otherwise, and
 * each message is passed to sendCommonMessage.
 */
package oms.mmc.lib_im.vm

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage

/**
 * [result] 图片对象
 * 发送图片消息
 */
fun IMChatRoomVM.sendPhotoMessageResult(result: ArrayList<LocalMedia>?) {
    doUILaunch {
        showLoading()
        // A null list sends nothing, and items that are null or have a null realPath are skipped.
        result?.forEach { media ->
            media?.let { it.realPath }?.let { photoPath ->
                if (PictureMimeType.isHasVideo(media.mimeType)) {
                    // 创建视频消息
                    val videoMessage: V2TIMMessage = V2TIMManager.getMessageManager().createVideoMessage(
                        photoPath,
                        media.mimeType?.replace("video/", "") ?: "",
                        (media.duration / 1000).toInt(),
                        media.videoThumbnailPath
                    )
                    // The video format is the mime type with "video/" removed, so video/mp4 gives
                    // mp4, and the duration is divided by 1000 and truncated, so 2500 gives 2.
                    sendCommonMessage(videoMessage)
                } else {
                    /**
                     * 创建消息
                     */
                    val v2TIMMessage: V2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(photoPath)
                    sendCommonMessage(v2TIMMessage)
                }

            }

        }
        // hideLoading runs once, after every item has been handed to sendCommonMessage.
        hideLoading()
    }
}
