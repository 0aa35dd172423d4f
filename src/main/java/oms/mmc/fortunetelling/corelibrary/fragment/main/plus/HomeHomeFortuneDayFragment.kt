/*
 * Shows a daily fortune page, for today or for the next day, as a pull-to-refresh list whose items
 * come from a presenter, which pushes them back through updateAdapterList, updateAdapterItem and
 * finishRefresh. initListener registers one binder per item type on a shared MultiTypeAdapter, and
 * each click handler logs analytics events and then opens a module, activity or URL.
 * Pull-to-refresh, two broadcasts, the shield status listener and the first lazy load all go
 * through refreshSection. It runs a section at once only while the fragment is resumed, and
 * otherwise stores it in a map that onResume replays. Section 1 is the full reload, section 2
 * rebuilds the item list and section 3 requests the QiFuTai data.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.velviria.garratix.activity.GarraTixListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ConstellationUtils
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.DayDreamAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.FortuneDayTimeAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayLuckyBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayPowerBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQianBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayQuestionBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayReportBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayWishBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import oms.mmc.fortunetelling.corelibrary.mvp.presenter.HomeFortuneDayPresenter
import app.ui.binder.SpacerBinder
import app.listview.RefreshListPage
import decoration.SpacingDecoration as BorderSpaceDecoration

class HomeHomeFortuneDayFragment : BaseSuperFragment(), RefreshListPage {

    /**
     * Read from the arguments in initView, then passed to refreshRecordModel and appended to the
     * shield listener key, so one fragment per flag value gets its own listener entry.
     */
    private var isTomorrow = false
    /**
     * Maps a section number (1, 2 or 3) to whether it still needs a refresh on the next resume; a
     * true value is set only while not resumed, and it is reset to false when the section runs.
     */
    private var pendingRefreshes = mutableMapOf<Int, Boolean>()
    /**
     * The presenter and adapter are created lazily on first use; getPresenters hands this same
     * presenter instance to the base fragment.
     */
    private val presenterLazy = lazy {
        HomeFortuneDayPresenter()
    }
    private val presenter by presenterLazy

    /**
     * One adapter instance holds both the binder registrations from initListener and the items set
     * in updateAdapterList.
     */
    private val adapterLazy = lazy {
        MultiTypeAdapter()
    }
    private val adapter by adapterLazy

    override fun getLayoutId(): Int = R.layout.lj_fragment_fortune_day

    override fun getPresenters(): List<Any> = arrayListOf(presenter)

    override fun initData() {
    }

    /**
     * The receiver is tied to this fragment as lifecycle owner; the first action refreshes section
     * 3 with the loading indicator (the default), and the second does a full section 1 reload
     * without it.
     */
    private fun registerBroadcastReceiver() {
        SuperIntentManage.registerBRForLifecycleOwner(
            activity,
            this,
            IntentFilter().apply {
                addAction("dramevex_gongdexian_broadcast")
                addAction("lj_action_bz_elrevan_record_change_all")
            }
        ) { _, intent ->
            when (intent?.action) {
                "dramevex_gongdexian_broadcast" -> {
                    this.refreshSection(3)
                }
                "lj_action_bz_elrevan_record_change_all" -> {
                    this.refreshSection(1, false)
                }
            }
        }
    }

    override fun initListener() {
        // A pull gesture runs a full reload without the loading dialog; the pull spinner itself is
        // closed later through finishRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeFortuneDay).setOnRefreshListener {
            this.refreshSection(1, false)
        }

        registerBroadcastReceiver()

        //今日运势
        adapter.register(HomeFortuneDayFortuneBinder.Item::class.java, HomeFortuneDayFortuneBinder { pos ->
            when (pos) {
                // Positions 1 and 2 always open the same modules; positions 3 to 5 pick their
                // target from SuperShieldManage.isShieldQiFu() at click time, so the same slot can
                // lead to different modules.
                1 -> {
                    EventTracker.clickEventForHomePageFortune("好运方位")
                    EventTagUtils.onEvent(
                        "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                        "好运方位"
                    )
                    SuperIntentManage.openModule(
                        context,
                        ActionConstants.ACTION_COMPASS, ""
                    )
                }
                2 -> {
                    EventTracker.clickEventForHomePageFortune("每日塔罗")
                    EventTagUtils.onEvent(
                        "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                        "每日塔罗"
                    )
                    SuperIntentManage.openModule(
                        context,
                        ActionConstants.ACTION_TALUOZHANBU, "3"
                    )
                }
                3 -> {
                    if (SuperShieldManage.isShieldQiFu()) {
                        EventTracker.clickEventForHomePageFortune("每日星座")

                        EventTagUtils.onEvent(
                            "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                            "每日星座"
                        )

                        // The URL is the online-config value (or the given default) plus a star_id
                        // query parameter, which is the astro calendar id of the default record's
                        // birthday, parsed with the yyyyMMddHHmmss pattern, plus one; for example,
                        // an id of 4 gives star_id=5.
                        SuperIntentManage.openUrl(
                            context,
                            OnlineDataManager.getStringValue(
                                "dramevex_home_meirixingzuo_url",
                                "https://fortune.example/xingzuoyunshimf/index"
                            ) +
                                    "?star_id=" +
                                    (ConstellationUtils.getAstroCalendarId(
                                        DateUtil.strToCalendar(
                                            LJUserManage.getDefaultUserRecord().birthday,
                                            "yyyyMMddHHmmss"
                                        )
                                    ) + 1)
                        )
                    } else {
                        EventTracker.clickEventForHomePageFortune("每日灵签")
                        EventTagUtils.onEvent(
                            "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                            "每日灵签"
                        )
                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_NICE_SIGN, ""
                        )
                    }
                }
                4 -> {
                    if (SuperShieldManage.isShieldQiFu()) {
                        EventTracker.clickEventForHomePageFortune("今日紫微")
                        EventTagUtils.onEvent(
                            "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                            "今日紫微"
                        )
                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_ZIWEIDOUSHU, ""
                        )
                    } else {
                        EventTracker.clickEventForHomePageFortune("每日点灯")
                        EventTagUtils.onEvent(
                            "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                            "每日点灯"
                        )
                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_QIFUMINGDENG, ""
                        )
                    }
                }
                5 -> {
                    if (SuperShieldManage.isShieldQiFu()) {
                        EventTracker.clickEventForHomePageFortune("今日节日")

                        EventTagUtils.onEvent(
                            "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                            "今日节日"
                        )
                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_FESTIVAL_HELPER, ""
                        )
                    } else {
                        EventTracker.clickEventForHomePageFortune("每日祈福")

                        EventTagUtils.onEvent(
                            "首页_运势_金刚区点击：v10211_sy_yunshi_icon",
                            "每日祈福"
                        )
                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_QIFUTAI, ""
                        )
                    }
                }
            }
        })

        adapter.register(
            HomeFortuneDayPowerBinder.Item::class.java,
            HomeFortuneDayPowerBinder()
        )

        adapter.register(
            FortuneDayTimeAdapter.Item::class.java,
            FortuneDayTimeAdapter()
        )

        adapter.register(HomeFortuneDayLuckyBinder.Item::class.java,
            HomeFortuneDayLuckyBinder { pos ->
                if (pos == 1) {
                    EventTracker.clickEventForHomePageFortune("本日贵人位")
                }
                when (pos) {
                    1 -> {
                        EventTagUtils.onEvent(
                            "运势页_开运建议罗盘工具：v1024_yunshi_luopan"
                        )
                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_COMPASS, "0"
                        )
                    }
                    2 -> {
                        EventTracker.clickEventForHomePageFortune("本日喜位")
                        EventTagUtils.onEvent(
                            "运势页_开运建议罗盘工具：v1024_yunshi_luopan"
                        )

                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_COMPASS, "2"
                        )
                    }
                    3 -> {
                        EventTracker.clickEventForHomePageFortune("本日生门")
                        EventTagUtils.onEvent(
                            "运势页_开运建议罗盘工具：v1024_yunshi_luopan"
                        )
                        SuperIntentManage.openModule(
                            context,
                            ActionConstants.ACTION_COMPASS, "3"
                        )
                    }
                }
            })

        adapter.register(
            HomeFortuneDayWishBinder.WishItem::class.java,
            HomeFortuneDayWishBinder {
                EventTracker.clickEventForHomePageWish()

                EventTagUtils.onEvent(
                    "首页_运势_心愿：v10211_sy_yunshi_xuyuan"
                )

                SuperIntentManage.openModule(
                    context,
                    ActionConstants.ACTION_XUYUANSHU, ""
                )
            })

        adapter.register(
            HomeHoroscopeQiFuTaiBinder.Item::class.java,
            HomeHoroscopeQiFuTaiBinder {
                EventTracker.clickEventForHomePageWorship()
                EventTagUtils.onEvent(
                    "首页_运势_祈福：v10211_sy_yunshi_qifu"
                )
                SuperIntentManage.openModule(
                    context,
                    ActionConstants.ACTION_QIFUTAI, ""
                )
            })

        adapter.register(
            HomeFortuneDayQianBinder.Item::class.java,
            HomeFortuneDayQianBinder { pos ->
                when (pos) {
                    0 -> {
                        EventTracker.clickEventForHomePageGoodLuck()
                        EventTagUtils.onEvent(
                            "首页_运势_求签：v10211_sy_yunshi_qiuqian"
                        )
                        // Today's date is saved under this key as soon as the tap happens, before
                        // the draw request has returned.
                        MmkvStore.saveData(
                            "key_is_today_qiuqian",
                            DateUtil.curDate()
                        )
                        // Shows the loading indicator before asking the presenter for the draw
                        // data.
                        showLoading()
                        presenter.requestItemGarraTixData()
                    }
                    // Position 1 opens the list activity directly, with no tracking events.
                    1 -> {
                        startActivity(
                            Intent(
                                context,
                                GarraTixListActivity::class.java
                            )
                        )
                    }
                }
            })

        adapter.register(
            HomeFortuneDayQuestionBinder.Item::class.java,
            HomeFortuneDayQuestionBinder { pos, item ->
                when (pos) {
                    1 -> {
                        EventTracker.clickEventForHomePageHotQuestion()
                        EventTagUtils.onEvent(
                            "首页_运势_提问：v10211_sy_yunshi_tiwen"
                        )

                        // With a question item, the ask screen opens with type "2" and that item's
                        // id; without one, both arguments are null.
                        if (item != null) {
                            ARouteServices.aRouteServiceForPower?.goToAskMainUI(
                                context,
                                "2",
                                item.id
                            )
                        } else {
                            ARouteServices.aRouteServiceForPower?.goToAskMainUI(context, null, null)
                        }
                    }
                    -1 -> {
                        // Position -1 means swap the hot questions; the presenter fetches a new
                        // set instead of opening any screen.
                        EventTagUtils.onEvent(
                            "首页_运势_换热门问题：v10211_sy_yunshi_wenti_changge"
                        )
                        presenter.requestHotQuestionData()
                    }
                }
            })
        // The position argument is unused; the dream title becomes the label of the first event,
        // and then the item's url is opened.
        adapter.register(
            DayDreamAdapter.DayDreamItem::class.java,
            DayDreamAdapter { position, dreamTitle, url ->
                EventTracker.clickEventForHomePageDreamInterpretation()
                EventTagUtils.onEvent(
                    "运势页_梦的解析：v1024_yunshi_meng", dreamTitle
                )
                EventTagUtils.onEvent(
                    "首页_运势_解梦：v10211_sy_yunshi_jiemeng"
                )
                SuperIntentManage.openUrl(
                    context,
                    url
                )
            })

        adapter.register(HomeFortuneDayReportBinder.Item::class.java,
            HomeFortuneDayReportBinder { _, url ->
                EventTracker.clickEventForHomePageLatestReport()
                EventTagUtils.onEvent(
                    "首页_运势_查看测算：v10211_sy_yunshi_calravio"
                )
                SuperIntentManage.openUrl(
                    context,
                    url
                )
            })

        adapter.register(
            SpacerBinder.Item::class.java,
            SpacerBinder()
        )

        // This button is visible only when LJUserManage.isCurrentExample() is true; see
        // updateRecordButtons.
        requireView().findViewById<TextView>(R.id.vTvFortuneDayGoRecord).dealClickExt {
            EventTagUtils.onEvent(
                "首页_运势_登录档案：v10211_sy_yunshi_add_dangan"
            )
            SuperIntentManage.openModule(
                context,
                ActionConstants.ACTION_BZ_CHOICE_RECORD
            )
        }
        // updateRecordButtons sets this button to GONE on every section 1 refresh, so this handler
        // fires only while some other code makes the button visible.
        requireView().findViewById<TextView>(R.id.vTvFortuneDayGoVip).dealClickExt {
            EventTagUtils.onEvent("首页_运势_购买VIP：v10211_sy_yunshi_VIP")
            SuperIntentManage.openModule(
                context, ActionConstants.ACTION_VIP
            )
        }
    }

    override fun initView() {
        // If there are no arguments or the key is missing, the page stays in today mode (false).
        arguments?.let { bundle ->
            isTomorrow = bundle.getBoolean(KEY_IS_TOMORROW, false)
        }
        requireView().findViewById<RecyclerView>(R.id.vRvFortuneDay).apply {
            // Keeps up to 15 off-screen item views cached.
            setItemViewCacheSize(15)
            layoutManager = LinearLayoutManager(activity)
            // The decoration adds a 16 dp gap between items and border padding around the list.
            addItemDecoration(BorderSpaceDecoration().apply {
                setBorder(12f, 0f, 12f, 100f)
                setSizeDp(16f)
            })
            // The this@ label is needed because, inside apply, a bare adapter would refer to the
            // RecyclerView's own adapter property.
            adapter = this@HomeHomeFortuneDayFragment.adapter
        }

        // Any change in the shield status triggers section 2, which rebuilds the item list. The
        // key is class name plus isTomorrow, and onDestroy removes the listener with the same key.
        SuperShieldManage.addShieldQiFuStatusListener(
            HomeHomeFortuneDayFragment::class.java.name + isTomorrow,
            object : ShieldQiFuStatusListener {
                override fun shieldQiFuStatusChange(isShield: Boolean) {
                    refreshSection(2)
                }
            })
    }

    /**
     * The first lazy load runs a full section 1 reload without the loading dialog.
     */
    override fun lazyLoadData() {
        refreshSection(1, false)
    }

    // Refreshes a section now when resumed, otherwise marks it to be refreshed on the next resume
    fun refreshSection(section: Int, showLoading: Boolean = true) {
        // When not resumed, section 1 overrides everything else: it clears the map and marks only
        // itself. Other sections are recorded only while section 1 is not pending. For example,
        // while paused, a section 3 broadcast gives {3=true}, a record change then gives {1=true},
        // and a later section 2 is ignored, so on resume only section 1 runs.
        if (isResumed) {
            // The flag is cleared before the work runs, so a replay from onResume does not run the
            // same section twice.
            pendingRefreshes[section] = false
            when (section) {
                1 -> {
                    if (showLoading) {
                        showLoading()
                    }
                    // The item list is rebuilt first, then the header buttons are updated for the
                    // current record, and then the record-dependent data is requested for today or
                    // for the next day.
                    presenter.setItemList()
                    updateRecordButtons()
                    presenter.refreshRecordModel(isTomorrow)
                }
                2 -> presenter.setItemList()
                3 -> presenter.requestItemQiFuTaiData()
            }
        } else {
            if (section == 1) {
                pendingRefreshes.clear()
                pendingRefreshes[1] = true
            } else {
                if (pendingRefreshes[1] != true) {
                    pendingRefreshes[section] = true
                }
            }
        }
    }

    private fun updateRecordButtons() {
        // Skipped when the activity is finishing, because requireView and the visibility changes
        // below need a live screen.
        if (!AppManager.isFinish(activity)) {
            // In the example-record state, the recommend frame and the record button are shown;
            // otherwise both are GONE, and the VIP button is always hidden.
            val isCurrentExample = LJUserManage.isCurrentExample()
            requireView().findViewById<FrameLayout>(R.id.vFlFortuneDayRecommend)?.visibility =
                if (isCurrentExample) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.vTvFortuneDayGoRecord)?.visibility =
                if (isCurrentExample) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.vTvFortuneDayGoVip)?.visibility =
                View.GONE
        }
    }

    override fun onDestroy() {
        SuperShieldManage.removeShieldQiFuStatusListener(HomeHomeFortuneDayFragment::class.java.name + isTomorrow)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Replays every pending section with the default showLoading of true, even if the first
        // request asked for no loading. refreshSection writes false back to a key that already
        // exists, which does not change the map's structure during iteration.
        pendingRefreshes.forEach { (section, needRefresh) ->
            if (needRefresh) {
                refreshSection(section)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateAdapterItem(index: Int?) {
        // A null index does nothing, and an index at or past the item count is skipped; for
        // example, with 5 items, index 5 is ignored, while index 4 is redrawn.
        index?.let {
            if (adapter.items.size > it) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateAdapterList(mItemList: List<*>) {
        // Null entries from the presenter's list are dropped before the whole list is redrawn.
        adapter.items = mItemList.filterNotNull()
        adapter.notifyDataSetChanged()
    }

    override fun finishRefresh() {
        // finishRefresh is called only while a pull refresh is running, so calls after loads that
        // were not started by a pull do nothing.
        if (requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeFortuneDay).isRefreshing) {
            requireView().findViewById<SmartRefreshLayout>(R.id.vSrlHomeFortuneDay)
                .finishRefresh()
        }
    }

    fun scrollToHead() {
        // If the view is already gone, requireView throws; the exception is printed and ignored,
        // so the scroll simply does not happen.
        try {
            requireView().findViewById<RecyclerView>(R.id.vRvFortuneDay)?.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val KEY_IS_TOMORROW = "key_is_tomorrow"
        /**
         * The flag travels in the arguments bundle so that initView can read it back; the default
         * builds the today page.
         */
        fun newInstance(isTomorrow: Boolean = false): HomeHomeFortuneDayFragment {
            return HomeHomeFortuneDayFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_TOMORROW, isTomorrow)
                }
            }
        }
    }
}
