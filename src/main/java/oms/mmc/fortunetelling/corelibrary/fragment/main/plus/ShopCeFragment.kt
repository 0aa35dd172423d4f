/*
 * Hosts a single SuperCeFragment inside a ViewPager2 with swiping turned off, beneath a header
 * holding search and message icons. Login and VIP-status broadcasts call dispatchLazyRefresh, and
 * the lazy refresh handler forwards the work to the child fragment's refreshData. The shield
 * status decides whether the header icons are visible. Changes to it, and changes to the unread
 * message count, both update the message badge, which stays hidden while shielding is on.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.IntentFilter
import app.databinding5.ShopFragmentBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.ui.fragment.SuperCeFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils

/**
 * 测
 */
class ShopCeFragment: BaseSuperFastFragment<ShopFragmentBinding>() {

    /**
     * The child fragment is kept here so that lazy refreshes can be forwarded to it. It stays null
     * until initView runs.
     */
    var ceFragment: SuperCeFragment? = null

    override fun initView() {
        ceFragment = SuperCeFragment.newInstance(null,"233")

        // The pager list holds exactly one page, and offscreenPageLimit is set to the list size,
        // which is 1.
        val fragments: java.util.ArrayList<NormalFragmentPager2Adapter.Normal2Bean> = java.util.ArrayList()
        ceFragment?.also {
            fragments.add(NormalFragmentPager2Adapter.Normal2Bean(it, ""))
        }
        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, fragments)
        viewBinding.vVp2.offscreenPageLimit = fragments.size
        // User swiping is disabled, so the single page cannot be dragged.
        viewBinding.vVp2.isUserInputEnabled = false

        // The search click records two analytics events and then opens the main search module.
        viewBinding.searcherIconView.dealClickExt {
            EventTagUtils.onEvent("V950_qifu_sousuo_click")
            EventTracker.clickEventForSearch("开运")
            SuperIntentManage.openModule(context,ActionConstants.ACTION_MAIN_SEARCH, "")
        }

        // The message click records two analytics events and then opens the main message module.
        viewBinding.messageIconView.dealClickExt {
            EventTagUtils.onEvent("首页_右上角管理：V1024_dramevex_ad_count")
            EventTracker.clickEventForMessage("开运")
            SuperIntentManage.openModule(context,ActionConstants.ACTION_MAIN_MESSAGE, "")
        }


        //app刷新
        val filter = IntentFilter()
        // Both actions are registered on the receiver, and every broadcast passes through
        // LoginManage.dealLoginBR. A login status of 1 or 2 reloads the page. The VIP change
        // action also reloads directly, through the when branch below.
        filter.addAction("mmc.talvavan.login.action")
        filter.addAction("lj_action_vip_status_change")
        SuperIntentManage.registerBRForLifecycleOwner(
            context,
            this,
            filter
        ) { context, intent ->
            LoginManage.dealLoginBR(context, intent) { loginStatus ->
                if (loginStatus == 1 || loginStatus == 2) {
                    dispatchLazyRefresh()
                }
            }
            when (intent?.action) {
                "lj_action_vip_status_change" -> {
                    dispatchLazyRefresh()
                }
            }
        }

        // The listener is keyed by this class's name and tied to this fragment as lifecycle owner.
        // Any change in shield status re-applies icon visibility.
        SuperShieldManage.addShieldQiFuStatusListener(ShopCeFragment::class.java.name, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(isShieldQiFu: Boolean) {
                updateShieldVisibility()
            }
        },this)

        // Any change in unread messages only updates the badge count.
        ServiceMessageManage.addAllUnReadMessageListener(this){
            updateMessageCount()
        }

        // This is run once at the end of setup, so the icons and badge match the current shield
        // state on first display.
        updateShieldVisibility()
    }

    /**
     * 设置一下是否屏蔽
     */
    private fun updateShieldVisibility(){
        // When shielding is on, both icons are hidden. The badge is then updated, so it follows
        // the same state.
        val isShieldQiFu = SuperShieldManage.isShieldQiFu()
        viewBinding.searcherIconView.visibleOrGoneExt(!isShieldQiFu)
        viewBinding.messageIconView.visibleOrGoneExt(!isShieldQiFu)
        updateMessageCount()
    }

    /**
     * 设置文本数量
     */
    private fun updateMessageCount(){
        // While shielding is on, the badge is hidden whatever the unread count is. Otherwise the
        // total unread count is shown.
        if (SuperShieldManage.isShieldQiFu()){
            viewBinding.messageCountView.visibleOrGoneExt(false)
        } else {
            ServiceMessageManage.dealShowMessageCount(viewBinding.messageCountView,ServiceMessageManage.getAllUnReadMessageCount())
        }
    }

    /**
     * Left empty, so no load is started when the page becomes ready.
     */
    override fun onPageReady() {

    }

    override fun setupViewBinding(): ShopFragmentBinding {
        return ShopFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The refresh is delegated to the child fragment and does nothing if that fragment was never
     * created.
     */
    override fun dealLazyShowRefreshData() {
        ceFragment?.refreshData()
    }
}
