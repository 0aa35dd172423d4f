package app.chatroom

import oms.mmc.app.chat_room.bean.FindMasterTop
import platform.app.base.mvp.view.IBaseSuperView

interface FindMasterView : IBaseSuperView {
    fun requestSuccess(list: MutableList<FindMasterTop>?)
}
