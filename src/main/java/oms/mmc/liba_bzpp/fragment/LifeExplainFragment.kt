/*
 * Shows a chart for one record inside a load view that switches between loading, error and
 * content. The record comes from the arguments set by newInstance, and a change-record broadcast
 * can replace it. A receiver registered on each view creation and released in onDestroy handles
 * two actions. A record change stores the new record and refreshes. A VIP status change updates
 * the bottom VIP item and refreshes only for a VIP user.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.ItemConfig
import app.landaren.binding.LifeExplainFragmentBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.model.LifeExplainModel

class LifeExplainFragment : BaseSuperFastFragment<LifeExplainFragmentBinding>() {

    /**
     * Scoped to this fragment, and created without creation extras because
     * defaultViewModelCreationExtras is overridden below.
     */
    private val viewModel: LifeExplainModel by viewModels()

    /**
     * Stays null until registerVipReceiver reads the arguments, and is passed to getChartData as
     * it is, null included.
     */
    private var recordDetail: RecordDetailBean? = null

    private var vipReceiver: BroadcastReceiver? = null

    /**
     * 创建页面配置
     */
    override fun createPageConfig(): ItemConfig {
        return ItemConfig(viewModel)
    }

    /**
     * 页面数据懒加载刷新
     */
    override fun dealLazyShowRefreshData() {
        // Loading is shown before the request, and only the callback moves the load view to error
        // or content.
        viewBinding.vBaseLoadView.showLoading()

        viewBinding.vMultipleUserViewBottom.upVipItem(1)

        viewModel.getChartData(recordDetail) { success, msg ->
            if (!success) {
                // A failure message appears twice, as a toast and as the load view's error text.
                msg.showToastExt()
                viewBinding.vBaseLoadView.showError(msg)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    /**
     * 页面懒加载完成回调
     */
    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    /**
     * Returning Empty means the viewModels() factory gets no extras, so the model cannot obtain
     * arguments or a SavedStateHandle through them.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * 页面初始化
     */
    override fun initView() {
        // Both the error click and the retry click restart the same lazy refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })

        viewBinding.vMultipleUserView.setClickHoroscopeItemListener { _, multipleUserItemBean ->
            EventTracker.PayPointTracker.putPayPoint(4, "先天命盘_${multipleUserItemBean?.title}")
            SuperIntentManage.openToAction(context, multipleUserItemBean?.action)
        }

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(VipBottomListener())
    }

    class VipBottomListener : MultipleUserClickHandler(23)

    override fun setupViewBinding(): LifeExplainFragmentBinding {
        return LifeExplainFragmentBinding.inflate(layoutInflater)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Unregistering in onDestroy releases the last receiver; a recreated view releases the
        // earlier one before registering again.
        SuperIntentManage.unRegisterBroadcastReceiver(context, vipReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vipReceiver?.let { SuperIntentManage.unRegisterBroadcastReceiver(context, it) }
        registerVipReceiver()
    }

    private fun registerVipReceiver() {
        // The record passed to newInstance is read here while none is held, before the receiver
        // exists, so the first lazy refresh can use it; a broadcast may later replace it.
        recordDetail = recordDetail ?: arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean?

        vipReceiver = LJUserManage.registerBRWithChangeRecord(
            context, { _, intent, isVip ->

                if ("lj_action_bz_ask_change_record" == intent?.action) {
                    (intent?.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean)?.let {
                        // The new record is kept before the refresh so the next getChartData call
                        // uses it; an extra that is not a RecordDetailBean leaves everything
                        // unchanged.
                        recordDetail = it
                        dispatchLazyRefresh()
                    }
                } else {
                    // Any other registered action, here the VIP status change, updates the bottom
                    // VIP item, and the chart is reloaded only when isVip is true.
                    viewBinding.vMultipleUserViewBottom.upVipItem(1)

                    if (isVip) {
                        dispatchLazyRefresh()
                    }
                }
            }, arrayListOf<String>("lj_action_vip_status_change", "lj_action_bz_ask_change_record")
        )
    }

    companion object {
        fun newInstance(recordDetail: RecordDetailBean? = null): LifeExplainFragment {
            return LifeExplainFragment().apply {
                arguments = Bundle().apply {
                    // A null record is stored as well, so registerVipReceiver then leaves
                    // recordDetail null.
                    putSerializable("extra_key_bz_ask_record_detail_bean", recordDetail)
                }
            }
        }
    }
}
