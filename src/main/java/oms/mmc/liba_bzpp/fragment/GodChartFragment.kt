/*
 * Shows the god chart page for one record, which is held in recordDetail and handed to
 * GodChartModel on every load. Reloads are requested through dispatchLazyRefresh from the retry
 * views, from onPageReady and from a broadcast receiver that listens for VIP status changes and
 * record switches. A load shows the loading view and refreshes the VIP bottom item, then the
 * model's callback switches to content, or to an error view plus a toast. The receiver is replaced
 * on each view creation and unregistered in onDestroy.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.landaren.binding.GodChartFragmentBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.model.GodChartModel

/**
 * 八字测算-神煞
 */
class GodChartFragment : BaseSuperFastFragment<GodChartFragmentBinding>() {

    /**
     * Resolved lazily; always read it through getChartModel so the page config and the loads share
     * one instance.
     */
    private val modelLazy = viewModels<GodChartModel>()
    /**
     * Stays null until registerChangeReceiver copies it from arguments, and is later replaced by
     * record-change broadcasts.
     */
    private var recordDetail: RecordDetailBean? = null
    private var changeReceiver: BroadcastReceiver? = null

    override fun setupViewBinding(): GodChartFragmentBinding {
        return GodChartFragmentBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        return ItemConfig(viewModel = getChartModel())
    }

    override fun initView() {
        // The error click and the retry click both trigger the same reload.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() },
            { dispatchLazyRefresh() })

        viewBinding.vMultipleUserView.setClickHoroscopeItemListener { position, bean ->
            EventTracker.PayPointTracker.putPayPoint(
                4,
                "先天命盘_" + bean?.title
            )
            // With a null bean, the pay point text becomes "先天命盘_null" and a null action is
            // opened.
            SuperIntentManage.openToAction(context, bean?.action)
        }

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(
            VipBottomListener()
        )
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewBinding.vMultipleUserViewBottom.upVipItem(1)
        // On failure the same message is used twice, once for the toast and once for the error
        // view.
        getChartModel().getChartData(recordDetail) { success, msg ->
            if (!success) {
                showToastExt(msg)
                viewBinding.vBaseLoadView.showError(msg)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    /**
     * 注册广播
     */
    private fun registerChangeReceiver() {
        recordDetail =
            arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean

        changeReceiver = LJUserManage.registerBRWithChangeRecord(
            context,
            { context, intent, needRecordChanged ->
                if ("lj_action_bz_ask_change_record" == intent?.action) {
                    val recordDetail =
                        intent?.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                    // A record-change intent without a readable bean is ignored, so the current
                    // record stays and nothing reloads.
                    recordDetail?.let {
                        this.recordDetail = it
                        dispatchLazyRefresh()
                    }
                } else {
                    // Any other listened action, such as a VIP status change, only updates the VIP
                    // item unless needRecordChanged is true; for example, false leaves the chart
                    // untouched.
                    viewBinding.vMultipleUserViewBottom.upVipItem(1)
                    if (needRecordChanged) {
                        dispatchLazyRefresh()
                    }
                }
            },
            arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_ask_change_record",
            )
        )
    }

    fun getChartModel(): GodChartModel {
        return modelLazy.value
    }

    companion object {
        fun newInstance(recordDetail: RecordDetailBean? = null): GodChartFragment {
            val fragment = GodChartFragment()
            val args = Bundle()
            // The key must match the one read in registerChangeReceiver, or the record stays null.
            args.putSerializable(
                "extra_key_bz_ask_record_detail_bean",
                recordDetail
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    /**
     * Adds nothing beyond the constant handed to MultipleUserClickHandler.
     */
    private class VipBottomListener : MultipleUserClickHandler(22) {

    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unregistering first stops a recreated view from leaving two receivers active, and
        // registering again also rereads the record from arguments.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
        registerChangeReceiver()
    }
}
