/*
 * Shows a wealth analysis report for one record. The record arrives through the fragment arguments
 * or a change broadcast. onViewCreated sets up the launcher, the receiver and the pay-status
 * observer, in that order. onPageReady then starts a lazy refresh, which shows loading, updates
 * the record and pay status, and fetches chart data. All report cards except shop goods start
 * payment, and shop goods open the shop payment for the tapped item.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding2.BindingKeys
import com.drakeet.multitype.MultiTypeAdapter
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
import oms.mmc.liba_bzpp.bean.BzShopGoods
import oms.mmc.liba_bzpp.holder.BzShopBinder
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder
import oms.mmc.liba_bzpp.holder.MoneyGeJuBinder
import oms.mmc.liba_bzpp.holder.MoneyInvestBinder
import oms.mmc.liba_bzpp.holder.MoneyLevelBinder
import oms.mmc.liba_bzpp.holder.MoneyStartDayBinder
import oms.mmc.liba_bzpp.holder.NormalCardMarkBinder
import oms.mmc.liba_bzpp.model.MoneyExplainModel
import app.binding.ItemConfig
import app.landaren.binding.MoneyFragmentBinding

class BzMoneyFragment : BaseSuperFastFragment<MoneyFragmentBinding>() {
    var recordDetail: RecordDetailBean? = null
    val viewModel by viewModels<MoneyExplainModel>()

    var changeReceiver: BroadcastReceiver? = null

    companion object {
        /**
         * The record may be null. It is stored under the same key that setupObservers reads back,
         * and a value that is not a RecordDetailBean is read back as null.
         */
        fun newInstance(recordDetail: RecordDetailBean? = null): BzMoneyFragment {
            val fragment = BzMoneyFragment()
            var bundle = Bundle()
            bundle.putSerializable(
                "extra_key_bz_ask_record_detail_bean",
                recordDetail
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupObservers() {
        // 获取 recordDetailBean
        recordDetail = if (arguments != null) {
            val serializable = arguments!!.getSerializable(
                "extra_key_bz_ask_record_detail_bean"
            )
            if (serializable is RecordDetailBean) {
                serializable
            } else null
        } else null
        // 注册广播
        changeReceiver?.let { SuperIntentManage.unRegisterBroadcastReceiver(context, it) }
        changeReceiver = LJUserManage.registerBRWithChangeRecord(context, { context, intent, isOnlyVipStatusChange ->
            when (intent?.action) {
                "lj_action_bz_ask_change_record" -> {
                    (intent?.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean)?.let {
                        this.recordDetail = it
                        dispatchLazyRefresh()
                    }
                }
                else -> {
                    // A VIP-only change reruns the whole lazy refresh. A pay broadcast that is not
                    // VIP-only just refreshes the pay status.
                    if (isOnlyVipStatusChange) {
                        dispatchLazyRefresh()
                    } else viewModel.refreshPayStatus()
                }
            }
        }, arrayListOf(
            "lj_action_vip_status_change",
            "lj_action_bz_elrevan_record_pay",
            "lj_action_bz_ask_change_record"
        ))
        // 注册多用户view 点击事件
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler(12) {
            override fun onClickExample(context: Context, bz_from: Int, source: Int) {
                // When mBzPayType1 is 1, the example button starts a purchase instead of the
                // default example action.
                if (viewModel.mBzPayType1 == 1) {
                    // 购买
                    viewModel.goToPay()
                } else super.onClickExample(context, bz_from, source)
            }

            override fun onClickPay(context: Context, bz_from: Int, source: Int) {
                viewModel.goToPay()
            }
        })
        // 设置多用户viewBottom 显示隐藏
        viewModel.mIsPay.observe(viewLifecycleOwner) {
            viewBinding.vMultipleUserViewBottom.upVipItem(
                1,
                !it,
                getStringForResExt(R.string.lj_bzpp_money_explain_pay),
                if (viewModel.mBzPayType1 == 1) getStringForResExt(
                    R.string.lj_bzpp_fromat_shili_buy,
                    getString(R.string.lj_bzpp_money_explain)
                ) else null,
                viewModel.mBzPayType2 == 1 || viewModel.mBzPayType2 == 2
            )
        }
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity
        val adapter: MultiTypeAdapter = ItemAdapter().apply {
            register(MoneyAnalyseBinder.MoneyAnalyseItem::class.java, MoneyAnalyseBinder())
            register(MoneyGeJuBinder.Item::class.java, MoneyGeJuBinder {
                viewModel.goToPay()
            })
            register(MoneyStartDayBinder.MoneyStartDayItem::class.java, MoneyStartDayBinder {
                viewModel.goToPay()
            })
            register(MoneyLevelBinder.MoneyLevelItem::class.java, MoneyLevelBinder {
                viewModel.goToPay()
            })
            register(MoneyInvestBinder.MoneyInvestItem::class.java, MoneyInvestBinder {
                viewModel.goToPay()
            })
            register(NormalCardMarkBinder.NormalCardMarkItem::class.java, NormalCardMarkBinder {
                viewModel.goToPay()
            })
            register(BzShopBinder.Item::class.java, BzShopBinder { goods: BzShopGoods? ->
                viewModel.showShopPay(goods)
            })
        }
        // The adapter reaches the layout as a binding parameter under BindingKeys.mAdapter,
        // together with the view model.
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // The record is handed to the view model before getChartData, so the chart is fetched for
        // the current record, including one just received by broadcast.
        viewModel.updateRecordModel(recordDetail)
        viewModel.refreshPayStatus()
        viewModel.getChartData { isSuccess, message ->
            if (!isSuccess){
                showToastExt(message)
                viewBinding.vBaseLoadView.showError(message)
            } else  viewBinding.vBaseLoadView.showContent()
        }
    }

    override fun onPageReady() {
        viewModel.initData()
        viewBinding.vMultipleUserView.refreshData(2)
        dispatchLazyRefresh()
    }

    override fun initView() {
        EventTracker.clickEventForBz("八字分析报告_财运分析")
        EventTagUtils.onEvent("进入八字财运：v1024_bazi_cyfx_enter")
        // Both the error click and the retry click rerun the full lazy refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
    }

    fun isCanBack(): Boolean {
        // When the fragment is not resumed, going back is always allowed without asking the view
        // model.
        return if (isResumed) {
            viewModel.isCanBack()
        } else {
            true
        }
    }

    override fun setupViewBinding(): MoneyFragmentBinding {
        return MoneyFragmentBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字财运_返回按钮：v1024_bazi_cyfx_fanhui")

        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is set up before setupObservers, so it is in place before any payment flow
        // can be started from the bottom bar.
        viewModel.initStartActivityLauncher(this)
        setupObservers()
    }

}
