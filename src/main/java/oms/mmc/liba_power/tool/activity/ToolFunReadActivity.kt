/*
 * A list screen: its binding gets an ItemAdapter under BR.rAdapter, and that adapter renders
 * FunReadItem entries with ToolFunReadBinder. getBindConfig attaches this screen and its default
 * dialog to the view model before building the config. Loading starts in onBindingReady with the
 * flags true and false. startUI opens the screen from any Context and does nothing when the
 * context is null.
 */
package oms.mmc.liba_power.tool.activity

import android.content.Context
import androidx.activity.viewModels
import app.binding.ItemConfig
import oms.mmc.liba_power.BR
import app.multitype.ItemAdapter
import app.databinding2.ToolFunReadBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.liba_power.tool.adapter.ToolFunReadBinder
import oms.mmc.liba_power.tool.vm.ToolFunReadVM

class ToolFunReadActivity : BaseLazyFragment<ToolFunReadBinding>() {
    val vmLazy = viewModels<ToolFunReadVM>()
    val viewModel by vmLazy

    override fun initView() {
    }

    override fun onBindingReady() {
        viewModel.loadData(true, false)
    }

    companion object {
        fun startUI(context: Context?) {
            context?.startActivity(context.createIntent(
                ToolFunReadActivity::class.java)
            )
        }
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.activity=this
        // The default dialog is bound here, before ItemConfig is built.
        viewModel.bindDefaultDialog(this)
        return ItemConfig(viewModel).addBindingParam(
            BR.rAdapter,
            ItemAdapter().also {
                it.register(
                    ToolFunReadBinder.FunReadItem::class.java,
                    ToolFunReadBinder()
                )
            }
        )
    }

    override fun setupViewBinding(): ToolFunReadBinding {
        val mBinding = ToolFunReadBinding.inflate(layoutInflater)
        return mBinding
    }
}
