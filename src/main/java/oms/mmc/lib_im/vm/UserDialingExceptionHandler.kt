/*
 * Coroutine context element that handles uncaught coroutine exceptions by passing them to the view
 * model's error consumer. It is keyed as CoroutineExceptionHandler so coroutines can find it.
 */
package oms.mmc.lib_im.vm

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class UserDialingExceptionHandler(
        private val vm: UserDialingVm
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.errorConsumer().accept(exception)
    }
}
