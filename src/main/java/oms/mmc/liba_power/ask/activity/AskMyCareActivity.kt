/*
 * Shows a paged list of followed teachers with pull-to-refresh and load-more, with the data and
 * paging kept in AskMyCareVM. getBindConfig builds the list adapter and hands it to the layout
 * along with the view model. Row clicks either open a teacher page or ask the view model to change
 * the follow state. initView wires up the loading view, the refresh listener, a row-refresh
 * observer and a broadcast receiver that syncs follow state changed elsewhere. onBindingReady
 * starts the first full load.
 */
package oms.mmc.liba_power.ask.activity

import android.content.IntentFilter
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding2.AskMyCareBinding2
import app.multitype.ItemAdapter
import oms.mmc.liba_power.BR as ItemAdapterKeys
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.notifyItemPositionExt
import oms.mmc.fortunetelling.baselibrary.ext.setDefaultAnimatorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_power.ask.adapter.AskMyCareBinder
import oms.mmc.liba_power.ask.vm.AskMyCareVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 描述　: 我的关注
 */
class AskMyCareActivity : BaseLazyFragment<AskMyCareBinding2>() {

    val viewModel: AskMyCareVM by viewModels()

    /**
     * A true isRefresh reloads from the start and false fetches the next page. The callback hands
     * the refresh layout and load type to RefreshStateHelper, which settles the refresh widget and
     * shows the resulting state in the load view.
     */
    private fun refreshData(isRefresh: Boolean) {
        // Full-screen loading appears only for a refresh not started by the pull gesture, so a
        // pull does not also cover the list.
        if (isRefresh && !binding.vSmartRefresh.isRefreshing) {
            binding.vBaseLoadView.showLoading()
        }
        viewModel.requestData(isRefresh) { refreshLayout, loadType ->
            RefreshStateHelper.dealRefreshAndLoading(
                binding.vSmartRefresh,
                refreshLayout,
                loadType
            ) { type, message ->
                binding.vBaseLoadView.showType(type, message)
            }
        }
    }

    override fun getBindConfig(): ItemConfig? {
        viewModel.activity = this
        val itemAdapter = ItemAdapter()
        // Clicks arrive with a flag, the row position and the item. Flags other than 1 and 2 are
        // ignored.
        itemAdapter.register(AskMyCareBinder.AskMyCareBinderItem::class.java,
            AskMyCareBinder { clickFlag, position, item ->
                // 1: 进入老师页面, 2: 关注/取消关注
                if (clickFlag == 1) {
                    // If no route service is available, the safe call makes the click do nothing.
                    ARouteServices.getARouteServiceForPower()?.goToAskTeacherUI(this, item.user_id)
                } else if (clickFlag == 2) {
                    // Only the position is passed, so the view model looks up and updates the row
                    // itself.
                    viewModel.careTeacher(position)
                }
            })
        // The adapter reaches the layout through the rAdapter binding key, next to the view model.
        return ItemConfig(viewModel).addBindingParam(ItemAdapterKeys.rAdapter, itemAdapter)
    }

    override fun initView() {
        binding.vRv.setDefaultAnimatorExt(false)
        binding.vBaseLoadView.configShow(
            null,
            null,
            null,
            null,
            true
        )
        // The error click does nothing, and the retry click reloads from the first page.
        binding.vBaseLoadView.setClickErrorOrRetryListener(
            { },
            { refreshData(true) }
        )
        binding.vSmartRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                refreshData(false)
            }
        })
        // The same LiveData is fed by the view model and by the broadcast below, so either one
        // redraws just one row.
        viewModel.liveNotifyPosition.observe(this) {
            binding.vRv.notifyItemPositionExt(it)
        }
        SuperIntentManage.registerBRForLifecycleOwner(
            this,
            this,
            IntentFilter().apply {
                addAction("lj_action_user_care_teacher")
            }) { _, intent ->
            when (intent?.action) {
                "lj_action_user_care_teacher" -> {
                    // The broadcast is matched against whatever list is currently loaded; if
                    // nothing is loaded yet, it is ignored.
                    val value: List<AskMyCareBinder.AskMyCareBinderItem>? =
                        viewModel.liveItemList.value

                    value?.let {
                        for ((position, item) in it.withIndex()) {
                            if (item.askMyCareItem.user_id == intent.getStringExtra("extra_key_care_teacher_id")) {
                                // The default is the row's current state, so a broadcast without
                                // the flag leaves the row unchanged.
                                val isCare = intent.getBooleanExtra(
                                    "extra_key_is_care_teacher",
                                    item.askMyCareItem.isCare == true
                                )
                                // The scan stops at the first matching row whose state actually
                                // changes. Matching rows that already agree are skipped and the
                                // scan continues.
                                if (isCare != item.askMyCareItem.isCare) {
                                    item.askMyCareItem.isCare = isCare
                                    viewModel.liveNotifyPosition.value = position
                                    break
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    override fun onBindingReady() {
        refreshData(true)
    }

    override fun setupViewBinding(): AskMyCareBinding2 {
        return AskMyCareBinding2.inflate(layoutInflater)
    }
}
