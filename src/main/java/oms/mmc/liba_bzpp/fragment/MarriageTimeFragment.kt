/*
 * Shows the marriage-timing page, loading chart data through MarriageTimeModel and reflecting pay
 * status on the bottom VIP item. initView registers a VIP status receiver and observes
 * model.mIsPay. onPageReady logs an event, sets up the model and starts the first load. The
 * receiver reloads everything when logStatus is true and otherwise only refreshes pay status. Pay
 * clicks go to model.goToPay, and the host must forward activity results through
 * onRefreshActivityResult.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.ItemConfig
import app.landaren.binding.MarriageTimeFragmentBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.model.MarriageTimeModel

/**
 * 结婚时机界面
 */
class MarriageTimeFragment : BaseSuperFastFragment<MarriageTimeFragmentBinding>() {

    private val model by viewModels<MarriageTimeModel>()

    /**
     * VIP状态变化广播
     */
    private var receiver: BroadcastReceiver? = null

    override fun setupViewBinding(): MarriageTimeFragmentBinding {
        return MarriageTimeFragmentBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        model.setActivity(activity)
        return ItemConfig(model)
    }

    override fun onPageReady() {
        EventTagUtils.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "结婚时机")
        // Model setup runs before the first load started a few lines below.
        model.initData()
        viewBinding.vMultipleUserView.refreshData(2)
        loadUserData()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun initView() {
        initVipObservers()

        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ loadUserData() }, { loadUserData() })
    }

    private fun initVipObservers() {
        // Removing any previous receiver keeps one registration when initView runs again for a new
        // view.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        // 注册VIP状态变化广播，刷新数据
        receiver = LJUserManage.registerBRWithChangeRecord(
            context, { _, _, logStatus ->
                if (logStatus) {
                    loadUserData()
                } else {
                    // With logStatus false only the pay status is refreshed, so the chart already
                    // on screen is not reloaded.
                    model.refreshPayStatus()
                }
            }, arrayListOf("lj_action_vip_status_change")
        )

        // Only onClickPay is overridden, and type and position are ignored: every pay click goes
        // to the same model call.
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object :
            MultipleUserClickHandler() {

            override fun onClickPay(context: Context, type: Int, position: Int) {
                model.goToPay()
            }
        })

        // The observer is bound to the view lifecycle, so it stops with the view. The flag passed
        // is the inverse of mIsPay, so a paid state of true passes false.
        model.mIsPay.observe(viewLifecycleOwner) {
            viewBinding.vMultipleUserViewBottom.upVipItem(
                1,
                !it,
                getStringForResExt(R.string.lj_bzpp_love_suggest_pay)
            )
        }
    }


    /**
     * 加载用户数据
     */
    private fun loadUserData() {
        viewBinding.vBaseLoadView.showLoading()
        // Every load also refreshes pay status, including retries from the load view and reloads
        // from the login broadcast.
        model.refreshPayStatus()
        model.getChartData { status, errorMsg ->
            if (!status) {
                showToastExt(errorMsg)
                viewBinding.vBaseLoadView.showError(errorMsg)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)

    }

    /**
     * Nothing in this fragment calls this. The host passes the activity result here, and the model
     * gets it together with the fragment's activity.
     */
    fun onRefreshActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        model.onPayResult(activity, requestCode, resultCode, data)
    }

}
