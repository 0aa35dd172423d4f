/*
 * Collects a recipient name, phone number and address for a chosen shop item and submits them
 * through ShopReceiveVM, which is scoped to the host activity rather than to this fragment. The
 * view model's good name drives the title text. The area button passes the launcher created in
 * onViewCreated to the view model.
 */
package oms.mmc.main.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.ItemConfig
import app.databinding.ShopReceiveTwoBinding
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.dramevex.plug.R
import oms.mmc.main.model.ShopReceiveVM

class ShopReceiveTwoFragment : BaseSuperFastFragment<ShopReceiveTwoBinding>() {
    /**
     * activityViewModels returns one instance per host activity, so its state outlives this
     * fragment.
     */
    private val viewModel by activityViewModels<ShopReceiveVM>()
    var launcher: StartActivityLauncher? = null

    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity
        return ItemConfig(
            viewModel = viewModel,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, launcher is null, and an area click would pass that null to chooseArea.
        launcher = StartActivityLauncher(this)
    }

    override fun initView() {
        viewModel.liveGoodName.observe(this) {
            // A null or empty name clears the title instead of formatting it.
            if (it.isNullOrEmpty()) {
                viewBinding.vATvTitle.text = null
            } else {
                // The name is inserted into the format string, and that part of the text is
                // coloured red.
                viewBinding.vATvTitle.setColorTextClickExt(
                    getString(R.string.lj_plug_format_choose_good, it),
                    it,
                    Color.parseColor("#FF5E5E"),
                )
            }
        }
        viewBinding.vATvArea.doubleClickExt {
            viewModel.chooseArea(launcher)
        }
        viewBinding.vATvGet.doubleClickExt {
            // Each field is trimmed and passed as null if the EditText has no text. Only the
            // callback's message is used, as a toast; its first argument is ignored.
            viewModel.requestGetGood(
                viewBinding.vAEtName.text?.toString()?.trim(),
                viewBinding.vAEtPhone.text?.toString()?.trim(),
                viewBinding.vAEtAddress.text?.toString()?.trim(),
            ) { _, message ->
                message.showToastExt()
            }
        }
    }

    override fun onPageReady() {

    }

    override fun setupViewBinding(): ShopReceiveTwoBinding {
        return ShopReceiveTwoBinding.inflate(layoutInflater)
    }

}
