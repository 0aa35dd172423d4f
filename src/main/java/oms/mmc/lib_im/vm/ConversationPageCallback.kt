/*
 * Completes a coroutine with one page of IM conversations and stores the paging cursor and the
 * has-more flag on the view model for the next load.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ConversationPageCallback(
    private val cont: CancellableContinuation<List<V2TIMConversation>>,
    private val vm: ConversationVm,
) : V2TIMValueCallback<V2TIMConversationResult> {

    override fun onSuccess(result: V2TIMConversationResult) {
        if (cont.isActive) {
            // The cursor is written only while the coroutine is active, so a cancelled load does
            // not move paging; the next non-refresh load reads nextSeq from lastLoadTime.
            vm.lastLoadTime = result.nextSeq
            // pendingFlag is true while the SDK reports more pages left.
            vm.pendingFlag = !result.isFinished
        }
        // A null list from the SDK becomes an empty list, so callers never receive null.
        val list = result.conversationList ?: arrayListOf()
        if (cont.isActive) {
            cont.resume(list)
        }
    }

    override fun onError(code: Int, desc: String?) {
        val e = DataCheckException(desc ?: "", code.toString())
        if (cont.isActive) {
            cont.resumeWithException(e)
        }
    }
}
