package oms.mmc.app.chat_room.bean

/**
 * A top banner: image and the page it opens.
 */
data class ChatHomeHeadInfoBanner(val banner_url: String? = null, val detail_url: String? = null)
