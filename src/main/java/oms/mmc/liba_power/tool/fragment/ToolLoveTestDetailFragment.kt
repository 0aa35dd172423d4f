/*
 * Shows one test report, chosen by id, as a list of title, content, retake, VIP and ask items,
 * backed by a view model shared with the host activity. The id comes from the arguments in
 * initView or from refreshData. Each lazy refresh shows loading, requests pay status and requests
 * the detail, whose result is handed back to the load view. A receiver for VIP status broadcasts
 * either reloads the whole page when the record changed, or only rechecks pay status. Tapping the
 * content item records an event and starts payment, and the retake item sets a flag on the shared
 * view model.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.binding.ItemConfig
import app.databinding2.LoveTestDetailFragmentBinding
import oms.mmc.liba_power.BR as AdapterIds
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.LoveTestTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolLoveTestContentBinder
import oms.mmc.liba_power.tool.vm.ToolLoveTestDetailVM

class ToolLoveTestDetailFragment : BaseSuperFastFragment<LoveTestDetailFragmentBinding>() {

    /**
     * Scoped to the activity, so flags set here are seen by any other fragment in that activity
     * that uses activityViewModels.
     */
    private val viewModel: ToolLoveTestDetailVM by activityViewModels()
    /**
     * Report id passed to requestDetail. It stays null until initView reads the argument or
     * refreshData sets it.
     */
    private var detailId: String? = null

    companion object {
        fun getInstance(extraKeyId: String?): ToolLoveTestDetailFragment {
            return ToolLoveTestDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("extra_key_id", extraKeyId)
                }
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.activity = activity

        return ItemConfig(viewModel)
            .addBindingParam(
                AdapterIds.mAdapter,
                ItemAdapter().apply {
                    register(
                        LoveTestTitleBinder.LoveTestTitleItem::class.java,
                        LoveTestTitleBinder()
                    )
                    register(
                        ToolLoveTestContentBinder.LoveTestContentItem::class.java,
                        ToolLoveTestContentBinder {
                            EventTracker.clickValueCardMask()
                            viewModel.goToPay()
                        }
                    )
                    register(
                        ToolAgainTestBinder.AgainTestItem::class.java,
                        ToolAgainTestBinder {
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
        detailId = arguments?.getString("extra_key_id")
        // Both the error and the retry actions rerun the same lazy refresh, so a failed load is
        // retried with the current detailId.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(
            {
                dispatchLazyRefresh()
            },
            {
                dispatchLazyRefresh()
            })

        // Unregistering before registering keeps at most one receiver alive. On the first call
        // receiver is still null.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        receiver =
            LJUserManage.registerBRWithChangeRecord(context, { _, _, isChangeRecord ->
                if (isChangeRecord) {
                    viewModel.liveIsChangeRecord.value = true
                    dispatchLazyRefresh()
                } else {
                    viewModel.requestPayStatus()
                }
            }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
    }

    override fun dealLazyShowRefreshData() {
        // Loading stays shown until requestDetail reports a type and message. The pay status
        // request runs alongside it and does not touch the load view here.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestPayStatus()
        viewModel.requestDetail(detailId) { type, msg ->
            viewBinding.vBaseLoadView.showType(type, msg)
        }
    }

    /**
     * Registered in initView, replacing any earlier one, and released in onDestroy.
     */
    private var receiver: BroadcastReceiver? = null

    override fun onPageReady() {
        // The multi-user view is refreshed with 1 only when the bottom panel may open. The detail
        // reload below runs either way.
        if (SuperOnlineManage.isCanOpenBzBottom()) {
            viewBinding.vMultipleUserViewContent.refreshData(1)
        }
        dispatchLazyRefresh()
    }

    override fun setupViewBinding(): LoveTestDetailFragmentBinding {
        return LoveTestDetailFragmentBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands this fragment to the view model once the view exists, so the view model can set up
        // its launchers against it.
        viewModel.initLauncher(this)
    }

    /**
     * Lets the host switch to another report. The new id replaces detailId and the page reloads
     * through the lazy refresh path, so a null id makes requestDetail run with null.
     */
    fun refreshData(testReportID: String?) {
        this.detailId = testReportID
        dispatchLazyRefresh()
    }

}
