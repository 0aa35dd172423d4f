/*
 * Runs a wooden-fish tap page whose view model receives the host activity, loads data once the
 * page is ready and handles each tap on the fish view together with the get-one layout; all saving
 * is delegated to the view model.
 */
package oms.mmc.liba_power.tool.fragment

import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.WoodenFishBinding3
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.vm.ToolWoodenFishVM

class ToolWoodenFishFragment : BaseSuperFastFragment<WoodenFishBinding3>() {

    private val viewModel: ToolWoodenFishVM by viewModels()

    override fun createPageConfig(): ItemConfig = ItemConfig(viewModel.apply { activity = this@ToolWoodenFishFragment.activity })

    override fun onPageReady() {
        viewModel.getData()
    }

    override fun initView() {
        viewBinding.woodenFishView.setOnClickListener {
            viewModel.clickWoodenFish(viewBinding.woodenFishView, viewBinding.getOneLayout)
        }
    }

    override fun setupViewBinding(): WoodenFishBinding3 {
        return WoodenFishBinding3.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        viewModel.saveWoodenFishData(false)
    }

    /**
     * Unlike the save in onPause, this one passes true and hands the optional isNewAdd callback
     * straight through to the view model.
     */
    fun saveWoodenFishData(block: ((isNewAdd: Boolean) -> Unit)? = null) {
        viewModel.saveWoodenFishData(true, block)
    }
}
