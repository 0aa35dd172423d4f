/*
 * Shows a bazi record's love and marriage report as a list of bound cards, loading it lazily and
 * reloading or refreshing pay state when broadcasts report a change of record, VIP status or
 * payment. The view model holds the data, the pay flags and the pay flow, and the card binders
 * send pay taps to it. On view creation the fragment resolves the record from its arguments,
 * registers the broadcast receiver and watches the pay flag to drive the bottom VIP bar. Each lazy
 * refresh shows loading, hands the record to the view model, refreshes the pay state and fetches
 * chart data, then shows either content or an error.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import oms.mmc.liba_bzpp.BR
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
import oms.mmc.liba_bzpp.holder.LoveAnalyseBinder2
import oms.mmc.liba_bzpp.holder.LoveCharacterBinder
import oms.mmc.liba_bzpp.holder.LoveFeelBinder
import oms.mmc.liba_bzpp.holder.LoveLuckBinder
import oms.mmc.liba_bzpp.holder.LovePeachBinder
import oms.mmc.liba_bzpp.holder.NormalCardMarkBinder
import oms.mmc.liba_bzpp.model.BzLoveModel
import app.landaren.binding.LoveFragmentBinding

class BzLoveFragment : BaseSuperFastFragment<LoveFragmentBinding>() {

    companion object {
        /**
         * A null record is stored as is, so dealVip finds no record and recordDetail stays null
         * until a change-record broadcast brings one.
         */
        fun newInstance(recordDetail: RecordDetailBean? = null): BzLoveFragment = BzLoveFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable("extra_key_bz_ask_record_detail_bean", recordDetail)
                }
            }
    }

    /**
     * Filled in dealVip from the arguments, replaced by change-record broadcasts, and handed to
     * the view model on every lazy refresh.
     */
    private var recordDetail: RecordDetailBean? = null
    val viewModel: BzLoveModel by viewModels()

    override fun initView() {
        EventTracker.clickEventForBz("八字分析报告_婚恋建议")
        EventTagUtils.onEvent("进入八字婚恋：v1024_bazi_hljy_enter")
        // Both the error tap and the retry tap just dispatch the lazy refresh again.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })
    }

    override fun onPageReady() {
        viewModel.initData()
        viewBinding.vMultipleUserView.refreshData(2)
        dispatchLazyRefresh()
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is set here, before any binder callback can reach goToPay or showShopPay.
        viewModel.activity = activity
        val adapter = ItemAdapter().apply {
            register(NormalCardMarkBinder.NormalCardMarkItem::class.java, NormalCardMarkBinder())
            register(LoveAnalyseBinder2.LoveAnalyseItem::class.java, LoveAnalyseBinder2())
            // The four report binders share one callback that opens the view model's pay flow,
            // while the shop binder passes its tapped item to showShopPay.
            register(LoveFeelBinder.LoveFeelItem::class.java, LoveFeelBinder { viewModel.goToPay() })
            register(LoveLuckBinder.LoveLuckItem::class.java, LoveLuckBinder { viewModel.goToPay() })
            register(LovePeachBinder.LovePeachItem::class.java, LovePeachBinder { viewModel.goToPay() })
            register(LoveCharacterBinder.CharacterItem2::class.java, LoveCharacterBinder { viewModel.goToPay() })
            register(BzShopBinder.Item::class.java, BzShopBinder {
                viewModel.showShopPay(it)
            })
        }
        return ItemConfig(viewModel)
            .addBindingParam(BR.mAdapter, adapter)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // Runs on every lazy refresh, so a record swapped in by a broadcast reaches the view model
        // here.
        viewModel.updateRecordModel(recordDetail)
        viewModel.refreshPayStatus()
        // On failure the message is both toasted and shown in the error view, whose taps dispatch
        // the refresh again.
        viewModel.getChartData { isSuccess, msg ->
            if (isSuccess) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                showToastExt(msg)
                viewBinding.vBaseLoadView.showError(msg)
            }
        }
    }

    private var receiver: BroadcastReceiver? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initStartActivityLauncher(this)
        dealVip()
    }

    private fun dealVip() {
        // The field is used first, so a record set by a broadcast survives view recreation; the
        // safe cast gives null if the argument is missing or of another type.
        recordDetail = recordDetail ?: arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        // Releasing the earlier receiver first keeps a recreated view from leaving two receivers
        // registered.
        receiver?.let { SuperIntentManage.unRegisterBroadcastReceiver(context, it) }
        // A changed record reloads the page; a change of the current record reloads too, anything else only refreshes the pay state
        receiver = LJUserManage.registerBRWithChangeRecord(context, { _, intent, isCurrentRecord ->
            if ("lj_action_bz_ask_change_record" == intent?.action) {
                // A change-record broadcast with no record extra is ignored and triggers no
                // refresh.
                val recodeDetail = intent?.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                recodeDetail?.let {
                    recordDetail = recodeDetail
                    dispatchLazyRefresh()
                }
            } else if (isCurrentRecord) {
                dispatchLazyRefresh()
            } else {
                viewModel.refreshPayStatus()
            }
        }, arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_elrevan_record_pay",
                "lj_action_bz_ask_change_record"
        ))

        // Tied to viewLifecycleOwner, so a recreated view does not stack observers.
        viewModel.mIsPay.observe(viewLifecycleOwner) {
            // The item is shown while unpaid; the trial-buy text appears only when mBzPayType1 is
            // 1, and the last flag is true when mBzPayType2 is 1 or 2.
            viewBinding.vMultipleUserViewBottom.upVipItem(
                    1,
                    !it,
                    getStringForResExt(R.string.lj_bzpp_love_suggest_pay),
                    if (viewModel.mBzPayType1 == 1) getStringForResExt(R.string.lj_bzpp_fromat_shili_buy, getString(R.string.lj_bzpp_hunlianjianyi)) else null,
                    viewModel.mBzPayType2 == 1 || viewModel.mBzPayType2 == 2
            )
        }

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler(11) {
            override fun onClickExample(context: Context, type: Int, position: Int) {
                // When mBzPayType1 is 1 the example tap opens payment, matching the trial-buy text
                // above; otherwise the handler's default runs.
                if (viewModel.mBzPayType1 == 1) {
                    viewModel.goToPay()
                } else {
                    super.onClickExample(context, type, position)
                }
            }

            override fun onClickPay(context: Context, type: Int, position: Int) {
                viewModel.goToPay()
            }
        })
    }

    /**
     * When resumed the view model decides; when not resumed, !isResumed is true, so back is always
     * allowed.
     */
    fun isCanBack(): Boolean = if (isResumed) viewModel.isCanBack() else !isResumed

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字婚恋_返回按钮：v1024_bazi_hljy_fanhui")
        // The receiver is registered in onViewCreated, replacing and releasing any earlier one, and
        // the last one is released here; a null receiver is passed through as is.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    override fun setupViewBinding(): LoveFragmentBinding = LoveFragmentBinding.inflate(layoutInflater)
}
