/*
 * Supplies a coroutine context element keyed as CoroutineExceptionHandler; adding it to a context
 * sends uncaught coroutine exceptions to handleException, which does nothing with them.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常捕捉
 */

class CoroutineErrorHandlerSix : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {

    }
}
