/*
 * Loading view that also receives the finished order-list request; the data and the message may
 * each be null.
 */
package app.chatroom

import oms.mmc.app.chat_room.bean.ChatDaShiOrderData
import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface ChatDaShiOrderView : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun requestOrderListFinish(data: ChatDaShiOrderData?, msg: String?)
}
