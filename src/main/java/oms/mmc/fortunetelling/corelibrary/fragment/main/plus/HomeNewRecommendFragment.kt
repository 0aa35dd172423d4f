/*
 * Shows a pull-to-refresh recommendation feed in a RecyclerView, with a TabLayout kept in step
 * with the list's scroll position. createPageConfig builds two item adapters and registers binders
 * whose clicks log events and then open actions or switch the host activity's tab. It hands those
 * adapters to the layout binding together with the view model. Refreshes go through the refresh
 * layout, whose listener runs loadData, which asks the view model for data and closes the refresh
 * indicator. Tab titles arrive through the view model's liveTabList, and updateTabs rebuilds or
 * relabels the tabs. Two shared flags stop tab clicks and scroll settling from retriggering each
 * other.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConfig
import app.databinding3.BindingIds
import app.databinding5.FragmentHomeNewRecommendBinding
import app.multitype.ItemAdapter
import com.google.android.material.tabs.TabLayout
import oms.mmc.centerservice.manage.EventTracker as HomeStatistic
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.util.StartSnapScroller
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setDefaultAnimatorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeDateNewbieBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeLikeRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeNewRecommendAskBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeNewRecommendUserBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQfResBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeRes2RecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HoroscopeUtilBinder
import oms.mmc.fortunetelling.corelibrary.vm.HomeNewRecommendVM
import oms.mmc.liba_power.ask.adapter.HomeRecommendCourseBinder

class HomeNewRecommendFragment : BaseSuperFastFragment<FragmentHomeNewRecommendBinding>() {

    /**
     * The store producer is the fragment's own viewModelStore, so this view model belongs to this
     * fragment instance and is not shared with the activity.
     */
    private val viewModelLazy = createViewModelLazy<HomeNewRecommendVM>(
        HomeNewRecommendVM::class,
        { viewModelStore })
    private val viewModel by viewModelLazy

    // Set while a tab is selected because the list was scrolled, so the tab listener does not scroll back
    private var isTabSelectFromScroll = false
    // Set while the list scrolls because a tab was clicked, so the scroll listener does not reselect a tab
    private var isTabClickScrolling = false

    /**
     * Created lazily because requireContext needs an attached fragment. One scroller is reused for
     * every tab click, and scrollPosition overwrites its target position each time.
     */
    private val smoothScrollerLazy = lazy { StartSnapScroller(requireContext()) }
    private val smoothScroller by smoothScrollerLazy

    override fun setupViewBinding(): FragmentHomeNewRecommendBinding {
        return FragmentHomeNewRecommendBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        // The view model gets the activity before any binder is registered or data is requested.
        viewModel.setActivity(activity)
        val mAdapter = ItemAdapter()
        val rAdapter = ItemAdapter()
        mAdapter.register(
            HoroscopeUtilBinder.HoroscopeUtilItem::class.java,
            HoroscopeUtilBinder { i, bean, isSolve ->
                HomeStatistic.clickEventForHomeMyTool(bean?.title)
                if (isSolve) HomeStatistic.clickEventForHomePageSolveWorry(bean?.title)
                SuperIntentManage.openToAction(activity, bean?.action)
            })
        mAdapter.register(HomeLikeRecommendBinder.HomeLikeItem::class.java, HomeLikeRecommendBinder())
        mAdapter.register(
            HomeRecommendCourseBinder.HomeRecommendCourseItem::class.java,
            HomeRecommendCourseBinder()
        )
        mAdapter.register(HomeNewRecommendAskBinder.RecommendAskItem::class.java, HomeNewRecommendAskBinder())

        // If the host is not a SuperMainActivity, the safe cast gives null and no tab switches,
        // but the click is still logged.
        rAdapter.register(HomeDateNewbieBinder.Item::class.java, HomeDateNewbieBinder {
            HomeStatistic.clickEventForHomeRecord("今日情况")
            val mainActivity = (activity as? SuperMainActivity)
            mainActivity?.showHomeTab(1)

        })

        // mName selects the behaviour: 1 opens the record chooser with an empty extra, 2 matches
        // the newbie card, and 3 opens value as an action. Any other code does nothing.
        rAdapter.register(HomeNewRecommendUserBinder.RecommendUserItem::class.java, HomeNewRecommendUserBinder { mName, value ->
            when (mName) {
                1 -> {
                    HomeStatistic.clickEventForHomeRecord("切换档案")
                    SuperIntentManage.openModule(
                        context,
                        ActionConstants.ACTION_BZ_CHOICE_RECORD,
                        ""
                    )
                }
                2 -> {
                    HomeStatistic.clickEventForHomeRecord("今日情况")
                    val mainActivity = (activity as? SuperMainActivity)
                    mainActivity?.showHomeTab(1)
                }
                3 -> {
                    HomeStatistic.clickEventForHomeRecord("更多解读")
                    SuperIntentManage.openToAction(context, value)
                }
            }
        })
        rAdapter.register(
            HomeRes2RecommendBinder.HomeRes2Item::class.java,
            HomeRes2RecommendBinder()
        )
        rAdapter.register(
            HomeQfResBinder.HomeQfResItem::class.java,
            HomeQfResBinder()
        )
        // The view model and both adapters become binding variables keyed by BindingIds.mAdapter
        // and BindingIds.rAdapter, which the layout uses to attach them to its lists.
        return ItemConfig(viewModel)
            .addBindingParam(BindingIds.mAdapter, mAdapter)
            .addBindingParam(BindingIds.rAdapter, rAdapter)
    }

    override fun dealLazyShowRefreshData() {
        // Refreshing through the layout shows the indicator and runs the refresh listener, so the
        // data load goes through loadData instead of being called directly.
        viewBinding.refreshLayout.autoRefresh(200)
    }

    /**
     * Refresh-driven calls use the default false, because the refresh indicator already shows
     * progress.
     */
    private fun loadData(showLoading: Boolean = false) {
        if (showLoading) showLoading()
        viewModel.requestData { success, errorMsg ->
            hideLoading()
            // finishRefresh runs only while a refresh is in progress, so a load that was not
            // started by the layout does not touch its state.
            if (viewBinding.refreshLayout.isRefreshing) {
                viewBinding.refreshLayout.finishRefresh(success)
            }
            if (!success) {
                errorMsg.showToastExt()
            }
        }
    }

    override fun onPageReady() {
        viewBinding.refreshLayout.autoRefresh(200)
    }

    override fun initView() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // Keeps up to 30 off-screen item views bound, so jumping between sections by tab does not
        // rebind them.
        viewBinding.recyclerView.setItemViewCacheSize(30)
        viewBinding.recyclerView.setDefaultAnimatorExt(false)

        viewBinding.refreshLayout.setOnRefreshListener { loadData() }
        // The receiver is tied to the view lifecycle. The recommend-update action always
        // refreshes, while any other record broadcast refreshes only when isChange is true.
        LJUserManage.registerBRWithChangeRecord(
            context, viewLifecycleOwner, { _, intent, isChange ->
                when (intent?.action) {
                    "lj_action_is_person_recommend_update" -> {
                        dispatchLazyRefresh()
                    }
                    else -> {
                        if (isChange) {
                            dispatchLazyRefresh()
                        }
                    }

                }
            },
            arrayListOf("lj_action_is_person_recommend_update")
        )
        viewModel
            .liveTabList
            .observe(this) {
                // Null lists are ignored. Each new list resets the selection to the first tab.
                if (it != null) {
                    updateTabs(it, 0)
                }
            }

        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a settled list is synced. The first idle after a tab-click scroll is
                // skipped and clears the flag, so the tab the user tapped stays selected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isTabClickScrolling) {
                        isTabClickScrolling = false
                        return
                    }
                    // With any other layout manager, the tabs are not synced to scrolling.
                    val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
                    if (layoutManager != null) {
                        val findFirstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()
                        // Marks the next selection as scroll-driven so onTabSelected only restyles
                        // the tab instead of scrolling the list again. If the tab is already
                        // selected, onTabReselected clears the flag instead.
                        // Tab index is taken to equal the adapter position of the first visible
                        // item; a position past the last tab gives null and nothing is selected.
                        viewBinding.tabLayout.getTabAt(findFirstVisibleItemPosition)?.let {
                            isTabSelectFromScroll = true
                            it.select()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Relabels or rebuilds the tabs and selects currentItem. For example, with 3 existing tabs and
     * 3 titles, only the texts change; with 4 titles, all tabs are removed and recreated.
     */
    fun updateTabs(mTabList: List<String>, currentItem: Int) {
        val mTabLayout = viewBinding.tabLayout
        (mTabLayout.getChildAt(0) as? LinearLayout)?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = R.drawable.service_shape_tab_divider.getDrawableForResExt()
            dividerPadding = (17f).dp2pxExt()
        }

        // Listeners are cleared first, so the select() calls below do not start a tab-click
        // scroll.
        mTabLayout.clearOnTabSelectedListeners()
        if (mTabLayout.tabCount == mTabList.size) {
            mTabList.forEachIndexed { index, s ->
                val tab1 = mTabLayout.getTabAt(index)
                tab1?.text = s
                tab1?.apply {
                    if (index == currentItem) {
                        select()
                    }
                }
            }
        } else {
            mTabLayout.removeAllTabs()
            mTabList.forEachIndexed { index, t1 ->
                val newTab = mTabLayout.newTab()
                newTab.text = t1
                mTabLayout.addTab(
                    ServiceTabManage.configTabItemStyle1(newTab),
                    index == currentItem
                )
            }
        }
        // Selection changed while no listener was attached, so onTabSelected never restyled
        // anything. Every tab is restyled here to match its current state.
        mTabList.forEachIndexed { index, _ ->
            mTabLayout.getTabAt(index)?.apply {
                ServiceTabManage.configTabItemStyle1(this)
            }
        }
        mTabLayout.addOnTabSelectedListenerExt(
            this,
            object : TabLayout.OnTabSelectedListener {
                // Also runs when the user taps the tab that is already selected; no scroll happens
                // in that case.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    isTabSelectFromScroll = false
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        ServiceTabManage.configTabItemStyle1(this)
                        // A scroll-driven selection only restyles the tab and clears the flag.
                        if (isTabSelectFromScroll) {
                            isTabSelectFromScroll = false
                        } else {
                            // The flag is set before scrolling so the idle callback skips the
                            // sync. Collapsing the app bar gives the list room to bring the target
                            // item to the top. The tab index is used directly as the adapter
                            // position, so tab 2 scrolls to item 2.
                            isTabClickScrolling = true
                            viewBinding.appBarLayout.setExpanded(false)
                            scrollPosition(position)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        ServiceTabManage.configTabItemStyle1(this)
                    }
                }
            })
    }

    /**
     * If the RecyclerView has no layout manager, no scroll starts.
     */
    private fun scrollPosition(position: Int) {
        val layoutManager = viewBinding.recyclerView.layoutManager
        layoutManager?.apply {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
