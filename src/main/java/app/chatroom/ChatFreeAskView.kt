package app.chatroom

import oms.mmc.app.chat_room.bean.ChatFreePayOrderData
import oms.mmc.app.chat_room.bean.ChatFreeQuestionTeacherData
import oms.mmc.fortunetelling.baselibrary.base.LoadingView
import platform.app.base.mvp.view.IBaseSuperView

interface ChatFreeAskView : IBaseSuperView, LoadingView {
    fun requestTeacherListSuccess(bean: ChatFreeQuestionTeacherData)
    fun requestPayOrderResult(data: ChatFreePayOrderData?, msg: String?)
}
