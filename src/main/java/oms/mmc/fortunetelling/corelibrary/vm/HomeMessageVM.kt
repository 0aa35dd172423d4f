package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.message.HomeMessageBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.message.HomeMessageNormalBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.message.HomeMessagePowerBinder
import oms.mmc.lib_im.TIMManager

/**
 * 首页消息 tab：顶部的订单/客服/通知入口，系统消息，然后是 IM 会话列表（分页）。
 */
class HomeMessageVM : BaseLoadingVm() {

    val liveItemList = MutableLiveData<List<Any>>(ArrayList())

    /**
     * Positions of rows whose data changed in place; the page redraws only those.
     */
    val liveNotifyIndexList = MutableLiveData<List<Int>>()

    private val conversationList = ArrayList<V2TIMConversation>()
    private var nextSeq = 0L
    private var conversationListener: V2TIMConversationListener? = null

    /**
     * The four entries in the order the page's click handler expects: ask orders, all orders,
     * customer service, notices.
     */
    private val powerItem = HomeMessageBinder.MessageItem(
        listOf(
            HomeMessagePowerBinder.Item(getStringForResExt(R.string.lj_core_home_message_ask_order), null),
            HomeMessagePowerBinder.Item(getStringForResExt(R.string.lj_core_home_message_all_order), null),
            HomeMessagePowerBinder.Item(getStringForResExt(R.string.lj_core_home_message_service), null),
            HomeMessagePowerBinder.Item(getStringForResExt(R.string.lj_core_home_message_notice), null)
        )
    )

    private val systemItem = HomeMessageNormalBinder.Item(
        0,
        getStringForResExt(R.string.lj_core_home_message_system),
        getStringForResExt(R.string.lj_core_home_message_system_desc),
        null
    )

    /**
     * Builds the fixed rows and, once, starts listening to conversation changes.
     */
    fun initMessage() {
        attachConversationListener()
        refreshItemList()
    }

    /**
     * Loads a page of conversations; isRefresh starts again from the first page. The callback gets
     * the number of conversations loaded and an error message, null on success.
     */
    fun requestData(isRefresh: Boolean, callback: (Int, String?) -> Unit) {
        if (!LoginManage.isLogin()) {
            conversationList.clear()
            refreshItemList()
            callback(0, null)
            return
        }
        if (isRefresh) {
            nextSeq = 0
        }
        V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
            object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    if (isRefresh) {
                        conversationList.clear()
                    }
                    val list = TIMManager.filterSystemMessage(result.conversationList) ?: emptyList()
                    conversationList.addAll(list)
                    // A finished list gives no next page, so a load-more after it adds nothing.
                    nextSeq = result.nextSeq
                    refreshItemList()
                    callback(if (result.isFinished && !isRefresh) 0 else list.size, null)
                }

                override fun onError(code: Int, desc: String?) {
                    refreshItemList()
                    callback(0, desc)
                }
            })
    }

    fun getItemListData(position: Int): Any? = liveItemList.value?.getOrNull(position)

    fun dealTopConversationData(isTop: Boolean, data: V2TIMConversation) {
        if (data.conversationID?.isNotEmpty() == true) {
            TIMManager.topConversation(data.conversationID, isTop, object : V2TIMCallback {
                override fun onSuccess() {
                }

                override fun onError(code: Int, desc: String?) {
                    desc.showToastExt()
                }
            })
        }
    }

    /**
     * Asks first; on confirm the conversation and its messages are deleted and its row goes.
     */
    fun deleteConversation(data: V2TIMConversation) {
        val conversationId = data.conversationID
        if (conversationId.isNullOrEmpty()) return
        SuperDialogManage.showContentDialog(getActivity(), getStringForResExt(R.string.lj_core_home_message_delete_tip), { isConfirm, _ ->
            if (isConfirm) {
                V2TIMManager.getConversationManager().deleteConversation(conversationId, object : V2TIMCallback {
                    override fun onSuccess() {
                        conversationList.removeAll { it.conversationID == conversationId }
                        refreshItemList()
                    }

                    override fun onError(code: Int, desc: String?) {
                        desc.showToastExt()
                    }
                })
            }
        })
    }

    private fun attachConversationListener() {
        if (conversationListener != null) return
        conversationListener = object : V2TIMConversationListener() {
            override fun onNewConversation(conversations: MutableList<V2TIMConversation>) {
                val list = TIMManager.filterSystemMessage(conversations) ?: return
                list.forEach { newData ->
                    if (conversationList.none { it.conversationID == newData.conversationID }) {
                        conversationList.add(0, newData)
                    }
                }
                refreshItemList()
            }

            override fun onConversationChanged(conversations: MutableList<V2TIMConversation>) {
                val list = TIMManager.filterSystemMessage(conversations) ?: return
                val changed = ArrayList<Int>()
                list.forEach { newData ->
                    val index = conversationList.indexOfFirst { it.conversationID == newData.conversationID }
                    if (index >= 0) {
                        conversationList[index] = newData
                        changed.add(index + HEADER_COUNT)
                    }
                }
                // The rows are replaced in the shown list too, so the redrawn positions bind the
                // new data.
                liveItemList.value = buildItemList()
                liveNotifyIndexList.value = changed
            }
        }
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    private fun buildItemList(): List<Any> {
        val list = ArrayList<Any>()
        list.add(powerItem)
        systemItem.unReadCount = ServiceMessageManage.systemUnReadMessageCount
        list.add(systemItem)
        if (!LoginManage.isLogin()) {
            // -2 is the login state of the load view; its button opens the login screen.
            list.add(ServiceBinderLoadingNormalBinding.LoadingItem(-2))
        } else {
            list.addAll(conversationList)
        }
        return list
    }

    private fun refreshItemList() {
        liveItemList.value = buildItemList()
    }

    override fun onCleared() {
        conversationListener?.let {
            V2TIMManager.getConversationManager().removeConversationListener(it)
        }
        conversationListener = null
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 50
        /** The entries row and the system message row come before the conversations. */
        private const val HEADER_COUNT = 2
    }
}
