package app.chatroom

import calravio.talvavan.com.lib.model.CalraVioEntity
import oms.mmc.app.chat_room.bean.ChatHomeHeadInfoData
import oms.mmc.app.chat_room.bean.ChatRankListBean
import oms.mmc.app.chat_room.bean.ChatRecommendTeacherHomeItem
import oms.mmc.app.chat_room.bean.ChatUserHeartSoundUserHeartData
import platform.app.base.mvp.view.IBaseSuperView

/**
 * The view of the chat home (MainFragmentPresenter): each request answers once, with null when it
 * failed or had no data.
 */
interface MainFragmentView : IBaseSuperView {
    fun requestHeadInfoSucccess(headInfo: ChatHomeHeadInfoData?)
    fun requestUserHeartSoundSuccess(data: ChatUserHeartSoundUserHeartData?)
    fun requestMasterRankList(bean: ChatRankListBean?)
    fun requestBannerList(b: MutableList<CalraVioEntity.MaterialBean>?)
    fun requestRecommendTeacherDataFinish(list: MutableList<ChatRecommendTeacherHomeItem>?)
}
