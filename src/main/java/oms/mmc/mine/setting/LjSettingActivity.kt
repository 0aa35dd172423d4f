/*
 * A settings fragment backed by LjSettingModel. getBindConfig hands the model this fragment and
 * wraps the model as the binding config. initView gives the model a permission launcher and wires
 * two debug buttons. Each lazy refresh asks the model to reload its data.
 */
package oms.mmc.mine.setting

import androidx.activity.viewModels
import app.binding.ItemConfig
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import app.databinding.SettingActivityBinding

class LjSettingActivity : BaseLazyFragment<SettingActivityBinding>() {
    val viewModel by viewModels<LjSettingModel>()

    override fun getBindConfig(): ItemConfig {
        // The model receives the fragment here, before it is wrapped as the bind config.
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        viewModel.initPermissionsLauncher(ActivityResultRequester(this))
        // The URL field is read on each click, not at setup.
        viewBinding.vTvDebugUrl.dealClickExt {
            SuperIntentManage.openUrl(this, viewBinding.vEtDebugUrl.text.toString())
        }
        viewBinding.vTvDebugModel.dealClickExt {
            // The module name and its data both come from the edit texts as typed.
            SuperIntentManage.openModule(
                this,
                viewBinding.vEtDebugModel.text.toString(),
                viewBinding.vEtDebugData.text.toString()
            )
        }
    }

    /** The switches, version and cache lines are read once the screen is bound. */
    override fun onBindingReady() {
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // Reloading is delegated entirely to the model.
        viewModel.refreshData()
    }

    override fun setupViewBinding(): SettingActivityBinding {
        return SettingActivityBinding.inflate(layoutInflater)
    }
}
