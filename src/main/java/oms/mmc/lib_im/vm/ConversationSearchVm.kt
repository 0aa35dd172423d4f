package oms.mmc.lib_im.vm

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.lib_im.TIMManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Teacher's conversation search: the conversations whose shown name (remark or nickname) holds
 * the search key, searched over every page of the conversation list, the system one left out.
 */
class ConversationSearchVm : BaseLoadingVm() {

    val searchKeyData = MutableLiveData<String>()
    val itemListData = MutableLiveData<List<V2TIMConversation>>(ArrayList())

    fun loadData() {
        val key = searchKeyData.value
        if (key.isNullOrEmpty()) return
        doUILaunchX({
            loading(true, false, "正在搜索，请稍后...")
            try {
                val found = ArrayList<V2TIMConversation>()
                var nextSeq = 0L
                do {
                    val page = fetchPage(nextSeq)
                    TIMManager.filterSystemMessage(page.conversationList)
                        ?.filterTo(found) { it.showName?.contains(key, true) == true }
                    nextSeq = page.nextSeq
                } while (!page.isFinished)
                itemListData.value = found
                pullSuccess(true, false, false)
            } catch (e: DataCheckException) {
                itemListData.value = ArrayList()
                pullError(true, false, e.code.toIntOrNull() ?: -1, e.error)
            }
        })
    }

    private suspend fun fetchPage(nextSeq: Long): V2TIMConversationResult =
        suspendCancellableCoroutine { cont ->
            V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_SIZE,
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(result: V2TIMConversationResult) {
                        if (cont.isActive) cont.resume(result)
                    }

                    override fun onError(code: Int, desc: String?) {
                        if (cont.isActive) cont.resumeWithException(DataCheckException(desc ?: "", code.toString()))
                    }
                })
        }

    fun saveSearchKey(s: String?) {
        searchKeyData.value = s
    }

    fun searchKeyClean() {
        searchKeyData.value = null
        viewModelScope.coroutineContext.cancelChildren()
        loadingSuccess()
        itemListData.value = mutableListOf()
    }

    companion object {
        private const val PAGE_SIZE = 100
    }
}
