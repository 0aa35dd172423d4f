/*
 * Cancellation handler for the category-list request. It resumes the waiting continuation with the
 * given cause, or with a new CancellationException if there is none, and then cancels the HTTP
 * call.
 */
package oms.mmc.lib_im.vm

import com.lzy.okgo.adapter.Call as AdaptedCall
import java.util.concurrent.CancellationException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.lib_im.bean.ConversationCategoryData

class LoadCategoryListCancel(
    private val continuation: CancellableContinuation<BaseDataBean<List<ConversationCategoryData>>?>,
    private val call: AdaptedCall<*>,
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        continuation.resumeWithException(throwable ?: CancellationException())
        call.cancel()
    }
}
