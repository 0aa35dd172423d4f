/*
 * Shows an analysis page for one record as a list of item cards, together with a bottom pay bar.
 * newInstance puts the record into the arguments. onViewCreated reads it back, registers a
 * broadcast receiver and wires the pay bar to the view model. createPageConfig builds the adapter,
 * and every pay tap in it ends in viewModel.goToPay. onPageReady, the retry listeners and the
 * receiver all call dispatchLazyRefresh, and dealLazyShowRefreshData performs the reload: it shows
 * loading, pushes the current record into the view model, refreshes the pay state and fetches
 * chart data.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.CauseFragmentBinding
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
import oms.mmc.liba_bzpp.holder.BzShopBinder
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder
import oms.mmc.liba_bzpp.holder.CauseBusinessBinder
import oms.mmc.liba_bzpp.holder.CauseCreateBinder
import oms.mmc.liba_bzpp.holder.CauseGeJuBinder
import oms.mmc.liba_bzpp.holder.CauseGoodBinder
import oms.mmc.liba_bzpp.holder.CauseNextDayBinder
import oms.mmc.liba_bzpp.holder.CausePowerBinder
import oms.mmc.liba_bzpp.holder.NormalCardBinder
import oms.mmc.liba_bzpp.model.CauseExplainModel

class BzCauseFragment : BaseSuperFastFragment<CauseFragmentBinding>() {
    /**
     * Scoped to this fragment, and holds the pay flags mBzPayType1, mBzPayType2 and mIsPay that
     * the bottom bar reads.
     */
    val viewModel by viewModels<CauseExplainModel>()

    companion object {
        fun newInstance(bean: RecordDetailBean? = null): BzCauseFragment {
            val fragment = BzCauseFragment()
            val bundle = Bundle()
            // The bean may be null, and the key must match the one read back in setupObservers and
            // in the change-record broadcast.
            bundle.putSerializable("extra_key_bz_ask_record_detail_bean", bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Starts from the arguments and is replaced by a change-record broadcast. It is handed to
     * updateRecordModel on every refresh, so a switched record is used by all later reloads.
     */
    var recordDetailBean: RecordDetailBean? = null

    /**
     * Kept so that onDestroyView can unregister the receiver registered for the current view.
     */
    var changeReceiver: BroadcastReceiver? = null
    override fun initView() {
        EventTracker.clickEventForBz("八字分析报告_事业分析")
        EventTagUtils.onEvent("进入八字事业：v1024_bazi_syfx_enter")

        // Both the error click and the retry click run the same full reload.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
    }

    override fun setupViewBinding(): CauseFragmentBinding {
        return CauseFragmentBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字事业_返回按钮：v1024_bazi_syfx_fanhui")
        // The receiver is registered in onViewCreated and released in onDestroyView, so it is
        // normally already gone here.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    override fun onDestroyView() {
        // Setting the field to null afterwards means the call in onDestroy passes null instead of
        // this receiver a second time.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
        changeReceiver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initStartActivityLauncher(this)
        setupObservers()
    }

    private fun setupObservers() {
        // Runs on every view creation, so a recreated view reloads the record from the arguments
        // and drops any record switched in by broadcast.
        val bundle = arguments
        recordDetailBean =
            bundle?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean

        // A switched record or a VIP change reloads the page; other broadcasts only refresh the pay state
        changeReceiver = LJUserManage.registerBRWithChangeRecord(
            context,
            { context, intent, isVip ->
                if ("lj_action_bz_ask_change_record" == intent?.action) {
                    // Uses the same key as the arguments. If the extra is missing or is not a
                    // RecordDetailBean, the broadcast is ignored and nothing reloads.
                    val item =
                        intent.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                    if (item != null) {
                        recordDetailBean = item
                        dispatchLazyRefresh()
                    }
                } else {
                    // For a VIP change or a record-pay broadcast, isVip true reloads the whole
                    // page, while false only refreshes the pay state.
                    if (isVip) {
                        dispatchLazyRefresh()
                    } else {
                        viewModel.refreshPayStatus()
                    }
                }
            },
            arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_elrevan_record_pay",
                "lj_action_bz_ask_change_record",
            )
        )

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object :
            MultipleUserClickHandler(14) {

            override fun onClickPay(context: Context, vipLevel: Int, state: Int) {
                viewModel.goToPay()
            }

            override fun onClickExample(context: Context, vipLevel: Int, state: Int) {
                // When mBzPayType1 is 1, a tap on the example goes to payment instead of the
                // default handler. The same flag decides whether the bar below gets the
                // example-purchase label.
                if (viewModel.mBzPayType1 == 1) {
                    viewModel.goToPay()
                } else {
                    super.onClickExample(context, vipLevel, state)
                }
            }
        })

        // Bound to viewLifecycleOwner, so the observer is dropped with the view. Each emission
        // rebuilds item 1 and passes !it, so an unpaid state gives true. The last argument is true
        // only when mBzPayType2 is 1 or 2.
        viewModel.mIsPay.observe(viewLifecycleOwner) {
            viewBinding.vMultipleUserViewBottom.upVipItem(
                1,
                !it,
                getStringForResExt(R.string.lj_bzpp_cause_explain_pay),
                if (viewModel.mBzPayType1 == 1) getStringForResExt(
                    R.string.lj_bzpp_fromat_shili_buy,
                    getString(R.string.lj_bzpp_cause_explain)
                ) else null,
                viewModel.mBzPayType2 == 1 || viewModel.mBzPayType2 == 2,
            )
        }
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is given to the view model before the page config is built.
        viewModel.setActivity(activity)
        val adapter = ItemAdapter()
        // Each item class maps to one binder. Six binders send pay taps to goToPay, and the shop
        // binder passes the clicked item to showShopPay.
        adapter.register(NormalCardBinder.NormalCardItem::class.java, NormalCardBinder())
        adapter.register(CauseAnalyseBinder.CauseItem::class.java, CauseAnalyseBinder())
        adapter.register(CauseGeJuBinder.Item::class.java, CauseGeJuBinder(payCallback = {
            viewModel.goToPay()
        }))
        adapter.register(CausePowerBinder.Item::class.java, CausePowerBinder(payCallback = {
            viewModel.goToPay()
        }))
        adapter.register(CauseNextDayBinder.Item::class.java, CauseNextDayBinder(payCallback = {
            viewModel.goToPay()
        }))

        adapter.register(CauseCreateBinder.Item::class.java, CauseCreateBinder(payCallback = {
            viewModel.goToPay()
        }))
        adapter.register(CauseBusinessBinder.Item::class.java, CauseBusinessBinder(payCallback = {
            viewModel.goToPay()
        }))
        adapter.register(CauseGoodBinder.Item::class.java, CauseGoodBinder(payCallback = {
            viewModel.goToPay()
        }))

        adapter.register(BzShopBinder.Item::class.java, BzShopBinder(clickCallback = {
            viewModel.showShopPay(it)
        }))

        // The view model and the adapter reach the layout together as binding parameters.
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun onPageReady() {
        // initData runs before the first reload.
        viewModel.initData()
        viewBinding.vMultipleUserView.refreshData(2)
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // Loading stays visible until the getChartData callback switches the view to content or to
        // error.
        viewBinding.vBaseLoadView.showLoading()
        // The record is updated before the fetch, so the chart data is for the current record.
        viewModel.updateRecordModel(recordDetailBean)
        viewModel.refreshPayStatus()

        viewModel.getChartData { success, msg ->
            if (!success) {
                // On failure the same message is shown as a toast and in the error view, whose
                // retry runs this method again.
                showToastExt(msg)
                viewBinding.vBaseLoadView.showError(msg)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    fun isCanBack(): Boolean {
        // While not resumed, back is always allowed without asking the view model.
        return if (isResumed) {
            viewModel.isCanBack()
        } else {
            true
        }
    }
}
