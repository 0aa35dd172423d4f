package oms.mmc.app.chat_room.bean

/**
 * One image of a trend post: the thumbnail is shown, the full image opens on tap.
 */
data class MasterImage(val thumb_url: String? = null, val image_url: String? = null)
