/*
 * Builds a home screen with a tab bar over a ViewPager2 whose two pages depend on whether
 * SuperShieldManage reports the shield flag as set. It also keeps the top icons, the
 * unread-message badge and the record avatar in step with outside state. initView binds the tabs
 * and registers listeners for shield changes, unread counts and record or login broadcasts, then
 * sets click handlers and page-change tracking. Last, it calls refreshShieldState and
 * checkFirstShowPosition once. refreshShieldState swaps the tab list. checkFirstShowPosition picks
 * the starting page once IM user data arrives, using the show*Tab helpers, which return early when
 * the view is not bound.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import androidx.viewpager2.widget.ViewPager2
import app.databinding5.ContentDataBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.registerOnPageChangeCallbackExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.dialog.DrawerRecordDialog
import oms.mmc.lib_im.manage.IMUserManage

class Home2Fragment : BaseSuperFastFragment<ContentDataBinding>() {
    /**
     * Rebuilds both pages from new fragment instances, so each change of shield state replaces the
     * tab contents. Search and message icons are hidden while shielded, and the badge is
     * recomputed because updateMessageCount also checks the shield flag.
     */
    fun refreshShieldState() {
        val isShield = SuperShieldManage.isShieldQiFu()
        (viewBinding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.updateData(createTabBeans(isShield))
        viewBinding.searcherIconView.visibleOrGoneExt(!isShield)
        viewBinding.messageIconView.visibleOrGoneExt(!isShield)
        updateMessageCount()
    }

    override fun initView() {
        StyleManage.styleForHomeTopBg(activity, viewBinding.topImgView)
        viewBinding.recordIconView.setImageDrawable(LJUserManage.getRecordAvatar(LJUserManage.getDefaultUserRecord().gender))
        // Swiping is off, so pages change only through the tab bar or setCurrentItem calls.
        viewBinding.viewPagerLayout.isUserInputEnabled = false
        // The first tab list follows the shield state at this moment; later changes arrive through
        // refreshShieldState.
        viewBinding.tabLayout.bindViewPager2ExtForFragment(
            fragment = this,
            viewPager2 = viewBinding.viewPagerLayout,
            fragmentList = createTabBeans(SuperShieldManage.isShieldQiFu()),
            tabCallBack = ServiceTabManage.configTabStyleForHome(this, viewBinding.tabLayout) { tab, _ ->
                if (tab != null) {
                    ServiceTabManage.configTabItemStyleForHome(tab)
                }
            }
        )

        val className = Home2Fragment::class.java.name
        // Keyed by the class name; every shield status change re-runs refreshShieldState.
        SuperShieldManage.addShieldQiFuStatusListener(className, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(isShield: Boolean) {
                refreshShieldState()
            }
        }, this)

        ServiceMessageManage.addAllUnReadMessageListener(this) {
            updateMessageCount()
        }

        // A record change only refreshes the avatar for the new default record's gender. Any other
        // broadcast goes to LoginManage, where dealType 1 or 2 re-runs checkFirstShowPosition and
        // other values are ignored.
        LJUserManage.registerBRWithChangeRecord(activity, viewLifecycleOwner, { context, intent, isChangeRecord ->
            if (isChangeRecord) {
                viewBinding.recordIconView.setImageDrawable(LJUserManage.getRecordAvatar(LJUserManage.getDefaultUserRecord().gender))
            } else {
                LoginManage.dealLoginBR(context, intent) { dealType ->
                    when (dealType) {
                        1 -> {
                            checkFirstShowPosition()
                        }

                        2 -> {
                            checkFirstShowPosition()
                        }

                        else -> {
                        }
                    }
                }
            }
        }, arrayListOf("mmc.talvavan.login.action"))

        // A null dialog result leaves the default record unchanged.
        viewBinding.changeRecordLayout.doubleClickExt {
            DrawerRecordDialog().showNow(it) { _, bundle ->
                DrawerRecordDialog.getResult(bundle)?.let { record ->
                    LJUserManage.changeDefaultRecord(it.context, record, true)
                }
            }
        }
        viewBinding.searcherIconView.doubleClickExt {
            EventTagUtils.onEvent("V950_qifu_sousuo_click")
            EventTracker.clickEventForSearch("首页")
            SuperIntentManage.openModule(this.context, ActionConstants.ACTION_MAIN_SEARCH)
        }
        viewBinding.messageIconView.doubleClickExt {
            EventTagUtils.onEvent("首页_右上角管理：V1024_dramevex_ad_count")
            EventTracker.clickEventForMessage("首页")
            SuperIntentManage.openModule(this.context, ActionConstants.ACTION_MAIN_MESSAGE)
        }

        // Maps the selected page's fragmentId, as set in createTabBeans, to a tracking label. For
        // 111 and 109 it also scrolls that page's fragment back to its head.
        viewBinding.viewPagerLayout.registerOnPageChangeCallbackExt(this, object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (viewBinding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.getPositionData(
                    position)?.apply {
                    when (this.fragmentId) {
                        108L -> {  // 推荐
                            EventTracker.clickEventForHomeNavigate("工具")
                        }

                        110L -> {  // 今日
                            EventTracker.clickEventForHomeNavigate("今日")
                        }

                        111L -> {   //今日运势
                            EventTracker.clickEventForHomeNavigate("每日运势")
                            EventTagUtils.onEvent("首页_TAB切换_每日运势：v10211_sy_tab_yunshi")
                            ((fragment as? HomeFortuneFragment).apply {
                                this?.scrollToHead()
                            })
                        }

                        109L -> {   //八字
                            EventTracker.clickEventForHomeNavigate("八字算命")
                            EventTagUtils.onEvent("首页_TAB切换_八字报告：v10211_sy_tab_bazi")
                            ((fragment as? HomeQFFragment).apply {
                                this?.scrollToHead()
                            })
                        }
                    }
                }
            }
        })

        // Runs after every listener is registered, so the first visible state matches the current
        // shield and unread values.
        refreshShieldState()
        checkFirstShowPosition()
    }

    /**
     * When is_h5_user is "1", both fortune helpers are called, but only the one matching the
     * current shield state acts: it moves the outer pager to page 1 and the inner one to page 0.
     * Any other value, including null user info, shows page 0.
     */
    fun checkFirstShowPosition() {
        IMUserManage.refreshIMUserData { imUserInfo, _ ->
            if (imUserInfo?.is_h5_user == "1") {
                showTodayFortuneTab(0)
                showFortuneTab(0)
            } else {
                showTab(0)
            }
        }
    }

    /**
     * Shielded gives ids 108 and 110, unshielded gives 109 and 111, with new fragments on each
     * call. Index 1 holds the fortune fragment in both lists, which showFortuneTab and
     * showTodayFortuneTab depend on when they call showTab(1).
     */
    fun createTabBeans(isShield: Boolean): List<NormalFragmentPager2Adapter.Normal2Bean> {
        return if (isShield) {
            arrayListOf(
                NormalFragmentPager2Adapter.Normal2Bean(
                    HomeNewRecommendFragment(), "推荐", 108L
                ), NormalFragmentPager2Adapter.Normal2Bean(
                    HomeXzFortuneFragment(), "今日", 110L
                )
            )
        } else {
            return arrayListOf(
                NormalFragmentPager2Adapter.Normal2Bean(
                    HomeQFFragment(), "推荐", 109L
                ), NormalFragmentPager2Adapter.Normal2Bean(
                    HomeFortuneFragment(), "运势", 111L
                )
            )
        }
    }

    override fun setupViewBinding(): ContentDataBinding {
        return ContentDataBinding.inflate(layoutInflater)
    }

    fun updateMessageCount() {
        // While shielded, the badge stays hidden whatever the unread count is.
        if (SuperShieldManage.isShieldQiFu()) { //屏蔽
            viewBinding.messageCountView.visibleOrGoneExt(false)
        } else {
            ServiceMessageManage.dealShowMessageCount(
                viewBinding.messageCountView, ServiceMessageManage.getAllUnReadMessageCount()
            )
        }
    }

    fun showTab(position: Int) {
        if (!isViewBound()) return
        // Jumps straight to the page without a smooth-scroll animation.
        viewBinding.viewPagerLayout.setCurrentItem(position, false)
    }

    fun showFortuneTab(position: Int) {
        if (!isViewBound()) return
        if (!SuperShieldManage.isShieldQiFu()) {
            (viewBinding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.fragmentList?.forEachIndexed { index, normal2Bean ->
                (normal2Bean.fragment as? HomeFortuneFragment)?.apply {
                    this@Home2Fragment.showTab(1)
                    this.showTab(position)
                }
            }
        }
    }

    fun showTodayFortuneTab(position: Int) {
        if (!isViewBound()) return
        if (SuperShieldManage.isShieldQiFu()) {
            (viewBinding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.fragmentList?.forEachIndexed { index, normal2Bean ->
                (normal2Bean.fragment as? HomeXzFortuneFragment)?.apply {
                    this@Home2Fragment.showTab(1)
                    this.showTab(position)
                }
            }
        }
    }
}
