/*
 * Extension functions that launch blocks in a LifecycleOwner's lifecycleScope and use
 * repeatOnLifecycle to restart them each time the lifecycle reaches a given state. Each launch
 * takes a CoroutineExceptionHandler that by default discards exceptions. Flow collection builds on
 * doOnRepeatLifecycle and passes the callback through FlowCollectAdapter.
 */
package oms.mmc.centerservice.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

fun LifecycleOwner.doOnRepeatLifecycle(
    state: Lifecycle.State,
    exceptionHandler: CoroutineExceptionHandler = DefaultExceptionHandler(),
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.launch(exceptionHandler) {
        repeatOnLifecycle(state, block)
    }
}

fun LifecycleOwner.doOnceForLifecycleOnStart(
    exceptionHandler: CoroutineExceptionHandler = DefaultExceptionHandler(),
    block: suspend CoroutineScope.() -> Unit
): Job {
    return lifecycleScope.launch(exceptionHandler) {
        val job = coroutineContext[Job]
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
            // Cancelling the outer launch job after the first full run stops repeatOnLifecycle
            // from running block again on later starts.
            job?.cancel()
        }
    }
}

fun <T> LifecycleOwner.repeatLifecycleFlowCollect(
    state: Lifecycle.State,
    flow: Flow<T>,
    collect: (T) -> Unit
) {
    doOnRepeatLifecycle(state) {
        flow.collect(FlowCollectAdapter(collect))
    }
}

private class DefaultExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Uncaught exceptions are dropped, so a failing block ends quietly instead of crashing the
     * app.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Do nothing
    }
}
