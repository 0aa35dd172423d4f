/*
 * Shows one teacher's detail page. It reads a teacher id from the launching intent, asks the view
 * model for that teacher's data, and renders the content through a multi-type list whose item
 * binders pass clicks (agreement, call, meal, pay) back to the view model. Each teacher data
 * update rebuilds the banner, title, tab strip and tag view. The tab strip and the content list
 * follow each other: picking a tab smooth-scrolls the list, and scrolling the list moves the tab
 * indicator. The shared tabScrolling flag keeps the list listener from moving the indicator while
 * a tab-driven scroll runs, and follow state changes come from both clicks and a broadcast.
 */
package oms.mmc.liba_power.ask.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import base.ImageBannerAdapter
import com.velviria.core.action.view.TagAdapter
import app.binding.ItemConfig
import app.databinding2.AskTeacherDetailBinding
import oms.mmc.liba_power.BR as BindingParams
import app.multitype.ItemAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.youth.banner.indicator.CircleIndicator
import com.lxj.xpopup.XPopup
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.adapter.AskTagBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherCallMealRecommendBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherEvaluateBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherImgBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherIntroBinder
import oms.mmc.liba_power.ask.adapter.AskTeacherPayBinder
import oms.mmc.liba_power.ask.vm.AskTeacherDetailVM
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

class AskTeacherDetailActivity : BaseLazyFragment<AskTeacherDetailBinding>() {
    companion object {
        /**
         * NEW_TASK lets a non-activity context start the page; a null context starts nothing, and
         * a null id leaves teacherId as "" when the page reads it in initView.
         */
        fun startUI(context: Context?, id: String?) {
            val intent = Intent(context, AskTeacherDetailActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("extra_key_id", id)
            }
            context?.startActivity(intent)
        }
    }

    /**
     * Must be assigned in initView before dealInitBindingReady sets up the click handlers that
     * pass it on; the binders in getBindConfig only read it inside click lambdas, so they see the
     * assigned value.
     */
    private lateinit var resultLauncher: StartActivityLauncher

    private val viewModel by viewModels<AskTeacherDetailVM>()

    //点击 tab 触发列表滚动时置为 true
    private var tabScrolling = false
    /**
     * Text of the tab whose content was judged most visible when a user scroll last settled; stays
     * empty until the first such idle state, and onDestroy fills it from the selected tab if still
     * empty.
     */
    private var currentTabName = ""

    private var teacherId = ""


    /**
     * The order matters: the launcher and teacherId are set before dealInitBindingReady wires
     * observers and listeners that read them.
     */
    override fun initView() {
        setStatusBarColorExt()

        //startactivitylauncher 注册当前activity
        resultLauncher = StartActivityLauncher(this)

        // Keeps the current empty value when the extra is absent.
        teacherId = intent.getStringExtra("extra_key_id") ?: teacherId

        dealInitBindingReady()
    }

    /**
     * Uses the same dispatchLazyRefresh entry point that the load view's error and retry handlers
     * call.
     */
    override fun onBindingReady() {
        dispatchLazyRefresh()
    }

    override fun onDestroy() {
        // The tabCount check keeps getTabAt inside the tab range; with no selected tab the
        // position is -1, getTabAt yields null and the name becomes "".
        if (currentTabName.isEmpty() && binding.tabLayout.tabCount > binding.tabLayout.selectedTabPosition) {
            //未记录时取当前选中 tab 的名称
            currentTabName =
                binding.tabLayout.getTabAt(binding.tabLayout.selectedTabPosition)?.text?.toString()
                    ?: ""
        }
        super.onDestroy()
    }

    /**
     * Passes the activity to the view model first, then maps each item class to its binder; the
     * returned config binds the view model and this adapter under the rAdapter binding parameter.
     */
    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val itemAdapter = ItemAdapter().apply {
            register(AskTeacherEvaluateBinder.AskTeacherEvaluateItem::class.java, AskTeacherEvaluateBinder())
            register(AskTeacherImgBinder.AskTeacherImgItem::class.java, AskTeacherImgBinder())
            register(AskTagBinder.AskTagItem::class.java, AskTagBinder())
            register(AskTeacherIntroBinder.IntroItem::class.java, AskTeacherIntroBinder {
                viewModel.showAgreementDialog()
            })
            // The first lambda starts a call; the second receives the clicked item and hands it to
            // the view model with the result launcher.
            register(AskTeacherCallMealRecommendBinder.CallMealItem::class.java, AskTeacherCallMealRecommendBinder({
                viewModel.toCall()
            }) {
                viewModel.onCallMealClick(it, resultLauncher)
            })
            // Payment runs only inside checkCanPay's callback, so dealAskPay is skipped whenever
            // that check does not call back.
            register(AskTeacherPayBinder.AskTeacherPayItem::class.java, AskTeacherPayBinder { type, bean ->
                viewModel.checkCanPay {
                    viewModel.dealAskPay(type, resultLauncher, bean)
                }
            })
            register(AskTeacherImgBinder.AskTeacherImgItem::class.java, AskTeacherImgBinder())
        }
        return ItemConfig(viewModel).addBindingParam(BindingParams.rAdapter, itemAdapter)
    }

    /**
     * Shows the placeholder title bar and loading state; in the callback, load-more follows
     * hasNext whether or not the request succeeded, and on failure the placeholder title stays
     * visible beside the error message.
     */
    override fun dealLazyShowRefreshData() {
        binding.loadTopTitleView.visibleExt()
        binding.loadView.showLoading()
        viewModel.requestTeacherData(teacherId) { success, errorMsg, hasNext ->
            binding.refreshLayout.setEnableLoadMore(hasNext)
            if (success) {
                binding.loadTopTitleView.goneExt()
                binding.loadView.showContent()
            } else {
                binding.loadView.showError(errorMsg)
            }
        }
    }

    /**
     * Pull-to-refresh stays off for the page's lifetime; load-more starts off and is turned on
     * only by a response reporting hasNext.
     */
    private fun dealInitBindingReady() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)

        viewModel.liveTeacherData.observe(this) {
            // Null emissions are ignored, so the previous content stays on screen.
            it ?: return@observe
            binding.topTitleView.setTitle(it.nickname ?: "", true)
            // The banner loops every 3000 ms with a 200 ms page animation.
            binding.bannerLayout.setAdapter(ImageBannerAdapter(it.background_image))
                .setLoopTime(3000)
                .setScrollTime(200)
                .setIndicator(CircleIndicator(binding.bannerLayout.context))

            // Tabs are removed before re-adding so repeated emissions do not duplicate them; the
            // scroll listeners below use a list position directly as a tab index, relying on tab i
            // matching list item i.
            viewModel.parseData(it) { titles, adapterItems, authTitles ->
                binding.tabLayout.removeAllTabs()
                titles.forEach { title ->
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title))
                }
                binding.teacherTagView.setAdapter(
                    TagAdapter(
                        authTitles,
                        null,
                        Color.parseColor("#1AE6B476"),
                        Color.parseColor("#C89350"),
                        12,
                    )
                )
            }

            // Each data update expands the app bar again with animation.
            binding.appBarLayout.setExpanded(true, true)
        }

        //topBar click
        binding.topTitleView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                //close page
                finish()
            }

            // The menu opens only once teacher data is loaded; choosing its single entry opens the
            // tip-off dialog with the "chat" type and teacherId passed as both ids.
            override fun onClickEndOnePosition() {
                viewModel.liveTeacherData.value ?: return
                XPopup.Builder(this@AskTeacherDetailActivity)
                    .asBottomList(
                        null,
                        arrayOf(getStringForResExt(R.string.service_yijianfankui))
                    ) { position, text ->
                        //举报
                        ARouteServices.getARouteServiceForIM()?.showTipOffDialog(
                            this@AskTeacherDetailActivity,
                            "chat",
                            this@AskTeacherDetailActivity.teacherId,
                            this@AskTeacherDetailActivity.teacherId
                        )
                    }
                    .showNow()
            }
        })

        binding.chatBtn.doubleClickExt {
            //打开与老师的会话
            ARouteServices.getARouteServiceForIM()?.goToUserChat(this@AskTeacherDetailActivity,this@AskTeacherDetailActivity.teacherId)
        }

        binding.payItemBtn.doubleClickExt {
            // The mode is chosen by comparing the bottom button's current text with a string
            // resource: on a match the consult-item pay dialog opens, otherwise a chat opens with
            // the extra argument 1.
            if (viewModel.liveBottomPayStr.value == getStringForResExt(R.string.service_chakanzixunxiangmu)) {
                //查看咨询项目
                viewModel.showPayDialog(resultLauncher)
            } else {
                //打开会话
                ARouteServices.getARouteServiceForIM()?.goToUserChat(
                    this@AskTeacherDetailActivity,
                    this@AskTeacherDetailActivity.teacherId,
                    1
                )
            }
        }


        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Collapses the app bar and raises tabScrolling before scrolling, so onScrolled
                // leaves the indicator alone until the next idle state clears the flag.
                binding.appBarLayout.setExpanded(false, true)
                tabScrolling = true
                tab?.position?.let {
                    // SNAP_TO_START lines the target item's top up with the list's top instead of
                    // scrolling the least distance needed.
                    val smoothScroller = object : LinearSmoothScroller(this@AskTeacherDetailActivity) {
                        override fun getVerticalSnapPreference(): Int {
                            return SNAP_TO_START
                        }
                    }
                    smoothScroller.targetPosition = it
                    binding.contentRecyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The bar turns opaque once the absolute offset passes a quarter of the app bar height;
        // e.g. height 800 gives a threshold of 200, so offset -250 shows the white bar, black back
        // icon and isTitleCare true, while -150 keeps it transparent.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (Math.abs(i) > appBarLayout.height / 4f) {
                //show
                binding.topTitleView.setStartIvRes(
                    getDrawableForResExt(R.drawable.lj_icon_back_black),
                    false
                )
                binding.topTitleView.setTitleAlpha(1f, false)
                binding.topTitleView.setTopViewBg(
                    getDrawableForResExt(R.color.white)
                )
                viewModel.isTitleCare.value = true
            } else {
                //hide
                binding.topTitleView.setStartIvRes(
                    getDrawableForResExt(R.drawable.service_icon_close_circle_white),
                    false
                )
                binding.topTitleView.setTitleAlpha(0f, false)
                binding.topTitleView.setTopViewBg(
                    getDrawableForResExt(R.color.transparent)
                )
                viewModel.isTitleCare.value = false
            }
        })

        binding.contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Skips updates while a tab-driven smooth scroll is moving the list.
                if (tabScrolling) return

                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // setScrollPosition moves the indicator and selected text without selecting
                    // the tab, so onTabSelected does not fire and start another scroll.
                    val findFirstVisibleItemPosition: Int =
                        layoutManager.findFirstVisibleItemPosition()
                    //set tab
                    binding.tabLayout.setScrollPosition(
                        findFirstVisibleItemPosition,
                        0f,
                        true,
                        true,
                    )
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        //滚动停止
                        if (tabScrolling) {
                            // The first idle state after a tab-driven scroll only clears the flag;
                            // currentTabName is not updated for that scroll.
                            tabScrolling = false
                        } else {
                            //根据可见条目更新当前 tab 名称
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is LinearLayoutManager) {
                                // Chooses one position from the visible range: one item uses it,
                                // two items use the taller view, three or more use the midpoint;
                                // an empty list gives -1 for both, which the range check rejects.
                                val findFirstVisibleItemPosition =
                                    layoutManager.findFirstVisibleItemPosition()
                                val findLastVisibleItemPosition =
                                    layoutManager.findLastVisibleItemPosition()
                                //get tab position
                                if (findLastVisibleItemPosition == findFirstVisibleItemPosition) {
                                    //只有一个元素展示
                                    if (findLastVisibleItemPosition >= 0 && binding.tabLayout.tabCount > findLastVisibleItemPosition) {
                                        binding.tabLayout.getTabAt(findLastVisibleItemPosition)
                                            ?.let {
                                                currentTabName = it.text.toString()
                                            }
                                    }
                                } else if (findLastVisibleItemPosition - findFirstVisibleItemPosition == 1) {
                                    //两个元素展示,取占比最大的一个
                                    val childAt1 =
                                        layoutManager.findViewByPosition(findLastVisibleItemPosition)
                                    // Compares full view heights, not visible portions, and ties
                                    // go to the later item; e.g. first 3 at 400 px and last 4 at
                                    // 600 px picks 4, and a missing last view also picks 4.
                                    val position = childAt1?.height?.let { height ->
                                        val childAt2 =
                                            layoutManager.findViewByPosition(findFirstVisibleItemPosition)
                                        if (height >= (childAt2?.height
                                                ?: 0)
                                        ) findLastVisibleItemPosition else findFirstVisibleItemPosition
                                    } ?: findLastVisibleItemPosition
                                    if (position >= 0 && binding.tabLayout.tabCount > position) {
                                        binding.tabLayout.getTabAt(position)?.let {
                                            currentTabName = it.text.toString()
                                        }
                                    }
                                } else {
                                    //三个及以上元素展示
                                    val position =
                                        (findLastVisibleItemPosition + findFirstVisibleItemPosition) / 2
                                    if (position >= 0 && binding.tabLayout.tabCount > position) {
                                        binding.tabLayout.getTabAt(position)?.let {
                                            currentTabName = it.text.toString()
                                        }
                                    }
                                }
                                "OnScroll:$currentTabName"
                            }
                        }
                    }

                    else -> {}
                }
            }
        })

        // Follows the teacher through the view model using teacherId.
        binding.followOneView.dealClickExt {
            viewModel.careTeacher(teacherId)
        }

        binding.followTwoView.dealClickExt {
            // callOnClick makes the second view run the first view's click handler, so both share
            // one follow action.
            binding.followOneView.callOnClick()
        }

        //接收关注数据变化的广播
        SuperIntentManage.registerBRForLifecycleOwner(
            this,
            this,
            IntentFilter().apply {
                addAction("lj_action_user_care_teacher")
            }) { context, intent ->
            when (intent?.action) {
                "lj_action_user_care_teacher" -> {
                    // Matches the broadcast's teacher id against the loaded data's user_id rather
                    // than teacherId; broadcasts for other teachers are ignored.
                    if (viewModel.liveTeacherData.value?.user_id == intent?.getStringExtra("extra_key_care_teacher_id")) {
                        //是此老师 发生变化
                        val isCare = intent?.getBooleanExtra(
                            "extra_key_is_care_teacher",
                            viewModel.liveIsCare.value ?: false
                        )
                        isCare ?: return@registerBRForLifecycleOwner
                        // Updates the loaded data object in place and then posts the new state to
                        // liveIsCare.
                        viewModel.liveTeacherData.value?.is_follow = isCare
                        viewModel.liveIsCare.value = isCare
                    }
                }
            }
        }

        // Load-more fetches further evaluations for the same teacherId.
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreEvaluate(it)
        }

        // Both the error and retry handlers rerun the full lazy refresh.
        binding.loadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })

    }


    /**
     * 加载更多评价
     */
    private fun onLoadMoreEvaluate(refreshLayout: RefreshLayout2) {
        // On failure the footer is set to the no-more-data state instead of plainly finishing, so
        // later pull-ups do not request again in that state.
        viewModel.loadMoreEvaluate(teacherId) { isSuccess ->
            if (isSuccess) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun setupViewBinding(): AskTeacherDetailBinding {
        // Inflates the page layout from the activity's layout inflater.
        return AskTeacherDetailBinding.inflate(layoutInflater)
    }
}
