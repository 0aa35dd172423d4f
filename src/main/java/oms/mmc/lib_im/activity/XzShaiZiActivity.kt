/*
 * Runs a dice screen: it shows a guide with floating images, loads dice data through XzDiceVM, and
 * turns the dice each time that data changes. The start button opens a report screen only after
 * the view model holds star, palace and planet beans. The report's result is put in the "DATA"
 * extra, returned with RESULT_OK, and then this screen finishes. Callers use startUiForResult,
 * which reads that extra back as an IMChatReportBean.
 */
package oms.mmc.lib_im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.manage.AnimManage
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.lib_im.R
import oms.mmc.liba_power.tool.bean.StarDiceData
import oms.mmc.lib_im.vm.XzDiceVM
import app.binding.ItemConfig
import app.databinding4.XzDiceBinding

class XzShaiZiActivity : BaseLazyFragment<XzDiceBinding>() {

    val viewModel: XzDiceVM by viewModels()
    val resultLauncher = StartActivityLauncher(this)

    override fun getBindConfig(): ItemConfig {
        // The view model gets the host activity before the binding config is built from it.
        viewModel.setActivity(activity)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        val vBaseLoadView: BaseLoadView = viewBinding.vBaseLoadView
        // Error and retry clicks both rerun onBindingReady, which shows loading again and requests
        // the dice list again.
        vBaseLoadView.setClickErrorOrRetryListener({ onBindingReady() }, { onBindingReady() })

        AnimManage.doSuspendAnim(viewBinding.vIvGuideOne, 3000L, 500L)
        AnimManage.doSuspendAnim(viewBinding.vIvGuideTwo, 4000L, 1000L)
        AnimManage.doSuspendAnim(viewBinding.vIvGuideThree, 3000L, 1500L)

        // The screen starts with the guide and start button visible, and the dice and result
        // panels hidden.
        viewBinding.vClGuide.visibility = View.VISIBLE
        viewBinding.vClRockDice.visibility = View.GONE
        viewBinding.vClDiceResult.visibility = View.GONE
        viewBinding.vTvStart.visibility = View.VISIBLE

        viewBinding.vTvStart.dealClickExt {
            openReport()
        }
        // Every diceData emission, including null, triggers turnDice.
        viewModel.diceData.observe(this, Observer { _: StarDiceData? ->
            viewModel.turnDice(viewBinding)
        })
    }

    override fun onBindingReady() {
        viewBinding.vBaseLoadView.showLoading(getString(R.string.dramevex_loading))
        viewModel.requestDiceListResult()
    }

    fun openReport() {
        // If any bean is still null, tapping start does nothing.
        if (viewModel.mStarBean != null && viewModel.mPalaceBean != null && viewModel.mPlanetBean != null) {
            XzShaiZiReportActivity.startUiForResult(
                this,
                viewModel.mStarBean,
                viewModel.mPalaceBean,
                viewModel.mPlanetBean,
                resultLauncher
            ) {
                val mIntent = Intent()
                // This key must match the one read in startUiForResult.
                mIntent.putExtra("DATA", it)
                setResult(Activity.RESULT_OK, mIntent)
                finish()
            }
        }
    }

    override fun setupViewBinding(): XzDiceBinding {
        return XzDiceBinding.inflate(layoutInflater)
    }

    companion object {
        fun startUiForResult(context: Context?, launcher: StartActivityLauncher, onResult: (IMChatReportBean) -> Unit) {
            launcher.launch(Intent(context, XzShaiZiActivity::class.java)) { resultCode, data ->
                if (resultCode != Activity.RESULT_OK) return@launch

                // The safe cast gives null for a missing or wrong-typed extra, and the callback is
                // then skipped.
                val bean = data?.getSerializableExtra("DATA") as? IMChatReportBean
                bean?.let { onResult(it) }
            }
        }
    }
}
