package app.chatroom

import oms.mmc.app.chat_room.bean.TopicDetailBean
import platform.app.base.mvp.view.IBaseSuperView

interface MasterTrendsDetailView : IBaseSuperView {
    fun makeGoodSuccess(bean: TopicDetailBean.DataBean?, position: Int, isLike: Boolean)
    fun requestTrendsSuccess(bean: TopicDetailBean?)
}
