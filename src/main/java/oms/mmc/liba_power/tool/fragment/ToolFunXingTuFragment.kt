/*
 * Runs a list page whose items come from a fragment-scoped view model, with loadView showing the
 * loading, error and content states. createPageConfig gives the view model the activity and pairs
 * it with an adapter that registers four item types. onPageReady and both retry listeners go
 * through dispatchLazyRefresh. dealLazyShowRefreshData shows loading, calls requestData(true) and
 * passes the result code and message to loadView. initView also listens for two VIP action
 * broadcasts.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels

import app.binding.ItemConfig
import app.databinding2.FunXingTuFragmentBinding
import app.multitype.ItemAdapter

import com.drakeet.multitype.MultiTypeAdapter

import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.FunXingTuBinder
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.vm.ToolFunXingTuVM

class ToolFunXingTuFragment : BaseSuperFastFragment<FunXingTuFragmentBinding>() {

    val mViewModel: ToolFunXingTuVM by viewModels()

    override fun createPageConfig(): ItemConfig {
        // The activity is assigned before the config is built, so the view model already holds it
        // when data is requested. It may be null if the fragment is not attached.
        mViewModel.activity = activity
        return ItemConfig(mViewModel, adapter())
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.loadView.showLoading()
        // The flag is passed through as true on every load, and the callback's code and msg pick
        // the load view's state.
        mViewModel.requestData(true) { code, msg ->
            viewBinding.loadView.showType(code, msg)
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun initView() {
        viewBinding.loadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, { dispatchLazyRefresh() })

        // This registration passes the view lifecycle owner and keeps no receiver, so no unregister
        // call appears here. A change reloads the page; otherwise the item list is reassigned to
        // itself so observers redraw with the new VIP state.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { _, _, change ->
            if (change) {
                dispatchLazyRefresh()
            } else {
                mViewModel.liveItemList.value = mViewModel.liveItemList.value
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    /**
     * Each call builds a new adapter. List items of any class other than these four registered
     * ones have no binder here.
     */
    private fun adapter(): MultiTypeAdapter {
        val adapter = ItemAdapter()
        adapter.register(FunXingTuBinder.FunXingTuItem::class.java, FunXingTuBinder())
        // 注册 ServiceToolAskItem 和 ServiceToolAskBinder
        adapter.register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
        adapter.register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
        adapter.register(NormalContentBinder.NormalContentItem::class.java, NormalContentBinder())
        return adapter
    }

    override fun setupViewBinding(): FunXingTuFragmentBinding {
        return FunXingTuFragmentBinding.inflate(layoutInflater)
    }

}
