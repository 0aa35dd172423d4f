/*
 * Turns the user-info callback into a Boolean for a suspended caller: true for non-null info,
 * false for null.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.velviria.talvavan.login.http.TalvavanUserInFo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class OpenFillUserInfoCallback(private val coroutine: CancellableContinuation<Boolean>) : (TalvavanUserInFo?) -> Unit {
    override fun invoke(userInfo: TalvavanUserInFo?) {
        val result = userInfo != null
        // Continuations that are no longer active are left alone.
        if (coroutine.isActive) {
            coroutine.resume(result)
        }
    }
}
