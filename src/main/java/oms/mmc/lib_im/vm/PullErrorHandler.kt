package oms.mmc.lib_im.vm

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

// Forwards uncaught errors of a list load to the view model's pull error consumer.
class PullErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val vm: OrdersVm,
    private val isRefresh: Boolean,
    private val isPull: Boolean
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Reports with the flags of the load that started the coroutine, so the consumer can undo the
     * right refresh or pull state.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        vm.pullErrorConsumer(isRefresh, isPull).accept(exception)
    }
}
