/*
 * Shows a month-by-month analysis page for one record and year inside a RookieMonthActivity,
 * driven by RookieMonthVM. The year and optional record id come from the arguments written by
 * newInstance; initView hands them to the view model and listens for record-change broadcasts.
 * createPageConfig builds the month, guide and content adapters and binds them to the view model
 * through ItemConfig. Each lazy refresh shows the loading view, refreshes the pay status and
 * requests data, then shows content or the error message from the callback. Pay-status changes can
 * open the activity's month chooser and toggle the month list.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.RookieMonthFragmentBinding
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.liba_bzpp.activity.RookieMonthActivity
import oms.mmc.liba_bzpp.adapter.MonthChooseAdapter
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.RookieFortuneMonthAnalyseBinder
import oms.mmc.liba_bzpp.model.RookieMonthVM

class RookieMonthFragment : BaseSuperFastFragment<RookieMonthFragmentBinding>() {

    val viewModel by viewModels<RookieMonthVM>()

    companion object {

        // The bundle keys written here must match the ones initView reads back; id may be null
        // when no specific record is requested.
        fun newInstance(
            year: Int,
            id: String? = null
        ) = RookieMonthFragment().apply {
            arguments = Bundle().also {
                it.putString("extra_key_id", id)
                it.putInt("extra_key_data", year)
            }
        }
    }

    override fun initView() {
        val id = arguments?.getString("extra_key_id")
        // Bundle.getInt returns 0 when the key is absent, so the current-year fallback below only
        // applies when arguments itself is null.
        val year = arguments?.getInt("extra_key_data")
        // Both the error click and the retry click re-dispatch the lazy refresh, so either one
        // reruns the full loading sequence.
        viewBinding.loadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() },
            { dispatchLazyRefresh() })
        viewModel.setYear(year ?: DateUtil.getCurYear())
        viewModel.updateRecordModel(id)

        // 注册个人记录变动
        LJUserManage.registerBRWithChangeRecord(
            context,
            viewLifecycleOwner,
            { _, _, isCurrentRecord ->
                if (isCurrentRecord) {
                    // When the changed record is the current one, the view model switches to the
                    // default record and the page reloads fully; any other change only refreshes
                    // the pay status.
                    viewModel.updateRecordModel(LJUserManage.getDefaultRecordPersonId())
                    dispatchLazyRefresh()
                } else {
                    viewModel.refreshPayStatus()
                }
            }, arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_elrevan_record_pay"
            ))


        // 监听是否付费
        viewModel.liveIsPay.observe(this) { isPay ->
            if (isPay == true) {
                (activity as? RookieMonthActivity)?.showChoose(year ?: 0, true)
            }

            // Runs on every pay-status emission, so once showChoose has run above, the month
            // list's visibility follows the activity's chooser state; a non-RookieMonthActivity
            // host keeps it hidden.
            visibleOrGoneExt(
                viewBinding.vRvMonth,
                (activity as? RookieMonthActivity)?.getIsShowChoose() == true
            )
        }
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is handed to the view model before the adapters and ItemConfig are built
        // around it.
        viewModel.setActivity(activity)

        // 选择月份
        val adapter = MonthChooseAdapter()
        // Adapter positions are zero-based and months start at 1, so position 0 sets month 1 and
        // position 11 sets month 12.
        adapter.setAdapterItemOnClickListener { _, position -> viewModel.setLunarData(position + 1) }

        val withGuide = run {

            //引导
            val guideAdapter = ItemAdapter()
            guideAdapter.register(GuideIntroBinder.GuideIntroItem::class.java, GuideIntroBinder())

            // 内容
            val contentAdapter = ItemAdapter()
            contentAdapter.register(
                ServiceToolAskBinder.ServiceToolAskItem::class.java,
                ServiceToolAskBinder()
            )
            contentAdapter.register(
                ServiceToolVipBinder.ServiceToolVipItem::class.java,
                ServiceToolVipBinder()
            )
            contentAdapter.register(
                RookieFortuneMonthAnalyseBinder.Item::class.java,
                RookieFortuneMonthAnalyseBinder()
            )

            // The adapters reach the layout only through these binding keys, so each key must
            // match a variable the binding layout expects.
            ItemConfig(viewModel)
                .addBindingParam(BindingKeys.monthAdapter, adapter)
                .addBindingParam(BindingKeys.guideAdapter, guideAdapter)
                .addBindingParam(BindingKeys.contentAdapter, contentAdapter)

        }


        return withGuide
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is built from this fragment once its view exists and is passed on so the
        // view model can start activities for a result.
        viewModel.initStartActivityLauncher(StartActivityLauncher(this))
    }

    override fun setupViewBinding(): RookieMonthFragmentBinding {
        return RookieMonthFragmentBinding.inflate(layoutInflater)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.loadView.showLoading()
        // The pay status is refreshed on every load, alongside the data request, whose callback
        // picks content or error for the load view.
        viewModel.refreshPayStatus()
        viewModel.requestData { isSuccess, errorMsg ->
            if (isSuccess) {
                viewBinding.loadView.showContent()
            } else {
                viewBinding.loadView.showError(errorMsg)
            }
        }
    }

    override fun onPageReady() {
        // The first load is triggered once the page reports ready, through the same lazy-refresh
        // path used for retries.
        dispatchLazyRefresh()
    }

}
