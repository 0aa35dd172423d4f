/*
 * Shows detail content for a list of chosen indexes inside a load view, using a view model scoped
 * to the activity and so shared with ToolTotemFragment. The indexes arrive through the arguments
 * (read in initView) or later through refreshData, and every refresh shows loading, requests pay
 * status, then requests the detail and hands its page type and error message back to the load
 * view. A broadcast receiver registered in initView and removed in onDestroy reloads on status
 * changes. The again-test item writes liveIsAgainTest, which the parent fragment observes to hide
 * this page.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.ItemConfig
import app.databinding2.ToolTotemDetailBinding
import oms.mmc.liba_power.BR as BindingKeys
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.BirthdayTotemAdapter
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolTotemDetailContentBinder
import oms.mmc.liba_power.tool.vm.ToolTotemDetailVM

class ToolTotemDetailFragment: BaseSuperFastFragment<ToolTotemDetailBinding>() {


    companion object {
        /**
         * Stores the indexes under "extra_key_data", the same key initView reads back.
         */
        fun getInstance(indexList: IntArray): ToolTotemDetailFragment {
            return ToolTotemDetailFragment().apply {
                arguments = Bundle().apply {
                    putIntArray("extra_key_data", indexList)
                }
            }
        }
    }

    /**
     * Kept so the same receiver can be unregistered before re-registering and in onDestroy.
     */
    private var vipStatusReceiver: BroadcastReceiver? = null
    override fun setupViewBinding(): ToolTotemDetailBinding {
        return ToolTotemDetailBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped, so ToolTotemFragment sees the same instance and its liveIsAgainTest value.
     */
    private val viewModel by activityViewModels<ToolTotemDetailVM>()

    /**
     * Indexes sent to requestDetail; initView and refreshData replace the contents rather than
     * append to them.
     */
    private var checkedIndexes = ArrayList<Int>()

    override fun initView() {
        // With no arguments or no key, the list keeps its current contents, which are empty on a
        // new instance.
        arguments?.getIntArray("extra_key_data")?.toList()?.let {
            checkedIndexes.clear()
            checkedIndexes.addAll(it)
        }

        // Both the error callback and the retry callback rerun the same full refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })

        // Unregistering first keeps a repeated initView from leaving the earlier receiver
        // registered.
        SuperIntentManage.unRegisterBroadcastReceiver(context, vipStatusReceiver)
        vipStatusReceiver = LJUserManage.registerBRWithChangeRecord(
            context,
            { _, _, isStatusChange ->
                if (isStatusChange) {
                    // A real status change reloads everything; otherwise only the pay status is
                    // requested again.
                    dispatchLazyRefresh()
                } else {
                    viewModel.requestPayStatus()
                }
            },
            arrayListOf("lj_action_vip_status_change",
                "lj_action_vip_sale_card_status_change")
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView.
        SuperIntentManage.unRegisterBroadcastReceiver(context, vipStatusReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initLauncher(this)
    }

    override fun onPageReady() {
        if (SuperOnlineManage.isCanOpenBzBottom()) viewBinding.vMultipleUserViewContent.refreshData(1)

        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // Loading is shown before both requests, and the requestDetail callback switches the load
        // view to the resulting page type or error.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestPayStatus()
        viewModel.requestDetail(checkedIndexes) {
                page, errorMsg -> viewBinding.vBaseLoadView.showType(page, errorMsg)
        }
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is set before the item binders are built.
        viewModel.setActivity(activity)
        val itemAdapter = ItemAdapter().apply {
            // Each item class is mapped to its binder, and the content binder's click records the
            // event before calling goToPay.
            register(BirthdayTotemAdapter.BirthdayTotemItem::class.java, BirthdayTotemAdapter())
            register(ToolTotemDetailContentBinder.TotemDetailItem::class.java,
                ToolTotemDetailContentBinder {
                    EventTracker.clickValueCardMask()
                    viewModel.goToPay()
                })
            register(ToolAgainTestBinder.AgainTestItem::class.java,
                ToolAgainTestBinder {
                    // Setting true is the signal that ToolTotemFragment observes to hide the
                    // detail and reset the choices.
                    viewModel.liveIsAgainTest.value = true
                })
            register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
            register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
        }
        // The adapter reaches the layout through the mAdapter binding variable.
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mAdapter, itemAdapter)
    }

    fun refreshData(indexList: List<Int>?) {
        // A null list is ignored, while an empty list still replaces the indexes and triggers a
        // refresh.
        if (indexList != null) {
            checkedIndexes.clear()
            checkedIndexes.addAll(indexList)
            dispatchLazyRefresh()
        }
    }

}
