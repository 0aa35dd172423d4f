/*
 * Shows a health analysis list for one record, which loads lazily behind a load view and has a pay
 * bar at the bottom. createPageConfig registers the two item binders. onViewCreated calls dealVip,
 * which reads the record argument, registers a broadcast receiver and binds the pay bar to mIsPay.
 * onPageReady initialises the view model and calls dispatchLazyRefresh, which leads to
 * dealLazyShowRefreshData. Broadcasts for a record change or a pay change either start that
 * refresh again or only update the pay status. recordDetail and receiver are the state shared
 * across these steps, and the receiver is released in onDestroy.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.HealthFragmentBinding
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
import oms.mmc.liba_bzpp.holder.HealthAnalyseBinder
import oms.mmc.liba_bzpp.holder.NormalCardBinder
import oms.mmc.liba_bzpp.model.HealthGoodModel

class BzHealthFragment : BaseSuperFastFragment<HealthFragmentBinding>() {

    private val viewModel: HealthGoodModel by viewModels()
    /**
     * Set from the arguments in dealVip and replaced by change-record broadcasts. Each refresh
     * hands it to the view model.
     */
    var recordDetail: RecordDetailBean? = null

    override fun setupViewBinding(): HealthFragmentBinding {
        return HealthFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The record may be null. It is stored as a Serializable under the same key that dealVip
         * reads back.
         */
        fun newInstance(mModuleBean: RecordDetailBean? = null): BzHealthFragment {
            val mFragment = BzHealthFragment()
            val mBundle = Bundle()
            mBundle.putSerializable("extra_key_bz_ask_record_detail_bean", mModuleBean)
            mFragment.arguments = mBundle
            return mFragment
        }
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity
        val adapter = ItemAdapter()
        adapter.register(NormalCardBinder.NormalCardItem::class.java, NormalCardBinder())
        // Paying from an analysis item goes through the same goToPay as the bottom bar.
        adapter.register(HealthAnalyseBinder.Item::class.java, HealthAnalyseBinder(payCallback = {
            viewModel.goToPay()
        }))
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    /**
     * Kept so the old receiver can be unregistered before a new one is registered, and again in
     * onDestroy.
     */
    var receiver : BroadcastReceiver? = null

    override fun initView() {
        EventTracker.clickEventForBz("八字分析报告_健康养生")
        EventTagUtils.onEvent("进入八字健康：v1024_bazi_jkys_enter")
        // Both the error retry and the empty-state refresh run the same lazy refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(onClickErrorRetry = {
            dispatchLazyRefresh()
        }, onClickEmptyRefresh = {
            dispatchLazyRefresh()
        })
    }

    override fun dealLazyShowRefreshData() {
        // The steps run in order: show loading, push the current record, refresh the pay status,
        // then fetch the chart. On failure the message is shown both as a toast and in the error
        // view.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.updateRecordModel(recordDetail)
        viewModel.refreshPayStatus()
        viewModel.getChartData { isSuccess, message ->
            if (!isSuccess) {
                message.showToastExt()
                viewBinding.vBaseLoadView.showError(message)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    override fun onPageReady() {
        viewModel.initData()
        viewBinding.vMultipleUserView.refreshData(2)
        dispatchLazyRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字健康_返回按钮：v1024_bazi_jkys_fanhui")
        // The receiver is released here, in onDestroy, not when the view is destroyed.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initStartActivityLauncher(this)
        dealVip()
    }

    // Reads the record argument, listens for VIP / record changes and binds the pay bar.
    private fun dealVip() {
        // A missing argument, or a value that is not a RecordDetailBean, leaves recordDetail null.
        val obj = arguments?.getSerializable("extra_key_bz_ask_record_detail_bean")
        recordDetail = if (obj is RecordDetailBean) obj else null

        // Unregistering first means that when the view is created again, only one receiver is ever
        // registered.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        // A change-record broadcast that carries a record replaces recordDetail and refreshes, and
        // one without a record is ignored. For the other actions, a VIP change triggers a full
        // refresh, and otherwise only the pay status is refreshed.
        receiver = LJUserManage.registerBRWithChangeRecord(context, { context, intent, isChangeVip ->
            if ("lj_action_bz_ask_change_record" == intent?.action) {
                val mRecordDetail =
                    (intent?.getSerializableExtra("extra_key_bz_ask_record_detail_bean")) as? RecordDetailBean
                if (mRecordDetail != null) {
                    recordDetail = mRecordDetail
                    dispatchLazyRefresh()
                }
            } else {
                if (isChangeVip) {
                    dispatchLazyRefresh()
                } else {
                    viewModel.refreshPayStatus()
                }
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_bz_elrevan_record_pay", "lj_action_bz_ask_change_record"))
        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object : MultipleUserClickHandler(15) {
            override fun onClickExample(
                context: Context,
                position: Int,
                viewType: Int
            ) {
                // When mBzPayType1 is 1, the example click goes to payment instead of the default
                // handling.
                if(viewModel.mBzPayType1 == 1){
                    viewModel.goToPay()
                }else{
                    super.onClickExample(context, position, viewType)
                }
            }

            override fun onClickPay(context: Context, position: Int, viewType: Int) {
                viewModel.goToPay()
            }

        })
        // The observer is tied to the view lifecycle. For each pay value it passes the negated
        // flag, a purchase label only when mBzPayType1 is 1, and a last flag that is true when
        // mBzPayType2 is 1 or 2.
        viewModel.mIsPay.observe(viewLifecycleOwner) {
            viewBinding.vMultipleUserViewBottom.upVipItem(
                1,
                !it,
                getStringForResExt(R.string.lj_bzpp_health_good_pay),
                if (viewModel.mBzPayType1 == 1) getStringForResExt(R.string.lj_bzpp_fromat_shili_buy,
                    getString(R.string.lj_bzpp_jiankangyangsheng)
                ) else null,
                viewModel.mBzPayType2 == 1 || viewModel.mBzPayType2 == 2
            )
        }
    }

    fun isCanBack(): Boolean {
        // A fragment that is not resumed always allows back. Otherwise the view model decides.
        return if (isResumed) {
            viewModel.isCanBack()
        } else {
            true
        }
    }
}
