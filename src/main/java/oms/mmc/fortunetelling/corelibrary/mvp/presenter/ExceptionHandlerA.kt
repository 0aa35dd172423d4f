/*
 * Swallows every uncaught coroutine exception without logging or rethrowing. It is registered
 * under CoroutineExceptionHandler.Key, so it replaces any other handler in the same context.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 忽略协程中抛出的异常
 */
internal class ExceptionHandlerA(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
