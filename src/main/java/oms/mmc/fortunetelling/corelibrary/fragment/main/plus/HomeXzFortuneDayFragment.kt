/*
 * Shows a scrollable horoscope list for one day, with a row of date tabs above it. The view model
 * holds the date list, the selected index `curDatePosition`, the VIP data and the request itself.
 * Selecting a tab stores its index and calls `dispatchLazyRefresh`, as do retry, a VIP change and
 * `onPageReady`. `dealLazyShowRefreshData` then runs `refreshData`, which moves the load view from
 * loading to content or error. Tabs are rebuilt each time `liveDateList` emits, and the tab at
 * `curDatePosition` is added as the selected one.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConfig
import com.google.android.material.tabs.TabLayout
import app.databinding5.FragmentHomeXzFortuneDayBinding
import binding2.BR
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.widget.binder.ServiceImgBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.addOnTabSelectedListenerExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDayFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeDaySimpleFortuneBinder
import oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneDayVM

class HomeXzFortuneDayFragment :
    BaseSuperFastFragment<FragmentHomeXzFortuneDayBinding>() {

    /**
     * The `viewModels()` delegate is scoped to this fragment, so the view model survives
     * configuration changes; it is read through the `viewModel` getter below.
     */
    private val viewModelDelegate: Lazy<HomeXzFortuneDayVM> =
        viewModels<HomeXzFortuneDayVM>()

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Loading is shown before the request starts; the callback then replaces it with the
        // content, or with `msg` when the request fails.
        viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData { isSuccess, msg ->
            if (isSuccess) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                viewBinding.vBaseLoadView.showError(msg)
            }
        }
    }


    override fun createPageConfig(): ItemConfig {
        //创建数据配置
        viewModel.activity = activity
        // Each `register` call pairs an item class with the binder that draws rows of that class.
        val multiTypeDao = ItemAdapter().apply {
            register(
                HomeDaySimpleFortuneBinder.HomeDaySimpleFortuneItem::class.java,
                HomeDaySimpleFortuneBinder()
            )
            register(
                HomeDayFortuneBinder.HomeDayFortuneItem::class.java,
                HomeDayFortuneBinder()
            )
            register(
                ServiceImgBinder.Item::class.java,
                ServiceImgBinder { position, item: ServiceImgBinder.Item ->
                    EventTracker.clickValueCardYunshi()
                    // The click ignores `position` and `item`. The action comes from the current
                    // `liveVipData` value, so nothing opens while that value or its `actiondata`
                    // is null.
                    val vipBean = viewModel.liveVipData.value
                    if (vipBean != null) {
                        vipBean.actiondata?.let { itemData ->
                            SuperIntentManage.openPushAction(
                                activity,
                                itemData.action,
                                itemData.actioncontent
                            )
                        }
                    }
                }
            )
        }

        // The layout receives the adapter through the `BR.mAdapter` binding variable.
        return ItemConfig(viewModel).addBindingParam(BR.mAdapter, multiTypeDao)
    }

    val viewModel: HomeXzFortuneDayVM
        get() = viewModelDelegate.value

    override fun initView() {
        // The error click and the retry click take the same path, a new lazy refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
        LJUserManage.registerBRWithChangeRecord(
            context,
            viewLifecycleOwner,
            { _, _, changed ->
                viewBinding.vMultipleUserViewBottom.upVipItem(8)
                // The bottom user view is updated on every VIP status broadcast, but data is
                // reloaded only when `changed` is true.
                if (changed) {
                    dispatchLazyRefresh()
                }
            },
            arrayListOf("lj_action_vip_status_change"),
        )
        (viewBinding.tabLayout.getChildAt(0) as? ViewGroup)?.apply {
            (this as? LinearLayout)?.let {
                // The safe casts skip this styling unless the tab strip's first child is a
                // `LinearLayout`. Dividers go only between tabs, with 17dp padding.
                it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                it.dividerDrawable = getDrawableForResExt(R.drawable.service_shape_tab_divider)
                it.dividerPadding = dp2pxExt(17f)
            }
        }
        //日期选择部分
        viewBinding.tabLayout.addOnTabSelectedListenerExt(
            this,
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                // The tab is restyled, and its position becomes the new selected date index, which
                // triggers a reload.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { selected ->
                        ServiceTabManage.configTabItemStyle3(selected)
                        selectDate(selected.position)
                    }
                }

                // Unselected tabs are also restyled, so the old and new tabs both reflect their
                // state.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { unselected ->
                        ServiceTabManage.configTabItemStyle3(unselected)
                    }
                }
            },
        )
        // Every emission clears the old tabs and adds one per date string. For a 7-date list with
        // `curDatePosition` 2, the third tab is added as selected.
        viewModel.liveDateList.observe(this) { list ->
            viewBinding.tabLayout.removeAllTabs()
            list.forEachIndexed { i, it ->
                viewBinding.tabLayout.run {
                    // Adding a tab with the selected flag set can fire `onTabSelected`, and that
                    // leads back to `selectDate`.
                    addTab(
                        ServiceTabManage.configTabItemStyle3(
                            newTab().setText(
                                SuperDateManage.strDateToWeekAndTodayStr(
                                    it,
                                    SuperDateManage.DATE_FORMAT_TYPE_4
                                )
                            )
                        ),
                        i == viewModel.curDatePosition
                    )
                }
            }
        }
        viewBinding.vRvXzDay.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The bottom guide is visible only while the list is idle; any drag or fling hides it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //滚动状态改变

                viewModel.liveIsShowBottomGuide.value = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        viewBinding.vMultipleUserViewBottom.refreshData(18)
    }

    override fun setupViewBinding(): FragmentHomeXzFortuneDayBinding {
        return FragmentHomeXzFortuneDayBinding.inflate(layoutInflater)
    }

    override fun dealLazyShowRefreshData() {
        refreshData()
    }

    /**
     * 选择对应位置的日期
     */
    fun selectDate(position: Int) {
        // The position matches the index in `liveDateList`, because tabs are added in list order.
        viewModel.curDatePosition = position

        dispatchLazyRefresh()
    }

    /**
     * The first data load starts once the page is ready.
     */
    override fun onPageReady() {
        dispatchLazyRefresh()
    }
}
