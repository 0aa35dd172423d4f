/*
 * Shows a list that mixes four row kinds from ToolPredestinationVM: predestination, ask, VIP and
 * normal content items. Each load puts the view into its loading state and calls
 * requestData(true). The callback then passes a type and data to the load view. VIP status and
 * sale-card broadcasts either reload the page when they report a change, or re-post the current
 * item list without making any request.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.PredestinationFragmentBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.adapter.ToolPredestinationBinder
import oms.mmc.liba_power.tool.vm.ToolPredestinationVM

class ToolPredestinationFragment : BaseSuperFastFragment<PredestinationFragmentBinding>() {

    val viewModel: ToolPredestinationVM by viewModels()


    /**
     * The adapter renders only the four item classes registered here, so any new row type produced
     * by the view model needs its binder added to this block.
     */
    override fun createPageConfig() = viewModel.run {
        setActivity(this@ToolPredestinationFragment.activity)
        ItemConfig(this, ItemAdapter().apply {
            register(ToolPredestinationBinder.PredestinationItem::class.java, ToolPredestinationBinder())
            register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
            register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
            register(NormalContentBinder.NormalContentItem::class.java, NormalContentBinder())
        })
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.loadView.run {
            showLoading()
            // The same argument, true, is passed on every load, including loads started by retries
            // and broadcasts.
            viewModel.requestData(true) { type, data ->
                viewBinding.loadView.showType(type, data)
            }
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun initView() {
       // Both the error tap and the retry tap use the same reload path.
       viewBinding.loadView.setClickErrorOrRetryListener({ dispatchLazyRefresh()},{ dispatchLazyRefresh()})
       // Listens for two actions. A reported change reloads the data from the view model, and any
       // other broadcast only re-emits the current list.
       LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { _, _, isChange ->
            if (isChange) {
                dispatchLazyRefresh()
            } else {
                // Re-post the current list so observers redraw it
                viewModel.liveItemList.value = viewModel.liveItemList.value
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun setupViewBinding(): PredestinationFragmentBinding {
        return PredestinationFragmentBinding.inflate(layoutInflater)
    }
}
