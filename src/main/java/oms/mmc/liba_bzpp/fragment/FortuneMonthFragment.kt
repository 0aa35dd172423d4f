/*
 * Shows a lunar-month fortune page for one record, backed by a view model that is scoped to this
 * fragment. createPageConfig hands the view model and two adapters to the page. onPageReady then
 * passes the record and the starting year and month to it and asks for a lazy refresh.
 * dealLazyShowRefreshData gives the current recordDetail to the view model again before it fetches
 * chart data and pay status. A broadcast receiver registered in onViewCreated swaps the record or
 * refreshes the data, and the bottom VIP bar sends its pay, example and ask clicks to the view
 * model or to the ask service.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.FortuneMonthBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.SourceType
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.adapter.BZDetailCardAdapter
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter
import oms.mmc.liba_bzpp.model.FortuneMonthModel

class FortuneMonthFragment : BaseSuperFastFragment<FortuneMonthBinding>() {
    /**
     * Built from this fragment's own viewModelStore, so the view model belongs to this fragment
     * rather than to its activity.
     */
    private val viewModelLazy =
        createViewModelLazy(FortuneMonthModel::class, { viewModelStore })
    private val viewModel get() = viewModelLazy.value
    override fun initView() {
        EventTracker.clickEventForBz("八字排盘_流月运势")
        EventTagUtils.onEvent("进入八字月运：v1024_bazi_byyc_enter")
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {

            override fun onClickPay(context: Context, index: Int, subIndex: Int) {

                viewModel.goToPay()
            }

            override fun onClickExample(context: Context, index: Int, subIndex: Int) {
                // With pay type 1, tapping the example opens payment instead of running the
                // handler's default example action.
                if (viewModel.mBzPayType1 == 1) {
                    viewModel.goToPay()
                } else {
                    super.onClickExample(context, index, subIndex)
                }
            }

            override fun onClickAsk(context: Context, index: Int, subIndex: Int) {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看运势-流月运势")
                EventTracker.clickEventForTeacherFind()

                // The safe call skips navigation when the service lookup returns null; the lunar
                // month is passed through changeLunarMonthNow before it is sent.
                ARouteServices.getARouteServiceForBZPPMain()?.goToAskBzRead(
                    requireContext(),
                    32,
                    viewModel.mCLunar?.getLunarYear(),
                    SuperDateManage.changeLunarMonthNow(viewModel.mCLunar?.getLunarMonth())
                )
            }
        })
        // hasRecord is the opposite of the pay flag, so a paid state (true) gives hasRecord false.
        // The content text is set only for pay type 1 and is null for any other type.
        viewModel.mIsPay.observe(viewLifecycleOwner) {

            viewBinding.vMultipleUserViewBottom.upVipItem(
                1,
                hasRecord = !it,
                title = getStringForResExt(R.string.lj_bzpp_month_fortune_pay),
                content = if (viewModel.mBzPayType1 == 1) {
                    getStringForResExt(
                        R.string.lj_bzpp_fromat_shili_buy,
                        getString(R.string.lj_bzpp_liuyueyunshi)
                    )
                } else {
                    null
                }
            )
        }
        // Passes true only when the current-year button is checked; any other checked id passes
        // false.
        viewBinding.vRgYear.setOnCheckedChangeListener { _, checkedId ->
            viewModel.changeLunarYear(checkedId == R.id.vRbNowYear)
        }
    }

    /**
     * Set from the arguments or from a change-record broadcast, and passed to the view model again
     * on every refresh.
     */
    var recordDetail: RecordDetailBean? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.inLauncher(this)
        // A missing argument bundle or key reads as false.
        val isUserClient = arguments?.getBoolean("extra_key_is_user_client", false) ?: false
        recordDetail = (arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean)
        // The year and month selectors are hidden only when the user-client flag is set and a
        // record is also present.
        if (isUserClient && recordDetail != null) {
            viewBinding.vRgYear.isVisible = false
            viewBinding.vRvMonth.isVisible = false
        } else {
            viewBinding.vRgYear.isVisible = true
            viewBinding.vRvMonth.isVisible = true
        }

        // Any earlier receiver is dropped before registering, so a recreated view does not leave
        // two receivers running.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
        changeReceiver = LJUserManage.registerBRWithChangeRecord(
            context, { context, intent, isSwitchRecord ->
                if ("lj_action_bz_ask_change_record" == intent?.action) {
                    val recordDetail =
                        intent.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                    if (recordDetail != null) {
                        this.recordDetail = recordDetail
                        dispatchLazyRefresh()
                    }
                    return@registerBRWithChangeRecord
                }
                // For the VIP and pay actions, a record switch triggers a full refresh; otherwise
                // only the pay status is reloaded.
                if (isSwitchRecord) {
                    dispatchLazyRefresh()
                } else {
                    viewModel.refreshPayStatus()
                }
            },
            arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_elrevan_record_pay",
                "lj_action_bz_ask_change_record"
            )
        )
    }

    override fun setupViewBinding(): FortuneMonthBinding {
        return FortuneMonthBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)
        val monthAdapter = MonthChooseAdapter()
        monthAdapter.setAdapterItemOnClickListener { _, position ->
            EventTagUtils.onEvent("八字月运_切换月份：v1024_bazi_byyc_qiehuan")
            // Adapter positions start at 0 and months at 1, so tapping the third item (position 2)
            // requests month 3, with -1 as the year.
            viewModel.setLunarData(-1, position + 1)
        }
        // The card adapter's callback starts payment, the same way the bottom bar's pay button
        // does.
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.mAdapter, monthAdapter)
            .addBindingParam(BindingKeys.mCenterAdapter, BZDetailCardAdapter {
                viewModel.goToPay()
            })
    }

    override fun onPageReady() {
        // The record is set before initData. Each missing year or month key reads as 0, and a
        // missing bundle gives null.
        viewModel.updateRecordModel(recordDetail)
        viewModel.initData(
            arguments?.getInt("extra_key_year", 0), arguments?.getInt("extra_key_month", 0)
        )
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        viewModel.updateRecordModel(recordDetail)
        // A failure only shows the error as a toast; the pay-status refresh still runs afterwards.
        viewModel.getChartData { isSuccess, err ->
            if (!isSuccess) {
                err.showToastExt()
            }
        }
        viewModel.refreshPayStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字月运_返回按钮：v1024_bazi_byyc_fanhui")
        // The receiver lives until the fragment is destroyed, which can be after its view is gone.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    var changeReceiver: BroadcastReceiver? = null

    /**
     * A fragment that is not resumed always allows back; a resumed one lets the view model decide.
     */
    fun isCanBack(): Boolean = if (isResumed) {
        viewModel.isCanBack()
    } else {
        true
    }


    companion object {
        fun newInstance(
            isUserClient: Boolean = true,
            recordDetailBean: RecordDetailBean? = null,
            year: Int? = null,
            month: Int? = null,
        ) = FortuneMonthFragment().apply {
            arguments = Bundle().apply {
                putBoolean("extra_key_is_user_client", isUserClient)
                putSerializable("extra_key_bz_ask_record_detail_bean", recordDetailBean)
                // Year and month are put in only when they are non-null, so readers fall back to
                // 0.
                if (year != null) {
                    putInt("extra_key_year", year)
                }
                if (month != null) {
                    putInt("extra_key_month", month)
                }
            }
        }
    }
}
