package app.chatroom

import oms.mmc.app.chat_room.bean.ChatMasterListBean
import platform.app.base.mvp.view.IBaseSuperView

interface MasterListView : IBaseSuperView {
    fun requestMasterListSuccess(bean: ChatMasterListBean?)
}
