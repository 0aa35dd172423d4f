/*
 * Shows one paged list of orders in a fragment, and an integer type passed in the arguments bundle
 * fixes which kind of order it lists. initView reads that type and sets up the pull-to-refresh,
 * load-more, retry and login-broadcast triggers. refreshData picks the view model request for the
 * type and passes each result code and message to RefreshStateHelper, which drives the refresh
 * layout and the load view. createPageConfig builds the adapter that maps each item class to its
 * binder. The type field is read at request time and at click time, so initView must set it before
 * the first refresh.
 */
package oms.mmc.liba_power.ask.fragment

import android.content.IntentFilter
import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.AskOrderFragmentBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import oms.mmc.liba_power.BR
import app.multitype.ItemAdapter
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskOrderAiBinder
import oms.mmc.liba_power.ask.adapter.AskOrderCallBinder
import oms.mmc.liba_power.ask.adapter.AskOrderCallPackageBinder
import oms.mmc.liba_power.ask.adapter.AskOrderConsultBinder
import oms.mmc.liba_power.ask.adapter.AskOrderGiftBinder
import oms.mmc.liba_power.ask.adapter.AskOrderRechargeBinder
import oms.mmc.liba_power.ask.adapter.AskOrderRecordBinder
import oms.mmc.liba_power.ask.adapter.AskOrderServiceBinder
import oms.mmc.liba_power.ask.vm.AskOrderListVM

class AskOrderListFragment : BaseSuperFastFragment<AskOrderFragmentBinding>() {

    private val viewModel: AskOrderListVM by viewModels()
    /**
     * Selects the kind of list. It stays 0 unless initView finds arguments, and because the setter
     * is private only this class can change it.
     */
    var type = 0
        private set

    companion object {
        /**
         * Stores type under the same key that initView reads back, so the value reaches the
         * fragment through its arguments.
         */
        fun getInstance(type: Int): AskOrderListFragment {
            val fragment = AskOrderListFragment()
            val bundle = Bundle()
            bundle.putInt("extra_key_type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Called with true on pull-to-refresh and on the lazy refresh, and with false on load-more.
     * The flag goes unchanged to whichever view model request the type selects.
     */
    private fun refreshData(isRefresh: Boolean) {
        if (type == 2) {
            // Type 2 is the only branch that calls dealRefreshAndLoading without the extra true
            // argument. It also always passes the code c to the load view unchanged.
            viewModel.requestAskData(isRefresh) { code, msg ->
                RefreshStateHelper.dealRefreshAndLoading(
                    viewBinding.vSmartRefresh,
                    code,
                    msg
                ) { c, m ->
                    viewBinding.vBaseLoadView.showType(
                        c, if (c == 0) getStringForResExt(R.string.lj_service_no_more_order_data)
                        else m
                    )
                }
            }
        } else if (type == 3) {
            // In this branch and the next three, type is never 0, so the type == 0 test is false
            // and showType gets c as it is. A code of 0 still swaps the message for the
            // no-more-order string.
            viewModel.requestConsultData(isRefresh) { code, msg ->
                RefreshStateHelper.dealRefreshAndLoading(viewBinding.vSmartRefresh, code, msg, true) { c, m ->
                    viewBinding.vBaseLoadView.showType(
                        if (type == 0 && c != -2) 1 else c,
                        if (c == 0) getStringForResExt(R.string.lj_service_no_more_order_data)
                        else m
                    )
                }
            }
        } else if (type == 4) { //服务套餐
            viewModel.requestServiceData(isRefresh) { code, msg ->
                RefreshStateHelper.dealRefreshAndLoading(
                    viewBinding.vSmartRefresh,
                    code,
                    msg,
                    true
                ) { c, m ->
                    viewBinding.vBaseLoadView.showType(
                        if (type == 0 && c != -2) 1 else c,
                        if (c == 0) getStringForResExt(R.string.lj_service_no_more_order_data)
                        else m
                    )
                }
            }
        } else if (type == 5) { //赠送
            viewModel.requestGiftData(isRefresh) { code, msg ->
                RefreshStateHelper.dealRefreshAndLoading(
                    viewBinding.vSmartRefresh,
                    code,
                    msg,
                    true
                ) { c, m ->
                    viewBinding.vBaseLoadView.showType(
                        if (type == 0 && c != -2) 1 else c,
                        if (c == 0) getStringForResExt(R.string.lj_service_no_more_order_data)
                        else m
                    )
                }
            }
        } else if (type == 6) { //电话分钟包
            viewModel.requestCallPackageData(isRefresh) { code, msg ->
                RefreshStateHelper.dealRefreshAndLoading(
                    viewBinding.vSmartRefresh,
                    code,
                    msg,
                    true
                ) { c, m ->
                    viewBinding.vBaseLoadView.showType(
                        if (type == 0 && c != -2) 1 else c,
                        if (c == 0) getStringForResExt(R.string.lj_service_no_more_order_data)
                        else m
                    )
                }
            }
        } else {
            // Every type not handled above, including 0 and 1, lands here and is passed on to the
            // request. For type 0, any code except -2 is shown as state 1. For example, c = 0
            // gives showType(1, no-more-order text), while c = -2 gives showType(-2, m).
            viewModel.requestConnectData(type, isRefresh) { code, msg ->
                RefreshStateHelper.dealRefreshAndLoading(
                    viewBinding.vSmartRefresh,
                    code,
                    msg,
                    true
                ) { c, m ->
                    viewBinding.vBaseLoadView.showType(
                        if (type == 0 && c != -2) 1 else c,
                        if (c == 0) getStringForResExt(R.string.lj_service_no_more_order_data)
                        else m
                    )
                }
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        // Hands the view model the current activity, which is null while the fragment is not
        // attached.
        viewModel.setActivity(activity)

        val adapter = ItemAdapter().apply {
            // The first callback checks login only for types 0, 1, 3, 4 and 5, sending logged-out
            // users of those lists to login. Types 2, 6 and any other value simply refresh. The
            // second callback always refreshes.
            register(
                ServiceBinderLoadingNormalBinding.LoadingItem::class.java,
                ServiceBinderLoadingNormalBinding(
                    {
                        //点击登录
                        if (!LoginManage.isLogin() && (type == 0 || type == 1
                                    || type == 3 || type == 4 || type == 5)
                        ) {
                            SuperIntentManage.goToLogin(context)
                        } else {
                            dispatchLazyRefresh()
                        }
                    }, { dispatchLazyRefresh() })
            )
            register(AskOrderRecordBinder.RecordItem::class.java, AskOrderRecordBinder())
            register(AskOrderAiBinder.AskOrderAiItem::class.java, AskOrderAiBinder())
            register(AskOrderCallPackageBinder.AskOrderCallPackageItem::class.java, AskOrderCallPackageBinder())
            register(AskOrderConsultBinder.ConsultItem::class.java, AskOrderConsultBinder())
            // A null call item does nothing. Otherwise the IM route service, if present, opens the
            // calling result for the item's room, and a missing room_id is passed as an empty
            // string.
            register(AskOrderCallBinder.AskOrderCallItem::class.java, AskOrderCallBinder {
                if (it != null) {
                    ARouteServices.getARouteServiceForIM()?.let { im -> im.goToCallingResult(requireContext(), it.room_id.orEmpty(), false) }
                }
            })
            register(AskOrderRechargeBinder.RechargeItem::class.java, AskOrderRechargeBinder())
            register(AskOrderServiceBinder.OrderServiceItem::class.java, AskOrderServiceBinder())
            register(AskOrderGiftBinder.GiftItem::class.java, AskOrderGiftBinder())
        }
        // The adapter reaches the layout as the BR.mAdapter binding variable.
        return ItemConfig(viewModel)
            .addBindingParam(BR.mAdapter, adapter)
    }

    override fun onPageReady() {
        // The first load goes through dispatchLazyRefresh, as the retry, loading-item and login
        // triggers do, rather than calling refreshData directly.
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // Shows the full-page loading state before a first-page request. The pull and load-more
        // gestures call refreshData without it.
        viewBinding.vBaseLoadView.showLoading()
        refreshData(true)
    }

    override fun setupViewBinding() =AskOrderFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        // Bundle.getInt returns 0 for a missing key, so the fallback to the current type applies
        // only when arguments is null.
        type = arguments?.getInt("extra_key_type") ?: type

        // The error and retry listeners both re-run the lazy refresh, and the third listener opens
        // login.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() }, {
            SuperIntentManage.goToLogin(context)
        })
        viewBinding.vSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData(true)
            }
        })

        //登录相关的监听
        SuperIntentManage.registerBRForLifecycleOwner(context, this, IntentFilter().apply {
            addAction("mmc.talvavan.login.action")
        }) { ctx, intent ->
            LoginManage.dealLoginBR(ctx, intent) {
                // The receiver is registered against this fragment's lifecycle. dealLoginBR
                // reports an integer code, and only 1, 2 or 6 reload the list.
                if (it == 1 || it == 2 || it == 6) {
                    dispatchLazyRefresh()
                }
            }
        }
    }

}
