/*
 * Drops every uncaught coroutine exception with no logging or rethrow. Because it uses
 * CoroutineExceptionHandler.Key, it takes the place of any earlier handler in its context.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 忽略协程中抛出的异常
 */
internal class ExceptionHandlerB(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
