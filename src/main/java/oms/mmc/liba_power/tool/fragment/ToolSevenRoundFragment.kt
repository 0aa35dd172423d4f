/*
 * Builds a multi-type list page whose rows come from ToolSevenRoundVM and keeps it current by
 * refreshing on broadcasts. createPageConfig gives the view model the host activity and registers
 * one binder per row type. Two of those binders get a callback that calls viewModel.goToPay.
 * initView subscribes to four broadcast actions, onPageReady requests the first refresh, and
 * dealLazyShowRefreshData asks the view model to load data.
 */
package oms.mmc.liba_power.tool.fragment

import app.multitype.ItemAdapter
import android.content.IntentFilter
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolSevenRoundFragmentBinding
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.liba_power.tool.adapter.ToolSevenRound3Binder
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundBinder
import oms.mmc.liba_power.tool.adapter.ToolSevenRoundListBinder
import oms.mmc.liba_power.tool.vm.ToolSevenRoundVM

class ToolSevenRoundFragment : BaseSuperFastFragment<ToolSevenRoundFragmentBinding>() {

    val viewModel: ToolSevenRoundVM by viewModels()

    override fun createPageConfig(): ItemConfig {
        // Assigned before the adapter is built, so the view model already holds the host activity
        // when a binder's callback reaches goToPay.
        viewModel.activity = activity
        return ItemConfig(
            viewModel,
            ItemAdapter().apply {
                //七轮回
                register(
                    ToolSevenRoundBinder.SevenRoundItem::class.java,
                    ToolSevenRoundBinder()
                )
                //是否购买状态
                register(
                    ToolSevenRoundListBinder.SevenRoundListItem::class.java,
                    ToolSevenRoundListBinder { viewModel.goToPay() }
                )
                //购买列表
                register(
                    ToolSevenRound3Binder.Item::class.java,
                    ToolSevenRound3Binder { viewModel.goToPay() }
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
        // The fragment itself (this) is passed as the lifecycle owner for this registration. Every
        // listed action except the login one triggers a refresh directly.
        SuperBRManage.registerBRForLifecycle(context, this, IntentFilter().apply {
            addAction("lj_action_vip_status_change")
            addAction("lj_action_vip_sale_card_status_change")
            addAction("mmc.talvavan.login.action")
            addAction("lj_action_bz_hehun_record_change")
        }) { receiverContext, intent ->
            if ("mmc.talvavan.login.action" == intent?.action) {
                LoginManage.dealLoginBR(receiverContext, intent) {
                    when (it) {
                        1, 2 -> dispatchLazyRefresh()
                    }
                }
            } else {
                dispatchLazyRefresh()
            }
        }
    }


    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // Passes true and false to loadData as fixed flags. Unlike the speciality and talent
        // pages, this page shows no loading view before the load starts.
        viewModel.loadData(true, false)
    }

    override fun setupViewBinding(): ToolSevenRoundFragmentBinding {
        return ToolSevenRoundFragmentBinding.inflate(layoutInflater)
    }
}
