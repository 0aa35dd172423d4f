/*
 * Coroutine exception handler for third-party account binding. It logs the shared login failure
 * text and exits the login through LoginManage with the shared exit callback, which does nothing.
 * It then hands the throwable to the view model's error consumer, with no handling for particular
 * codes.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.corelibrary.vm.LoginFailureLogMessage as ThirdBindLogMessage
import oms.mmc.fortunetelling.corelibrary.vm.LoginFailureExitCallback as ThirdBindExitCallback

internal class LoginThirdBindExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val activity: Activity, private val vm: NewLoginVM
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        LoggerUtils.printlnE { ThirdBindLogMessage() }
        LoginManage.exitLogin(activity) { success, message -> ThirdBindExitCallback.invoke(success, message) }
        vm.errorConsumer().accept(e)
    }
}
