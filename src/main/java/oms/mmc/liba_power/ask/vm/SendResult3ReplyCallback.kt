/*
 * Resumes the suspended send with the user id, plus the success flag and message from the IM
 * reply. Resuming twice throws, so the service must invoke it at most once.
 */
package oms.mmc.liba_power.ask.vm

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean

internal class SendResult3ReplyCallback(
    private val continuation: CancellableContinuation<CoroutineResultBean<String>>,
    private val userId: String?
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        continuation.resume(
            CoroutineResultBean(
                userId,
                success,
                message
            )
        )
    }
}
