/*
 * Drives a screen that loads a money analysis report through XzPPMoneyModel and keeps it in step
 * with the user's pay and VIP state. Once binding is ready, both multiple-user views are refreshed
 * and the report is loaded, with the load view switching between loading, content and error. A
 * VIP-status broadcast receiver, registered in initView and released in onDestroy, triggers either
 * a full reload or just a pay-status check. The pay flag observed from the model updates one VIP
 * item, and that view's pay clicks and this activity's results are passed to the model.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.XzPPActivityMoneyBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.model.XzPPMoneyModel

class XzPPMoneyActivity : BaseBindingActivity<XzPPActivityMoneyBinding>() {

    val viewModel: XzPPMoneyModel by viewModels()
    lateinit var vipReceiver: BroadcastReceiver
    override fun setupViewBinding(): XzPPActivityMoneyBinding {
        return XzPPActivityMoneyBinding.inflate(layoutInflater)
    }

    override fun getBindConfig(): ItemConfig {
        // The model gets this activity before it is wrapped in the binding config.
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }


    override fun initView() {
        /* 统计：页面展现 */
        EventTracker.clickEventForConstellation("星座分析报告_财运分析")

        // Both the error callback and the retry callback rerun the same full load.
        binding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })

        dealVip()
    }

    override fun onBindingReady() {
        binding.vMultipleUserView.refreshData(12)

        binding.vMultipleUserViewContent.refreshData(13)

        refreshData()
    }

    /**
     * The pay-status request returns nothing here, so only the money-data callback decides whether
     * content or the error is shown.
     */
    private fun refreshData() {
        binding.vBaseLoadView.showLoading()
        viewModel.requestPayStatus()
        viewModel.requestMoneyData { isSuccess, error ->
            if (isSuccess) {
                binding.vBaseLoadView.showContent()
            } else {
                binding.vBaseLoadView.showError(error)
            }
        }
    }

    private fun dealVip() {
        vipReceiver =
            LJUserManage.registerBRWithChangeRecord(
                appContext,
                { _, _, isChanged ->
                    if (isChanged) {
                        refreshData()
                    } else {
                        viewModel.requestPayStatus()
                    }
                },
                arrayListOf("lj_action_vip_status_change")
            )

        binding.vMultipleUserView.setMultipleUserVipBottomListener(object :
            MultipleUserClickHandler() {
            override fun onClickPay(context: Context, type: Int, index: Int) {
                viewModel.goToPay()
            }
        })

        // Each emission updates item 5, passing the inverse of the paid flag along with the pay
        // explanation text.
        viewModel.getMIsPay().observe(this, {
            binding.vMultipleUserView.upVipItem(
                5,
                !it,
                getStringForResExt(R.string.lj_xzpp_money_explain_pay)
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the receiver that dealVip registered on the same app context.
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, vipReceiver)
    }
}
