/*
 * Loading view with result callbacks for free and room order data. Both have empty default bodies,
 * so an implementer overrides only the one it needs.
 */
package app.chatroom

import oms.mmc.app.chat_room.bean.ChatOrderFreeData
import oms.mmc.app.chat_room.bean.ChatOrderRoomData
import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface ChatOrderView : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun requestOrderChatFreeDataFinish(data: ChatOrderFreeData?, msg: String?) {}
    fun requestOrderChatRoomDataFinish(data: ChatOrderRoomData?, msg: String?) {}
}
