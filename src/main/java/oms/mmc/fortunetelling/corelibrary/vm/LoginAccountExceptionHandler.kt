/*
 * Coroutine exception handler for the account login flow that runs on any uncaught failure. It
 * logs, exits the login through LoginManage with the empty LoginFailureExitCallback, and opens
 * SendErrorFragment for one DataCheckException code. Every throwable still ends at the view
 * model's error consumer.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity
import com.velviria.talvavan.login.fragment.SendErrorFragment
import com.velviria.talvavan.login.ui.LoginDisplayActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException

internal class LoginAccountExceptionHandler(
    key: CoroutineExceptionHandler.Key, private val activity: Activity, private val vm: NewLoginVM
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        LoggerUtils.printlnE { LoginFailureLogMessage() }
        LoginManage.exitLogin(activity) { success, message -> LoginFailureExitCallback.invoke(success, message) }
        if (e is DataCheckException) {
            // 错误码 304025 时打开 SendErrorFragment
            if (e.code == "304025") {
                // Only a DataCheckException whose code string equals "304025" gets here. Other
                // codes and other exception types skip this screen but are still forwarded below.
                LoginDisplayActivity.goDisplay(activity, SendErrorFragment::class.java)
            }
        }
        vm.errorConsumer().accept(e)
    }
}
