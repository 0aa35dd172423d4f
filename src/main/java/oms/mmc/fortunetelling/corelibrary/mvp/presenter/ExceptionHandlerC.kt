/*
 * Discards each uncaught coroutine exception without logging or rethrowing. Keyed by
 * CoroutineExceptionHandler.Key, it overrides any other exception handler added to the same
 * context.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 忽略协程中抛出的异常
 */
internal class ExceptionHandlerC(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
