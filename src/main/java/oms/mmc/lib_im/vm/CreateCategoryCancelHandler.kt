/*
 * Cancellation handler for a suspended create-category request: when invoked, it ends the waiting
 * continuation with the given cause, or with a new CancellationException when the cause is null,
 * and then cancels the underlying OkGo call.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ConversationCategoryData

class CreateCategoryCancelHandler(
    private val cont: CancellableContinuation<BaseDataBean<ConversationCategoryData>?>,
    private val call: Call<BaseDataBean<ConversationCategoryData>>
) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        cont.resumeWithException(cause ?: CancellationException())
        call.cancel()
    }
}
