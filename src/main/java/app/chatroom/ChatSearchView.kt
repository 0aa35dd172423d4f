package app.chatroom

import oms.mmc.app.chat_room.bean.SearchResultData
import platform.app.base.mvp.view.IBaseSuperView

interface ChatSearchView : IBaseSuperView {
    fun requestSearchSuccess(results: MutableList<SearchResultData>?)
}
