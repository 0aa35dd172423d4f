/*
 * Runs suspend blocks on a Main-dispatcher scope backed by one SupervisorJob, with IO variants for
 * async and launch. doIOLaunch wraps the outcome in CoroutineResultBean, and doUILaunch sends
 * uncaught errors to a handler. cancel() stops all work, and onLifeDestroy calls it once create
 * registers an owner.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import oms.mmc.fortunetelling.baselibrary.R

/**
 * 协程工具类
 */
open class BaseCoroutineScopeExt : LifecycleObserver {
    /**
     * As the supervisor parent, a failed child does not cancel its siblings or the scope, while
     * cancel() stops every child.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    fun cancel() {
        job.cancel()
    }

    /**
     * IO线程异步任务
     */
    suspend fun <T> doIOAsync(block: suspend CoroutineScope.() -> T) = scope.async(Dispatchers.IO) {
        // Returns the Deferred without awaiting it, so an exception from block surfaces only where
        // the caller awaits.
        block()
    }

    /**
     * IO线程异步任务, 并返回内容
     */
    suspend fun <T> doIOAsyncAndAwait(block: suspend CoroutineScope.() -> T) =
        scope.async(Dispatchers.IO) {
            // await suspends until the IO block finishes and rethrows its exception to the caller.
            block()
        }.await()

    /**
     * IO线程异步任务
     */
    suspend fun <T> doIOLaunch(
        block: suspend CoroutineScope.() -> T,
    ) = suspendCoroutine<CoroutineResultBean<T>> { c ->
        scope.launch(Dispatchers.IO, start = CoroutineStart.ATOMIC, block = {
            try {
                // ATOMIC start runs the block even when the job is already cancelled, so the
                // continuation is still resumed once.
                c.resume(CoroutineResultBean(block.invoke(this), true))
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any throwable, cancellation included, becomes bean null, isSuccess false, a
                // resource error text and errorCode 0.
                c.resume(CoroutineResultBean(null, false, msg = getStringForResExt(R.string.dramevex_data_error)))
            }
        })
    }

    /**
     * UI线程异步任务
     *
     * [exceptionHandler] 异常处理，如果从Dispatchers.Main切换到Dispatchers.IO依然可以正常获取异常，如果有切换IO线程异常可以在IO线程进行捕获
     */
    fun doUILaunch(
        block: suspend CoroutineScope.() -> Unit,
        exceptionHandler: CoroutineExceptionHandler? = null
    ): Job {
        // Without a caller handler, uncaught exceptions are only printed, not passed to the
        // thread's default handler.
        return scope.launch(
            Dispatchers.Main + (exceptionHandler ?: LoggingExceptionHandler(
                CoroutineExceptionHandler
            )), block = {
                block()
            })
    }

    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * Runs when an observed owner reaches ON_DESTROY, cancelling all pending work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onLifeDestroy() {
        cancel()
    }

    companion object {
        /**
         * 创建协程工具类
         */
        fun create(lifecycleOwner: LifecycleOwner? = null): BaseCoroutineScopeExt {
            return BaseCoroutineScopeExt().apply {
                // With no owner nothing is observed, so the caller must call cancel() itself.
                lifecycleOwner?.lifecycle?.addObserver(this)
            }
        }
    }
}
