/*
 * Shows the speciality page: ToolSpecialityVM feeds speciality, plain-text, customer-service and
 * membership rows into a list wrapped in a load view. Refreshes start from onPageReady, from the
 * load view's retry and empty buttons, and from two membership broadcasts. dealLazyShowRefreshData
 * shows loading, asks the view model for data and passes the outcome back to the load view.
 */
package oms.mmc.liba_power.tool.fragment

import app.multitype.ItemAdapter
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.SpecialityBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.NormalContentBinder
import oms.mmc.liba_power.tool.adapter.ToolSpecialityBinder
import oms.mmc.liba_power.tool.vm.ToolSpecialityVM

class ToolSpecialityFragment : BaseSuperFastFragment<SpecialityBinding>() {

    val viewModel: ToolSpecialityVM by viewModels()

    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity
        return ItemConfig(
            viewModel,
            ItemAdapter().apply {
                //专长
                register(
                    ToolSpecialityBinder.SpecialityItem::class.java,
                    ToolSpecialityBinder()
                )
                //普通的文字整体内容
                register(
                    NormalContentBinder.NormalContentItem::class.java,
                    NormalContentBinder()
                )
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

        // Error retry and empty refresh take the same path, so either button reloads the whole
        // page.
        viewBinding.loadView.setClickErrorOrRetryListener(onClickErrorRetry = {
            dispatchLazyRefresh()
        }, onClickEmptyRefresh = {
            dispatchLazyRefresh()
        })

        // Bound to viewLifecycleOwner, so the receiver follows the view's lifecycle. A true flag
        // triggers a full refresh, while a false one only redraws the current rows.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { _, _, data ->
            if (data) {
                dispatchLazyRefresh()
            } else {
                // Setting the LiveData to its current value notifies observers again, so the list
                // rebinds without a new request.
                viewModel.liveItemList.value = viewModel.liveItemList.value
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // The loading view is shown first. The callback's type and errorMsg then choose which
        // load-view state replaces it.
        viewBinding.loadView.showLoading()
        viewModel.requestData(isUseDefaultRecord = true) { type, errorMsg ->
            viewBinding.loadView.showType(type, errorMsg)
        }
    }

    override fun setupViewBinding(): SpecialityBinding {
        return SpecialityBinding.inflate(layoutInflater)
    }
}
