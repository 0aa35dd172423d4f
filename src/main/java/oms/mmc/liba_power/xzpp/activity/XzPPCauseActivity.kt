/*
 * Shows a lazily loaded page whose content comes from XzPPCauseModel and whose pay item follows
 * the model's pay status. initView wires the retry handlers and the VIP listeners. onBindingReady
 * then refreshes both multiple-user views and calls refreshData, which shows a loading state and
 * asks the model for pay status and cause data. A VIP-status broadcast triggers a full reload when
 * the user is VIP and only a pay-status check otherwise. The receiver for it is released in
 * onDestroy.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.XzPpCauseBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.model.XzPPCauseModel

class XzPPCauseActivity : BaseLazyFragment<XzPpCauseBinding>() {

    private val viewModelLazy by viewModels<XzPPCauseModel>()

    private fun setupVipObservers() {
        // Registered on appContext, the same context onDestroy uses to unregister it. The handler
        // ignores its first two arguments and branches only on the VIP flag.
        vipStatusReceiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, _, isVip ->
            if (isVip) {
                refreshData()
            } else {
                getViewModel().requestPayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change"))
        binding.vMultipleUserView.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {
            override fun onClickPay(context: Context, currentMonth: Int, module: Int) {
                getViewModel().goToPay()
            }
        })
        // Observed with this fragment as lifecycle owner. The item receives the inverse of isPay,
        // so a paid state passes false.
        getViewModel().mIsPay.observe(this@XzPPCauseActivity) { isPay ->
            binding.vMultipleUserView.upVipItem(5, !isPay, getStringForResExt(R.string.lj_xzpp_cause_explain_pay))
        }
    }

    private fun refreshData() {
        binding.vBaseLoadView.showLoading()
        getViewModel().requestPayStatus()
        // The callback drives the load view: success swaps to content and failure shows the
        // message the model returns.
        getViewModel().requestCauseData { ret, msg ->
            if (ret) {
                binding.vBaseLoadView.showContent()
            } else {
                binding.vBaseLoadView.showError(msg)
            }
        }
    }

    override fun setupViewBinding(): XzPpCauseBinding = XzPpCauseBinding.inflate(layoutInflater)

    override fun getBindConfig(): ItemConfig? {
        // The model is handed this fragment before ItemConfig wraps it for binding.
        getViewModel().setActivity(this)
        return ItemConfig(getViewModel())
    }

    override fun initView() {
        EventTracker.clickEventForConstellation("星座分析报告_事业分析")
        binding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })
        setupVipObservers()
    }

    override fun onBindingReady() {
        binding.vMultipleUserView.refreshData(12)
        binding.vMultipleUserViewContent.refreshData(13)
        refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the model together with this fragment, after the base class has
        // handled them.
        getViewModel().onActivityResult(this, requestCode, resultCode, data)
    }

    var vipStatusReceiver: BroadcastReceiver? = null

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, vipStatusReceiver)
    }

    fun getViewModel() = viewModelLazy
}
