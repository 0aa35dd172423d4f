/*
 * Shows a VIP guide list whose tab bar and list follow each other. Once the binding is ready,
 * refreshData asks the view model for data, and its callback rebuilds the tabs from the returned
 * type names. Selecting a tab smooth-scrolls the list to the item at that tab's index. Scrolling
 * by hand moves the tab indicator to the first visible item. The smoothScrolling flag keeps these
 * two directions from feeding back into each other, and the code assumes tab index equals adapter
 * position.
 */
package oms.mmc.mine.vip.center.help

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConfig
import app.databinding.VipGuideBinding
import app.multitype.ItemAdapter
import com.google.android.material.tabs.TabLayout
import oms.mmc.centerservice.util.StartSnapScroller
import oms.mmc.centerservice.widget.binder.ServiceBinderLoadingNormalBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.mine.vip.center.detail.VipCenterDetailNormalBinder

class VipGuideActivity : BaseLazyFragment<VipGuideBinding>() {

    val viewModel: VipGuideModel by viewModels()
    private var smoothScroller: StartSnapScroller? = null
    /**
     * Set just before a tab-driven scroll starts and cleared at rest, so onScrolled ignores that
     * scroll's own events.
     */
    private var smoothScrolling = false

    override fun getBindConfig(): ItemConfig {

        // Hands this fragment to the view model before the adapter and config are built.
        viewModel.setActivity(this)
        val adapter = ItemAdapter()
        // Both callbacks of the loading item call refreshData, so either action re-requests the
        // whole data set.
        val loadingBinder = ServiceBinderLoadingNormalBinding(
            { refreshData() },
            { refreshData() })
        adapter.register(ServiceBinderLoadingNormalBinding.LoadingItem::class.java, loadingBinder)

        val detailNormalBinder =
            VipCenterDetailNormalBinder(true) { position, _, itemInfo, _ ->

                viewModel.showClickGuide(position, itemInfo?.sign)
            }
        adapter.register(
            VipCenterDetailNormalBinder.VipCenterDetailItem::class.java,
            detailNormalBinder
        )

        return ItemConfig(viewModel, adapter)
    }

    override fun setupViewBinding(): VipGuideBinding {
        return VipGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.apply {
            vTlVip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { smoothScrollToPosition(it.position) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

            vRvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The flag drops once the programmatic scroll comes to rest (IDLE), so scroll
                    // events after that point sync the tabs again; while it is set, tab selection
                    // drives the list and not the other way round.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && smoothScrolling) {
                        smoothScrolling = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (smoothScrolling)
                        return
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        // Tab index is taken as item position: if item 3 is first visible, tab 3
                        // is highlighted.
                        val position = layoutManager.findFirstVisibleItemPosition()
                        vTlVip.setScrollPosition(position, 0f, true, true)
                    }
                }
            })
        }
    }

    override fun onBindingReady() {
        refreshData()
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        viewModel.requestVipCenterDataNew { _, listTypeName, _ ->
            binding.vTlVip.removeAllTabs()
            if (listTypeName != null && listTypeName.isNotEmpty()) {
                binding.vTlVip.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the tab bar's space in the layout, unlike GONE.
                binding.vTlVip.visibility = View.INVISIBLE
            }
            listTypeName?.forEach {
                binding.vTlVip.addTab(binding.vTlVip.newTab().setText(it))
            }
        }
    }

    private fun smoothScrollToPosition(position: Int) {
        // Raised before the scroll starts so its first onScrolled callbacks are already skipped.
        smoothScrolling = true
        // One scroller is built lazily and reused; only its target position changes per tab
        // selection.
        if (smoothScroller == null)
            smoothScroller = StartSnapScroller(this@VipGuideActivity)
        smoothScroller?.let {
            it.targetPosition = position
            binding.vRvContent.layoutManager?.startSmoothScroll(it)
        }
    }

}
