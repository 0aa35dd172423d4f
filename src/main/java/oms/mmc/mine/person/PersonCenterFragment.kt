/*
 * Builds the personal-center screen: a tab bar bound to a ViewPager2 holding a record page and,
 * when the shield flag from SuperShieldManage is off, a VIP-center page, plus an item list whose
 * click callbacks go to PersonCenterModel. initView wires the views and registers listeners for
 * shield changes, login and VIP broadcasts and unread messages. Most of these listeners call
 * dispatchLazyRefresh, and onPageReady does too. dealLazyShowRefreshData rebuilds the tab pages,
 * refreshes the message icon and requests data again. The shield flag is read afresh on each
 * refresh, so tabs, message icon and badge follow its current value.
 */
package oms.mmc.mine.person

import android.content.IntentFilter
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.multitype.ItemAdapter
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.databinding.PersonCenterFragmentBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForFragment
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.dramevex.plug.R
import oms.mmc.mine.vip.center.detail.VipCenterEquityFragment
import oms.mmc.mine.vip.center.record.VipCenterRecordFragment

/**
 * Description  :我的 - > 首页，包含我的记录与会员中心两个标签页
 */
class PersonCenterFragment : BaseSuperFastFragment<PersonCenterFragmentBinding>() {

    /**
     * Scoped to this fragment; createPageConfig gives it the activity before it is handed to
     * ItemConfig.
     */
    val viewModel: PersonCenterModel by viewModels()

    override fun initView() {
        val topImgView = viewBinding.topImgView
        StyleManage.styleForHomeTopBg(activity, topImgView)

        (viewBinding.vTlVip.getChildAt(0) as? LinearLayout)?.run {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = getDrawableForResExt(R.drawable.service_shape_tab_divider)
            dividerPadding = 12f.dp2pxExt()
        }
        // The callback applies style1 to each non-null tab; the returned style is reused when
        // binding the pager.
        val tabStyle = ServiceTabManage.configTabStyleForHome(this, viewBinding.vTlVip) { tab, _ ->
            tab?.run { ServiceTabManage.configTabItemStyle1(this) }
        }

        viewBinding.vTlVip.bindViewPager2ExtForFragment(
            this, viewBinding.vVp2Vip,
            buildTabPages(), tabStyle
        )

        viewBinding.messageIconView.doubleClickExt { SuperIntentManage.openModule(context, ActionConstants.ACTION_MAIN_MESSAGE, "") }

        // Swipe paging is turned off on the pager.
        viewBinding.vVp2Vip.isUserInputEnabled = false
        // Reports the first tab once at setup, since page 0 is shown first; later selections are
        // reported by PageSelectListener.
        EventTracker.clickEventForMyNavigate("我的记录")
        viewBinding.vVp2Vip.registerOnPageChangeCallback(PageSelectListener())

        // Keyed by this class name and tied to this lifecycle owner; a shield flip refreshes
        // because the VIP tab and message icon depend on the flag.
        SuperShieldManage.addShieldQiFuStatusListener(PersonCenterFragment::class.java.name, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(isShield: Boolean) {
                dispatchLazyRefresh()
            }
        }, this)

        val filter = IntentFilter()
        filter.addAction("mmc.talvavan.login.action")
        filter.addAction("lj_action_vip_status_change")
        filter.addAction("lj_action_vip_sale_card_status_change")
        // The receiver is tied to this lifecycle owner and handles only the three actions in the
        // filter.
        SuperIntentManage.registerBRForLifecycleOwner(context, this, filter) { context, intent ->
            when (intent?.action) {
                "mmc.talvavan.login.action" -> {
                    // Only login types 1, 2 and 4 trigger a refresh; any other type is ignored.
                    LoginManage.dealLoginBR(context, intent) { loginType ->
                        if (loginType == 1
                            || loginType == 2
                            || loginType == 4
                        ) {
                            dispatchLazyRefresh()
                        }
                    }
                }

                "lj_action_vip_status_change",
                "lj_action_vip_sale_card_status_change",
                -> dispatchLazyRefresh()
            }
        }

        // Unread-count changes update only the badge, not the whole page.
        ServiceMessageManage.addAllUnReadMessageListener(this) {
            refreshMessageCount()
        }
    }

    override fun createPageConfig(): ItemConfig {
        viewModel.setActivity(activity)
        val itemAdapter = ItemAdapter()
        // Positions 1 to 9 each map to a fixed goToUi code, for example position 3 calls
        // goToUi(12); position 0 and anything above 9 do nothing.
        itemAdapter.register(PersonCenterVipBinder.VipItem::class.java, PersonCenterVipBinder { position ->
            when (position) {
                1 -> viewModel.goToUi(10)
                2 -> viewModel.goToUi(15)
                3 -> viewModel.goToUi(12)
                4 -> viewModel.goToUi(16)
                5 -> viewModel.goToUi(17)
                6 -> viewModel.goToUi(18)
                7 -> viewModel.goToUi(13)
                8 -> viewModel.goToUi(3)
                9 -> viewModel.goToUi(6)
                else -> {}
            }
        })
        // Both util rows and util sections log their title, then open their own action.
        itemAdapter.register(PersonUtilAdapter.UtilItem::class.java, PersonUtilAdapter { data ->
            EventTracker.clickEventForMyCenter(data.title)
            SuperIntentManage.openToAction(context, data.action)
        })
        itemAdapter.register(PersonUtilSectionAdapter.UtilSection::class.java, PersonUtilSectionAdapter { data ->
            EventTracker.clickEventForMyCenter(data.title)
            SuperIntentManage.openToAction(context, data.action)
        })
        // The adapter reaches the layout through the mAdapter binding key.
        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, itemAdapter)
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
        viewModel.preLoadImg()
    }

    override fun setupViewBinding(): PersonCenterFragmentBinding = PersonCenterFragmentBinding.inflate(layoutInflater)

    /**
     * Rebuilding the pages lets a shield change add or remove the VIP tab; if the pager's adapter
     * is not a NormalFragmentPager2Adapter the tabs stay as they are, but data is still requested.
     */
    override fun dealLazyShowRefreshData() {
        refreshMessageIcon()
        val adapter = (viewBinding.vVp2Vip.adapter as? NormalFragmentPager2Adapter)
        adapter?.updateData(buildTabPages())
        viewModel.requestData()
    }

    /**
     * Shield off gives two pages, record (11) then VIP center (22); shield on gives only the
     * record page.
     */
    private fun buildTabPages(): MutableList<NormalFragmentPager2Adapter.Normal2Bean> {
        return ArrayList<NormalFragmentPager2Adapter.Normal2Bean>().apply {
            add(
                NormalFragmentPager2Adapter.Normal2Bean(
                    VipCenterRecordFragment(),
                    getStringForResExt(R.string.lj_service_my_record),
                    11
                )
            )
            if (!SuperShieldManage.isShieldQiFu()) {
                add(
                    NormalFragmentPager2Adapter.Normal2Bean(
                        VipCenterEquityFragment.newInstance(null,true),
                        getStringForResExt(R.string.lj_service_vip_center),
                        22
                    )
                )
            }
        }
    }

    /**
     * 刷新未读消息数
     */
    private fun refreshMessageCount() {
        // When shielded the badge is hidden whatever the unread count is.
        if (SuperShieldManage.isShieldQiFu()) {
            viewBinding.messageCountView.visibleOrGoneExt(false)
        } else {
            ServiceMessageManage.dealShowMessageCount(viewBinding.messageCountView, ServiceMessageManage.getAllUnReadMessageCount())
        }
    }

    class PageSelectListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Position 0 is reported as the record tab and any other position as the VIP center;
            // with the shield on only page 0 exists.
            EventTracker.clickEventForMyNavigate(if (position == 0) "我的记录" else "会员中心")
        }
    }

    /**
     * 根据屏蔽状态显示消息入口，并刷新未读数
     */
    private fun refreshMessageIcon() {

        // The icon is hidden while shielded, and the badge is then refreshed under the same rule.
        val shieldQiFu = SuperShieldManage.isShieldQiFu()
        viewBinding.messageIconView.visibleOrGoneExt(!shieldQiFu)
        refreshMessageCount()
    }
}
