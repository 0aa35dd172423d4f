/*
 * Shows the blood-type match detail for two strings, stored as `boyData` and `girlData`, as a list
 * of items drawn by registered binders. `getInstance` stores the two strings in the arguments, and
 * `initView` reads them back. `dealLazyShowRefreshData` passes them to `requestDetail` after
 * requesting pay status. The view model is activity-scoped, so the retake flag and change-record
 * flag set here are seen by anything else sharing that view model. `refreshData` lets a caller
 * swap in new inputs and reload. A broadcast receiver for two VIP-related actions is replaced in
 * `initView` and removed in `onDestroy`.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding2.MatchBloodDetailBinding2
import oms.mmc.liba_power.BR
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.MatchBloodTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolNormalTitleContentBinder
import oms.mmc.liba_power.tool.vm.ToolMatchBloodDetailVM
import app.binding.ItemConfig

class ToolMatchBloodDetailFragment : BaseSuperFastFragment<MatchBloodDetailBinding2>() {

    /**
     * `activityViewModels` shares one instance across the host activity. State survives this
     * fragment being recreated and is visible to other fragments of that activity.
     */
    val viewModel by activityViewModels<ToolMatchBloodDetailVM>()

    var receiver: BroadcastReceiver? = null
    /**
     * Set from the arguments in `initView` and overwritten by `refreshData`. Both are null if the
     * arguments lack the key.
     */
    private var boyData: String? = null
    private var girlData: String? = null

    companion object {
        /**
         * These bundle keys must match the ones read in `initView` exactly, spelling included, or
         * the values come back null.
         */
        fun getInstance(booData: String?, girlData: String?): ToolMatchBloodDetailFragment {
            val fragment = ToolMatchBloodDetailFragment()
            val bundle = Bundle()
            bundle.putString("extra_key_data_boy", booData)
            bundle.putString("extra_key_data_giry", girlData)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViewBinding(): MatchBloodDetailBinding2 {
        return MatchBloodDetailBinding2.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)
        return ItemConfig(viewModel = viewModel)
            .addBindingParam(BR.mAdapter, ItemAdapter().apply {

                register(MatchBloodTitleBinder.MatchBloodItem::class.java, MatchBloodTitleBinder())
                register(
                    ToolNormalTitleContentBinder.NormalTitleItem::class.java,
                    ToolNormalTitleContentBinder {
                        EventTracker.clickValueCardMask()
                        viewModel.goToPay()
                    }
                )
                register(
                    ToolAgainTestBinder.AgainTestItem::class.java,
                    ToolAgainTestBinder {
                        // Retaking only sets a flag on the shared view model. This fragment does
                        // not observe it itself.
                        viewModel.liveIsAgainTest.value = true
                    }
                )

                register(
                    ServiceToolVipBinder.ServiceToolVipItem::class.java,
                    ServiceToolVipBinder()
                )
                register(
                    ServiceToolAskBinder.ServiceToolAskItem::class.java,
                    ServiceToolAskBinder()
                )
            })
    }

    override fun initView() {
        // Reading the arguments here sets the fields at view setup. A later `refreshData` can
        // replace them.
        boyData = arguments?.getString("extra_key_data_boy")
        girlData = arguments?.getString("extra_key_data_giry")
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // Unregistering first keeps repeated `initView` calls from stacking receivers.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        receiver = LJUserManage.registerBRWithChangeRecord(context, { _, _, changeRecord ->
            if (changeRecord) {
                // The shared change-record flag is raised before the full refresh. If there is no
                // record change, only pay status is fetched again.
                viewModel.liveIsChangeRecord.value = true
                dispatchLazyRefresh()
            } else {
                viewModel.requestPayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun dealLazyShowRefreshData() {
        // Loading shows first, and the `requestDetail` callback then replaces it with the state
        // `s`/`type`.
        viewBinding.vBaseLoadView.showLoading()
        //拉取支付状态
        viewModel.requestPayStatus()
        //拉取详细
        viewModel.requestDetail(boyData, girlData) { s, type ->
            viewBinding.vBaseLoadView.showType(s, type)
        }
    }

    override fun onPageReady() {
        if (SuperOnlineManage.isCanOpenBzBottom()) viewBinding.vMultipleUserViewContent.refreshData(1)
        // Unlike the MBTI page, nothing is requested here besides the refresh itself.
        dispatchLazyRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering a null receiver is passed through unchanged if `initView` never ran.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is set up in `onViewCreated`, with this fragment passed in.
        viewModel.initLauncher(this)
    }

    fun refreshData(boyData: String?, girlData: String?) {
        // If either input is null or empty, the call is ignored and the previous inputs are kept.
        // For example, `refreshData("A", "")` changes nothing and triggers no reload.
        if (boyData.isNullOrEmpty() || girlData.isNullOrEmpty()) return
        this.boyData = boyData
        this.girlData = girlData
        // Both fields are updated before the refresh, so the next detail request sees the new
        // pair.
        dispatchLazyRefresh()
    }
}
