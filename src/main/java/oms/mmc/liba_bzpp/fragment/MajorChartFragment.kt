/*
 * Shows a chart page for one record, loaded through MajorChartModel, with the load view switching
 * between loading, error and content. The record comes first from the fragment arguments set by
 * newInstance, and a record-change broadcast can replace it and trigger a lazy refresh. A VIP
 * status broadcast updates the bottom VIP item and reloads only when the callback's login flag is
 * true. The receiver is registered each time a view is created, after dropping any previous one,
 * and is unregistered in onDestroy.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.ItemConfig
import app.landaren.binding.MajorChartFragmentBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.model.MajorChartModel

class MajorChartFragment : BaseSuperFastFragment<MajorChartFragmentBinding>() {

    private val model by viewModels<MajorChartModel>()
    private var receiver: BroadcastReceiver? = null
    private var recordDetailBean: RecordDetailBean? = null

    /**
     * 注册 BroadReceiver
     */
    private fun registerRecordReceiver() {
        // Arguments are read only while no record is held, so the record passed to newInstance is
        // what the first load uses. Later broadcasts may replace it, and a new view keeps that one.
        recordDetailBean = recordDetailBean ?: arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        // Dropping the old receiver first means a recreated view for the same fragment instance
        // does not leave two receivers delivering the same broadcasts.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        // 注册VIP状态变化、记录变化广播
        receiver = LJUserManage.registerBRWithChangeRecord(context, { _, intent, logStatus ->
            if ("lj_action_bz_ask_change_record" == intent?.action) {
                // 更新 当前的 记录对象并刷新
                val bean = intent.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                // A broadcast without a readable record bean is ignored, so the current record and
                // the shown data stay as they are.
                if (bean != null) {
                    recordDetailBean = bean
                    dispatchLazyRefresh()
                }
            } else {
                // Only two actions are registered, so this branch handles the VIP status change.
                // The VIP item is refreshed every time, but the data is reloaded only when
                // logStatus is true.
                viewBinding.vMultipleUserViewBottom.upVipItem(1)
                if (logStatus) {
                    dispatchLazyRefresh()
                }
            }
        }, ArrayList<String>().apply {
            add("lj_action_vip_status_change")
            add("lj_action_bz_ask_change_record")
        })
    }
    override fun createPageConfig(): ItemConfig {
        // The model gets the activity before the page config wraps it.
        model.setActivity(activity)
        return ItemConfig(model)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // 刷新会员变化
        viewBinding.vMultipleUserViewBottom.upVipItem(1)
        // recordDetailBean is passed as it is and may be null when newInstance got no record. On
        // failure the same message is shown both as a toast and on the error view.
        model.getChartData(recordDetailBean) { status, msg ->
            if (!status) {
                showToastExt(msg)
                viewBinding.vBaseLoadView.showError(msg)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }


    override fun initView() {
        // 重试点击
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // 命盘条目点击
        viewBinding.vMultipleUserView.setClickHoroscopeItemListener{ position, bean ->
            EventTracker.PayPointTracker.putPayPoint(4, "先天命盘_${bean?.title}")
            SuperIntentManage.openToAction(context, bean?.action)
        }
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(VipBottomListener())
    }

    /**
     * Overrides nothing and only passes 21 to the base handler's constructor.
     */
    class VipBottomListener: MultipleUserClickHandler(21)

    override fun setupViewBinding(): MajorChartFragmentBinding {
        return MajorChartFragmentBinding.inflate(layoutInflater)
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    companion object {

        /**
         * A null bean is stored as well and leaves the fragment with no record. The bundle key is
         * the same one that registerRecordReceiver reads and that record-change broadcasts carry.
         */
        fun newInstance(bean: RecordDetailBean? = null) : MajorChartFragment{
            val fragment = MajorChartFragment()
            val bundle = Bundle()
            bundle.putSerializable("extra_key_bz_ask_record_detail_bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is removed only here, when the fragment itself is destroyed, not when its
        // view goes away.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration waits for a view because the broadcast callback writes to viewBinding.
        registerRecordReceiver()
    }
}
