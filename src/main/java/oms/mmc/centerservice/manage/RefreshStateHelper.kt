/*
 * Turns paged list results into integer status codes and applies them to a SmartRefreshLayout.
 * refreshResultConvert classifies a result, and refreshPageConvert adds page rollback on failure.
 * dealRefreshAndLoading reports a reduced code to a callback, then dealRefreshStatus finishes the
 * header and footer animations.
 */
package oms.mmc.centerservice.manage

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 刷新与加载状态统一辅助工具。
 */
object RefreshStateHelper {
    /**
     * 根据资源类型处理刷新与加载状态
     * type: 0 refresh with empty data, 1 refresh success, 88 refresh no more, -1 refresh error,
     * 2 load-more success, 3 load-more no more, -2 load-more error
     */
    fun dealRefreshAndLoading(
        refreshLayout: SmartRefreshLayout?,
        type: Int,
        errorMessage: String?,
        isPagingLoadFlag: Boolean = false,
        callBack: ((type: Int, errorMessage: String?) -> Unit)? = null
    ) {
        // The callback only ever sees 0, 1, -1 or -2. It gets -2 only for a failed refresh while
        // paging without login, and unknown types invoke nothing.
        when (type) {
            0 -> callBack?.invoke(0, null) // 刷新成功
            1 -> callBack?.invoke(1, null) // 加载数据成功
            2 -> callBack?.invoke(1, null) // 加载更多成功
            3 -> callBack?.invoke(1, null) // 加载更多已经没有更多了
            -1 -> {
                if (isPagingLoadFlag && !LoginManage.isLogin()) {
                    callBack?.invoke(-2, null)
                } else {
                    callBack?.invoke(-1, errorMessage)
                }
            } // 刷新失败
            -2 -> callBack?.invoke(1, null) // 加载更多失败
            88 -> callBack?.invoke(1, null) // 没有更多数据了
        }
        // The layout is updated after the callback for every type, and dealRefreshStatus ignores
        // values it does not list.
        dealRefreshStatus(refreshLayout, type)
    }

    /**
     * 处理刷新与加载状态 UI 表现
     */
    fun dealRefreshStatus(refreshLayout: SmartRefreshLayout?, type: Int?) {
        when {
            type == 0 -> { // 刷新成功
                refreshLayout?.finishRefresh(true)
                // An empty refresh also puts the footer into the no-more-data state, so load-more
                // stops.
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            type == -1 -> { // 刷新失败
                refreshLayout?.finishRefresh(false)
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            type == 1 -> { // 刷新成功
                refreshLayout?.finishRefresh(true)
            }
            type == -2 -> { // 加载更多失败
                refreshLayout?.finishLoadMore(false)
            }
            type == 88 -> { // 没有更多数据了
                refreshLayout?.finishRefresh(true)
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
            type == 2 -> { // 加载成功
                refreshLayout?.finishLoadMore(true)
            }
            type == 3 -> { // 无更多数据
                refreshLayout?.finishLoadMoreWithNoMoreData()
            }
        }
    }

    /** 根据刷新类型处理页码(返回可能需要减一的 page) */
    fun dealRefreshToPage(
        isRefresh: Boolean,
        refreshLayout: SmartRefreshLayout?,
        currentPage: Int,
        limit: Int,
        data: List<*>?
    ): Int {
        var page = currentPage
        // Page 1 only ends the refresh. On later pages, isRefresh false is treated as a failure
        // and the page rolls back, so currentPage 3 returns 2.
        if (page == 1) {
            refreshLayout?.finishRefresh()
        } else if (isRefresh) {
            if (data == null) {
                refreshLayout?.finishLoadMore(true)
            } else {
                // A full page of limit rows keeps load-more enabled, while fewer rows mark the
                // end.
                if (data.size < limit) {
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout?.finishLoadMore(true)
                }
            }
        } else {
            refreshLayout?.finishLoadMore(false)
            page--
        }
        return page
    }

    /** 将 refreshType 转为资源 type */
    fun loadTypeConvert(refreshType: Int?): Int {
        // Collapses result codes to 0, 1 or -1, and 88 falls through to else, so it also becomes
        // 1.
        return when (refreshType) {
            0 -> 0
            2, 3, 1, -2 -> 1
            -1 -> -1
            else -> 1
        }
    }

    fun <T> refreshPageConvert(
        isRefresh: Boolean,
        page: Int,
        limit: Int,
        rows: List<T>?,
        errorMessage: String?,
        firstPage: Int = 1,
        convertCallback: (refreshType: Int, page: Int, data: List<T>?, errorMessage: String?) -> Unit
    ) {
        if (rows == null) {
            // A failed load-more steps back one page, so 4 becomes 3, while a failed refresh
            // resets to firstPage.
            val nextPage = if (!isRefresh) page - 1 else firstPage
            convertCallback.invoke(refreshResultConvert(isRefresh, limit, null), nextPage, null, errorMessage)
        } else {
            // errorMessage is forwarded only when rows is empty.
            convertCallback.invoke(refreshResultConvert(isRefresh, limit, rows), page, rows, if (rows.isNotEmpty()) null else errorMessage)
        }
    }

    /** 计算刷新结果类型 */
    fun refreshResultConvert(isRefresh: Boolean, limit: Int, data: List<*>?): Int {
        // With limit 20, a refresh gives 0 for 0 rows, 88 for 5 rows and 1 for 20 rows. A
        // load-more gives 3 for 5 rows and 2 for 20 rows. Null rows give -1 or -2.
        return if (data == null) if (isRefresh) -1 else -2 else {
            if (isRefresh) {
                when {
                    data.isEmpty() -> 0
                    data.size < limit -> 88
                    else -> 1
                }
            } else {
                if (data.size < limit) 3 else 2
            }
        }
    }
}
