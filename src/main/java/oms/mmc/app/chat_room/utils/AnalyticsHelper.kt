package oms.mmc.app.chat_room.utils

import analytics.tracking2.EventTracker as AnalyticsManager

/**
 * The ask-a-master (问一问, "YQW") screens' tracking events, sent like the app's other trackers
 * (centerservice EventTracker): a click or view event with the block's module and title and the
 * tapped element's name, and its id where the caller has one.
 */
object AnalyticsHelper {

    private fun click(module: String, title: String, elementName: String?, elementId: String? = null) {
        try {
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", module)
                .putCustomProperty("\$title", title)
                .putCustomProperty("\$element_name", elementName ?: "")
                .putCustomProperty("element_id", elementId ?: "")
                .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clickEventForYQWType(name: String?) = click("yqw_type_click", "问一问_分类", name)

    fun clickEventForYQWVoiceUser(nickname: String?, uid: String?) = click("yqw_voice_click", "问一问_用户心声", nickname, uid)

    fun clickEventForYQWTeacherRecommend(nickname: String?, uid: String?) = click("yqw_teacher_recommend_click", "问一问_老师推荐", nickname, uid)

    fun clickEventForYQWClassicIst(nickname: String?, uid: String?) = click("yqw_rank_click", "问一问_人气榜单", nickname, uid)

    fun clickEventForYQWBanner(title: String?, url: String?) = click("yqw_banner_click", "问一问_banner", title, url)

    fun clickEventForYQWTeacherCard(title: String?, content: String?) = click("yqw_teacher_card_click", "问一问_老师卡片", title, content)

    fun clickEventForYQWSuspendBtn() = click("yqw_suspend_click", "问一问_悬浮按钮", "快速提问")

    fun clickEventForSearch(from: String?) = click("search_click", "搜索入口", from)

    fun clickEventForMessage(from: String?) = click("message_click", "消息入口", from)

    fun clickEventForTeacherSet(name: String?) = click("yqw_teacher_set_click", "问一问_找老师", name)

    fun scanEventForTeacherView(uid: String?) {
        try {
            AnalyticsManager.getInstance().addEventScan().putScanPageTitle("老师详情页曝光")
                .putCustomProperty("\$module", "yqw_teacher_view")
                .putCustomProperty("element_id", uid ?: "")
                .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
