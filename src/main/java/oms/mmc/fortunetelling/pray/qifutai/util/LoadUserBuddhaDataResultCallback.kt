package oms.mmc.fortunetelling.pray.qifutai.util

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod

/**
 * Resumes the waiting coroutine with the loaded user gods and error message.
 */
class LoadUserBuddhaDataResultCallback(private val continuation: CancellableContinuation<CoroutineResultBean<List<UserGod>>>) : (List<UserGod>?, String?) -> Unit {

    override fun invoke(list: List<UserGod>?, error: String?) {
        // Success means only that the list is non-null; an empty list with an error message still
        // resumes as success.
        continuation.resume(CoroutineResultBean(list, list != null, error))
    }

}
