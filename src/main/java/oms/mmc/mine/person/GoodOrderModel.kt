/*
 * Loads the goods order list one page at a time for this view model. Each call starts a coroutine
 * with doUILaunchX and awaits the page request made inside doIOAsyncAndAwaitX. It then passes the
 * list and message to RefreshStateHelper.refreshPageConvert, whose result goes to the caller's
 * callback. pageIndex is shared across calls, so refreshes and load-more calls move the same
 * counter.
 */
package oms.mmc.mine.person

import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.mine.bean.GoodOrderBean
import oms.mmc.mine.bean.GoodOrderDetail

/**
 * 商品订单
 */
class GoodOrderModel : BaseSuperXViewModel() {
    private var pageIndex: Int = 1
    public fun requestOrderList(
        isRefresh: Boolean,
        callback: (Int, List<GoodOrderDetail>?, String?) -> Unit
    ) {
        doUILaunchX {
            // A refresh restarts at page 1. Otherwise the counter is advanced before the request,
            // so the first load-more after a refresh asks for page 2.
            if (isRefresh) pageIndex = 1 else pageIndex++

            val bean = doIOAsyncAndAwaitX {
                PlusNetManager.requestBzShopOrderListData<GoodOrderBean>(pageIndex)
            }

            val list = bean.bean?.data?.list
            // The inner bean's message is preferred, and the outer response message is used when
            // it is absent.
            val msg = bean.bean?.msg ?: bean.msg
            RefreshStateHelper.refreshPageConvert(
                isRefresh,
                pageIndex,
                10,
                list,
                msg
            ) { code, page, data, msg ->
                pageIndex = page
                callback.invoke(code, data, msg)
            }
        }
    }
}
