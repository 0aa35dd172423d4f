/*
 * Runs a list page that shows a loading state, fetches pay status and page data through a
 * fragment-scoped view model, and draws the items with a multi-type adapter. createPageConfig
 * gives the view model the activity and pairs it with the adapter. onPageReady may refresh the
 * multi-user view, then starts the lazy refresh. initView wires both load-view listeners to that
 * refresh and listens for two VIP action broadcasts. The receiver is kept in a field so it can be
 * unregistered before it is registered again and in onDestroy.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.binding.ItemConfig
import app.databinding2.ChangeBeautFragmentBinding
import app.multitype.ItemAdapter

import com.drakeet.multitype.MultiTypeAdapter

import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder
import oms.mmc.liba_power.tool.vm.ToolChangeBeautVM

class ToolChangeBeautFragment : BaseSuperFastFragment<ChangeBeautFragmentBinding>() {

    val viewModel: ToolChangeBeautVM by viewModels()

    /**
     * Stays null until initView registers the receiver, and is replaced on each registration.
     */
    var receiver: BroadcastReceiver? = null

    override fun createPageConfig(): ItemConfig {
        // The activity is assigned before the config is returned, so the view model holds it from
        // the first request. It may be null if the fragment is not attached.
        viewModel.activity = activity
        val adapter = buildAdapter()

        return ItemConfig(viewModel, adapter)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // The pay status request has no callback, so only requestData's result code and message
        // decide which state vBaseLoadView shows.
        viewModel.requestPayStatus()
        viewModel.requestData { code, msg ->
            viewBinding.vBaseLoadView.showType(code, msg)
        }
    }

    override fun onPageReady() {
        // The multi-user view is refreshed only when isCanOpenBzBottom is true, and the lazy
        // refresh runs either way.
        if (SuperOnlineManage.isCanOpenBzBottom()) {
            viewBinding.vMultipleUserViewContent.refreshData(1)
        }
        dispatchLazyRefresh()
    }


    private fun buildAdapter(): MultiTypeAdapter {
        val adapter = ItemAdapter()

        adapter.register(ToolNormalTitleContentBinder.NormalTitleItem::class.java, ToolNormalTitleContentBinder {
            // Tapping a title item records the click event, then hands payment to the view model.
            EventTracker.clickValueCardMask()
            viewModel.goToPay()
        })
        adapter.register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
        // 注册 Binder for ServiceToolAskItem
        adapter.register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())

        return adapter
    }

    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })

        // Unregistering the old receiver first means a repeat run of initView does not leave an
        // earlier receiver registered.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        receiver = LJUserManage.registerBRWithChangeRecord(context, { _, _, change ->
            if (change) {
                dispatchLazyRefresh()
            } else {
                viewModel.requestPayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun setupViewBinding(): ChangeBeautFragmentBinding {
        return ChangeBeautFragmentBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The unregistering is tied to the fragment's destruction, not to its view.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initLauncher runs after super, once the view exists, with this fragment as its argument.
        viewModel.initLauncher(this)
    }
}
