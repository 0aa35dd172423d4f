/*
 * Shows the VIP history record list. createPageConfig hands the view model and a click-enabled
 * adapter to the page, onPageReady starts the first load, and refreshData moves the load view from
 * loading to whatever state the view model reports. A receiver registered in initView reloads at
 * once on a login broadcast for this app's package. When a history entry is added, it only marks
 * the list stale, and onResume reloads it later. The receiver is unregistered in onDestroy.
 */
package oms.mmc.mine.vip.center.record

import android.content.BroadcastReceiver
import android.content.IntentFilter

import androidx.fragment.app.viewModels

import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding.VipRecordFragmentBinding

import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.dramevex.plug.R

class VipCenterRecordFragment : BaseSuperFastFragment<VipRecordFragmentBinding>() {
    private var receiver: BroadcastReceiver? = null
    /**
     * Set by the history-add broadcast and cleared in onResume, so the reload waits until the
     * fragment resumes.
     */
    private var needRefresh = false
    private val viewModel by viewModels<VipCenterRecordModel>()

    override fun setupViewBinding(): VipRecordFragmentBinding {
        return VipRecordFragmentBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        // The view model gets the activity before any request is made.
        viewModel.setActivity(activity)
        val adapter = VipCenterRecordAdapter()
        // The listener captures this adapter, so position is resolved against the list the adapter
        // holds at click time.
        adapter.setAdapterItemOnClickListener { _, position ->
            onItemClick(adapter, this, position)
        }
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun onPageReady() {
        refreshData()
    }

    override fun initView() {
        // Both the error and retry callbacks just reload the data.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })
        val intentFilter = IntentFilter()
        intentFilter.addAction("mmc.talvavan.login.action")
        intentFilter.addAction("lj_action_look_history_add")
        receiver =
            SuperIntentManage.registerBroadcastReceiver(activity, intentFilter) { _, intent ->
                when (intent?.action) {
                    "lj_action_look_history_add" -> {
                        // 历史记录有增加的，需要刷新
                        needRefresh = true
                    }
                    "mmc.talvavan.login.action" -> {
                        // Only login broadcasts whose extra matches this app's package name
                        // trigger a reload. All other login broadcasts are ignored.
                        if (activity?.packageName == intent?.getStringExtra("talvavan_login_pkg")) {
                            refreshData()
                        }
                    }
                }
            }
    }

    private fun onItemClick(
        adapter: VipCenterRecordAdapter,
        fragment: VipCenterRecordFragment,
        position: Int
    ) {
        // A null item from getListItemExt means the click does nothing.
        adapter.list.getListItemExt(position)?.let {
            if (it.moduleType == ActionConstants.ACTION_VIP) {
                EventTracker.clickEventForMyRecord("会员专属特权")
                SuperIntentManage.openModule(fragment.context, it.moduleType, it.data)
            } else {
                EventTracker.clickEventForMyRecord(it.moduleName)
                // Non-VIP records must first become the default record. If that fails, a toast is
                // shown and the module is not opened.
                val result = LJUserManage.changeDefaultRecordForId(fragment.context, it.recordId)
                if (result) {
                    SuperIntentManage.openModule(fragment.context, it.moduleType, it.data)
                } else {
                    showToastExt(R.string.lj_plug_no_find_record_history_user_hint)
                }
            }
        }
    }

    private fun refreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // The callback passes the view type and an optional hint straight to the load view,
        // replacing the loading state.
        viewModel.requestRecordData { showViewType: Int, hint: String? ->
            viewBinding.vBaseLoadView.showType(
                showViewType,
                hint
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, not in onPause, keeps the receiver active while the fragment is in
        // the background, so history-add broadcasts still set needRefresh.
        SuperIntentManage.unRegisterBroadcastReceiver(context, receiver)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refreshing, so several history-add broadcasts lead to a
        // single reload.
        if (needRefresh) {
            needRefresh = false
            refreshData()
        }
    }
}
