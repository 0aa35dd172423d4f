/*
 * Shows the 恋爱时机 page from a fragment-scoped LoveTimeModel, which is the page config's only
 * content because no adapter is bound. initView registers the VIP-status receiver, the pay click
 * handler and an observer of mIsPay. onPageReady then seeds the model and calls loadUserData.
 * loadUserData serves first show, login broadcasts and both retry actions: it shows loading,
 * refreshes pay status and fetches chart data, then shows content or an error by the callback's
 * result. onDestroy unregisters the receiver held in vipReceiver.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.landaren.binding.LoveTimeBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.model.LoveTimeModel

/**
 * 恋爱时机
 */
class LoveTimeFragment : BaseSuperFastFragment<LoveTimeBinding>() {

    /**
     * Holds the live receiver so that setupVipObservers and onDestroy can unregister it; null
     * before the first registration.
     */
    private var vipReceiver: BroadcastReceiver? = null
    private val viewModel: LoveTimeModel by viewModels()
    fun getModel() = viewModel

    override fun setupViewBinding() = LoveTimeBinding.inflate(layoutInflater)

    /**
     * The activity is set on the model before ItemConfig wraps it.
     */
    override fun createPageConfig(): ItemConfig {
        getModel().setActivity(activity)
        return ItemConfig(getModel())
    }

    override fun onPageReady() {
        EventTagUtils.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "恋爱时机")
        getModel().initData()
        viewBinding.vMultipleUserView.refreshData(2)
        loadUserData()
    }

    override fun initView() {
        setupVipObservers()
        // 初始化加载视图，并设置点击事件
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(
            { loadUserData() }, // 重试
            { loadUserData() }   // 重试
        )
    }

    /**
     * 注册会员状态接收器
     */
    private fun setupVipObservers() {
        // Dropping any earlier receiver before registering a new one leaves exactly one live
        // receiver if initView runs again; on the first call vipReceiver is still null.
        SuperIntentManage.unRegisterBroadcastReceiver(context, vipReceiver)
        vipReceiver = LJUserManage.registerBRWithChangeRecord(
            context,
            { _, _, isLogin ->
                if (isLogin) loadUserData() else getModel().refreshPayStatus()
            },
            arrayListOf("lj_action_vip_status_change")
        )

        // Only the pay click is overridden, and it hands off to the model's goToPay.
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(
            object : MultipleUserClickHandler() {
                override fun onClickPay(context: Context, state: Int, position: Int) {
                    getModel().goToPay()
                }
            }
        )

        // Observed with viewLifecycleOwner; bottom item 1 gets !isVip, so it is passed true only
        // while the user is not a VIP.
        getModel().mIsPay.observe(viewLifecycleOwner) { isVip ->
            viewBinding.vMultipleUserViewBottom.upVipItem(
                1,
                !isVip,
                R.string.lj_bzpp_love_suggest_pay.getStringForResExt()
            )
        }
    }

    /**
     * 加载数据和刷新状态
     */
    private fun loadUserData() {
        // 显示加载中
        viewBinding.vBaseLoadView.showLoading()

        // 刷新会员状态
        getModel().refreshPayStatus()

        // 获取图表数据
        getModel().getChartData { success, message ->
            if (success) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                // The failure message is toasted and also shown in the error view, whose retry
                // actions rerun loadUserData.
                message.showToastExt()
                viewBinding.vBaseLoadView.showError(message)
            }
        }
    }

    /**
     * Forwards the result codes and the current activity to the model for pay handling.
     */
    fun onRefreshActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        getModel().onPayResult(activity, requestCode, resultCode, intent)
    }

    /**
     * Unregisters the receiver last set by setupVipObservers, using the fragment's context.
     */
    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, vipReceiver)
    }
}
