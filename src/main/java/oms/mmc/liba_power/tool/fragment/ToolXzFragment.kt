/*
 * Shows a constellation chart page that refreshes on three triggers: page ready, error or retry
 * taps on the load view, and a broadcast for record or VIP status changes. Page ready also logs a
 * tracking event and uploads a history record for the default user before it refreshes. Each
 * refresh shows loading and refreshes the multi-user view. It then switches the load view to
 * content or to an error, depending on the result of the chart request.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolXzBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.vm.ToolXzVM

class ToolXzFragment : BaseSuperFastFragment<ToolXzBinding>() {

    val viewModel: ToolXzVM by viewModels()
    private var receiver: BroadcastReceiver? = null

    override fun createPageConfig(): ItemConfig = ItemConfig(viewModel.apply { activity = this@ToolXzFragment.activity })

    override fun onPageReady() {
        EventTracker.clickEventForConstellation("星座运势_星座排盘")
        VipManage.upLoadHistoryRecord(
            context,
            LJUserManage.getDefaultUserRecord(),
            4,
            "1",
            getStringForResExt(R.string.lj_service_xzpp),
            getStringForResExt(R.string.lj_service_zhuanyepaipangongju)
        )
        dispatchLazyRefresh()
    }

    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })
        // Any earlier receiver is unregistered first, so repeated initView calls don't leave
        // several receivers that each trigger a refresh.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        receiver = LJUserManage.registerBRWithChangeRecord(context, { _, _, _ -> dispatchLazyRefresh() }, arrayListOf("lj_action_vip_status_change"))
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewBinding.vMultipleUserView.refreshData(10)
        viewModel.requestPanData { b, data, errorTip ->
            if (b) {
                viewBinding.vBaseLoadView.showContent()
                // If the request succeeds but returns null data, the content is shown and the
                // chart keeps whatever it held before.
                data?.let {
                    viewBinding.vAstrolabeView.setUpData(it, 3000)
                }
            } else {
                viewBinding.vBaseLoadView.showError(errorTip)
            }
        }

        // Both callback values are ignored here.
        viewModel.requestZXData { vipShow: Boolean, tip: String? -> }
    }

    override fun setupViewBinding(): ToolXzBinding {
        return ToolXzBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        // Releases the receiver registered in initView.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        super.onDestroy()
    }
}
