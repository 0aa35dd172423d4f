/*
 * Shows the love and marriage chart with a bottom VIP item whose state follows the model's mIsPay
 * value. When the page is ready, it records an event, initializes the model, refreshes the upper
 * user view and loads the chart, and retries repeat the same load. A receiver registered in
 * initView and released in onDestroy reloads everything for a VIP user and otherwise only
 * refreshes pay status. Pay results from the host are passed on to the model.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.ItemConfig
import app.landaren.binding.LoveMarriageBinding
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.model.LoveMarriageModel

class LoveMarriageFragment : BaseSuperFastFragment<LoveMarriageBinding>() {

    private val viewModel: LoveMarriageModel by viewModels()

    private var vipReceiver: BroadcastReceiver? = null

    private fun registerVipReceiver() {
        // Releasing the previous receiver first keeps a repeated initView from leaving two
        // receivers registered.
        SuperIntentManage.unRegisterBroadcastReceiver(context, vipReceiver)
        vipReceiver = LJUserManage.registerBRWithChangeRecord(context, { _, _, isVip ->
            if (isVip) {
                reloadData()
            } else {
                viewModel.refreshPayStatus()
            }

        }, arrayListOf<String>("lj_action_vip_status_change"))

        // Pay clicks go to the model's goToPay, and the gender and position arguments are ignored.
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {
            override fun onClickPay(context: Context, gender: Int, position: Int) {
                viewModel.goToPay()
            }
        })

        viewModel.mIsPay.observe(viewLifecycleOwner) {
            // Bound to viewLifecycleOwner so the observer ends with the view; when mIsPay is false
            // the second argument is true, and the pay suggestion string is passed along.
            viewBinding.vMultipleUserViewBottom.upVipItem(1, !it, R.string.lj_bzpp_love_suggest_pay.getStringForResExt())
        }
    }

    private fun reloadData() {
        viewBinding.vBaseLoadView.showLoading()

        // Pay status is queried again on every reload, including retries from the error view.
        viewModel.refreshPayStatus()
        viewModel.getChartData { success, msg ->
            if (!success) {
                msg.showToastExt()
                viewBinding.vBaseLoadView.showError(msg)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        // The model receives the activity before the page config is built from it.
        viewModel.setActivity(activity)
        return ItemConfig(viewModel)
    }

    override fun onPageReady() {
        // 埋点
        EventTagUtils.onEvent("八字婚恋_婚恋建议：v1024_bazi_hljy_tab", "感情婚姻")
        // 初始化
        viewModel.initData()
        viewBinding.vMultipleUserView.refreshData(2)

        reloadData()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun initView() {
        registerVipReceiver()

        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            reloadData()
        }, {
            reloadData()
        })
    }

    override fun setupViewBinding(): LoveMarriageBinding {
        return LoveMarriageBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()

        SuperIntentManage.unRegisterBroadcastReceiver(context, vipReceiver)
    }

    fun onRefreshActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The host has to forward its activity result here, because this fragment only hands it to
        // onPayResult together with the current activity.
        viewModel.onPayResult(activity, requestCode, resultCode, data)
    }
}
