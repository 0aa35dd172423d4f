package oms.mmc.lib_im.utils

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 视频消息的本地文件与 UUID：自己发出的消息带有本地路径
 */
object DownloadUtils {

    fun getVideoSelfPath(message: V2TIMMessage): String? =
        if (message.isSelf) message.videoElem?.videoPath else null

    fun getVideoSnapshotSelfPath(message: V2TIMMessage): String? =
        if (message.isSelf) message.videoElem?.snapshotPath else null

    fun getVideoUUID(message: V2TIMMessage): String? = message.videoElem?.videoUUID

    fun getVideoSnapshotUUID(message: V2TIMMessage): String? = message.videoElem?.snapshotUUID
}
