/*
 * Shows a month-by-month fortune list, with one tab per month and a content list whose item
 * binders are set up in createPageConfig. The view model's liveDateList rebuilds the tabs and
 * pre-selects the tab at curDatePosition. Picking a tab stores its position and calls
 * dispatchLazyRefresh, which is also the entry point for the first load, retry clicks and login
 * changes. The actual load runs in refreshData, reached through dealLazyShowRefreshData. It puts
 * the load view in the loading state, then switches it to content or error depending on the result
 * of viewModel.requestData.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConfig
import app.databinding5.HomeXzFortuneMonthBinding
import app.multitype.ItemAdapter
import app.databinding3.BindingIds as MultiTypeConstants
import com.google.android.material.tabs.TabLayout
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
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeXzMonthFortuneBinder
import oms.mmc.fortunetelling.corelibrary.vm.HomeXzFortuneMonthVM

class HomeXzFortuneMonthFragment : BaseSuperFastFragment<HomeXzFortuneMonthBinding>() {

    /**
     * This view model is shared with the page config built in createPageConfig, and it holds the
     * selected month index, the month list and the VIP data used by the image card.
     */
    private val viewModel by viewModels<HomeXzFortuneMonthVM>()

    /**
     * This triggers the first load once the page is ready. Every later reload goes through the
     * same dispatchLazyRefresh call.
     */
    override fun onPageReady() {
       dispatchLazyRefresh()
    }

    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(
            { dispatchLazyRefresh() },
            { dispatchLazyRefresh() })

        // The bottom user view is refreshed on every broadcast received here, including the VIP
        // status change action. A full reload happens only when the callback reports that the
        // login state changed.
        LJUserManage.registerBRWithChangeRecord(context,viewLifecycleOwner,{ _, _, isLoginChange->
            viewBinding.vMultipleUserViewBottom.refreshData(18)
            if (isLoginChange){
                dispatchLazyRefresh()
            }
        },arrayListOf("lj_action_vip_status_change"))


        // The tab strip is the TabLayout's first child. If that child is not a LinearLayout, the
        // safe cast yields null and no dividers are drawn.
        val tabCusRoot = viewBinding.tabLayout.getChildAt(0) as? LinearLayout
        tabCusRoot?.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = getDrawableForResExt(oms.mmc.fortunetelling.corelibrary.R.drawable.service_shape_tab_divider)
            dividerPadding = dp2pxExt(17F)
        }
        // Selecting a tab restyles it and reloads data for its position. Unselecting only restyles
        // the tab. Reselecting does nothing, so tapping the current month does not reload.
        viewBinding.tabLayout.addOnTabSelectedListenerExt(this, object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    ServiceTabManage.configTabItemStyle3(this)
                    selectDatePosition(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { ServiceTabManage.configTabItemStyle3(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })


        //绑定数据
        viewModel.liveDateList.observe(this) {
            // All tabs are cleared first, so that a repeated emission of the month list replaces
            // the tabs instead of appending duplicates.
            viewBinding.tabLayout.removeAllTabs()
            // The !! throws if a null list is posted. Each date string is formatted into a month
            // label.
            it!!.forEachIndexed { index, createTime ->
                val tab = ServiceTabManage.configTabItemStyle3(viewBinding.tabLayout.newTab().setText(
                    SuperDateManage.strDateToMonthChinaStr(createTime, SuperDateManage.DATE_FORMAT_TYPE_16)
                ))
                // Only the tab whose index equals curDatePosition is added as selected. For
                // example, with three months and curDatePosition 1, the second tab is the selected
                // one.
                viewBinding.tabLayout.addTab(tab, index == viewModel.curDatePosition)
            }
        }


        viewBinding.vMultipleUserViewBottom.refreshData(18)

        // Scroll state 0 is RecyclerView's idle state. The bottom guide flag is therefore true
        // only when scrolling stops, and false while dragging or settling.
        viewBinding.vRvXzMonth.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                viewModel.liveIsShowBottomGuide.value = newState == 0
            }
        })
    }

    /**
     * 选中月份后重新加载
     */
    private fun selectDatePosition(datePosition: Int){
        // The position is stored before the reload is dispatched, so anything read during that
        // reload sees the newly chosen month.
        viewModel.curDatePosition  = datePosition
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        refreshData()
    }


    private fun refreshData(){
        // The loading state is shown before the request starts. The callback's isSuccess decides
        // between showing the content and showing the error with msg.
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
      // The activity is handed to the view model before the config is built.
      viewModel.activity = activity
      // The adapter is passed under the mAdapter binding key. It renders two item types: month
      // fortune items and image cards.
      return ItemConfig(viewModel).addBindingParam(MultiTypeConstants.mAdapter, ItemAdapter().apply {
            register(
                HomeXzMonthFortuneBinder.MonthFortuneItem::class.java,
                HomeXzMonthFortuneBinder()
            )

            register(
                ServiceImgBinder.Item::class.java,
                ServiceImgBinder { _, item ->
                    EventTracker.clickValueCardYunshi()
                    // A click always fires the tracking event. If liveVipData has no value or no
                    // actiondata, nothing is opened.
                    val userVip = viewModel.liveVipData.value

                    userVip?.actiondata?.let {
                        SuperIntentManage.openPushAction(activity,it.action,it.actioncontent)
                    }
                }
            )
        })
    }

    override fun setupViewBinding(): HomeXzFortuneMonthBinding {
        return HomeXzFortuneMonthBinding.inflate(layoutInflater)
    }
}
