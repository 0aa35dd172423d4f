/*
 * Builds the birthday totem tool page as an item list whose adapter and view model are joined in
 * ItemConfig. Data loading shows the load view's loading state first, asks for pay status and list
 * data, and lets the data callback set the final load view state. A broadcast receiver for two
 * VIP-related actions either reloads the whole page or refreshes only pay status. The receiver
 * handle is kept in a field so it can be unregistered before re-registering and again when the
 * fragment is destroyed.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.BirthdayTotemFragmentBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.BirthdayTotemTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolBirthdayTotemDecBinder
import oms.mmc.liba_power.tool.vm.ToolBirthdayTotemVM

class ToolBirthdayTotemFragment: BaseSuperFastFragment<BirthdayTotemFragmentBinding>() {

    private val viewModel: ToolBirthdayTotemVM by viewModels()

    override fun setupViewBinding(): BirthdayTotemFragmentBinding {
        return BirthdayTotemFragmentBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        // The view model is given the host activity before any item binders exist; activity is
        // nullable here, so a detached fragment passes null.
        viewModel.setActivity(activity)
        val mAdapter = ItemAdapter()
        mAdapter.register(BirthdayTotemTitleBinder.BirthdayTotemItem::class.java, BirthdayTotemTitleBinder())
        // 说明
        mAdapter.register(ToolBirthdayTotemDecBinder.BirthdayTotemItem::class.java, ToolBirthdayTotemDecBinder{
            // A tap on the description card's action first records the click event, then starts
            // payment through the view model.
            EventTracker.clickValueCardMask()
            viewModel.goToPay()
        })
        // VIP
        mAdapter.register( ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
        // 咨询顾问
        mAdapter.register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
        return ItemConfig(viewModel, mAdapter)
    }

    override fun dealLazyShowRefreshData() {
        // Loading is shown first so that the requestData callback can replace it with whatever
        // loadType and message it reports.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.also {
            // Pay status is requested separately from the list data, and its result does not feed
            // the load view callback.
            it.requestPayStatus()
            it.requestData { loadType, msg ->
                viewBinding.vBaseLoadView.showType(loadType, msg)
            }
        }
    }

    override fun onPageReady() {
        // The multi-user view is refreshed with argument 1 only when SuperOnlineManage allows the
        // bottom section; otherwise it is left untouched.
        if (SuperOnlineManage.isCanOpenBzBottom()) {
            viewBinding.vMultipleUserViewContent.refreshData(1)
        }

        dispatchLazyRefresh()
    }

    /**
     * Null until initView registers a receiver; kept so that both initView and onDestroy can
     * unregister it.
     */
    private var changeReceiver: BroadcastReceiver? = null
    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // Any earlier receiver is unregistered before a new one is stored, so repeated initView
        // calls keep one receiver; on the first call the field is still null.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
        changeReceiver = LJUserManage.registerBRWithChangeRecord(context, { _, _, emptyData ->
            if (emptyData) {
                dispatchLazyRefresh()
            } else {
                // 只刷新支付状态
                viewModel.requestPayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initLauncher(this)
    }
}
