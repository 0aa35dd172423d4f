/*
 * Coroutine exception handler for the other-login path. It logs the text supplied by
 * OtherLoginClickCacheMessage, then exits the login through LoginManage with the shared exit
 * callback, which does nothing. Last, it passes the throwable to the view model's error consumer.
 * Unlike the account handler, it opens no screen for any error code.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.corelibrary.vm.OtherLoginClickCacheMessage as OtherLoginLogMessage
import oms.mmc.fortunetelling.corelibrary.vm.LoginFailureExitCallback as OtherLoginExitCallback

internal class OtherLoginExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val activity: Activity, private val vm: NewLoginVM
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        LoggerUtils.printlnE { OtherLoginLogMessage() }
        LoginManage.exitLogin(activity) { success, message -> OtherLoginExitCallback.invoke(success, message) }
        vm.errorConsumer().accept(e)
    }
}
