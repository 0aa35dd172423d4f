/*
 * These binding helpers push a ServiceLoadingState or a rating into views as static methods. The
 * two state setters do nothing when the state or its relevant type is null, so the view keeps what
 * it shows.
 */
package app.ui.status

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.centerservice.status.ServiceLoadingState
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.lib_im.widget.RatingBar

/**
 * 管理一些视图状态的设置方法
 */
object StatusBindingAdapters {

    @JvmStatic
    fun setLoadViewStatus(baseLoadView: BaseLoadView, state: ServiceLoadingState?) {
        state?.let { serviceLoadingState ->
            serviceLoadingState.loadViewType?.let {
                // The state's message is passed along with the type.
                baseLoadView.showType(it, serviceLoadingState.msg)
            }
        }
    }

    @JvmStatic
    fun setRating(view: RatingBar, integer: Int?) {
        // A null rating is shown as 0.
        view.rating = integer ?: 0
    }

    @JvmStatic
    fun setRefreshViewStatus(referLayout: SmartRefreshLayout, state: ServiceLoadingState?) {
        state?.let { serviceLoadingState ->
            serviceLoadingState.refreshLayoutType?.let {
                // Applying the state to the refresh layout is left to RefreshStateHelper.
                RefreshStateHelper.dealRefreshStatus(referLayout, it)
            }
        }
    }

}
