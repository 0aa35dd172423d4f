/*
 * Loading view for an order detail screen. Success delivers a mixed ArrayList<Any> plus the detail
 * data, and failure delivers a nullable message. Other callbacks refresh one position or confirm a
 * comment or follow-up.
 */
package app.chatroom

import java.util.ArrayList
import oms.mmc.app.chat_room.bean.ChatFreeOrderDetailData
import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface ChatFreeOrderDetailView : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun requestOrderDetailSuccess(dataList: ArrayList<Any>, data: ChatFreeOrderDetailData)
    fun requestOrderDetailFail(msg: String?)
    fun updateBinderForPosition(position: Int)
    fun requestCommentSuccess()
    fun requestAskContinueSuccess()
}
