/*
 * Coroutine context element used as an exception handler: it ignores the throwable itself and only
 * hides loading, doing nothing while the presenter has no view.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    val presenter:HomeFortuneDayPresenter
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    //出现异常时，直接把view的loading关闭
    override fun handleException(context: CoroutineContext, e: Throwable) {
        presenter.mView?.hideLoading()
    }
}
