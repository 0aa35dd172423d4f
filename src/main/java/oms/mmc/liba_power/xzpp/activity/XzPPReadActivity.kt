/*
 * Shows a reading screen built with data binding. getBindConfig hands the view model and six new
 * list adapters to the binding. refreshData shows a loading state, asks the view model for the
 * reading, and then either fills the ring view with three formatted ratios or shows the error
 * message. The VIP-change receiver registered in initView is unregistered in onDestroy.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.BroadcastReceiver
import androidx.activity.viewModels
import app.databinding2.XzPPActivityReadBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.xzpp.model.XzPPReadModel
import app.binding.ItemConfig
import app.binding2.BindingKeys
import astrology.AstroMapper
import oms.mmc.liba_power.xzpp.adapter.ElementAdapter
import oms.mmc.liba_power.xzpp.adapter.PlanetAdapter
import oms.mmc.liba_power.xzpp.adapter.PowerAdapter

/**
 * Despite the Activity name this is a lazy fragment; initView registers listeners and dealLazyShowRefreshData
 * fills the content.
 */
class XzPPReadActivity : BaseLazyFragment<XzPPActivityReadBinding>() {

    /**
     * viewModels() scopes the model to this fragment, so the same instance is returned across
     * configuration changes.
     */
    val viewModel: XzPPReadModel by viewModels()

    private fun refreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // On success netData may still be null; every read uses safe calls, so a missing
        // pattern_set hands null to each formatRatio call.
        viewModel.requestReadData { success, netData, errorMsg ->
            if (success) {
                // The ratios are passed in a fixed order: initiation, then fixed, then change.
                viewBinding.vAnnulusViewMode.setData(
                    AstroMapper.formatRatio(netData?.pattern_set?.initiation_ratio),
                    AstroMapper.formatRatio(netData?.pattern_set?.fixed_ratio),
                    AstroMapper.formatRatio(netData?.pattern_set?.change_ratio)
                )

                viewBinding.vBaseLoadView.showContent() //隐藏加载动画
            } else {
                viewBinding.vBaseLoadView.showError(errorMsg) //隐藏加载动画,显示错误提示
            }
        }
    }

    override fun getBindConfig(): ItemConfig {
        // The model receives this fragment before it is wrapped in the ItemConfig.
        viewModel.setActivity(this)
        // Each key gets a new adapter instance, so the four planet lists never share one
        // PlanetAdapter.
        return ItemConfig(viewModel).addBindingParam(BindingKeys.elmentAdapter,
            ElementAdapter()
        ).addBindingParam(BindingKeys.powerAdapter, PowerAdapter()).addBindingParam(
            BindingKeys.planetAdapter1,
            PlanetAdapter()
        ).addBindingParam(BindingKeys.planetAdapter2, PlanetAdapter()).addBindingParam(
            BindingKeys.planetAdapter3,
            PlanetAdapter()
        ).addBindingParam(BindingKeys.planetAdapter4, PlanetAdapter())
    }

    /**
     * Kept so onDestroy can unregister it; it stays null until initView runs.
     */
    private var receiver: BroadcastReceiver? = null
    /**
     * Both the error and retry actions reload the whole reading, and any VIP status change
     * refreshes the multi-user view with the same argument used on first show.
     */
    override fun initView() {
        EventTracker.clickEventForConstellation("星座运势_星座解读")

        //设置错误Layout点击后刷新数据
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(
            { refreshData() },
            { refreshData() })
        //VIP状态变化时刷新多用户Layout数据
        receiver = LJUserManage.registerBRWithChangeRecord(
            appContext,
            { _, _, _ -> viewBinding.vMultipleUserView.refreshData(12) },
            arrayListOf("lj_action_vip_status_change")
        )
    }

    // The reading loads when the screen is first shown (on top of the task, else on its resume).
    override fun onBindingReady() {
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        //设置多用户Layout数据
        viewBinding.vMultipleUserView.refreshData(12)

        //设置布局数据
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super; receiver can still be null here if initView never ran.
        SuperIntentManage.unRegisterBroadcastReceiver(this, receiver)
    }

    override fun setupViewBinding(): XzPPActivityReadBinding {
        return XzPPActivityReadBinding.inflate(layoutInflater)
    }
}
