/*
 * Base view model that publishes list-loading state (pullState) and loading-dialog state
 * (dialogState) as LiveData, and turns thrown errors into those states. A caller picks a page with
 * getLoadPage, then reports loading, pullSuccess or pullError, either directly or through the
 * Consumer factories. pullSuccess is what commits the page number into currentPage. Each state
 * update starts from a copy() of the current PullState, or from a new one when none is set.
 * bindDefaultDialog shows dialogState on screen: it calls showLoading or hideLoading on the two
 * supported fragment bases and cancels the attached Job when the user dismisses the dialog.
 */
package oms.mmc.centerservice.vm

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import ch.ErrorParser
import kotlinx.coroutines.Job
import oms.mmc.centerservice.R
import oms.mmc.centerservice.status.LoadingState
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import loading.LoadingState2
import loading.PullState

open class BaseLoadingVm : BaseSuperXViewModel() {
    val pullState = MutableLiveData<PullState>()
    val dialogState = MutableLiveData<LoadingState2>()
    /**
     * Last page confirmed by pullSuccess; requestPage is the page asked for by the latest
     * getLoadPage call and is only copied here when a refresh succeeds.
     */
    var currentPage = 1
    var requestPage = 1
    val defaultPageSize = 20

    /**
     * 默认对话框监听
     * */
    open fun bindDefaultDialog(owner: LifecycleOwner) {
        // The owner is also the dialog host, so only owners that are one of the two fragment bases
        // ever show a dialog; any other owner observes but nothing is rendered.
        bindDefaultDialog(owner, owner)
    }

    fun bindDefaultDialog(owner: LifecycleOwner, dialogOwner: Any) {
        dialogState.observe(owner, Observer {
            if (dialogOwner is BaseLazyFragment<*>) {
                if (it.isShow) {
                    // Cancelling the dialog cancels the Job carried in the state, such as the one
                    // passed to showLoadingDialog; a null job makes cancel a no-op.
                    dialogOwner.showLoading(it.cancelEnable) { dialog ->
                        it.job?.cancel()
                    }
                } else {
                    dialogOwner.hideLoading()
                }
            } else if (dialogOwner is BaseSuperFastFragment<*>) {
                if (it.isShow) {
                    dialogOwner.showLoading(it.cancelEnable) { dialog ->
                        it.job?.cancel()
                    }
                } else {
                    dialogOwner.hideLoading()
                }
            }
        })
    }


    private fun handleError(
        dismissDialog: Boolean,
        showToast: Boolean,
        next: (message: String) -> Unit,
        e: Throwable
    ) {
        // The dialog is dismissed before the toast, and next always gets the parsed message, even
        // when the toast is suppressed.
        val parse = ErrorParser.parse(e)
        if (dismissDialog) {
            dismissLoadingDialog()
        }
        // 错误码999不弹吐司
        if (showToast && parse.errorCode != 999) {
            showToastExt(parse.errorMsg)
        }
        next.invoke(parse.errorMsg)
    }

    private fun handlePullError(refresh: Boolean, pull: Boolean, _e: Throwable) {
        val parse = ErrorParser.parse(_e)
        pullError(refresh, pull, parse.errorCode, parse.errorMsg)
        _e.printStackTrace()
    }

    /**
     *  加载回调
     * @param dismissDialog 是否关闭当前对话框
     * @param showToast 是否要吐司
     * @param next 错误回调 比如刷新页面发生错误时瘫痪页面
     * */
    fun errorConsumer(
        dismissDialog: Boolean = true,
        showToast: Boolean = true,
        next: (message: String) -> Unit = {}
    ): Consumer<Throwable> {
        return Consumer {
            handleError(dismissDialog, showToast, next, it)
        }
    }

    /**
     * loading回调
     * */
    fun loadingErrorConsumer(): Consumer<Throwable> {
        // Failures reported here count as a full refresh error, not a pull, so they publish ERROR
        // with isRefresh true.
        return pullErrorConsumer(refresh = true, pull = false)
    }

    /**
     * Example: with refresh false and currentPage 3, this returns 4; with refresh true it returns
     * requestPage (default 1). requestPage is stored in both cases.
     */
    fun getLoadPage(refresh: Boolean, requestPage: Int = 1): Int {
        this.requestPage = requestPage
        return if (refresh) {
            requestPage
        } else {
            currentPage + 1
        }
    }

    fun isNoneState(): Boolean {
        // Before any state is published, value is null and this counts as NONE.
        return pullState.value?.run {
            loadingState == LoadingState.NONE
        } ?: true
    }

    /**
     * 加载失败
     *
     * @param refresh  刷新
     * @param pull     是否为下拉刷新
     * @param code     错误Code
     * @param error    错误信息
     */
    fun pullError(refresh: Boolean, pull: Boolean, code: Int, error: String) {
        val pullState = pullState.value?.copy() ?: PullState()
        pullState.isRefresh = refresh
        pullState.isPull = pull
        pullState.loadingState = LoadingState.ERROR
        pullState.code = code
        pullState.message = error
        // Any error clears hasMore, so load-more stays off until a later success sets it again.
        pullState.hasMore = false
        this.pullState.value = pullState
    }


    /**
     * loading错误
     *
     * @param code  错误Code
     * @param error 错误信息
     */
    fun loadingError(code: Int = 1006, error: String) {
        // Reported as a non-pull refresh failure.
        pullError(true, false, code, error)
    }

    /**
     * loading成功
     *
     */
    fun loadingSuccess() {
        // Always reports hasMore false.
        pullSuccess(true, false, false)
    }

    fun pullErrorConsumer(refresh: Boolean, pull: Boolean): Consumer<Throwable> {
        return Consumer {
            handlePullError(refresh, pull, it)
        }
    }


    fun pullSuccess(refresh: Boolean, pull: Boolean, hasMore: Boolean, message: String = "加载成功") {
        val pullState = pullState.value?.copy() ?: PullState()
        pullState.isRefresh = refresh
        pullState.isPull = pull
        pullState.hasMore = hasMore
        pullState.loadingState = LoadingState.SUCCESS
        pullState.message = message
        pullState.code = 0
        this.pullState.value = pullState
        // Example: getLoadPage(true) then pullSuccess(true, …) sets currentPage to 1, and a later
        // load-more success makes it 2. The load-more branch adds 1 on its own and ignores the
        // page getLoadPage returned.
        this.currentPage = if (refresh) {
            requestPage
        } else {
            currentPage + 1
        }
    }

    fun loading(
        refresh: Boolean = true,
        pull: Boolean = false,
        hasMore: String = getStringForResExt(R.string.dramevex_loading)
    ) {
        // Keeps code and hasMore from the previous state. The parameter named hasMore is only used
        // as the message.
        val pullState = pullState.value?.copy() ?: PullState()
        pullState.isRefresh = refresh
        pullState.isPull = pull
        pullState.loadingState = LoadingState.LOADING
        pullState.message = hasMore
        this.pullState.value = pullState
    }


    fun showLoadingDialog(job: Job? = null, cancelEnable: Boolean = true, message: String? = null) {
        // setValue must run on the main thread.
        dialogState.value = LoadingState2(
            isShow = true, job = job, message = message, cancelEnable = cancelEnable
        )
    }

    fun dismissLoadingDialog() {
        // Only isShow is given; the job and message fall back to LoadingState2 defaults.
        dialogState.value = LoadingState2(false)
    }
}
