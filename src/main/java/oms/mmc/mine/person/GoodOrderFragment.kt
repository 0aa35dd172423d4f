/*
 * Shows the user's goods orders in a pull-to-refresh list, and shows a login block instead when
 * the user is not logged in. The activity-scoped LoginStatusVm reports login changes, which switch
 * between the two blocks. A non-empty emitted value also starts an auto refresh, and the refresh
 * listener turns that into refreshData(true). refreshData asks GoodOrderModel for a page, and
 * RefreshStateHelper then settles the refresh layout and calls back with a state for the load view
 * and the list for the adapter.
 */
package oms.mmc.mine.person

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.OrderGoodBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.login.MsgHandler
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.centerservice.vm.LoginStatusVm
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import com.scwang.smart.refresh.layout.api.RefreshLayout

class GoodOrderFragment : BaseSuperXFragment<OrderGoodBinding>() {
    /**
     * 个人中心
     */
    val orderModel by viewModels<GoodOrderModel>()

    /**
     * 登录中心
     */
    private val loginVm by activityViewModels<LoginStatusVm>()

    override fun configViewBinding(): OrderGoodBinding {
        return OrderGoodBinding.inflate(layoutInflater)
    }


    override fun getPresenters(): List<Any>? {
        return null
    }

    override fun lazyLoadData() {

    }

    override fun initData() {

    }

    override fun initListener() {
        // A pull-down gets the first page again (true), while a pull-up loads the next page
        // (false).
        viewBinding.vSrlRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData(true)
            }
        })
    }

    override fun initView() {
        loginVm.registerLoginRB(requireActivity())
        orderModel.activity = activity
        viewBinding.vRvOrder.adapter = GoodOrderAdapter()
        viewBinding.btnLogin.doubleClickExt {
            MsgHandler.msgHandler.msgClick.goLogin(it.context)
        }
        // Observing with viewLifecycleOwner ties the observer to the fragment's view, so it stops
        // when that view is destroyed. Visibility comes from MsgHandler's current login state, not
        // from the emitted value.
        loginVm.onLoginChange.observe(this.viewLifecycleOwner) {
            viewBinding.blockLogin.isVisible = !MsgHandler.msgHandler.isLogin()
            viewBinding.vSrlRefresh.isVisible = MsgHandler.msgHandler.isLogin()
            // A null or empty emitted value only switches visibility and starts no request.
            if (!it.isNullOrEmpty()) {
                viewBinding.vSrlRefresh.autoRefresh()
            }
        }

        // Both the error click and the retry click reload from the first page.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshData(true)
        }, {
            refreshData(true)
        })
    }

    /**
     * Only a first-page request shows the full loading view. A load-more request leaves the
     * current list on screen while the next page loads.
     */
    private fun refreshData(isRefresh: Boolean) {
        if (isRefresh) {
            viewBinding.vBaseLoadView.showLoading()
        }
        orderModel.requestOrderList(isRefresh) { errorStatus, list, error ->
            RefreshStateHelper.dealRefreshAndLoading(
                viewBinding.vSrlRefresh,
                errorStatus,
                error
            ) { type, msg ->
                viewBinding.vBaseLoadView.showType(type, msg)
                if (isRefresh) {
                    (viewBinding.vRvOrder.adapter as? GoodOrderAdapter)?.addData(list)
                } else {
                    (viewBinding.vRvOrder.adapter as? GoodOrderAdapter)?.upData(list)
                }
            }
        }
    }
}
