/*
 * Shows a paged list: it inflates a configured layout, binds a top bar, a RecyclerView, a
 * pull-to-refresh layout and a status view, and asks for pages through the config's load listener.
 * initView must run first, because it stores the config and wires the refresh and load-more
 * callbacks. Before that, loadData and loadMore return early, since vSmartRefresh is still null.
 * Each request passes the current page to onLoadData, and the caller answers through handleData or
 * handleError. These settle the refresh layout, update items and the adapter, set the status view,
 * and cancel the timeout timer that loadData started.
 */
package oms.mmc.fastlist.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.fastlist.config.FastListConfig
import app.multitype.ItemAdapter
import oms.mmc.fastlist.R
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

open class FastListView : ConstraintLayout {

    companion object {
        const val FIRST_PAGE = 1
        /**
         * 1000 * 10 = 10,000 ms, which is how long a first-page load may stay in loading status
         * before the timer switches it to network error.
         */
        const val TIMEOUT_TIME = 1000L * 10
    }

    var vTopBarView: TopBarView? = null
    var vRecyclerView: RecyclerView? = null
    var vSmartRefresh: SmartRefreshLayout? = null
    var vStatusView: StatusView? = null

    private var config: FastListConfig? = null

    private var timeoutTimer: CountDownTimer? = null

    /**
     * Starts at 0, so the first onRefresh always passes the interval check. It is set only when
     * first-page data arrives and is not empty.
     */
    private var lastRefreshTime: Long = 0

    /**
     * Compared in milliseconds against the gap from System.currentTimeMillis; set from
     * config.interval in initView.
     */
    private var refreshInterval: Int = 0

    // 没有更多
    private var noMoreData = false

    var adapter = ItemAdapter()

    /**
     * Holds the rows from all loaded pages; appended pages are passed to the adapter as a fresh
     * copy of this list.
     */
    var items: MutableList<Any> = ArrayList()
    /**
     * 1-based page counter. loadMore raises it before requesting, and handleData or handleError
     * lower it again when a later page is empty or fails, so a retry asks for the same page.
     */
    private var page = FIRST_PAGE

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : this(context, null)

    private fun startTimeoutTimer() {
        // Each call cancels the previous timer before building a new one; only the newest is
        // pending and can be cancelled by handleData or handleError.
        timeoutTimer?.cancel()
        timeoutTimer = object : CountDownTimer(TIMEOUT_TIME, 250) {
            override fun onTick(millisUnFinished: Long) {
            }

            // Runs only if neither handleData nor handleError cancelled the timer within 10 s; the
            // 250 ms ticks do nothing.
            override fun onFinish() {
                // 超时仍处于加载状态(0)时显示网络错误(3)
                vStatusView?.run {
                    // Status 0 is treated as loading and 3 as network error; the retry shows
                    // loading again and loads the first page.
                    if (currentStatus == 0) {
                        setStatus(3, config?.statusNetworkErrorLayoutId ?: 0) {
                            vStatusView?.setStatus(0, config?.statusLoadingLayoutId ?: 0)
                            this@FastListView.loadData()
                        }
                    }
                }
            }
        }
        timeoutTimer?.start()
    }

    private fun cancelTimeoutTimer() {
        timeoutTimer?.cancel()
    }

    fun loadData() {
        // Without initView having found all views, no request is sent and no timer starts.
        if (vSmartRefresh == null) return
        // 从第一页重新请求
        page = FIRST_PAGE
        noMoreData = false
        config?.onLoadDataListener?.onLoadData(vSmartRefresh!!, page)

        // 启动网络超时计时
        startTimeoutTimer()
    }

    /**
     * 如果距上次刷新时间超过[refreshInterval]，调用loadData()，否则直接结束刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout2? = null) {

        val currentTimeMillis = System.currentTimeMillis()

        // With refreshInterval 3000 and data last received at t=10,000, a pull at t=12,000 gives
        // 2000, which is not over 3000, so the header just closes after 1200 ms with no request. A
        // pull at t=13,500 reloads from page 1.
        if (currentTimeMillis - lastRefreshTime > refreshInterval) {
            loadData()
        } else {
            vSmartRefresh?.finishRefresh(1200)
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout2) {
        // noMoreData is set by handleData when a page returns fewer rows than pageSize.
        if (noMoreData) {
            refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        loadMore()
    }

    fun loadMore() {
        if (vSmartRefresh == null) return

        if (noMoreData) {
            return
        }

        // Unlike loadData, load-more starts no timeout timer.
        page++
        config?.onLoadDataListener?.onLoadData(vSmartRefresh!!, page)
    }

    private fun onEmptyRetryClick(view: View?) {
        vStatusView?.setStatus(0, config?.statusLoadingLayoutId ?: 0)
        loadData()
    }

    private fun onErrorRetryClick(view: View?) {
        vStatusView?.setStatus(0, config?.statusLoadingLayoutId ?: 0)
        loadData()
    }

    /**
     * 请求数据
     */
    fun onRequest() {
        vStatusView?.setStatus(0, config?.statusLoadingLayoutId ?: 0)
        // Goes through onRefresh, so the refreshInterval check applies here too.
        onRefresh()
    }

    private fun disableItemAnimations() {
        // Returns without changes when there is no recycler view or item animator.
        val animator = vRecyclerView?.itemAnimator ?: return
        animator.addDuration = 0
        animator.changeDuration = 0
        animator.moveDuration = 0
        animator.removeDuration = 0
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
    }

    fun isFirstPage(): Boolean {
        return FIRST_PAGE == page
    }

    /**
     * 列表加载数据
     * @param list 数据集合
     * @param pageSize 加载条数
     */
    fun handleData(list: List<Any>?, pageSize: Int = 10) {
        vSmartRefresh?.finishRefresh()
        // An empty first page clears any shown rows and shows status 1 with the empty layout,
        // whose retry reloads. An empty later page undoes loadMore's page++ and closes the footer
        // as having no more data.
        if (list.isNullOrEmpty()) {
            if (isFirstPage()) {
                if (items.isNotEmpty()) {
                    items.clear()
                    adapter.swapData(emptyList<Any>())
                }
                vStatusView?.setStatus(
                    1,
                    config?.statusEmptyLayoutId ?: 0
                ) { view -> onEmptyRetryClick(view) }
            } else {
                page--
                vSmartRefresh?.finishLoadMoreWithNoMoreData()
            }
        } else {
            if (isFirstPage()) {
                items.clear()
                items.addAll(list)
                // The adapter receives the caller's list itself, while items keeps its own copy of
                // the rows.
                adapter.swapData(list)
                // 当加入数据之后更新刷新时间
                lastRefreshTime = System.currentTimeMillis()
                vStatusView?.setStatus(2)
            } else {
                items.addAll(list)
                // 传入列表副本
                adapter.swapData(ArrayList(items))
            }

            // With pageSize 10, a page of 7 rows sets noMoreData, and the footer shows no more
            // data; a page of 10 clears it. A pageSize of 0 or less leaves the flag unchanged.
            if (pageSize > 0) {
                noMoreData = list.size < pageSize
            }

            if (!noMoreData) {
                vSmartRefresh?.setNoMoreData(false)
                vSmartRefresh?.finishLoadMore(true)
            } else {
                vSmartRefresh?.finishLoadMoreWithNoMoreData()
            }
        }

        // Reached on every path, so any answer stops the pending timeout.
        cancelTimeoutTimer()
    }

    /**
     * 列表加载错误
     * 数据加载失败时调用
     */
    fun handleError() {
        vSmartRefresh?.finishRefresh()
        // With rows already shown, a failed first page keeps them and only closes the refresh
        // header.
        if (isFirstPage()) {
            if (items.isEmpty()) {
                vStatusView?.setStatus(
                    3,
                    config?.statusNetworkErrorLayoutId ?: 0
                ) { view -> onErrorRetryClick(view) }
            }
        } else {
            // Steps back to the last loaded page and reports a failed load-more, so the next pull
            // asks for the same page again.
            page--
            vSmartRefresh?.finishLoadMore(false)
        }
        cancelTimeoutTimer()
    }

    /**
     * notify Item数据刷新
     */
    fun notifyDataSetChanged(list: List<Any>) {
        // Replaces all rows and hands the adapter the items list itself rather than a copy. page
        // and noMoreData are left unchanged.
        items.clear()
        items.addAll(list)
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * 重新加载数据
     */
    fun onReloadData() {

        vStatusView?.setStatus(0, config?.statusLoadingLayoutId ?: 0)

        loadData()
    }

    fun initView(config: FastListConfig) {
        // Attaches the inflated layout to this view; the layout must contain all four ids looked
        // up below.
        LayoutInflater.from(context).inflate(config.layoutId, this, true)

        vTopBarView = findViewById(R.id.vTopBarView)
        vRecyclerView = findViewById(R.id.vRecyclerView)
        vSmartRefresh = findViewById(R.id.vSmartRefresh)
        vStatusView = findViewById(R.id.vStatusView)

        // If any view is missing, this returns before the config is stored, so later loads do
        // nothing.
        if (vTopBarView == null || vRecyclerView == null || vSmartRefresh == null || vStatusView == null) {

            return
        }

        this.config = config

        vTopBarView?.visibility = if (config.isHideTopBar) View.GONE else View.VISIBLE
        // The top bar is hidden when isHideTopBar is true or titleVisible is false.
        if (!config.titleVisible) vTopBarView?.visibility = View.GONE

        config.title?.let { vTopBarView?.setTitle(it) }
        config.titleColor?.let { vTopBarView?.setTitleColor(it) }
        config.titleSize?.let { vTopBarView?.setTitleSize(it) }
        if (config.titleIsBold) {
            vTopBarView?.setTitleBold()
        }
        config.bgResId?.let { vTopBarView?.setBackgroundResource(it) }
        config.backIconVisible?.let { vTopBarView?.setBackIconVisibility(it) }

        // 添加左右item
        config.leftContainerBtnData?.let { vTopBarView?.addLeftContainerItem(it) }
        config.rightContainerBtnData?.let { vTopBarView?.addRightContainerItem(it) }

        // Item types are registered before the adapter is attached to the RecyclerView.
        config.itemRegisterListener?.onItemRegister(adapter)
        config.overScrollMode?.let { vRecyclerView?.overScrollMode = it }
        if (!config.isNeedItemAnimator) disableItemAnimations()
        vRecyclerView?.adapter = adapter
        vRecyclerView?.layoutManager = config.layoutManager

        /**
         * 刷新间隔由外部传入，下拉刷新时会获取当前时间与上次刷新时间的时间间隔，与refreshInterval进行比对
         * 如果大于，就重新加载
         */
        this.refreshInterval = config.interval

        // Refresh
        vSmartRefresh?.setEnableRefresh(config.enableRefresh)
        // The header and listener are set only when refresh is enabled, and the same holds for the
        // footer with load-more below.
        if (config.enableRefresh) {
            vSmartRefresh?.setRefreshHeader(config.refreshHeader)
            vSmartRefresh?.setOnRefreshListener { refreshLayout -> onRefresh(refreshLayout) }
        }
        vSmartRefresh?.setEnableLoadMore(config.enableLoadMore)
        if (config.enableLoadMore) {
            vSmartRefresh?.setRefreshFooter(config.refreshFooter)
            vSmartRefresh?.setOnLoadMoreListener { refreshLayout -> onLoadMore(refreshLayout) }
        }
    }
}
