/*
 * Shows the 婚恋建议 page, backed by a fragment-scoped LoveSuggestModel, and drives its loading view
 * and VIP pay bar from that model. initView wires the VIP-status receiver, the pay click and an
 * mIsPay observer. After that, onPageReady seeds the model and calls loadUserData. loadUserData is
 * the one reload path, used on first show, on login broadcasts and by both retry actions. It
 * refreshes pay status, fetches chart data and then switches the load view by the callback's
 * result. The receiver stays in vipReceiver until onDestroy unregisters it.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import oms.mmc.liba_bzpp.BR
import app.binding.ItemConfig
import app.landaren.binding.LoveSuggestFragmentBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.LoveFlowersAdapter
import oms.mmc.liba_bzpp.model.LoveSuggestModel

/**
 * 婚恋建议
 */
class LoveSuggestFragment : BaseSuperFastFragment<LoveSuggestFragmentBinding>()  {
    /**
     * Kept so that onDestroy can unregister the same receiver; it is null until setupVipObservers
     * first registers one.
     */
    private var vipReceiver : BroadcastReceiver? = null
    private val viewModel: LoveSuggestModel by viewModels()
    fun getModel() = viewModel

    override fun setupViewBinding() =
            LoveSuggestFragmentBinding.inflate(layoutInflater)

    /**
     * The model receives the host activity before it is wrapped in ItemConfig, and the binding
     * gets a new LoveFlowersAdapter under BR.mAdapter.
     */
    override fun createPageConfig(): ItemConfig {
        getModel().setActivity(activity)
        return ItemConfig(getModel())
                .addBindingParam(BR.mAdapter, LoveFlowersAdapter())
    }

    override fun onPageReady() {
        EventTagUtils.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "婚恋建议");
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
        // The null check stops a repeat call from registering a second receiver. A login change
        // reloads everything, while any other change only refreshes pay status.
        if (vipReceiver == null) vipReceiver = LJUserManage.registerBRWithChangeRecord(
                context,
                { _, _, isLogin ->
                    if (isLogin) loadUserData() else getModel().refreshPayStatus()
                },
                arrayListOf("lj_action_vip_status_change")
        )

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(
                object : MultipleUserClickHandler(11) {
                    override fun onClickPay(context: Context, state: Int, position: Int) {
                        getModel().goToPay()
                    }
                }
        )

        // Tied to viewLifecycleOwner, so updates stop with the view. Item 1 receives !isVip, so a
        // paid user passes false and an unpaid one passes true, along with the pay label text.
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
                // On failure the message is both toasted and shown in the error view, whose retry
                // actions call loadUserData again.
                message.showToastExt()
                viewBinding.vBaseLoadView.showError(message)
            }
        }
    }

    /**
     * Hands the current activity and the result codes to the model, which handles the pay outcome.
     */
    fun onRefreshActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        getModel().onPayResult(activity, requestCode, resultCode, intent)
    }

    /**
     * The receiver registered in setupVipObservers is unregistered with the fragment's context
     * after super runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, vipReceiver)
    }
}
