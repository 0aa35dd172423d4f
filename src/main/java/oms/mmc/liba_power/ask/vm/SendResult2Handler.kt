/*
 * Sends the question as an IM text message to the second anchor in the list, then resumes the
 * waiting coroutine with the outcome. The outcome comes through a reply callback, or is resumed
 * directly as a failure when no IM service exists.
 */
package oms.mmc.liba_power.ask.vm

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.ServiceToolAskBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean

internal class SendResult2Handler(
    private val anchorList: List<ServiceToolAskBean>?,
    private val question: String
) : (CancellableContinuation<CoroutineResultBean<String>>) -> Unit {
    override fun invoke(continuation: CancellableContinuation<CoroutineResultBean<String>>) {
        // userId may be null; the send then uses an empty string, while the result keeps the null.
        val userId = anchorList.getListItemExt(1)?.user_id
        // If the IM service is null the callback never runs, so the send is resumed here as failed.
        ARouteServices.aRouteServiceForIM?.sendIMTextMessage(
            question,
            userId.orEmpty(),
            SendResult2ReplyCallback(
                continuation,
                userId
            )
        ) ?: continuation.resume(CoroutineResultBean(userId, false))
    }
}
