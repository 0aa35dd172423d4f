/*
 * Shows the birthday password tool page as a list built from the view model's items. Each item
 * class is drawn by the binder registered for it, and one title-content binder carries the pay
 * action. A lazy refresh re-checks payment, reloads data and reports the outcome to the load view.
 * A broadcast receiver stored in a field reacts to account changes from initView until onDestroy.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolBirthdayPasswordBindingBase
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder
import oms.mmc.liba_power.tool.vm.ToolBirthdayPasswordVM

class ToolBirthdayPasswordFragment : BaseSuperFastFragment<ToolBirthdayPasswordBindingBase>() {

    /**
     * Created lazily per fragment through viewModels, and kept across configuration changes.
     */
    val viewModel by viewModels<ToolBirthdayPasswordVM>()

    override fun setupViewBinding(): ToolBirthdayPasswordBindingBase {
        return ToolBirthdayPasswordBindingBase.inflate(layoutInflater)
    }

    override fun initView() {
        // Both listeners do the same thing: they start a fresh lazy load.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // Unregisters the previous receiver first, so repeated initView calls leave only one
        // receiver active.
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
        // The activity must be set before the adapter's click action can call goToPay.
        viewModel.setActivity(activity)
        val adapter = ItemAdapter().apply {
            register(
                ToolNormalTitleContentBinder.NormalTitleItem::class.java,
                ToolNormalTitleContentBinder(
                    clickAction = {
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
        // The loading state covers the page until requestData reports a type and message.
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
        // The bottom view depends on the online switch; dispatchLazyRefresh runs whatever the
        // switch says.
        if (SuperOnlineManage.isCanOpenBzBottom()) {
            viewBinding.vMultipleUserViewContent.refreshData(1)
        }
        dispatchLazyRefresh()
    }

    var broadcastReceiver: BroadcastReceiver? = null
    override fun onDestroy() {
        super.onDestroy()
        // Releases the receiver that initView registered.
        SuperIntentManage.unRegisterBroadcastReceiver(context, broadcastReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initLauncher(this)
    }
}
