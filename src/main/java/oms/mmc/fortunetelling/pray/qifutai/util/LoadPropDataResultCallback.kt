package oms.mmc.fortunetelling.pray.qifutai.util

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing

/**
 * Resumes the waiting coroutine with the loaded prop list and error message.
 */
class LoadPropDataResultCallback(private val continuation: CancellableContinuation<CoroutineResultBean<List<GongPing>>>) : (List<GongPing>?, String?) -> Unit {

    override fun invoke(list: List<GongPing>?, error: String?) {
        // Success is taken as "a list arrived", so an empty list still counts as success and a
        // null list as failure whatever the error text says.
        continuation.resume(CoroutineResultBean(list, list != null, error))
    }

}
