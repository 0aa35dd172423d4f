/*
 * Hosts the old-gift screen on BaseLazyFragment using MineOldGiftBinding. It hands
 * MineOldGiftModel a reference to itself for data binding.
 */
package oms.mmc.mine.oldgift

import android.graphics.Color
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding.MineOldGiftBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt

class MineOldGiftActivity :
    BaseLazyFragment<MineOldGiftBinding>() {
    val viewModel by viewModels<MineOldGiftModel>()

    override fun getBindConfig(): ItemConfig {
        // The model's activity is set before the config is built, so it is available once binding
        // uses it.
        viewModel.activity = this
        return ItemConfig(viewModel)
    }

    override fun setupViewBinding(): MineOldGiftBinding {
        return MineOldGiftBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt(this, Color.TRANSPARENT)
    }

    override fun onBindingReady() {
    }

    override fun onResume() {
        super.onResume()
        // Status is re-checked on every resume, not only on first display.
        viewModel.checkStatus()
    }
}
