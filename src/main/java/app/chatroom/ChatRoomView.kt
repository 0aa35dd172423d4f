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
     * A page of history (isHistoryMessage, older messages; deleteLast false when there is no earlier
     * page) or new live messages; page is the id the next history request asks for.
     */
    fun dealMessageDone(isHistoryMessage: Boolean, deleteLast: Boolean, messageList: List<ReceiveDataBean>, page: Int)
    fun requestOrderSuccess(orderBean: OrderData?)
    /**
     * The running service's name, whether it has ended, and the time left (e.g. "00:00:00").
     */
    fun dealServiceInfo(serviceName: String?, isFinished: Boolean, remainingTime: String)
    fun notificationHistoryChange(item: ReceiveDataBean?)
}
