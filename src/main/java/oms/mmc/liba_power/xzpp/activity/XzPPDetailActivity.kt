/*
 * Shows a lazily loaded chart page backed by XzPPDetailModel. onBindingReady refreshes the
 * multiple-user view, uploads a history record for the default user, then calls refreshData.
 * refreshData shows loading, requests the chart data, and separately requests a second data set
 * whose result is discarded. Any VIP-status broadcast, whatever flag it carries, refreshes the
 * multiple-user view again. Its receiver is registered in initView and released in onDestroy.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.BroadcastReceiver
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.XzPPDetailActivityBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.model.XzPPDetailModel

class XzPPDetailActivity : BaseLazyFragment<XzPPDetailActivityBinding>() {

    private val viewModelLazy by viewModels<XzPPDetailModel>()

    private fun refreshData() {
        binding.vBaseLoadView.showLoading()
        // 请求数据
        getViewModel().requestPanData { ret, data, msg ->
            if (ret) {
                binding.vBaseLoadView.showContent()
                if (data != null) {
                    binding.vAstrolabeView.setUpData(data, 3000L)
                }
            } else {
                binding.vBaseLoadView.showError(msg)
            }
        }
        // Issued right after the chart request without waiting for it. Its callback ignores both
        // arguments, so its outcome never reaches the load view.
        getViewModel().requestZXData { _, _ -> }
    }

    override fun setupViewBinding(): XzPPDetailActivityBinding = XzPPDetailActivityBinding.inflate(layoutInflater)

    override fun getBindConfig(): ItemConfig? {
        getViewModel().setActivity(this)
        return ItemConfig(getViewModel())
    }

    override fun initView() {
        EventTracker.clickEventForConstellation("星座运势_星座排盘")
        binding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })
        // All three callback arguments are ignored, so a change in either direction just refreshes
        // the multiple-user view with the same argument onBindingReady uses.
        vipStatusReceiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, _, _ ->
            binding.vMultipleUserView.refreshData(10)
        }, arrayListOf("lj_action_vip_status_change"))
    }

    override fun onBindingReady() {
        binding.vMultipleUserView.refreshData(10)
        // Runs on every binding-ready pass, before the chart data is requested. The two title
        // strings come from resources.
        VipManage.upLoadHistoryRecord(
            this,
            LJUserManage.getDefaultUserRecord(),
            4,
            "1",
            getStringForResExt(R.string.lj_service_xzpp),
            getStringForResExt(R.string.lj_service_zhuanyepaipangongju)
        )
        refreshData()
    }

    var vipStatusReceiver: BroadcastReceiver? = null

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(this, vipStatusReceiver)
    }

    fun getViewModel() = viewModelLazy
}
