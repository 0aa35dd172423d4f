/*
 * Shows a list of chart items for one record, loading it on a lazy refresh and switching a load
 * view between loading, error and content. The record comes from the arguments or from a
 * broadcast, and is held in the fragment. Each refresh hands the record to the view model,
 * refreshes the pay status, then requests data. A bottom bar and one list binder both lead to
 * payment. A broadcast receiver reloads the data or only the pay status, depending on which action
 * arrives.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import oms.mmc.liba_bzpp.BR
import app.landaren.binding.LuckyChartBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDaYunPaiPan
import oms.mmc.liba_bzpp.bean.TenYearDYPlugDayunpan
import oms.mmc.liba_bzpp.holder.ChartQdyBinder
import oms.mmc.liba_bzpp.holder.TenYearDYChartBinder
import oms.mmc.liba_bzpp.holder.TenYearDYPanBinder
import oms.mmc.liba_bzpp.model.LuckyChartModel

/**
 * 十年大运流年 fragment
 */
class LuckyChartFragment : BaseSuperFastFragment<LuckyChartBinding>() {
    private val viewModel: LuckyChartModel by viewModels()

    /**
     * Kept on the fragment, so a record received by broadcast survives view recreation instead of
     * being replaced by the argument.
     */
    private var recordDetail: RecordDetailBean? = null

    /**
     * Held so the previous registration can be removed before registering again, and again in
     * onDestroy.
     */
    private var recordChangeReceiver: BroadcastReceiver? = null


    companion object {
        /**
         * The record may be null; it is stored under the same key that onViewCreated reads back.
         */
        fun newInstance(recordDetail:RecordDetailBean? = null): LuckyChartFragment {
            val args = Bundle()
            val fragment = LuckyChartFragment()
            args.putSerializable("extra_key_bz_ask_record_detail_bean", recordDetail)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * When the fragment is not resumed, this returns true without asking the view model.
     */
    fun isCanBack(): Boolean {
        if (!isResumed) {
            return true
        }
        return viewModel.isCanBack()
    }
    override fun createPageConfig(): ItemConfig {
        // Set before any binder can call goToPay; it may be null while the fragment is detached.
        viewModel.activity = activity
        val adapter = ItemAdapter()
        adapter.register(TenYearDYPlugDayunpan::class.java, TenYearDYPanBinder())
        adapter.register(TenYearDYPlugDaYunPaiPan::class.java, ChartQdyBinder())
        adapter.register(TenYearDYChartBinder.Item::class.java, TenYearDYChartBinder {
           viewModel.goToPay()
        })
        return ItemConfig(viewModel)
            .addBindingParam(BR.mContentAdapter, adapter)
    }

    /**
     * The record is pushed before the request so the request uses the current record. On failure
     * the same message is shown both as a toast and in the error view.
     */
    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        viewModel.updateRecordModel(recordDetail)
        viewModel.refreshPayStatus()
        viewModel.requestDataPlug { it, message ->
            if (!it) {
                message.showToastExt()
                viewBinding.vBaseLoadView.showError(message)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun initView() {
        EventTracker.clickEventForBz("\u516b\u5b57\u6392\u76d8_\u5927\u8fd0\u547d\u76d8")

        EventTagUtils.onEvent("\u8fdb\u5165\u516b\u5b57\u5341\u5e74\uff1av1024_bazi_dyln_enter");

        // For example clicks, the view model goes to payment when mBzPayType1 is 1; otherwise the
        // handler's default behaviour runs.
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler(30) {
            override fun onClickExample(context: Context, vipKey: Int, portraitId: Int) {
                if (viewModel.mBzPayType1 == 1) {
                    viewModel.goToPay()
                } else {
                    super.onClickExample(context, vipKey, portraitId)
                }
            }

            override fun onClickPay(context: Context, vipKey: Int, portraitId: Int) {
                viewModel.goToPay()
            }
        })
        // Re-run on every pay-status change. Item 1 is flagged while unpaid, the extra text is
        // shown only when mBzPayType1 is 1, and the last flag is true when mBzPayType2 is 1 or 2.
        viewModel.mIsPay.observe(viewLifecycleOwner) { isPay ->
            viewBinding.vMultipleUserViewBottom.upVipItem(
                1, !isPay,
                getStringForResExt(R.string.lj_bzpp_dayun_pay),
                if (viewModel.mBzPayType1 == 1) getStringForResExt(
                    R.string.lj_bzpp_fromat_shili_buy,
                    getString(R.string.lj_bzpp_dayunmingpan)
                ) else null, viewModel.mBzPayType2 == 1 || viewModel.mBzPayType2 == 2
            )
        }

        // Both the error click and the retry click re-run the full lazy refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({dispatchLazyRefresh()},
            {dispatchLazyRefresh()})
    }

    override fun setupViewBinding(): LuckyChartBinding = LuckyChartBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("\u516b\u5b57\u5341\u5e74_\u8fd4\u56de\u6309\u94ae\uff1av1024_bazi_dyln_fanhui")
        SuperIntentManage.unRegisterBroadcastReceiver(context, recordChangeReceiver)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.inLauncher(this)
        // The argument is read only when no record has been received yet.
        recordDetail = recordDetail ?: arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        // Clears any receiver from an earlier view so repeated view creation does not leave two
        // registered.
        SuperIntentManage.unRegisterBroadcastReceiver(context, recordChangeReceiver)
        // Listens for the three actions listed below.
        recordChangeReceiver = LJUserManage.registerBRWithChangeRecord(context, { context, intent, isChangeUserItem ->

            if ("lj_action_bz_ask_change_record" == intent?.action) {
                val newRecordDetail =
                    intent?.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                // A missing or wrong-typed extra is ignored and causes no refresh.
                newRecordDetail?.let {
                    recordDetail = it
                    dispatchLazyRefresh()
                }
            } else if (isChangeUserItem) {
                // A change of user item reloads everything, using the record already held.
                dispatchLazyRefresh()
            } else {
                // The remaining actions only re-query the pay status, which updates the bottom bar
                // through the observer.
                viewModel.refreshPayStatus()
            }
        }, arrayListOf(
            "lj_action_vip_status_change",
            "lj_action_bz_elrevan_record_pay",
            "lj_action_bz_ask_change_record"
        ))
    }
}
