/*
 * Shows a weekly fortune list in a pull-to-refresh RecyclerView backed by a MultiTypeAdapter,
 * whose items the presenter pushes in through updateAdapterList and updateAdapterItem. Refreshes
 * come from the first lazy load, the pull gesture and a record-change broadcast, and all of them
 * go through refreshData. refreshData runs only while the fragment is resumed; otherwise it sets a
 * flag that onResume checks. MultiTypeAdapter picks a binder by item class, so each item class the
 * presenter supplies needs one of the registrations made in initListener.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.IntentFilter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binder.SpacerBinder
import com.drakeet.multitype.MultiTypeAdapter
import app.listview.RefreshListScreen
import decoration.SpacingDecoration
import kotlinx.android.synthetic.main.lj_fragment_fortune_week.*
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.CeRecommendAdapter
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneDayReportBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.HomeFortuneWeekAllDayBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune.WeekYijiAdapter
import oms.mmc.fortunetelling.corelibrary.mvp.presenter.HomeFortuneWeekPresenter

class HomeHomeFortuneWeekFragment : BaseSuperFragment(),
    RefreshListScreen {

    private val presenterLazy: Lazy<HomeFortuneWeekPresenter> = lazy { HomeFortuneWeekPresenter() }
    private val adapterLazy: Lazy<MultiTypeAdapter> = lazy { MultiTypeAdapter() }

    private val adapter: MultiTypeAdapter
        get() = adapterLazy.value

    /**
     * Set when a refresh is asked for while the fragment is not resumed, and cleared once a
     * refresh runs, so onResume does at most one catch-up refresh however many requests piled up.
     */
    private var needsRefresh: Boolean = false


    override fun getPresenters(): List<Any> = arrayListOf(presenter)

    override fun getLayoutId(): Int = R.layout.lj_fragment_fortune_week

    /**
     * The first load goes through the same resumed check, so it is deferred to onResume if the
     * fragment is not resumed yet.
     */
    override fun lazyLoadData() {
        refreshData(false)
    }

    override fun finishRefresh() {
        // Refreshes from lazy load or broadcasts run without the pull gesture, so the spinner is
        // only stopped when one is actually showing.
        if (vSrlHomeFortuneWeek.isRefreshing) {
            vSrlHomeFortuneWeek.finishRefresh()
        }
    }

    /**
     * isLoading only adds the loading indicator; every caller in this class passes false.
     */
    private fun refreshData(isLoading: Boolean) {
        if (isResumed) {
            if (isLoading) {
                showLoading()
            }
            presenter.refreshRecordModel()
            updateFortuneButtons()
            needsRefresh = false
        } else {
            // Not visible yet: refresh once the fragment is resumed
            needsRefresh = true
        }
    }

    private fun registerRecordReceiver() {
        val filter = IntentFilter().apply {
            addAction("lj_action_bz_elrevan_record_change_all")
        }
        // A record-change broadcast takes the same path as a pull refresh, so one arriving while
        // paused is deferred through needsRefresh.
        SuperIntentManage.registerBRForLifecycleOwner(activity, this, filter) { context, intent ->
            when (intent?.action) {
                "lj_action_bz_elrevan_record_change_all" -> {
                    refreshData(false)
                }
            }
        }
    }

    private val presenter: HomeFortuneWeekPresenter
        get() = presenterLazy.value

    override fun initData() {
        presenter.setItemList()
    }

    override fun initListener() {
        registerRecordReceiver()
        vSrlHomeFortuneWeek.setOnRefreshListener {
            refreshData(false)
        }
        adapter.register(HomeFortuneWeekAllDayBinder.WeekItem::class.java, HomeFortuneWeekAllDayBinder())
        adapter.register(WeekYijiAdapter.Item::class.java, WeekYijiAdapter())
        adapter.register(CeRecommendAdapter.Item::class.java, CeRecommendAdapter())
        adapter.register(SpacerBinder.Item::class.java, SpacerBinder())
        // Tapping a report item logs a click event and opens the URL passed as type; metaId is not
        // read here.
        adapter.register(HomeFortuneDayReportBinder.Item::class.java, HomeFortuneDayReportBinder { metaId, type ->
            EventTracker.clickEventForHomePageLatestReport()
            SuperIntentManage.openUrl(context,type)
        })
        vTvFortuneWeekGoRecord.dealClickExt {
            EventTagUtils.onEvent("首页_运势_登录档案：v10211_sy_yunshi_add_dangan")
            SuperIntentManage.openModule(context, ActionConstants.ACTION_BAZIPAIPAN, "")
        }
        vTvFortuneWeekGoVip.dealClickExt {
            EventTagUtils.onEvent("首页_运势_购买VIP：v10211_sy_yunshi_VIP")
            SuperIntentManage.openModule(context, ActionConstants.ACTION_VIP)
        }
    }

    override fun initView() {
        vRvFortuneWeek.setItemViewCacheSize(15)
        vRvFortuneWeek.addItemDecoration(SpacingDecoration().apply {
            setBorder(12f, 0f, 12f, 100f)
            setSizeDp(16f)
        })
        vRvFortuneWeek.layoutManager = LinearLayoutManager(activity)
        vRvFortuneWeek.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            refreshData(false)
        }
    }

    private fun updateFortuneButtons() {
        // Skips the update when AppManager.isFinish reports the activity as finished; the safe
        // calls below tolerate views that are not available.
        if (AppManager.isFinish(activity)) {
            return
        }
        // The recommend block and the record button are shown only when LJUserManage reports the
        // current record as an example.
        val isExample = LJUserManage.isCurrentExample()
        vFlFortuneWeekRecommend?.isVisible = isExample
        vTvFortuneWeekGoRecord?.isVisible = isExample
        // The VIP button stays hidden in every case, even though initListener sets its click
        // handler.
        vTvFortuneWeekGoVip?.isVisible = false
    }

    fun scrollToHead() {
        try {
            // The safe call makes this a no-op when the list view is not available, for example
            // before the view is created.
            vRvFortuneWeek?.scrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateAdapterItem(position: Int?) {
        position?.let {
            // Out-of-range positions are ignored, so position 5 with 5 items does nothing, and a
            // null position does nothing either.
            if (adapter.items.size > it) {
                adapter.notifyItemChanged(it)
            }
        }
    }

    override fun updateAdapterList(mItemList: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        adapter.items = (mItemList ?: emptyList<Any>()) as List<Any>
        adapter.notifyDataSetChanged()
    }
}
