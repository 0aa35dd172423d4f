/*
 * Shows the bazi chart page for one record, held in recordDetail and passed to ImageChartModel
 * each time a load runs. The model is given the hosting activity while the page config is built.
 * Reloads come from the retry views, from onPageReady and from a receiver that follows VIP status
 * changes and record switches. Each load shows loading and refreshes the VIP bottom item, then the
 * model's callback picks between content and an error view with a toast. The receiver is swapped
 * on every view creation and released in onDestroy.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.landaren.binding.ImageChartBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.model.ImageChartModel

/**
 * 八字测算-八字图表
 */
class ImageChartFragment : BaseSuperFastFragment<ImageChartBinding>() {

    /**
     * Lazy fragment-scoped model; getChartModel returns this same instance for both the config and
     * each load.
     */
    private val modelLazy = viewModels<ImageChartModel>()
    /**
     * Null until the arguments are read in registerChangeReceiver, so a load that runs earlier
     * passes null to the model.
     */
    private var recordDetail: RecordDetailBean? = null
    private var changeReceiver: BroadcastReceiver? = null

    override fun setupViewBinding(): ImageChartBinding {
        return ImageChartBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        // This must run before the config wraps the model; activity can be null when the fragment
        // is not attached.
        getChartModel().setActivity(activity)
        return ItemConfig(viewModel = getChartModel())
    }

    override fun initView() {
        // The error listener and the retry listener share one reload.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() },
            { dispatchLazyRefresh() })

        viewBinding.vMultipleUserView.setClickHoroscopeItemListener { position, bean ->
            EventTracker.PayPointTracker.putPayPoint(
                4,
                "先天命盘_" + bean?.title
            )
            // A null bean gives the pay point text "先天命盘_null" and opens a null action.
            SuperIntentManage.openToAction(context, bean?.action)
        }

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(
            VipBottomListener()
        )
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewBinding.vMultipleUserViewBottom.upVipItem(1)
        // Success shows content; failure shows msg as a toast and in the error view.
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
        changeReceiver = LJUserManage.registerBRWithChangeRecord(context,
            { context, intent, needRecordChanged ->
                if ("lj_action_bz_ask_change_record" == intent?.action
                ) {
                    val recordDetail =
                        intent?.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                    // If the intent carries no readable bean, the old record is kept and no reload
                    // happens.
                    recordDetail?.let {
                        this.recordDetail = it
                        dispatchLazyRefresh()
                    }
                } else {
                    // The VIP status broadcast always refreshes the VIP item, but it reloads the
                    // chart only when needRecordChanged is true.
                    viewBinding.vMultipleUserViewBottom.upVipItem(1)
                    if (needRecordChanged) {
                        dispatchLazyRefresh()
                    }
                }
            },
            arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_ask_change_record",
            ))
    }

    fun getChartModel(): ImageChartModel {
        return modelLazy.value
    }

    companion object {
        fun newInstance(recordDetail: RecordDetailBean? = null): ImageChartFragment {
            val fragment = ImageChartFragment()
            val args = Bundle()
            // Written under the same key that registerChangeReceiver reads back; a null record is
            // stored as is.
            args.putSerializable(
                "extra_key_bz_ask_record_detail_bean",
                recordDetail
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Its only content is the constant given to MultipleUserClickHandler, which differs from the
     * one in GodChartFragment.
     */
    private class VipBottomListener : MultipleUserClickHandler(20) {

    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No unregister call is made before the first receiver exists; after that, the old
        // receiver is dropped so only one stays registered.
        changeReceiver?.let { SuperIntentManage.unRegisterBroadcastReceiver(context, it) }
        registerChangeReceiver()
    }
}
