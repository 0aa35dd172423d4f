/*
 * Turns a third-party login completion into a coroutine result. A non-null user info resumes the
 * waiting caller with it. A null one resumes it with a DataCheckException built with no arguments,
 * so callers never receive a null user.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import com.velviria.talvavan.login.http.ThirdUserInFo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import app.login2.LoginCallback

class ThirdUserLoginCallback(private val continuation: CancellableContinuation<ThirdUserInFo>) :
    LoginCallback {
    override fun loginComplete(fo: ThirdUserInFo?) {
        if (fo != null) {
            continuation.takeIf { it.isActive }?.resume(fo)
        } else {
            continuation.takeIf { it.isActive }?.resumeWithException(DataCheckException())
        }

    }

}
