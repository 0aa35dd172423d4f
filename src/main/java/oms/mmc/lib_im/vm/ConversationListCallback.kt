/*
 * Adapts the IM SDK's conversation-list callback to a suspended coroutine, resuming it with the
 * list or with a DataCheckException.
 */
package oms.mmc.lib_im.vm

import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ConversationListCallback(
    private val cont: CancellableContinuation<List<V2TIMConversation>>,
) : V2TIMValueCallback<List<V2TIMConversation>> {

    override fun onSuccess(list: List<V2TIMConversation>) {
        // Resumes only while active, so a cancelled or already completed coroutine is left alone.
        if (cont.isActive) {
            cont.resume(list)
        }
    }

    override fun onError(code: Int, desc: String?) {
        // The SDK's numeric code is carried as a string, and a null description becomes an empty
        // message.
        val e = DataCheckException(desc ?: "", code.toString())
        if (cont.isActive) {
            cont.resumeWithException(e)
        }
    }
}
