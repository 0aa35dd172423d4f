/*
 * Shows the innate chart screen backed by ZWMingPanAnalyseModel. getBindConfig gives the model
 * this activity and binds it, initView logs a click event and calls goToGuide, and onBindingReady
 * hands the chart view to the model to configure.
 */
package oms.mmc.zwplus.activity

import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding.ZwLifeChartBinding
import oms.mmc.centerservice.manage.EventTracker
import app.base.BaseBindingActivity
import oms.mmc.zwplus.model.ZWMingPanAnalyseModel

class ZWLifeChartActivity : BaseBindingActivity<ZwLifeChartBinding>() {

    val viewModel by viewModels<ZWMingPanAnalyseModel>()

    override fun setupViewBinding(): ZwLifeChartBinding {
        return ZwLifeChartBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this@ZWLifeChartActivity)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        EventTracker.clickEventForZw("紫微斗数_先天命盘")
        viewModel.goToGuide()
    }

    override fun onBindingReady() {
        viewModel.configMingPanData(binding.vMingPanView)
    }

}
