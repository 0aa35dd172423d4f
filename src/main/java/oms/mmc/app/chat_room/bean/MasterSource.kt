package oms.mmc.app.chat_room.bean

/**
 * The media of a trend post.
 */
data class MasterSource(val images: List<MasterImage>? = null)
