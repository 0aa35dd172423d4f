/*
 * Resumes a suspended coroutine with a CoroutineResultBean whose success flag is p1 != null.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import functions.TwoArgCallback
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.God

class ResumeGodsCallback(val continuation: CancellableContinuation<CoroutineResultBean<List<God>>>) :
    TwoArgCallback<List<God>?, String?, Unit> {
    override fun invoke(p1: List<God>?, msg: String?) {
        val result = CoroutineResultBean(p1, p1 != null, msg)
        // A continuation can be resumed only once, so this callback must be invoked at most once.
        continuation.resumeWith(Result.success(result))
    }
}
