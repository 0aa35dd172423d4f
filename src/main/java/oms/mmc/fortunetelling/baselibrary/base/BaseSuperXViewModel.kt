/*
 * Gives view models coroutine helpers that run work in viewModelScope on the IO or Main
 * dispatcher, so every job started here belongs to that scope. The IO helpers hand back either the
 * awaited value, a Deferred, or a CoroutineResultBean that wraps a success value or a failure
 * message. The UI launch installs a handler that prints uncaught exceptions unless the caller
 * passes its own handler. The loading helpers forward to whatever getActivity returns, and the two
 * LiveData helpers choose between setting a value at once and posting it.
 */
package oms.mmc.fortunetelling.baselibrary.base

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.fast.vm.BaseViewModel
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.CoroutineResultBean

/**
 * Description:基于协程的ViewModel
 */
open class BaseSuperXViewModel : BaseViewModel() {

    /**
     * Handler registered under the CoroutineExceptionHandler key, so a launch that carries it in
     * its context sends uncaught exceptions here, where they are only printed.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }

    /**
     * 在IO线程中执行函数，并等待其结果
     * @param block SuspendFunction1<CoroutineScope, T>
     * @return T
     */
    suspend fun <T> doIOAsyncAndAwaitX(block: suspend CoroutineScope.() -> T): T = viewModelScope.async(Dispatchers.IO) { block() }.await()

    /**
     * 在IO线程中执行函数，并通过回调中的Continuation返回结果
     * @param block Function1<CancellableContinuation<CoroutineResultBean<T>>, Unit>
     * @return CoroutineResultBean<T>
     */
    suspend fun <T> doIOAsyncAndAwaitXForThread(block: (CancellableContinuation<CoroutineResultBean<T>>) -> Unit) =
        doIOAsyncAndAwaitX { suspendCancellableCoroutine(block) }



    /**
     * 在IO线程中执行函数
     * @param block SuspendFunction1<CoroutineScope, T>
     * @return Deferred<T>
     */
    suspend fun <T> doIOAsyncX(block: suspend CoroutineScope.() -> T): Deferred<T> = viewModelScope.async(Dispatchers.IO) { block() }

    /**
     * 在IO线程中执行函数，并将结果或错误包装后返回
     * @param block SuspendFunction1<CoroutineScope, T>
     * @return CoroutineResultBean<T>
     */
    suspend fun <T> doIOLaunchX(block: suspend CoroutineScope.() -> T) =
        suspendCoroutine<CoroutineResultBean<T>> {
            // The continuation is resumed from this child job, which starts even when
            // viewModelScope is already cancelled, so one of the two resumes always runs.
            viewModelScope.launch(Dispatchers.IO, CoroutineStart.ATOMIC) {
                // Any Throwable from block is caught, so the caller always receives a bean and
                // never an exception.
                try {
                    val result = block()
                    // For example, a block returning 5 yields a bean with bean = 5 and isSuccess =
                    // true.
                    it.resume(CoroutineResultBean(bean = result, isSuccess = true))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // On failure the bean is null and msg comes from a string resource, so callers
                    // must check isSuccess before reading bean.
                    it.resume(
                        CoroutineResultBean(
                            bean = null,
                            isSuccess = false,
                            msg = R.string.dramevex_data_error.getStringForResExt()
                        )
                    )
                }
            }
        }


    /**
     * 在UI线程中执行函数，并在回调中的范围内执行函数
     * @param block SuspendFunction1<CoroutineScope, Unit>
     * @return Job
     */
    fun doUILaunchX(
        block: suspend CoroutineScope.() -> Unit,
        launchContext: CoroutineExceptionHandler? = null
    ): Job {
        // viewModelScope is built on a SupervisorJob, so this handler receives uncaught exceptions
        // from block instead of the thread's default handler, and a failure does not cancel
        // sibling jobs.
        return viewModelScope.launch(
            Dispatchers.Main + (launchContext ?: ExceptionHandler(
                CoroutineExceptionHandler
            ))
        ) {
            block()
        }
    }

    /**
     * The same launch with the block written as a trailing lambda: doUILaunchX { ... }.
     */
    fun doUILaunchX(
        launchContext: CoroutineExceptionHandler? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = doUILaunchX(block, launchContext)


    /**
     * The null-accepting type checks also match null: a null value takes the first branch, the
     * cast gives null, and the safe call does nothing; any other type matches no branch and is
     * ignored.
     */
    fun showLoading(isLoading: Boolean = true) {
        when (getActivity()) {
            is BaseLazyFragment<*>? -> (getActivity() as BaseLazyFragment<*>?)?.showLoading(isLoading)
            is BaseActivity? -> (getActivity() as BaseActivity?)?.showLoading(isLoading)
        }
    }

    /**
     * Resolves its target the same way as showLoading, so null and unknown types are skipped.
     */
    fun hideLoading() {
        when (getActivity()) {
            is BaseLazyFragment<*>? -> (getActivity() as BaseLazyFragment<*>?)?.hideLoading()
            is BaseActivity? -> (getActivity() as BaseActivity?)?.hideLoading()
        }
    }
    /**
     * 直接设置liveData的数据
     * @param liveData MutableLiveData<T>
     * @param data T
     */
    fun <T> notifyLiveData(liveData: MutableLiveData<T>, data: T) {
        // LiveData.setValue must run on the main thread and notifies active observers before
        // returning.
        liveData.value = data
    }
    /**
     * 在IO中，设置liveData的数据
     * @param liveData MutableLiveData<T>
     * @param data T
     */
    fun <T> notifyPostLiveData(liveData: MutableLiveData<T>, data: T) {
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, observers receive only the last value.
        liveData.postValue(data)
    }

}
