package app.chatroom

import oms.mmc.app.chat_room.bean.ChatQuickQuestionData
import oms.mmc.fortunetelling.baselibrary.base.LoadingView
import platform.app.base.mvp.view.IBaseSuperView

interface ChatFreeAskInputView : IBaseSuperView, LoadingView {
    fun requestQuestionListSuccess(list: List<ChatQuickQuestionData>)
}
