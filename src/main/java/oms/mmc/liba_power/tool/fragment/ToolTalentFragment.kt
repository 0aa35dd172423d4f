/*
 * Shows the talent page the same way as the speciality page: ToolTalentVM feeds talent,
 * customer-service and membership rows into a list inside a load view. onPageReady, the load
 * view's buttons and two membership broadcasts all lead to dispatchLazyRefresh.
 * dealLazyShowRefreshData shows loading before requesting data.
 */
package oms.mmc.liba_power.tool.fragment

import app.multitype.ItemAdapter
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.TalentFragmentBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.ToolTalentBinder
import oms.mmc.liba_power.tool.vm.ToolTalentVM

class ToolTalentFragment : BaseSuperFastFragment<TalentFragmentBinding>() {
    val viewModel: ToolTalentVM by viewModels()
    override fun createPageConfig(): ItemConfig {
        // Set before the adapter is built, so the view model holds the host activity from the
        // start.
        viewModel.activity = activity
        return ItemConfig(
            viewModel,
            ItemAdapter().apply {
                //天赋
                register(ToolTalentBinder.TalentItem::class.java, ToolTalentBinder())
                //联系客服
                register(
                    ServiceToolAskBinder.ServiceToolAskItem::class.java,
                    ServiceToolAskBinder()
                )
                //会员
                register(
                    ServiceToolVipBinder.ServiceToolVipItem::class.java,
                    ServiceToolVipBinder()
                )
            }
        )
    }

    override fun initView() {
        viewBinding.loadView.setClickErrorOrRetryListener(onClickErrorRetry = {
            dispatchLazyRefresh()
        }, onClickEmptyRefresh = {
            dispatchLazyRefresh()
        })
        // A true flag from the receiver causes a full refresh, while a false one only re-emits the
        // current list.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { _, _, data ->
            if (data) {
                dispatchLazyRefresh()
            } else {
                // Reassigning the same value makes LiveData notify its observers again, so the
                // rows rebind without reloading.
                viewModel.liveItemList.value = viewModel.liveItemList.value
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // showType receives the request's result type and error message, which switch the load
        // view away from its loading state.
        viewBinding.loadView.showLoading()
        viewModel.requestData(isUseDefaultRecord = true) { type, errorMsg ->
            viewBinding.loadView.showType(type, errorMsg)
        }
    }

    override fun setupViewBinding(): TalentFragmentBinding {
        return TalentFragmentBinding.inflate(layoutInflater)
    }
}
