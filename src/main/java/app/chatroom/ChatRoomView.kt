package app.chatroom

import oms.mmc.app.chat_room.bean.CreateData
import oms.mmc.app.chat_room.bean.OrderData
import oms.mmc.app.chat_room.bean.ReceiveDataBean
import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface ChatRoomView : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun createRoomSuccess(createData: CreateData?)
    /**
     * Covers both send and receive. send says which direction, and success gives the outcome. The
     * message list may be null, and taskId identifies the request.
     */
    fun dealMessageDone(send: Boolean, success: Boolean, message: MutableList<ReceiveDataBean>?, taskId: Int)
    fun requestOrderSuccess(orderBean: OrderData?)
    /**
     * type names the service event; info carries its detail, and either may be null.
     */
    fun dealServiceInfo(type: String?, success: Boolean, info: String?)
    fun notificationHistoryChange(item: ReceiveDataBean?)
}
