/*
 * Implements CoroutineExceptionHandler with an empty handleException, so any exception handed to
 * it is neither logged nor rethrown.
 */
package oms.mmc.app.chat_room.presenter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Lambda表达式CoroutineExceptionHandler写法
 */
class MasterListExceptionHandler : AbstractCoroutineContextElement,
    CoroutineExceptionHandler {
    constructor(key: CoroutineContext.Key<*>) : super(key)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // 忽略异常
    }
}
