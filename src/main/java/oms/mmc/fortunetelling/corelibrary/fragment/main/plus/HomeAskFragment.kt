/*
 * Builds the ask tab of the home screen as one multi-type list and keeps it refreshed. A single
 * adapter registers four item binders; their click callbacks either open other screens, log
 * tracking events or ask the shared view model to page in more data. The adapter is handed to the
 * page config with the view model, which owns the list data. Page readiness, pull-to-refresh, the
 * error and retry buttons and login broadcasts all call dispatchLazyRefresh.
 * dealLazyShowRefreshData requests the data and reports the result to the refresh layout and the
 * load view.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.IntentFilter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemConfig
import app.databinding5.AbstractHomeAskBinding
import app.multitype.ItemAdapter
import app.databinding3.BindingIds as MultiTypeKeys
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.safeNoNullExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask.HomeAskDynamicBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.ask.HomeAskTopBinder
import oms.mmc.fortunetelling.corelibrary.vm.HomeAskVM
import oms.mmc.lib_im.activity.UserTeacherListActivity
import oms.mmc.liba_power.ask.adapter.HomeAskRecommendBinder
import oms.mmc.liba_power.ask.adapter.HomeRecommendCourseBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 首页-问
 */
class HomeAskFragment : BaseSuperFastFragment<AbstractHomeAskBinding>() {


    /**
     * The view model is scoped to this fragment and created on first access, so the adapter
     * callbacks, scroll listener and refresh code all share one instance.
     */
    private val viewModel by viewModels<HomeAskVM>()

    override fun createPageConfig(): ItemConfig {
        // The host activity is handed over before any binder is built; it is nullable when the
        // fragment is not attached.
        viewModel.setActivity(activity)
        val mAdapter = ItemAdapter()
        //顶部区域
        mAdapter.register(HomeAskTopBinder.Item::class.java, HomeAskTopBinder({
            // The first callback is the navigation-bar icon and is tracked under a fixed label;
            // the second tracks the tapped item's own title, and both title and action may be
            // null.
            EventTracker.clickEventForConjectureIcon("导航栏")
            SuperIntentManage.openToAction(context, it.action)
        }, {
            EventTracker.clickEventForConjectureIcon(it?.title)
            SuperIntentManage.openToAction(context, it?.action)
        }, { holder, data ->
            safeNoNullExt(holder, data) { b1, b2 ->
                EventTracker.clickEventForConjectureQuestion()
                // The question path passes "2" with the tapped item's id, unlike the ask button in
                // initView, which passes nulls.
                ARouteServices.aRouteServiceForPower?.goToAskMainUI(context, "2", b2.id)
            }
        }))

        //推荐区域
        mAdapter.register(
            HomeAskRecommendBinder.HomeAskRecommendItem::class.java,
            HomeAskRecommendBinder(
                OnlineDataManager.getBooleanValue(
                    "lj_user_im_is_show_teacher_status_in_card",
                    false
                )
            ) { type, item ->
                EventTracker.clickAskTeacherBtn()
                // Type 2 opens a chat and type 1 opens the ask-teacher page, and each sends a
                // logged-out user to login instead. Type 3 opens the teacher list and type 4 pages
                // in more teachers. Any other value only records the click event. For example,
                // type 1 with a logged-in user passes item?.user_id, which may be null.
                when (type) {
                    2 -> {
                        if (LoginManage.isLogin()) ARouteServices.aRouteServiceForIM?.goToUserChat(
                            context,
                            item?.user_id,
                            1
                        )
                        else SuperIntentManage.goToLogin(context)
                    }

                    1 -> {
                        if (LoginManage.isLogin()) ARouteServices.aRouteServiceForPower?.goToAskTeacherUI(
                            context,
                            item?.user_id
                        )
                        else SuperIntentManage.goToLogin(context)
                    }

                    3 -> {
                        UserTeacherListActivity.startUI(context, null)
                    }

                    4 -> {
                        viewModel.loadMoreRecommendTeacherData()
                    }
                }
            }
        )

        // The course binder takes no callbacks, so its rows react to no clicks set up here.
        mAdapter.register(
            HomeRecommendCourseBinder.HomeRecommendCourseItem::class.java,
            HomeRecommendCourseBinder()
        )


        //下方动态问题列表
        mAdapter.register(
            HomeAskDynamicBinder.Item::class.java,
            HomeAskDynamicBinder { type, item ->
                if (type == 2) viewModel.loadMoreDynamicData()
                else {
                    // Type 2 pages in more dynamic questions. Any other type opens the detail
                    // screen, but only when the item is non-null.
                    if (item == null) return@HomeAskDynamicBinder
                    EventTracker.clickEventForConjectureDetail()
                    ARouteServices.aRouteServiceForPower?.goAskAiDetailActivity(
                        context,
                        item.id
                    )
                }
            }
        )

        // The adapter is stored under the mAdapter binding key so the layout's data binding can
        // attach it to the list.
        return ItemConfig(viewModel).addBindingParam(MultiTypeKeys.mAdapter, mAdapter)
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun dealLazyShowRefreshData() {
        // The full-page loading view is skipped while a pull-to-refresh is running, so two loading
        // indicators never show at once.
        if (!viewBinding.vSRLRefresh.isRefreshing) viewBinding.vBaseLoadView.showLoading()
        viewModel.requestData { type, refreshStatus, errorMsg ->
            RefreshStateHelper.dealRefreshStatus(
                viewBinding.vSRLRefresh,
                refreshStatus
            )
            // The same callback closes the pull-refresh state and picks the load-view state, using
            // errorMsg for the error text.
            viewBinding.vBaseLoadView.showType(type, errorMsg)
        }
    }

    override fun setupViewBinding(): AbstractHomeAskBinding {
        return AbstractHomeAskBinding.inflate(layoutInflater)
    }


    override fun initView() {
        viewModel.initMessage()
        viewBinding.vSRLRefresh.setEnableRefresh(true)
        viewBinding.vSRLRefresh.setEnableLoadMore(true)
        viewBinding.vSRLRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout2) {
                // Load-more at the bottom only pages recommended teachers; errorMsg is ignored
                // here, and only the refresh state is applied.
                viewModel.loadMoreRecommendTeacherData { refreshState, errorMsg ->
                    RefreshStateHelper.dealRefreshStatus(
                        viewBinding.vSRLRefresh,
                        refreshState
                    )
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout2) {
                dispatchLazyRefresh()
            }
        })
        // Both the error action and the retry action run a full refresh.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })

        doubleClickExt(viewBinding.vATvAsk) {
            ARouteServices.aRouteServiceForPower?.goToAskMainUI(context, null, null)
        }
        viewBinding.vRv.addOnScrollListener(object :RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Without a layout manager the position is null, and with an empty list it is
                // RecyclerView.NO_POSITION (-1). The value goes to the view model unchanged, so it
                // must handle both cases.
                val lm = recyclerView.layoutManager as LinearLayoutManager?
                val firstVisi = lm?.findFirstVisibleItemPosition()
                viewModel.checkOnShowFloatingBtn(firstVisi)
            }
        })


        /**
         * 登录状态变化接收广播
         */
        SuperIntentManage.registerBRForLifecycleOwner(
            context,
            this, IntentFilter().apply { addAction("mmc.talvavan.login.action") }
        ) { brContext, intent ->
            LoginManage.dealLoginBR(brContext, intent) { type ->
                when (type) {
                    // Login types 1 and 2 reload the page; every other type is ignored. The
                    // receiver is tied to this fragment as lifecycle owner.
                    1, 2 -> {
                        //去登陆或者已经登录 直接刷新页面
                        dispatchLazyRefresh()
                    }

                    else -> {}
                }
            }
        }
    }


}
