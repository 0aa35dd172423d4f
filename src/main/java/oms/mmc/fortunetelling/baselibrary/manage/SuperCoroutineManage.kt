/*
 * Runs coroutines in one scope built from the main dispatcher and a supervisor job, so a failing
 * child does not cancel its siblings. UI tasks, IO tasks returning a Deferred or an awaited value,
 * and IO tasks wrapped in a result bean all start in that scope. A manager created with a
 * lifecycle owner cancels the job on destroy, stopping every task still running.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

/**
 * @desc : 协程管理器，允许你根据Lifecycle中声明的状态自动取消协程。
 */
open class SuperCoroutineManage : LifecycleObserver {
    /**
     * Parent of every coroutine started here; cancelling it cancels all children and leaves the
     * scope cancelled.
     */
    private val supervisorJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    /**
     * 主线程任务
     */
    fun doUILaunch(block: suspend CoroutineScope.() -> Unit, handler: CoroutineExceptionHandler? = null) = scope.launch(Dispatchers.Main + (handler ?: PrintingExceptionHandler())) {
        block.invoke(this)
    }

    /** The trailing-lambda form the presenters call: the same task with the printing handler. */
    fun doUILaunch(block: suspend CoroutineScope.() -> Unit) = doUILaunch(block, null)

    /**
     * Without an owner passed to create, callers must call this themselves.
     */
    fun cancel() = supervisorJob.cancel()

    /**
     * 异步IO线程操作
     *
     * @return [Deferred<T>]
     */
    suspend fun <T> doIOAsync(block: suspend CoroutineScope.() -> T?): Deferred<T?> {
        return scope.async(Dispatchers.IO) {
            block.invoke(this)
        }
    }

    /**
     * 异步IO线程等待操作
     */
    suspend fun <T> doIOAsyncAndAwait(block: suspend CoroutineScope.() -> T?): T? {
        // An exception thrown by block is rethrown from await to the caller.
        return scope.async(Dispatchers.IO) {
            block.invoke(this)
        }.await()
    }

    /**
     * IO线程执行，结果或错误封装为 [CoroutineResultBean]
     */
    suspend fun <T> doIOLaunch(block: suspend CoroutineScope.() -> T): CoroutineResultBean<T> =
        suspendCoroutine { cont ->
            scope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
                // ATOMIC start makes the body run even when the scope is already cancelled, so
                // cont is always resumed and the caller cannot stay suspended forever.
                try {
                    // Catching Throwable also turns cancellation into a failed bean.
                    cont.resume(CoroutineResultBean(block.invoke(this), true))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    cont.resume(CoroutineResultBean(null, false, getStringForResExt(R.string.dramevex_data_error)))
                }
            }
        }

    /**
     * 协程异常捕获
     */
    private class PrintingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Used only when doUILaunch gets no handler; failures are printed, not rethrown.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onLifeDestroy() {
        cancel() //取消管理器中的所有的协程
    }

    companion object {
        fun create(owner: LifecycleOwner? = null): SuperCoroutineManage {
            val superCoroutine = SuperCoroutineManage()
            // A null owner or lifecycle skips observing.
            owner?.lifecycle?.addObserver(superCoroutine) //监听生命周期
            return superCoroutine
        }
    }
}
