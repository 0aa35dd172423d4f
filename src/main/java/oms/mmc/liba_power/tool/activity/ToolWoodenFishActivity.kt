/*
 * Shows a wooden fish tool whose view model loads data once binding is ready, handles taps on the
 * wooden fish view, and saves data both when the screen stops and when it finishes.
 */
package oms.mmc.liba_power.tool.activity

import android.view.View
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolWoodenFishBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setNavColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.vm.ToolWoodenFishVM

/**
 * 木鱼
 */
class ToolWoodenFishActivity : BaseLazyFragment<ToolWoodenFishBinding>() {
    val viewModel by viewModels<ToolWoodenFishVM>()

    override fun setupViewBinding(): ToolWoodenFishBinding =
        ToolWoodenFishBinding.inflate(layoutInflater)

    override fun getBindConfig(): ItemConfig {
        // The view model is handed this screen before it is wrapped in the binding config.
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        // 设置当前Activity在前台的状态颜色
        setStatusBarColorExt()
        setNavColorExt(getColorForResExt(R.color.lj_base_black))

        viewBinding.woodenFishView.setOnClickListener {
           onWoodenFishClick(it)
        }
    }

    private fun onWoodenFishClick(view: View) {
        viewModel.clickWoodenFish(viewBinding.woodenFishView, viewBinding.getOneLayout)
    }

    override fun onBindingReady() {
        viewModel.getData()
    }

    override fun finish() {
        // With true, the callback's flag decides closing: false keeps the screen open and shows a
        // toast saying a save is still running.
        viewModel.saveWoodenFishData(true) {
            if (it) {
                super.finish()
            } else {
                showToastExt("正在保存中,请稍后操作")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Saving with false and no callback stores data when the screen leaves the foreground
        // without trying to close it.
        viewModel.saveWoodenFishData(false)
    }
}
