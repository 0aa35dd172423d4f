/*
 * Shows a scrolling list of VIP equity items, loaded through its own view model, and keeps that
 * list in step with a tab strip owned by the caller. Content comes in through refreshData, which
 * asks the view model for data and passes any returned title list to the tab-data callback. Scroll
 * position goes out through the position callback, while scrollPosition moves the list with a
 * smooth scroller. The ignoreScroll flag, shared by scrollPosition and the scroll listener, stops
 * a tab-driven scroll from being reported back to the tabs. A broadcast receiver, registered in
 * initView and unregistered in onDestroy, triggers refreshes on login, VIP-status and welfare
 * updates.
 */
package oms.mmc.mine.vip.center.detail

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConfig
import app.databinding.VipEquityBinding2
import app.multitype.ItemAdapter
import oms.mmc.centerservice.util.StartSnapScroller
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.mine.vip.center.VipCenterModel

class VipCenterEquityFragment : BaseSuperFastFragment<VipEquityBinding2>() {
    val equityViewModel by viewModels<VipCenterEquityModel>()
    val vipModel by activityViewModels<VipCenterModel>()
    /**
     * Registers two row types: a loading/empty row whose retry and empty clicks both reload the
     * data, and a detail row whose clicks are gated by the view model's VIP check.
     */
    override fun createPageConfig(): ItemConfig {
        equityViewModel.activity = activity
        val adapter = ItemAdapter()
        val loadingNormalBinding =
            ServiceBinderLoadingNormalBinding(onRetryClick = { refreshData() }, onEmptyClick = { refreshData() })
        adapter.register(ServiceBinderLoadingNormalBinding.LoadingItem::class, loadingNormalBinding)
        adapter.register(
            VipCenterDetailNormalBinder.VipCenterDetailItem::class,
            VipCenterDetailNormalBinder(clickCallback = { i, j, item, resource ->
                if (equityViewModel.checkVip {
                        if (vipModel.appCompatActivity == null) {
                            SuperIntentManage.openModule(activity, ActionConstants.ACTION_VIP, "")
                        } else {
                            vipModel.payVip()
                        }
                    })
                    equityViewModel.dealGo(i, j, item, resource)
            }))
        return ItemConfig(equityViewModel, adapter)
    }

    override fun onPageReady() {
        refreshData()
    }

    override fun setupViewBinding(): VipEquityBinding2 {
        return VipEquityBinding2.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance always sets arguments, so a flag that was never stored arrives here as
        // false, not null; null appears only when the fragment has no arguments at all.
        equityViewModel.configFragment(this, arguments?.getBoolean("isDefaultShowVip"))
    }

    private var filterReceiver: BroadcastReceiver? = null
    override fun onDestroy() {
        super.onDestroy()
        SuperIntentManage.unRegisterBroadcastReceiver(context, filterReceiver)
    }

    private var tabScrollPositionCallback: ((Int) -> Unit)? = null
    private var tabDataUpdateCallback: ((List<String>) -> Unit)? = null
    override fun initView() {
        arguments?.apply {
            // getInt returns 0 for an absent key, so 0 means the background is left unchanged;
            // newInstance stores the key only for a non-null bgColorId.
            val int = getInt("bgColorId")
            if (int != 0)
                viewBinding.vRvContent.setBackgroundResource(int)
        }
        smoothScroller = context?.let { StartSnapScroller(it) }
        viewBinding.vRvContent.setItemViewCacheSize(20)
        viewBinding.vRvContent.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A programmatic scroll from scrollPosition stays in SETTLING while it moves,
                    // so the flag is cleared once it goes idle or the user starts dragging, which
                    // then resumes tab syncing.
                    if (newState != RecyclerView.SCROLL_STATE_SETTLING && ignoreScroll) {
                        ignoreScroll = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // While a tab-triggered smooth scroll is running, reporting positions back
                    // would move the tab strip to intermediate items and fight the tab the user
                    // picked.
                    if (ignoreScroll) return
                    val lm = recyclerView.layoutManager
                    // Only a LinearLayoutManager can report the first visible item; with any other
                    // manager no position is sent to the tabs.
                    val layoutManager = if (lm is LinearLayoutManager) {
                        lm
                    } else {
                        null
                    }
                    layoutManager?.apply {
                        val firstPos = layoutManager.findFirstVisibleItemPosition()
                        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when
                        // no item is visible, and that value is forwarded as is.
                        tabScrollPositionCallback?.invoke(firstPos)
                    }
                }
            })
        val intentFilter = IntentFilter()
        intentFilter.addAction("mmc.talvavan.login.action")
        intentFilter.addAction("lj_action_vip_status_change")
        intentFilter.addAction("lj_action_vip_center_update")
        filterReceiver = SuperIntentManage.registerBroadcastReceiver(
            activity,
            intentFilter
        ) { _, intent -> // 收到消息后的回调
            // Receive the callback after the message
            intent?.apply {
                when (intent.action) {
                    "lj_action_vip_center_update" -> {
                        // Passes the wealId extra, which may be null, so the view model can update
                        // one welfare entry instead of reloading the whole page.
                        equityViewModel.refreshWelfareStatus(intent.getStringExtra("wealId"))
                    }
                    "lj_action_vip_status_change" -> {
                        refreshData(isShowLoading = true)
                    }
                    "mmc.talvavan.login.action" -> {
                        // Refreshes only when the login broadcast names this app's package, so
                        // logins announced for other packages on the same action are ignored.
                        if (activity?.packageName == intent.getStringExtra("talvavan_login_pkg")) {
                            refreshData()
                        }
                    }
                }
            }
        }
    }

    fun refreshData(
        isForce: Boolean = false,
        isDefaultShowVip: Boolean? = null,
        isShowLoading: Boolean = false
    ) {
        // Does nothing unless the fragment is resumed, so broadcasts received while it is paused
        // do not reload the data.
        if (isResumed) {
            // Only the title list from the result is used; a null list leaves the tabs as they
            // are.
            equityViewModel.requestVipCenterDataNew(
                isForce,
                isDefaultShowVip,
                isShowLoading
            ) { _, titleList, _ ->
                titleList?.let { tabDataUpdateCallback?.invoke(it) }
            }
        }
    }

    private var smoothScroller: StartSnapScroller? = null
    private var ignoreScroll: Boolean = false
    fun scrollPosition(position: Int) {
        // The flag is set before the scroll starts, so even the first onScrolled event of this
        // scroll is suppressed.
        ignoreScroll = true
        smoothScroller?.apply {
            setTargetPosition(position)
            viewBinding.vRvContent.layoutManager?.startSmoothScroll(this)
        }
    }

    fun setTabDataUpdateCallback(callback: (List<String>) -> Unit) {
        tabDataUpdateCallback = callback
    }

    fun setTabScrollPositionCallback(callback: (Int) -> Unit) {
        tabScrollPositionCallback = callback
    }

    companion object {
        /**
         * Null parameters are simply not stored. For example, newInstance(null) yields an empty
         * Bundle: initView then reads bgColorId as 0 and keeps the default background, and
         * onViewCreated passes false.
         */
        fun newInstance(
            bgColorId: Int?,
            isDefaultShowVip: Boolean? = null
        ) = VipCenterEquityFragment().apply {
            arguments = Bundle().apply {
                bgColorId?.apply {
                    putInt("bgColorId", bgColorId)
                }
                isDefaultShowVip?.apply {
                    putBoolean("isDefaultShowVip", isDefaultShowVip)
                }
            }
        }
    }
}
