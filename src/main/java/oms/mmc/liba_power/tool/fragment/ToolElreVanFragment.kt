/*
 * Shows a list page backed by ToolElreVanVM. createPageConfig gives ItemConfig the view model and
 * an adapter with four item classes, each registered with its own binder. dealLazyShowRefreshData
 * shows a loader, asks the view model for data, and hands the reported state and error info back
 * to the load view. A VIP broadcast either reloads the list or re-posts the current items.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels
import app.databinding2.BaseBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.adapter.ToolElreVanContentBinder
import oms.mmc.liba_power.tool.vm.ToolElreVanVM
import app.binding.ItemConfig

/**
 * Fragment for the ElreVan tool list. Loading, retry and VIP broadcasts all go through
 * dispatchLazyRefresh so they share one refresh path.
 */
class ToolElreVanFragment : BaseSuperFastFragment<BaseBinding>() {

    override fun setupViewBinding(): BaseBinding = BaseBinding.inflate(layoutInflater)

    /**
     * Scoped to this fragment by the viewModels delegate, so it is created on first access and
     * survives configuration changes.
     */
    val viewModel by viewModels<ToolElreVanVM>()

    override fun createPageConfig(): ItemConfig {
        // Hands the current activity to the view model before the config is built; activity is
        // nullable, so this can be null if the fragment is detached.
        viewModel.setActivity(activity)
        return ItemConfig(
            viewModel, ItemAdapter().apply {
                register(ToolElreVanContentBinder.ElreVanItem::class, ToolElreVanContentBinder())
                register(ServiceToolAskBinder.ServiceToolAskItem::class, ServiceToolAskBinder())
                register(ServiceToolVipBinder.ServiceToolVipItem::class, ServiceToolVipBinder())
                register(NormalContentBinder.NormalContentItem::class, NormalContentBinder())
            }
        )
    }

    override fun dealLazyShowRefreshData() {
        // The loader is shown before the request, and the callback replaces it with whatever state
        // the view model reports.
        viewBinding.loadView.showLoading()
        viewModel.requestData(true) { state, errorInfo ->
            viewBinding.loadView.showType(state, errorInfo)
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun initView() {
        // The error and retry handlers both start the same refresh.
        viewBinding.loadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // Tied to viewLifecycleOwner and to the two actions below; isChange picks a full reload
        // over a re-post of the existing items.
        LJUserManage.registerBRWithChangeRecord(
            context, viewLifecycleOwner,
            { _, _, isChange ->
                if (isChange) {
                    dispatchLazyRefresh()
                } else {
                    // Re-post the current list so the items rebind with the new VIP state
                    viewModel.liveItemList.value = viewModel.liveItemList.value
                }
            }, arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_vip_sale_card_status_change"
            )
        )
    }
}
