/*
 * Bridges a callback-style user prop load to a suspended coroutine by resuming it once with a
 * CoroutineResultBean.
 */
package oms.mmc.fortunetelling.pray.qifutai.util

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGongPing

/**
 * Resumes the waiting coroutine with the loaded user props and error message.
 */
class LoadUserPropDataResultCallback(private val continuation: CancellableContinuation<CoroutineResultBean<List<UserGongPing>>>) : (List<UserGongPing>?, String?) -> Unit {

    override fun invoke(t: List<UserGongPing>?, error: String?) {
        // Success comes only from the list being non-null, so an empty list still counts as
        // success.
        continuation.resume(CoroutineResultBean(t, t != null, error))
    }

}
