/*
 * Hosts the home testing screen: a tab layout bound to a non-swipeable ViewPager2 whose two or
 * three pages come from buildTabBeans, depending on whether qifu is shielded. Login and VIP
 * broadcasts call refreshData, which refreshes the SuperCeFragment pages at once if the fragment
 * is resumed and otherwise sets pendingRefresh for onResume to consume. A shield-status listener
 * rebuilds the page list and toggles the search and message icons. Once the page is ready, the
 * initial tab is chosen from online config according to whether the IM user is an h5 user.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.IntentFilter
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import app.databinding5.HomeFragmentBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.ui.fragment.SuperCeFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForFragment
import oms.mmc.fortunetelling.baselibrary.ext.registerOnPageChangeCallbackExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.lib_im.bean.ImUserInfo
import oms.mmc.lib_im.manage.IMUserManage

/**
 * 描述: 首页测测
 */
class HomeCeFragment : BaseSuperFastFragment<HomeFragmentBinding>() {

    /**
     * 不在前台时标记，待 onResume 时再刷新Fragment数据
     */
    private var pendingRefresh = false

    /**
     * Walks every page bean and refreshes only SuperCeFragment pages, which is index 0 in
     * buildTabBeans. If the fragment is not resumed, it only records that a refresh is owed.
     */
    private fun refreshData() {
        if (isResumed) {
            // Clearing the flag first stops onResume from repeating a refresh that has already
            // happened.
            pendingRefresh = false
            viewBinding.viewPagerLayout.adapter?.let {
                if (it is NormalFragmentPager2Adapter) {
                    it.fragmentList?.forEachIndexed { _, bean ->
                        val currentF = bean.fragment
                        if (currentF is SuperCeFragment) {
                            currentF.refreshData()
                        }
                    }
                }
            }
            // Returning here keeps pendingRefresh false; the line below runs only when the
            // fragment is not resumed.
            return
        }
        pendingRefresh = true
    }

    override fun initView() {
        StyleManage.styleForHomeTopBg(activity, viewBinding.topImgView)
        // The initial tabs reflect the shield state at this moment; later changes arrive through
        // the listener registered below.
        viewBinding.tabLayout.bindViewPager2ExtForFragment(
            this, viewBinding.viewPagerLayout,
            buildTabBeans(SuperShieldManage.isShieldQiFu()),
            ServiceTabManage.configTabStyleForHome(this, viewBinding.tabLayout) { tab, _ ->
                if (tab != null) {
                    ServiceTabManage.configTabItemStyleForHome(tab)
                }
            })
        viewBinding.searcherIconView.dealClickExt {
            EventTagUtils.onEvent("V950_qifu_sousuo_click")
            EventTracker.clickEventForSearch("测算")
            SuperIntentManage.openModule(
                context, ActionConstants.ACTION_MAIN_SEARCH, ""
            )
        }
        viewBinding.messageIconView.dealClickExt {
            EventTagUtils.onEvent("首页_右上角管理：V1024_dramevex_ad_count")
            EventTracker.clickEventForMessage("测算")
            SuperIntentManage.openModule(
                context, ActionConstants.ACTION_MAIN_MESSAGE, ""
            )
        }

        // 注册登陆之类的广播
        SuperIntentManage.registerBRForLifecycleOwner(
            context, this,
            IntentFilter().apply {
                addAction("mmc.talvavan.login.action")
                addAction("lj_action_vip_status_change")
            }) { ctx, intent ->
            LoginManage.dealLoginBR(ctx, intent) {
                // Only results 1 and 2 from dealLoginBR refresh pages and re-pick the visible tab;
                // any other value does nothing here.
                if (it == 1 || it == 2) {
                    refreshData()
                    // 登录成功刷新一下客服聊天位置显示
                    checkFirstShowPosition()
                }
            }
            // The VIP status broadcast refreshes pages whatever result dealLoginBR reported for
            // it.
            when (intent?.action) {
                "lj_action_vip_status_change" -> {
                    refreshData()
                }
            }
        }

        // The listener is registered under this class's name with this fragment as lifecycle
        // owner. Shielding drops the message page, leaving two tabs, and unshielding adds it back.
        SuperShieldManage.addShieldQiFuStatusListener(
            HomeCeFragment::class.java.name,
            object : ShieldQiFuStatusListener {
                override fun shieldQiFuStatusChange(status: Boolean) {
                    updateIconVisibility()
                    viewBinding.viewPagerLayout.adapter?.let {
                        if (it is NormalFragmentPager2Adapter) {
                            // buildTabBeans creates new fragment instances, so every page,
                            // including the SuperCeFragment, is replaced on each status change.
                            it.updateData(buildTabBeans(status))
                        }
                    }
                }
            }, this
        )
        viewBinding.viewPagerLayout.registerOnPageChangeCallbackExt(this, object : ViewPager2.OnPageChangeCallback() {
            // The selected page's title is sent to the tracker twice, once as a scan event and
            // once as a click event.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewBinding.viewPagerLayout.adapter?.let {
                    if (it is NormalFragmentPager2Adapter) {
                        it.getPositionData(position)?.let {
                            EventTracker.scanForConjecture(it.title)
                            EventTracker.clickEventForConjecture(it.title)
                        }
                    }
                }
            }
        })
        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        viewBinding.viewPagerLayout.isUserInputEnabled = false
        // Any change in the unread total re-evaluates the badge, which still respects the shield
        // state.
        ServiceMessageManage.addAllUnReadMessageListener(this) { updateMessageCount() }
    }

    /**
     * The order of these beans fixes the page indices: 0 is calravio, 1 is zixun, and 2 is the
     * message page, which exists only when qifu is not shielded. The Long values 112, 113 and 107
     * are passed to each bean unchanged.
     */
    private fun buildTabBeans(shieldQiFu: Boolean): MutableList<NormalFragmentPager2Adapter.Normal2Bean> {
        val list = arrayListOf(
            NormalFragmentPager2Adapter.Normal2Bean(
                SuperCeFragment.newInstance("calravio"),
                getStringForResExt(R.string.lj_service_cece), 112L
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                HomeAskFragment(),
                getStringForResExt(R.string.lj_service_zixun), 113L
            )
        )
        // When shielded, the list holds only two beans, so no tab shows HomeMessageFragment.
        if (!shieldQiFu) {
            list.add(
                NormalFragmentPager2Adapter.Normal2Bean(
                    HomeMessageFragment.getInstance(null, 0),
                    getStringForResExt(R.string.lj_service_xiaoxi), 107L
                )
            )
        }
        return list
    }

    private fun updateMessageCount() {
        // While shielded, the badge stays hidden whatever the unread count is.
        if (SuperShieldManage.isShieldQiFu()) {
            viewBinding.messageCountView.visibleOrGoneExt(false)
        } else {
            ServiceMessageManage.dealShowMessageCount(
                viewBinding.messageCountView, ServiceMessageManage.getAllUnReadMessageCount()
            )
        }
    }

    /**
     * Returns exactly what the superclass supplies.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    /**
     * Shows both icons only when qifu is not shielded, then refreshes the badge because its
     * visibility also depends on the shield.
     */
    fun updateIconVisibility() {
        val show = !SuperShieldManage.isShieldQiFu()
        viewBinding.searcherIconView.visibleOrGoneExt(show)
        viewBinding.messageIconView.visibleOrGoneExt(show)
        updateMessageCount()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only if a broadcast arrived while the fragment was not resumed.
        if (pendingRefresh) {
            refreshData()
        }
    }

    /**
     * Runs both the icon update and the tab choice once the page reports ready.
     */
    override fun onPageReady() {
        updateIconVisibility()
        checkFirstShowPosition()
    }

    /**
     * 判断位置
     */
    private fun checkFirstShowPosition() {
        // The tab is chosen in the callback of an IM user refresh, so the selection can change
        // after the page is first shown.
        IMUserManage.refreshIMUserData { imUserInfo: ImUserInfo?, _ ->
            val isHUserInfo = imUserInfo?.is_h5_user == "1"
            val key = "lj_home_ce_no_h5user_show_cece_tab_position"
            val keyHUser = "lj_home_ce_h5user_show_cece_tab_position"
            val itemValue = OnlineDataManager.getIntValue(key, 0)
            val itemValueH5User = OnlineDataManager.getIntValue(keyHUser, 1)
            // With no online values, an h5 user lands on index 1 (zixun) and other users land on
            // index 0 (calravio). ViewPager2 clamps a configured value such as 2 to the last page
            // when only two tabs exist.
            viewBinding.viewPagerLayout.setCurrentItem(if (isHUserInfo) itemValueH5User else itemValue, false)
        }
    }

    /**
     * 判断当前是否是 IM消息聊天页
     */
    fun isCurShowIMMessageList(): Boolean {
        // Before the view is bound there is no pager to inspect, so the answer is false.
        if (!isViewBound()) return false
        viewBinding.viewPagerLayout.adapter?.let {
            if (it is NormalFragmentPager2Adapter) {
                it.getPositionData(viewBinding.viewPagerLayout.currentItem)?.let {
                    // This is true only when the current page is the HomeMessageFragment, which is
                    // index 2 and exists only while not shielded.
                    return it.fragment != null && it.fragment is HomeMessageFragment
                }
                return false
            }
        }
        return false
    }

    /**
     * Inflates the layout with the fragment's own layoutInflater.
     */
    override fun setupViewBinding(): HomeFragmentBinding = HomeFragmentBinding.inflate(layoutInflater)
}
