/*
 * Requests auto ad data for the "yunshi" key and resumes the given coroutine with the returned ad
 * block list.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.repository.dto.model.AdBlockModel
import kotlin.coroutines.resume

/**
 * As a function object, it can be passed wherever a block that takes this continuation is
 * expected.
 */
object ReportResultCallback : (CancellableContinuation<CoroutineResultBean<List<AdBlockModel>?>>) -> Unit {
    override fun invoke(continuation: CancellableContinuation<CoroutineResultBean<List<AdBlockModel>?>>) {
        // The first callback argument is ignored. A null or empty list resumes with a false flag
        // and the callback's message.
        PlusNetManager.requestSuperCeAdAutoData("yunshi") { _, adBlockModels, msg ->
            continuation.resume(
                CoroutineResultBean(
                    adBlockModels, !(adBlockModels.isNullOrEmpty()), msg
                )
            )
        }
    }

}
