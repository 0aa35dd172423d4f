/*
 * Shows the MBTI test page as a list whose item types are each drawn by a registered binder, with
 * fragment-scoped `ToolMBTITestVM` holding the data and actions. `initView` wires the retry
 * buttons, replaces the broadcast receiver for two VIP-related actions and observes
 * `liveIsRefresh`. `dealLazyShowRefreshData` shows loading, then asks the view model for pay
 * status and detail, and the detail callback sets the load view's state. `onPageReady` requests
 * questions and saved answers, stores `answerData` in `questionResult` and then calls
 * `dispatchLazyRefresh`. `onDestroy` unregisters the receiver.
 */
package oms.mmc.liba_power.tool.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding2.MbtiTestBinding
import oms.mmc.liba_power.BR
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.tool.adapter.MbtiTestTitleBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolMBTITestContentBinder
import oms.mmc.liba_power.tool.vm.ToolMBTITestVM
import app.binding.ItemConfig

class ToolMBTITestFragment : BaseSuperFastFragment<MbtiTestBinding>() {

    /**
     * `viewModels` scopes this view model to the fragment, so its state is not shared with other
     * fragments of the activity.
     */
    val viewModel by viewModels<ToolMBTITestVM>()

    /**
     * Kept so that the current receiver can be unregistered before a new one is registered, and
     * again in `onDestroy`. It stays null until `initView` runs.
     */
    var receiver: BroadcastReceiver? = null

    override fun setupViewBinding(): MbtiTestBinding {
        return MbtiTestBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is handed over before the config is built. It is null if the fragment is
        // not attached.
        viewModel.setActivity(activity)
        return ItemConfig(viewModel = viewModel)
            .addBindingParam(BR.mAdapter, ItemAdapter().apply {
                register(MbtiTestTitleBinder.MbtiTestTitleItem::class.java, MbtiTestTitleBinder())
                register(
                    ToolMBTITestContentBinder.MBTITestContentItem::class.java,
                    ToolMBTITestContentBinder {
                        // The content binder reports a flag. True records the mask click and
                        // starts payment, false opens the questions.
                        if (it) {
                            EventTracker.clickValueCardMask()
                            viewModel.goToPay()
                        } else {
                            viewModel.showQuestion()
                        }
                    }
                )
                register(
                    ToolAgainTestBinder.AgainTestItem::class.java,
                    ToolAgainTestBinder {
                        // Retaking the test calls the same `showQuestion` path as the false case
                        // above.
                        viewModel.showQuestion()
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
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        // Unregistering first keeps repeated `initView` calls from stacking receivers for the same
        // actions.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
        receiver = LJUserManage.registerBRWithChangeRecord(context, { _, _, changeRecord ->
            if (changeRecord) {
                dispatchLazyRefresh()
            } else {
                viewModel.requestPayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change"))
        viewModel.liveIsRefresh.observe(this) {
            if (it == true) {
                // Resetting to false before refreshing makes the flag one-shot. LiveData replays
                // its last value to new observers, so a stored true would otherwise refresh again.
                viewModel.liveIsRefresh.value = false
                dispatchLazyRefresh()
            }
        }
    }

    override fun dealLazyShowRefreshData() {
        // Loading shows first, and the `requestDetail` callback then replaces it with the state
        // `s`/`type`.
        viewBinding.vBaseLoadView.showLoading()
        //拉取支付状态
        viewModel.requestPayStatus()
        //拉取详细
        viewModel.requestDetail { s, type ->
            viewBinding.vBaseLoadView.showType(s, type)
        }
    }

    override fun onPageReady() {
        // The multiple-user view is refreshed only when `isCanOpenBzBottom` allows it.
        if (SuperOnlineManage.isCanOpenBzBottom()) viewBinding.vMultipleUserViewContent.refreshData(1)
        //拉取问题
        viewModel.requestQuestion()
        //拉取答案结果
        viewModel.requestStatusData {
            // The result is stored before the refresh so that the refresh can use it. It becomes
            // null when `it` or its `answerData` is null.
            viewModel.questionResult = it?.answerData
            dispatchLazyRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is set up in `onViewCreated`, with this fragment passed in.
        viewModel.initLauncher(this)
    }


}
