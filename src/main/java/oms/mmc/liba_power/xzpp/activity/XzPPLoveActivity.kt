/*
 * Screen that shows the marriage and love report from XzPPLoveModel behind a load view and a
 * multi-user paywall. getBindConfig binds the model and two adapters to the layout. onBindingReady
 * then runs the first load, and refreshData moves the load view to content or error when the data
 * callback returns. A receiver registered in initView either reloads the page or only rechecks pay
 * status on VIP changes, and onDestroy unregisters it. Pay clicks and activity results go to the
 * model, and its pay flag shows or hides the paywall item.
 */
package oms.mmc.liba_power.xzpp.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding2.XzPPLoveActivityBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.xzpp.adapter.XzPPLoveAdapter
import oms.mmc.liba_power.xzpp.adapter.XzPPLoveXzAdapter
import oms.mmc.liba_power.xzpp.model.XzPPLoveModel

/**
 * 婚恋
 */
class XzPPLoveActivity : BaseBindingActivity<XzPPLoveActivityBinding>() {
    /**
     * Held so onDestroy can unregister it; null until dealVip runs.
     */
    var receiver: BroadcastReceiver? = null
    val viewModel: XzPPLoveModel by viewModels()

    private fun dealVip() {
        // isRefresh picks a full reload through refreshData; otherwise only the pay status is
        // requested again.
        receiver = LJUserManage.registerBRWithChangeRecord(appContext, { _, _, isRefresh ->
            if (isRefresh) refreshData() else viewModel.requestPayStatus()
        }, arrayListOf("lj_action_vip_status_change"))

        viewBinding.vMultipleUserView.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {
            override fun onClickPay(context: Context, clickFrom: Int, position: Int) {
                viewModel.goToPay()
            }
        })

        //付费兑换
        viewModel.mIsPay.observe(this) {
            // Passing !it shows the paywall item while the pay flag is false and hides it once
            // true.
            viewBinding.vMultipleUserView.upVipItem(
                5,
                !it,
                getStringForResExt(R.string.lj_xzpp_love_explain_pay)
            )
        }
    }

    //刷新数据
    private fun refreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // Pay status is fetched alongside the data so the paywall matches the fresh content; only
        // the love-data callback leaves the loading state.
        viewModel.requestPayStatus()
        viewModel.requestLoveData { isSuccess, msg ->
            if (isSuccess) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError(msg)
            }
        }
    }

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.adapter, XzPPLoveAdapter())
            .addBindingParam(BindingKeys.xzAdapter, XzPPLoveXzAdapter())
    }

    override fun initView() {
        EventTracker.clickEventForConstellation("\u661f\u5ea7\u5206\u6790\u62a5\u544a_\u59fb\u7f18\u611f\u60c5")
        // Both the error tap and the retry tap reload the whole page.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ refreshData() }, { refreshData() })
        dealVip()
    }

    override fun onBindingReady() {
        viewBinding.vMultipleUserView.refreshData(12)
        viewBinding.vMultipleUserViewContent.refreshData(13)
        refreshData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the model together with this activity.
        viewModel.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses appContext, the same context dealVip registered the receiver with.
        SuperIntentManage.unRegisterBroadcastReceiver(appContext, receiver)
    }

    override fun setupViewBinding(): XzPPLoveActivityBinding {
        return XzPPLoveActivityBinding.inflate(layoutInflater)
    }
}
