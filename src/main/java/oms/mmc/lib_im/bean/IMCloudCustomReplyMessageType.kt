/*
 * Pairs each reply-message kind with an element type string and display title.
 */
package oms.mmc.lib_im.bean

enum class IMCloudCustomReplyMessageType(val type: String, val title: String) {
    TEXT("TIMTextElem", "文本"),
    IMAGE("TIMImageElem", "图片"),
    VIDEO("TIMVideoFileElem", "视频"),
    SOUND("TIMSoundElem", "音频");
}
