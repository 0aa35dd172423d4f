/*
 * Picks an ad block id from the shield flags and fetches that block's ad list. It then resumes the
 * given coroutine continuation with the result wrapped in a CoroutineResultBean.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import kotlinx.coroutines.CancellableContinuation
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean
import oms.mmc.repository.dto.model.AdBlockModel

internal object AdDataRequestBlock : (CancellableContinuation<in CoroutineResultBean<List<AdBlockModel>>>) -> Unit {

    override fun invoke(continuation: CancellableContinuation<in CoroutineResultBean<List<AdBlockModel>>>) {
        // A shielded pure version uses "140", any other shielded build uses "131", and an
        // unshielded build uses "73".
        val blockId = if (SuperShieldManage.isShieldQiFu()) {
            if (SuperShieldManage.isPureVersion()) {
                "140"
            } else {
                "131"
            }
        } else {
            "73"
        }
        // The continuation always resumes normally; a resultCode other than 1 shows up only as a
        // false flag in the bean, alongside msg.
        PlusNetManager.requestSuperCeAdData(blockId) { resultCode, list, msg ->
            val b = CoroutineResultBean<List<AdBlockModel>>(list, resultCode == 1, msg)
            continuation.resumeWith(kotlin.Result.success(b))
        }
    }
}
