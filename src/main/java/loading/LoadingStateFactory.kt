/*
 * Builds ServiceLoadingState values from a type code, a result code and a message. Error uses -1,
 * empty 0, success 1 and loading 2, and none of these simple states sets a result. The refresh
 * overloads fill the result, in some cases deriving the type from it through RefreshStateHelper.
 */
package loading

import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.centerservice.status.ServiceLoadingState

object LoadingStateFactory {

    fun showLoadErrorState(message: String? = null): ServiceLoadingState {
        return ServiceLoadingState(-1, null, message)
    }

    fun showLoadEmptyState(message: String? = null): ServiceLoadingState {
        return ServiceLoadingState(0, null, message)
    }

    fun showLoadingState(): ServiceLoadingState {
        return ServiceLoadingState(2, null, null)
    }

    fun showLoadSuccessState(isEmpty: Boolean = false, message: String? = null): ServiceLoadingState {
        return ServiceLoadingState(if (isEmpty) 0 else 1, null, message)
    }

    /**
     * A failed refresh gives type -1 with result -1. Otherwise the type stays 1 and the result is
     * -2.
     */
    fun showRefreshErrorState(isRefresh: Boolean, message: String?): ServiceLoadingState {
        return ServiceLoadingState(
            if (isRefresh) -1 else 1,
            if (isRefresh) -1 else -2, message
        )
    }

    fun showRefreshSuccessState(type: Int?, result: Int?, message: String?): ServiceLoadingState {
        return ServiceLoadingState(type, result, message)
    }

    fun showRefreshSuccessState(result: Int?, message: String?): ServiceLoadingState {
        return ServiceLoadingState(RefreshStateHelper.loadTypeConvert(result), result, message)
    }

    fun showRefreshSuccessState(
        total: Boolean, totalNum: Int, list: List<*>?,
        message: String?
    ): ServiceLoadingState {
        // RefreshStateHelper turns the total flag, count and list into a result code. The type is
        // then derived from that code, as in the two-argument overload.
        val result = RefreshStateHelper.refreshResultConvert(total, totalNum, list)
        val type = RefreshStateHelper.loadTypeConvert(result)
        return showRefreshSuccessState(type, result, message)
    }
}
