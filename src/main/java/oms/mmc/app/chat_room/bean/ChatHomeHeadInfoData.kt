package oms.mmc.app.chat_room.bean

/**
 * Home header: counters, top banners, the two entry tabs and the category icons.
 */
data class ChatHomeHeadInfoData(
    val ranking_number: String? = null,
    val answers_number: String? = null,
    val top_banner: List<ChatHomeHeadInfoBanner>? = null,
    val tab: List<ChatHomeHeadInfoTab>? = null,
    val category: ChatHomeHeadInfoCategory? = null
)
