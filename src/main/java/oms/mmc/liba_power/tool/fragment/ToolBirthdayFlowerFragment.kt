/*
 * Shows the birthday flower tool page as a list: the view model supplies the items, and an
 * ItemAdapter renders each item class with the binder registered for it. Loading happens in
 * dealLazyShowRefreshData, which shows the loading state, re-checks payment, requests data and
 * then sets the load view from the result. A broadcast receiver links the page to account changes,
 * and is kept in a field so initView can replace it and onDestroy can release it.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolFragmentBirthdayFlowerBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.BirthdayFlowerTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolFlowerDecBinder
import oms.mmc.liba_power.tool.vm.ToolBirthdayFlowerVM

class ToolBirthdayFlowerFragment : BaseSuperFastFragment<ToolFragmentBirthdayFlowerBinding>() {

    /**
     * Scoped to this fragment by viewModels, so the same instance survives configuration changes.
     */
    val viewModel by viewModels<ToolBirthdayFlowerVM>()

    override fun setupViewBinding(): ToolFragmentBirthdayFlowerBinding {
        return ToolFragmentBirthdayFlowerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The error click and the retry click both start a fresh lazy load.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // Drops any receiver left from an earlier initView before registering a new one.
        SuperIntentManage.unRegisterBroadcastReceiver(context, broadcastReceiver)
        broadcastReceiver = LJUserManage.registerBRWithChangeRecord(context, { context, intent, isLoginOrLogout ->
            if (isLoginOrLogout) {
                dispatchLazyRefresh()
            } else {
                viewModel.requestPayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is handed over here, before any pay click can reach viewModel.goToPay.
        viewModel.setActivity(activity)
        val adapter = ItemAdapter().apply {
            register(BirthdayFlowerTitleBinder.BirthdayFlowerItem::class.java, BirthdayFlowerTitleBinder())
            register(
                ToolFlowerDecBinder.FlowerDecItem::class.java,
                ToolFlowerDecBinder(payClickListener = {
                    EventTracker.clickValueCardMask()
                    viewModel.goToPay()
                })
            )
            register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
            register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
        }
        return ItemConfig(viewModel, adapter)
    }

    /**
     * 懒加载，跳转当前界面刷新后刷新数据
     */
    override fun dealLazyShowRefreshData() {
        // Loading shows first; the requestData callback later replaces it with the result type and
        // message.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestPayStatus() //检测付费状态
        viewModel.requestData { type, msg ->
            viewBinding.vBaseLoadView.showType(type, msg)
        }
    }

    /**
     * 当前界面创建完成刷新数据显示BottomView数据
     */
    override fun onPageReady() {
        // The bottom user view is refreshed only when SuperOnlineManage allows it, while the lazy
        // load runs in every case.
        if (SuperOnlineManage.isCanOpenBzBottom()) {
            viewBinding.vMultipleUserViewContent.refreshData(1)
        }
        dispatchLazyRefresh()
    }

    var broadcastReceiver: BroadcastReceiver? = null
    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, broadcastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initLauncher(this)
    }
}
