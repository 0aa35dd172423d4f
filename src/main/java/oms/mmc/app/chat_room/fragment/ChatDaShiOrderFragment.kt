/*
 * Shows one paged order list whose type is fixed per instance, and opens an order's location URL
 * on tap. getInstance stores the type in the arguments, initView reads it back, and every request
 * sends the page number with that type to ChatDaShiOrderPresenter. The ChatDaShiOrderView callback
 * requestOrderListFinish settles the page through RefreshStateHelper, merges the rows into
 * orderList and switches the status box. A failure on page 1 shows an error in the box; a failure
 * on any later page shows a toast.
 */
package oms.mmc.app.chat_room.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.chatroom.ChatDaShiOrderView
import app.order.binding.FragmentDashiOrderBinding
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.adapter.ChatDaShiOrderAdapter
import oms.mmc.app.chat_room.bean.ChatDaShiOrderChildData
import oms.mmc.app.chat_room.bean.ChatDaShiOrderData
import oms.mmc.app.chat_room.presenter.ChatDaShiOrderPresenter
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as RefreshLoadMoreListener

class ChatDaShiOrderFragment : BaseSuperXFragment<FragmentDashiOrderBinding>(), ChatDaShiOrderView {

    /**
     * Order type sent with every request; it stays 0 unless the arguments carry extra_key_type.
     */
    private var orderType = 0
    private val mPresenter by lazy { ChatDaShiOrderPresenter() }
    private val orderList = ArrayList<ChatDaShiOrderChildData>()
    private var pageNum = 1
    /**
     * The page size goes only to RefreshStateHelper; the request itself carries just the page and
     * the type.
     */
    private var pageSize = 10

    override fun configViewBinding(): FragmentDashiOrderBinding {
        return FragmentDashiOrderBinding.inflate(layoutInflater)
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
        viewBinding.vEmptyBox.setClickErrorOrRetryListener({
            requestData(true, false)
        }, {
            requestData(true, false)
        })
        // Refresh and load-more skip the status box's loading view; only load-more asks for the
        // next page.
        viewBinding.vSRLRefresh.setOnRefreshLoadMoreListener(object : RefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(true, true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestData(false, true)
            }

        })

        (viewBinding.vRvOrderList.adapter as? ChatDaShiOrderAdapter)?.setAdapterItemOnClickListener { view, pos ->
            onItemClick(view, pos)
        }
    }

    override fun initView() {
        // Read from the bundle built by getInstance; a missing bundle or key keeps the current
        // value.
        orderType = arguments?.getInt("extra_key_type", orderType) ?: orderType
        viewBinding.vRvOrderList.layoutManager = LinearLayoutManager(activity)
        viewBinding.vRvOrderList.adapter = ChatDaShiOrderAdapter(activity, orderList)
    }

    /**
     * For example, a load-more with pageNum 1 requests page 2 of the current orderType, while any
     * refresh requests page 1.
     */
    private fun requestData(refresh: Boolean, silent: Boolean) {
        if (refresh) {
            pageNum = 1
        } else {
            pageNum++
        }
        if (!silent) {
            viewBinding.vEmptyBox.showLoading()
        }

        mPresenter.requestOrderList(pageNum, orderType)
    }

    override fun requestOrderListFinish(data: ChatDaShiOrderData?, error: String?) {
        hideLoading()

        // Captured before pageNum takes the helper's value, so the error branch below judges the
        // page that was actually requested.
        val requestedPage = pageNum
        val page = RefreshStateHelper.dealRefreshToPage(
            data != null,
            viewBinding.vSRLRefresh,
            pageNum,
            pageSize,
            data?.list
        )
        pageNum = page

        if (data != null) {
            // A first-page result replaces earlier rows; otherwise the page's rows are appended,
            // or nothing if list is null.
            if (page == 1) {
                orderList.clear()
            }
            orderList.addAll(data.list ?: arrayListOf())

            (viewBinding.vRvOrderList.adapter as? ChatDaShiOrderAdapter)?.upData(orderList)

            // The empty text appears only when the merged list holds no rows at all.
            if (orderList.isEmpty()) {
                viewBinding.vEmptyBox.showEmpty(getStringForResExt(R.string.lj_service_no_more_order_data))
            } else {
                viewBinding.vEmptyBox.showContent()
            }
        } else {
            if (requestedPage == 1) {
                viewBinding.vEmptyBox.showError(error)
            } else {
                showToastExt(error)
            }
        }
    }

    /**
     * The URL comes from the adapter's own list at the tapped position; a null at any step of the
     * chain passes null to openUrl.
     */
    private fun onItemClick(view: View, position: Int) {
        SuperIntentManage.openUrl(
            context,
            (viewBinding.vRvOrderList.adapter as? ChatDaShiOrderAdapter)?.list?.get(position)?.location_url
        )
    }

    companion object {
        /**
         * Each tab's page is built here with its type stored under extra_key_type, the key that
         * initView reads back.
         */
        fun getInstance(type: Int): ChatDaShiOrderFragment {
            val f = ChatDaShiOrderFragment()
            val bundle = Bundle()
            bundle.putInt("extra_key_type", type)
            f.arguments = bundle
            return f
        }
    }

}
