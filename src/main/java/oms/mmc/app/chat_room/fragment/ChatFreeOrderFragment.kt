/*
 * Shows the user's free orders as a paged list. Every load goes through loadOrders: the first load
 * on lazyLoadData, the empty box's error or retry clicks, and the refresh layout's pull-to-refresh
 * and load-more. Each asks ChatOrderPresenter for one page. The presenter answers through
 * requestOrderChatFreeDataFinish, which merges the page into orderList and switches the empty box
 * between empty, content and error.
 */
package oms.mmc.app.chat_room.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import app.order.binding.FragmentOrderFreeBinding
import app.chatroom.ChatOrderView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.activity.ChatFreeDetailActivity
import oms.mmc.app.chat_room.adapter.ChatOrderFreeAdapter
import oms.mmc.app.chat_room.bean.ChatOrderFreeChildData
import oms.mmc.app.chat_room.bean.ChatOrderFreeData
import oms.mmc.app.chat_room.presenter.ChatOrderPresenter
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt

//免费订单列表
class ChatFreeOrderFragment : BaseSuperXFragment<FragmentOrderFreeBinding>(), ChatOrderView {

    /**
     * Lazy, so the presenter is built on first use; getPresenters returns this same instance that
     * loadOrders calls.
     */
    private val mPresenter by lazy { ChatOrderPresenter() }

    /**
     * The adapter receives this same list in initView, and the click handler reads it by position.
     * Only requestOrderChatFreeDataFinish changes its contents, so adapter positions and orderList
     * stay aligned.
     */
    private val orderList: ArrayList<ChatOrderFreeChildData> = arrayListOf()
    /**
     * One-based page number: reset to 1 on refresh, raised on load-more, then overwritten by the
     * page RefreshStateHelper returns.
     */
    private var pageIndex = 1
    private var pageSize = 20

    override fun getPresenters(): MutableList<Any> = arrayListOf(mPresenter)

    override fun configViewBinding(): FragmentOrderFreeBinding = FragmentOrderFreeBinding.inflate(layoutInflater)

    override fun lazyLoadData() {
        super.lazyLoadData()
        loadOrders(true, false)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Both the error click and the retry click restart from page 1 with the loading state
        // shown.
        viewBinding.vEmptyBox.setClickErrorOrRetryListener({
            loadOrders(true, false)
        }, {
            loadOrders(true, false)
        })
        viewBinding.vSRLRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // isNoLoading is true for swipe gestures, so the empty box does not switch to
                // loading over the list while the refresh layout animates.
                loadOrders(true, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadOrders(false, true)
            }
        })
        /**
         * 点击事件
         */
        (viewBinding.vRvOrderList.adapter as? ChatOrderFreeAdapter)?.setAdapterItemOnClickListener { v, position ->
            ChatFreeDetailActivity.startActivity(context, orderList[position].id)
        }
    }

    override fun initView() {
        viewBinding.vRvOrderList.layoutManager = LinearLayoutManager(activity)
        // The adapter is handed orderList itself, and the click listener in initListener finds it
        // only if this runs first.
        viewBinding.vRvOrderList.adapter = ChatOrderFreeAdapter(activity, orderList)
    }

    /**
     * 请求网络数据
     */
    private fun loadOrders(isRefresh: Boolean, isNoLoading: Boolean) {
        // Example: after pages 1 and 2 have loaded, load-more requests page 3, while refresh goes
        // back to 1.
        if (isRefresh) pageIndex = 1 else pageIndex++
        if (!isNoLoading) viewBinding.vEmptyBox.showLoading()
        // The result comes back asynchronously in requestOrderChatFreeDataFinish; nothing here
        // waits for it.
        mPresenter.requestOrderChatFreeData(pageIndex, pageSize)
    }

    override fun requestOrderChatFreeDataFinish(freeData: ChatOrderFreeData?, msg: String?) {
        // The returned page replaces pageIndex, so a failed load-more can roll the counter back;
        // the later pageIndex checks use this value, and the failure check the page requested.
        val requestedPage = pageIndex
        pageIndex = RefreshStateHelper.dealRefreshToPage(freeData != null, viewBinding.vSRLRefresh, pageIndex, pageSize, freeData?.list)
        if (freeData != null) {
            // Clearing only when page 1 comes back makes a refresh replace the list and a
            // load-more append to it.
            if (pageIndex == 1) orderList.clear()
            freeData.list?.let { orderList.addAll(it) }
            (viewBinding.vRvOrderList.adapter as? ChatOrderFreeAdapter)?.upData(orderList)
            // If the list is still empty after merging, the no-more-data message is shown instead
            // of an empty list.
            if (orderList.isEmpty()) {
                viewBinding.vEmptyBox.showEmpty(getStringForResExt(R.string.lj_service_no_more_order_data))
            } else {
                viewBinding.vEmptyBox.showContent()
            }
        } else {
            if (requestedPage == 1) viewBinding.vEmptyBox.showError(msg) else showToastExt(msg)
        }
    }
}
