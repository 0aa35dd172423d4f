/*
 * Shows a paged list of chat-room orders and opens the chat room for a tapped order. requestData
 * sets the page number and asks ChatOrderPresenter for that page. The presenter answers through
 * the ChatOrderView callback requestOrderChatRoomDataFinish. That callback lets RefreshStateHelper
 * settle the page number, merges the rows into orderList and switches the status box between
 * loading, empty, content and error. orderList is the single list used by the adapter, the merge
 * step and the click handler.
 */
package oms.mmc.app.chat_room.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chatroom.ChatOrderView
import app.order.binding.FragmentOrderAskBinding
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.activity.ChatRoomActivity
import oms.mmc.app.chat_room.adapter.ChatOrderAskAdapter
import oms.mmc.app.chat_room.bean.ChatOrderRoomData
import oms.mmc.app.chat_room.bean.ChatOrderRoomItemData
import oms.mmc.app.chat_room.presenter.ChatOrderPresenter
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener

class ChatAskOrderFragment : BaseSuperXFragment<FragmentOrderAskBinding>(), ChatOrderView {
    private val mPresenter by lazy { ChatOrderPresenter() }
    /**
     * Rows behind the adapter. A page-1 result clears them and later pages append to them, so a
     * tap position indexes straight into this list.
     */
    private val orderList = arrayListOf<ChatOrderRoomItemData>()
    /**
     * Last requested page. requestData moves it before each call, and the finish callback
     * overwrites it with the helper's result.
     */
    private var pageNum = 1
    private var pageSize = 20

    override fun configViewBinding(): FragmentOrderAskBinding {
        return FragmentOrderAskBinding.inflate(layoutInflater)
    }

    override fun getPresenters(): List<Any> {
        return arrayListOf(mPresenter);
    }

    override fun lazyLoadData() {
        super.lazyLoadData()

        requestData(true, false)
    }

    override fun initData() {

    }

    override fun initListener() {
        // Both the error action and the retry action of the status box restart from page 1 with
        // the loading view.
        viewBinding.vEmptyBox.setClickErrorOrRetryListener({
            requestData(true, false)
        }, {
            requestData(true, false)
        })
        // Pull-to-refresh and load-more run silently, so the status box keeps its content; only
        // load-more advances the page.
        viewBinding.vSRLRefresh.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(true, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(false, true)
            }

        })
        (viewBinding.vRvOrderList.adapter as? ChatOrderAskAdapter)?.setAdapterItemOnClickListener { view, position ->
            onItemClick(view, position)
        }
    }

    override fun initView() {
        viewBinding.vRvOrderList.layoutManager = LinearLayoutManager(activity)
        viewBinding.vRvOrderList.adapter = ChatOrderAskAdapter(activity, orderList)
    }

    /**
     * A refresh resets to page 1; otherwise the page is incremented, e.g. pageNum 2 becomes 3
     * before the request for 20 rows.
     */
    fun requestData(refresh: Boolean, silent: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        if (!silent) {
            viewBinding.vEmptyBox.showLoading()
        }

        mPresenter.requestOrderChatRoomData(pageNum, pageSize)
    }

    override fun requestOrderChatRoomDataFinish(data: ChatOrderRoomData?, message: String?) {
        // Captured before pageNum is overwritten, so the failure branch can tell whether the first
        // page was the one that failed.
        val requestedPage = pageNum
        // The refresh layout is passed along with the success flag, current page, page size and
        // rows; the page it returns replaces pageNum.
        val page = RefreshStateHelper.dealRefreshToPage(
            data != null,
            viewBinding.vSRLRefresh,
            pageNum,
            pageSize,
            data?.list
        )
        pageNum = page

        if (data != null) {
            // A first-page result replaces the old rows instead of adding to them; a null list
            // adds nothing.
            if (pageNum == 1) {
                orderList.clear()
            }
            orderList.addAll(data.list ?: arrayListOf())

            (viewBinding.vRvOrderList.adapter as? ChatOrderAskAdapter)?.upData(orderList)

            // Emptiness is judged on the merged list, so an empty later page leaves the earlier
            // rows on screen.
            if (orderList.isEmpty()) {
                viewBinding.vEmptyBox.showEmpty(getStringForResExt(R.string.lj_service_no_more_order_data))
            } else {
                viewBinding.vEmptyBox.showContent()
            }
        } else {
            // A failure of the page-1 request fills the box with the error; on later pages the
            // loaded items stay and only a toast appears.
            if (requestedPage == 1) {
                viewBinding.vEmptyBox.showError(message)
            } else {
                showToastExt(message)
            }
        }
    }

    /**
     * position indexes orderList directly; the chat room receives the order's to_uid, status and
     * service_id as the extras uid, status and serviceId.
     */
    private fun onItemClick(view: View, position: Int) {
        sendToActivity(ChatRoomActivity::class.java)
            .put("uid", orderList[position].to_uid)
            .put("status", orderList[position].status)
            .put("serviceId", orderList[position].service_id)
            .go()
    }
}
