package oms.mmc.fortunetelling.corelibrary.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 在新协程中，每次生命周期至少达到 [state] 时执行 [block]
 */
fun LifecycleOwner.doOnRepeatLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so it needs its own coroutine;
    // the launch is cancelled with lifecycleScope on destroy.
    lifecycleScope.launch {
        repeatOnLifecycle(state, block)
    }
}

/**
 * Runs given [block] once when [Lifecycle] is at least in [Lifecycle.State.STARTED] state,
 * then cancels the launching coroutine so that the block is not run again.
 *
 * @param block The block to run when the lifecycle is at least in [Lifecycle.State.STARTED] state.
 * @see [Lifecycle.repeatOnLifecycle].
 */
fun LifecycleOwner.doOnceForLifecycleOnStart(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        // Captures the outer launch Job before repeatOnLifecycle; inside the block the context
        // belongs to a child coroutine, so cancelling that would only stop one pass and the block
        // would rerun on the next start.
        val job = currentCoroutineContext()[Job]
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
            // 执行代码块，然后取消外层 Job
            job?.cancel()
        }
    }
}

/**
 * 生命周期至少为 STARTED 时收集 [flow]，每个值交给 [collect] 处理
 */
fun <T> LifecycleOwner.repeatLifecycleFlowCollect(flow: Flow<T>, collect: (T) -> Unit) {
    doOnRepeatLifecycle(Lifecycle.State.STARTED) {
        // Collection is cancelled when the lifecycle drops below STARTED and restarts from a new
        // collect on the next start.
        flow.collect { collect(it) }
    }
}
