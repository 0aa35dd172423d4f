package oms.mmc.fastlist.config

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener2.ItemRegisterListener
import app.listener2.LoadDataListener
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import oms.mmc.fastlist.R

/**
 * What FastListView.initView builds from: its layout (which must hold vTopBarView, vRecyclerView,
 * vSmartRefresh and vStatusView), the top bar, the list, refresh/load-more and the status layouts
 * shown while loading (0), empty (1) and on a network error (3).
 */
class FastListConfig(val context: Context) {

    var layoutId: Int = R.layout.fast_list_view_content

    // 顶部栏
    var hideTopBar = false
    val isHideTopBar: Boolean get() = hideTopBar
    var titleVisible = true
    var title: String? = null
    var titleColor: Int? = null
    var titleSize: Float? = null
    var titleIsBold = false
    var bgResId: Int? = null
    var backIconVisible: Int? = null
    var leftContainerBtnData: List<View>? = null
    var rightContainerBtnData: List<View>? = null

    // 列表
    var itemRegisterListener: ItemRegisterListener? = null
    var overScrollMode: Int? = null
    var isNeedItemAnimator = true
    var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)

    // 刷新、加载更多；interval 为两次下拉刷新之间的最短毫秒数
    var interval = 0
    var enableRefresh = true
    var enableLoadMore = true
    var refreshHeader: RefreshHeader = ClassicsHeader(context)
    var refreshFooter: RefreshFooter = ClassicsFooter(context)
    var onLoadDataListener: LoadDataListener? = null

    // 状态布局
    var statusLoadingLayoutId: Int = R.layout.fast_list_status_loading
    var statusEmptyLayoutId: Int = R.layout.fast_list_status_empty
    var statusNetworkErrorLayoutId: Int = R.layout.fast_list_status_error
}
