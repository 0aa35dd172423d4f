/*
 * Shows the constellation reading report. The view model drives data binding through one element
 * adapter, one power adapter and four planet adapters. The fragment draws the mode ring and
 * switches the load view between loading, content and error. Refreshes come through
 * dispatchLazyRefresh on page ready, on error or retry clicks, and on each VIP status change
 * broadcast. The receiver is kept in a field so onDestroy can unregister it.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import oms.mmc.liba_power.xzpp.adapter.ElementAdapter
import oms.mmc.liba_power.xzpp.adapter.PlanetAdapter
import oms.mmc.liba_power.xzpp.adapter.PowerAdapter
import astrology.AstroMapper
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.ToolXzReportFragmentBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.vm.ToolXzReportVM

/**
 * 星座运势fragment
 */
class ToolXzReportFragment : BaseSuperFastFragment<ToolXzReportFragmentBinding>() {
    val viewModel by viewModels<ToolXzReportVM>()

    /**
     * Uses four distinct PlanetAdapter instances, one for each planet binding key.
     */
    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)

        return ItemConfig(viewModel).addBindingParam(
            BindingKeys.elmentAdapter, ElementAdapter()
            )//四元素
            .addBindingParam(BindingKeys.powerAdapter,PowerAdapter())//能量
            .addBindingParam(BindingKeys.planetAdapter1, PlanetAdapter())//星象分析
            .addBindingParam(BindingKeys.planetAdapter2, PlanetAdapter())
            .addBindingParam(BindingKeys.planetAdapter3, PlanetAdapter())
            .addBindingParam(BindingKeys.planetAdapter4, PlanetAdapter())
    }




    /**
     * Shows loading and refreshes the multiple-user view before requesting data. On success the
     * three pattern ratios feed the ring and the content is shown. On failure msg goes to the
     * error view.
     */
    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewBinding.vMultipleUserView.refreshData(12)
        viewModel.requestReadData { isSuccess, data, msg ->
            if (isSuccess) {
                // Ratios are passed in the order initiation, fixed, change; a missing data or
                // pattern_set hands null to formatRatio.
                viewBinding.vAnnulusViewMode.setData(
                    AstroMapper.formatRatio(data?.pattern_set?.initiation_ratio),
                    AstroMapper.formatRatio(data?.pattern_set?.fixed_ratio),
                    AstroMapper.formatRatio(data?.pattern_set?.change_ratio)
                )
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError(msg)

            }
        }
    }

    override fun onPageReady() {
        EventTracker.clickEventForConstellation("星座运势_星座解读")
        dispatchLazyRefresh()
    }

    override fun setupViewBinding(): ToolXzReportFragmentBinding = ToolXzReportFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        // The error and retry handlers both rerun dispatchLazyRefresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // Unregisters any receiver kept from an earlier initView before a new one replaces it; on
        // the first call receiver is still null.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        //注册VIP状态改变广播
        receiver = LJUserManage.registerBRWithChangeRecord(context,{ ctx: Context?, intent: Intent?, isChanged: Boolean ->
            dispatchLazyRefresh()
        }, arrayListOf("lj_action_vip_status_change"))
    }
    /**
     * Holds the current VIP-change receiver from initView until onDestroy unregisters it.
     */
    var receiver: BroadcastReceiver? = null

    override fun onDestroy() {
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        super.onDestroy()

    }

}
