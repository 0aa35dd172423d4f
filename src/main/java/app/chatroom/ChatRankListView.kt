package app.chatroom

import oms.mmc.app.chat_room.bean.Popularity
import platform.app.base.mvp.view.IBaseSuperView

/**
 * The view of the master ranking (ChatRankListPresenter): the ranked list, or null when the
 * request failed.
 */
interface ChatRankListView : IBaseSuperView {
    fun requestRankListSuccess(list: MutableList<Popularity>?)
}
