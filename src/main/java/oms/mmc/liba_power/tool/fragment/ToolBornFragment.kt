/*
 * Builds the birth tool page as an item list of four binder types tied to ToolBornVM through
 * ItemConfig. A refresh shows the loading state and requests data, and the callback hands the
 * resulting load type and message to the load view. The error and retry actions both trigger the
 * same lazy refresh. A broadcast listener for two VIP-related actions either reloads everything or
 * re-emits the current item list so that bound views redraw without a new request.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolBornBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.BornContentBinder
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.vm.ToolBornVM

class ToolBornFragment: BaseSuperFastFragment<ToolBornBinding>() {

    private val viewModel: ToolBornVM by viewModels()

    override fun setupViewBinding(): ToolBornBinding {
        return ToolBornBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.also {
            it.setActivity(activity)
            val mAdapter = ItemAdapter()
            mAdapter.register(BornContentBinder.BornItem::class.java, BornContentBinder())
            mAdapter.register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
            mAdapter.register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
            mAdapter.register(NormalContentBinder.NormalContentItem::class.java, NormalContentBinder())
            // This return exits createPageConfig from inside the also block, so the block's own
            // result is never used.
            return ItemConfig(it, mAdapter)
        }
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.loadView.showLoading()
        viewModel.requestData(true) { loadType: Int, msg: String? ->
            viewBinding.loadView.showType(loadType, msg)
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun initView() {
        // The error click and the retry click share one behaviour: a fresh lazy refresh.
        viewBinding.loadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // The view lifecycle owner is passed in, and the receiver handle is not kept, unlike the
        // birthday totem page.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner,  { _, _, emptyData ->
            if (emptyData) {
                // On emptyData the page reloads. Otherwise liveItemList is set to its own value,
                // which makes LiveData send the same list to its observers again so items rebind
                // with the new VIP state.
                dispatchLazyRefresh()
            } else {
                // 重新赋值刷新
                viewModel.liveItemList.value = viewModel.liveItemList.value
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }
}
