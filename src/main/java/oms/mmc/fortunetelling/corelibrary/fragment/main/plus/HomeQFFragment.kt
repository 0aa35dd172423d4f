/*
 * Builds a pull-to-refresh home page whose list content comes from HomeQFRecommendVM through two
 * multi-type adapters, with a TabLayout kept in step with a RecyclerView. A pull, the lazy-show
 * hook or page-ready calls the refresh layout, whose listener runs refreshData on the view model.
 * Broadcasts and shield-status changes ask the base class for a lazy refresh or refresh part of
 * the data. Tab titles arrive through liveTabList and rebuild the tabs. Two shared flags,
 * isTabScrollSync and isAppBarAutoCollapsing, stop a tab selection and the list scroll it causes
 * from setting each other off in a loop.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.IntentFilter
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConfig
import app.databinding5.FragmentHomeQfBinding2 as FragmentHomeQfBinding
import app.multitype.ItemAdapter
import app.databinding3.BindingIds as ItemKeys
import com.google.android.material.tabs.TabLayout
import oms.mmc.centerservice.bean.MoreUtilDes
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.util.StartSnapScroller
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setDefaultAnimatorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.HomeDateBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeAlmanacBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeConstellationBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeGarraTixBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCalraVioBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCommentBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeResRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeElreVanBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQFAskBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQFHotRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQfResBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeQuestionRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HoroscopeMineBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HoroscopeUtilBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.RecommendMessageBinder
import oms.mmc.fortunetelling.corelibrary.vm.HomeQFRecommendVM

class HomeQFFragment : BaseSuperFastFragment<FragmentHomeQfBinding>() {
    /**
     * Lazy because requireContext throws before the fragment is attached, so the scroller cannot
     * be built when the field is initialised; one instance is then reused for every tab-driven
     * scroll.
     */
    private val smoothScrollerLazy = lazy {
        StartSnapScroller(requireContext())
    }
    private val mLinearSmoothTopScroller: StartSnapScroller
        get() = smoothScrollerLazy.value

    private val recommendViewModelLazy = viewModels<HomeQFRecommendVM>()
    val viewModel: HomeQFRecommendVM
        get() = recommendViewModelLazy.value

    //是否因为recyclerView滚动导致的tab选中
    private var isTabScrollSync = false

    //判断是否因为tabLayout选中导致的AppbarLayout自动收起和列表滚动
    private var isAppBarAutoCollapsing = false

    /**
     * setActivity runs before the adapters are built. Each register call maps an item class to the
     * binder that draws it. rAdapter is bound under the key mAdapter and topAdapter under
     * rAdapter, so the layout reads them by those keys.
     */
    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)

        var rAdapter = ItemAdapter()
        rAdapter.register(HomeQFHotRecommendBinder.HomeQFHotRecommendItem::class.java,HomeQFHotRecommendBinder())
        rAdapter.register(HomeQFAskBinder.AskItem::class.java,HomeQFAskBinder())
        rAdapter.register(HomeHoroscopeResRecommendBinder.Item::class.java,HomeHoroscopeResRecommendBinder())//为你推荐
        rAdapter.register(HomeHoroscopeFortuneBinder.Item::class.java,HomeHoroscopeFortuneBinder())
        // The binder's first and third callback arguments are ignored; a null item passes null for
        // both the tracked title and the action to open.
        rAdapter.register(HoroscopeUtilBinder.HoroscopeUtilItem::class.java,HoroscopeUtilBinder{_,itemValue: MoreUtilDes?, _ ->
            EventTracker.clickEventForHomeMyTool(itemValue?.title)
            SuperIntentManage.openToAction(activity, itemValue?.action)
        })
        rAdapter.register(HomeHoroscopeElreVanBinder.Item::class.java,HomeHoroscopeElreVanBinder())//紫薇入口
        rAdapter.register(HomeHoroscopeConstellationBinder.Item::class.java,HomeHoroscopeConstellationBinder())//星座运势入口
        rAdapter.register(HomeHoroscopeAlmanacBinder.Item::class.java,HomeHoroscopeAlmanacBinder())
        rAdapter.register(HomeHoroscopeQiFuTaiBinder.Item::class.java,HomeHoroscopeQiFuTaiBinder{
            EventTracker.clickEventForHomeQFT()
            EventTagUtils.onEvent(
                "首页_祈福台入口：v1024_fortunetelling_analyse_qft"
            )
            // 进入祈福台
            SuperIntentManage.openModule(activity, ActionConstants.ACTION_QIFUTAI, "")
        })//祈福台入口
        rAdapter.register(HomeHoroscopeGarraTixBinder.Item::class.java,HomeHoroscopeGarraTixBinder())//灵签入口
        rAdapter.register(HomeHoroscopeNiceCalraVioBinder.Item::class.java,HomeHoroscopeNiceCalraVioBinder())//好评测算入口
        rAdapter.register(HomeHoroscopeNiceCommentBinder.Item::class.java,HomeHoroscopeNiceCommentBinder())//网友好评入口
        rAdapter.register(RecommendMessageBinder.RecommendMessageItem::class.java,RecommendMessageBinder())
        rAdapter.register(HoroscopeMineBinder.HoroscopeMineItem::class.java,HoroscopeMineBinder())
        rAdapter.register(HomeQuestionRecommendBinder.HomeQuestionItem::class.java,HomeQuestionRecommendBinder())

        var topAdapter = ItemAdapter()
        // Tapping the date item asks the host to show tab 0; if the host is not a
        // SuperMainActivity, the safe cast yields null and nothing opens.
        topAdapter.register(HomeDateBinder.Item::class.java,HomeDateBinder{
            EventTracker.clickEventForHomeRecord("今日情况")
            ((activity as? SuperMainActivity)?.showQFFortuneTab(0))
        })
        topAdapter.register(HomeQfResBinder.HomeQfResItem::class.java,HomeQfResBinder())

        return ItemConfig(viewModel)
            .addBindingParam(ItemKeys.mAdapter, rAdapter)
            .addBindingParam(ItemKeys.rAdapter, topAdapter)
    }

    override fun dealLazyShowRefreshData() {
        // Starts the refresh layout's automatic refresh; its refresh listener, set in initView,
        // then calls refreshData.
        viewBinding.refreshLayout.autoRefresh(200)
    }

    override fun onPageReady() {
        viewBinding.refreshLayout.autoRefresh(200)
    }

    override fun initView() {
        viewBinding.refreshLayout.setEnableRefresh(true)
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // Keeps up to 30 off-screen item views ready to rebind, so scrolling back through the
        // mixed item types does not re-inflate them.
        viewBinding.recyclerView.setItemViewCacheSize(30)
        viewBinding.recyclerView.setDefaultAnimatorExt(false)
        viewBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        // The listener is keyed by this class's name and passed this fragment, so a shield-status
        // change triggers the base class's lazy refresh.
        SuperShieldManage.addShieldQiFuStatusListener(HomeQFFragment::class.java.name,object : ShieldQiFuStatusListener{
            override fun shieldQiFuStatusChange(isShield: Boolean) {
                dispatchLazyRefresh()
            }
        },this)
        // The receiver is registered against this fragment as lifecycle owner. The pay and change
        // actions reload the whole page; the other two actions refresh only their own section of
        // data.
        SuperIntentManage.registerBRForLifecycleOwner(
            activity,
            this,
            IntentFilter().apply {
                addAction("oms.mmc.fortunetelling.baselibrary.pingjiao")
                addAction("dramevex_gongdexian_broadcast")
                addAction("lj_action_bz_elrevan_record_change")
                addAction("lj_action_bz_elrevan_record_pay")
            }) { context, intent ->
            when(intent?.action){
                "lj_action_bz_elrevan_record_pay" -> {//购买
                    dispatchLazyRefresh()
                }
                "lj_action_bz_elrevan_record_change" ->{//更换
                    dispatchLazyRefresh()
                }
                "oms.mmc.fortunetelling.baselibrary.pingjiao" ->{//好评
                    viewModel.refreshHaoPingData()
                }
                "dramevex_gongdexian_broadcast" -> {//功德线变更
                    viewModel.refreshQFData()
                }
            }
        }

        // 订阅tab数据
        viewModel.liveTabList.observe(this) {
            // A null tab list is ignored; any other list rebuilds the tabs with the first tab
            // selected.
            if (it == null) {
                return@observe
            }
            setupTabs(it,0)
        }

        //RecyclerView滚动监听,配合tab动态滚动
        viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when(newState){
                    // 空闲状态
                    RecyclerView.SCROLL_STATE_IDLE ->{
                        // An idle state that ends a tab-driven scroll only clears the flag, so the
                        // tab the user chose is not replaced by whichever item happens to be first
                        // on screen.
                        if(isAppBarAutoCollapsing){
                            isAppBarAutoCollapsing = false
                            return
                        }
                        recyclerView.layoutManager?.let { layoutManager ->
                            if (layoutManager is LinearLayoutManager){
                                // Tab index matches adapter position. With 5 tabs, first visible
                                // position 2 sets isTabScrollSync and selects tab 2. The selection
                                // listener sees the flag, clears it and does not scroll. Position
                                // 7 or -1 leaves the flag false and getTabAt returns null, so
                                // nothing is selected.
                                val curPosition =layoutManager.findFirstVisibleItemPosition()
                                isTabScrollSync = curPosition in 0 until viewBinding.tabLayout.tabCount
                                val curTab = viewBinding.tabLayout.getTabAt(curPosition)
                                curTab?.select()
                            }
                        }
                    }
                }
            }

            // Only calls super; syncing happens only when scrolling comes to rest.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * 设置tab
     */
    private fun setupTabs(dataList: MutableList<String>, curSelectedTab: Int) {
        // 设置tab之间的分隔线
        val tabs = viewBinding.tabLayout
        val tabCount = dataList.size
        (tabs.getChildAt(0) as? LinearLayout)?.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable =
                getDrawableForResExt(R.drawable.service_shape_tab_divider)
            dividerPadding = dp2pxExt(17f)
        }
        // Cleared first so repeated calls from the LiveData observer do not stack one more
        // selection listener each time.
        tabs.clearOnTabSelectedListeners()
        // With an unchanged count the existing tabs are renamed in place. Otherwise every tab is
        // rebuilt and added with its selected state set as it is added.
        if(tabs.tabCount == tabCount){
            dataList.forEachIndexed { index, item ->
                tabs.getTabAt(index)?.apply {
                    text = item
                    if(index == curSelectedTab) select()
                }
            }
        }else{
            tabs.removeAllTabs()
            dataList.forEachIndexed { index, item ->
                val tab = tabs.newTab().setText(item)
                tabs.addTab(ServiceTabManage.configTabItemStyle1(tab), index == curSelectedTab)
            }
        }
        // 重新应用每个tab的样式
        for (i in 0 until tabCount) {
            val p = tabs.getTabAt(i)
            p?.apply {
                ServiceTabManage.configTabItemStyle1(this)
            }
        }
        // 选中tab时切换样式并滚动到对应位置
        tabs.addOnTabSelectedListenerExt(this,object : TabLayout.OnTabSelectedListener{
            // Style is applied first so the look follows the selection even when the scroll is
            // skipped. A selection caused by list scrolling only consumes isTabScrollSync. A user
            // tap collapses the app bar and scrolls the list; the flag makes the next idle state
            // skip its tab sync.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    ServiceTabManage.configTabItemStyle1(this)
                    if(isTabScrollSync){
                        isTabScrollSync = false
                        return
                    }
                    isAppBarAutoCollapsing =true
                    viewBinding.appBarLayout.setExpanded(false)
                    scrollPosition(position)
                }
            }

            // Restyles the tab that lost selection so only the selected tab keeps the selected
            // look.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    ServiceTabManage.configTabItemStyle1(this)
                }
            }

            // Selecting an already-selected tab from the scroll sync lands here rather than in
            // onTabSelected, so the flag must be cleared here or the next real tap would be
            // swallowed.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                isTabScrollSync = false
            }
        })
    }
    /**
     * loading defaults to false, so pull and auto refreshes show no extra loading view; the view
     * model's completion callback ends the refresh animation and hides loading either way.
     */
    private fun refreshData(loading: Boolean = false) {
        if (loading) {
            showLoading()
        }

        viewModel.refreshData {
            viewBinding.refreshLayout.finishRefresh()
            hideLoading()
        }
    }

    /**
     * The shared scroller gets a new target before each start; with no layout manager nothing
     * scrolls.
     */
    private fun scrollPosition(position: Int){
        viewBinding.recyclerView.layoutManager?.apply {
            mLinearSmoothTopScroller.targetPosition = position
            startSmoothScroll(mLinearSmoothTopScroller)
        }
    }

    override fun setupViewBinding(): FragmentHomeQfBinding {
        return FragmentHomeQfBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when the view is not bound. It expands the app bar with animation and scrolls
     * to item 0; isAppBarAutoCollapsing stays unset, so when the list comes to rest the tab is
     * synced to the first visible item.
     */
    fun scrollToHead() {
        if (!isViewBound()) return
        viewBinding.appBarLayout.setExpanded(true, true)
        scrollPosition(0)
    }
}
