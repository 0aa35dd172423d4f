/*
 * Acts as the home shell: three activity-scoped view models feed a tab layout bound to a
 * ViewPager2 whose pages are fragments from mainVm.liveFragmentList. initView sets up the bars,
 * the notification prompt, the tab binding and the observers for ads, tab position, fragment list,
 * chat guide and login status. onBindingReady then starts the data requests, whose results come
 * back through those observers. Public helpers let other code switch pager pages or tabs inside
 * Home2Fragment pages, and each returns early while the binding is not ready. Companion helpers
 * build intents for this activity, and the activity hands each received intent to
 * mainVm.dealAction.
 */
package oms.mmc.fortunetelling.corelibrary.activity.newest

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.binding.ItemConfig
import app.databinding5.SuperMainActivityBinding
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import oms.mmc.centerservice.manage.SuperShieldManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.goneExt
import oms.mmc.fortunetelling.baselibrary.ext.hasPermissions
import oms.mmc.fortunetelling.baselibrary.ext.registerOnPageChangeCallbackExt
import oms.mmc.fortunetelling.baselibrary.ext.setNavColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.Home2Fragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeCeFragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeMessageFragment
import oms.mmc.fortunetelling.corelibrary.vm.MainTabVm
import oms.mmc.fortunetelling.corelibrary.vm.SuperMainConfigVM
import app.login.MsgHandler
import app.manager.YoungPatternManager
import oms.mmc.fortunetelling.corelibrary.vm.SuperMainVM
import oms.mmc.lib_im.manage.IMUserManage

/**
 * 超级产品模式的首页，作为主页面一个壳子，通过vm来控制tab，并且用fragment来显示
 */
class SuperMainActivity : BaseBindingActivity<SuperMainActivityBinding>() {

    /**
     * Each view model is created lazily by viewModels() on first access and lives as long as this
     * activity's ViewModelStore.
     */
    val mainVm: SuperMainVM by viewModels()
    val tabVm: MainTabVm by viewModels()
    val configVm: SuperMainConfigVM by viewModels()

    /**
     * Hands this activity to mainVm and configVm, then binds the layout to mainVm through
     * ItemConfig.
     */
    override fun getBindConfig(): ItemConfig {
        mainVm.setActivity(this)
        configVm.setActivity(this)
        return ItemConfig(mainVm)
    }

    override fun setUpScreen() {
        // Registers the fragment listener first, so it is in place before the base setup runs.
        tabVm.registerFragmentListener(this)
        super.setUpScreen()
    }

    override fun initView() {
        setStatusBarColorExt(this, getColorForResExt(R.color.translucent))
        setNavColorExt(this, getColorForResExt(R.color.white))

        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= 33) {
            val permission = arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            val hasPermission = this@SuperMainActivity.hasPermissions(permission)
            if (!hasPermission) {
                // 每天最多申请一次通知权限
                val curDateStr = SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4)
                // Compares today's date string with the one stored for the last prompt, so the
                // request shows at most once per date string.
                val lastShowDate = MmkvStore.getStringData("kv_key_post_notification_showed")
                if (curDateStr != lastShowDate) {
                    // The date is saved before requesting, so a denied or dismissed prompt still
                    // counts for today.
                    MmkvStore.saveData("kv_key_post_notification_showed", curDateStr)
                    requestPermissions(permission, 1)
                }
            }
        }

        mainVm.initConfigData(StartActivityLauncher(this))

        // Binds with the current fragment list, or an empty one if it is not loaded yet; the style
        // callback passes each tab's ad data and index to mainVm.configTabData.
        binding.tabLayout.bindViewPager2ExtForActivity(
            this,
            binding.viewPagerLayout,
            mainVm.liveFragmentList.value ?: arrayListOf(),
            ServiceTabManage.configTabStyleForHome(this, binding.tabLayout) { ad, index ->
                mainVm.configTabData(ad, index)
            },
            false
        )

        // Swiping is off, so pages change only through the tabs or setCurrentItem in showTab.
        binding.viewPagerLayout.isUserInputEnabled = false

        mainVm.liveAdContent.observe(this) {
            // Shows the ad view only when the emitted value has a non-empty image; a null value or
            // blank image hides it.
            if (!(it?.img).isNullOrEmpty()) {
                binding.adLayout.visibleExt()
                SuperImageManage.loadImgForMultiRealSize(
                    activity,
                    it?.img,
                    binding.adLayout,
                    0,
                    ImageView.ScaleType.FIT_CENTER
                )
                // The click opens the content type and content of the value that set up this
                // listener.
                binding.adLayout.doubleClickExt { _ ->
                    SuperIntentManage.openAdDataModel(activity, it?.contentType, it?.content)
                }
            } else {
                binding.adLayout.goneExt()
            }
        }

        mainVm.liveShowTabPosition.observe(this) {
            // Null positions are ignored.
            if (it != null) {
                showTab(it)
            }
        }

        mainVm.liveFragmentList.observe(this) {
            if (it != null) {
                // Keeps every page alive, e.g. 4 fragments give a limit of 4; an empty list leaves
                // the limit unchanged, since ViewPager2 rejects limits below 1 other than its
                // default.
                if (it.size > 0) {
                    binding.viewPagerLayout.offscreenPageLimit = it.size
                }
            }
            (binding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.updateData(it)
        }

        binding.chatLayout.doubleClickExt {
            // Does nothing when there is no chat guide, no IM route service or no user_id; the
            // missing-id case returns from apply.
            mainVm.liveChatGuideBean.value?.apply {
                val aRouteService = ARouteServices.getARouteServiceForIM()
                aRouteService?.goToUserChat(this@SuperMainActivity, user_id ?: return@apply)
            }
        }

        configVm.liveLoginStatus.observe(this) {
            // Status 1 and status 2 both refresh the H5 chat, but only status 1 starts the order
            // check, and only when one is not already running; other values are ignored.
            if (it == 1) {
                if (!mainVm.mIsCheckOrdering) {
                    mainVm.showCheckAskOrder()
                }
                mainVm.updateH5Chat()
            } else if (it == 2) {
                mainVm.updateH5Chat()
            }
        }

        // Registered under this class name; any status change reloads the fragment list and the
        // ad.
        SuperShieldManage.addShieldQiFuStatusListener(
            SuperMainActivity::class.java.name,
            object : ShieldQiFuStatusListener {
                override fun shieldQiFuStatusChange(isShield: Boolean) {
                    mainVm.requestFragmentData()
                    mainVm.getAdData()
                }
            },
            this
        )

        // Every unread-count change refreshes the tab data.
        ServiceMessageManage.addAllUnReadMessageListener(this) {
            mainVm.refreshMessageData(binding.tabLayout)
        }

        // Non-teacher accounts stop the teacher ongoing service through the IM route service, if
        // one exists.
        if (!IMUserManage.isTeacherAccount()) {
            ARouteServices.getARouteServiceForIM()?.apply {
                stopTeacherOnGoingService(applicationContext)
            }
        }

        binding.viewPagerLayout.registerOnPageChangeCallbackExt(this, object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Passes the selected page's bean to mainVm, or null when the adapter type does
                // not match or the position has no data.
                mainVm.checkFragmentPage((binding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.getPositionData(position))
            }
        })
    }

    /**
     * True for a HomeMessageFragment page, or for a HomeCeFragment page that reports its own IM
     * list as showing; false when unbound or in any other case.
     */
    fun isCurShowIMMessageList(): Boolean {
        if (!isBound()) return false
        (binding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.let {
            val curFragment = it.getPositionData(binding.viewPagerLayout.currentItem)
            curFragment?.fragment?.let {
                if (it is HomeMessageFragment) {
                    return true
                } else if (it is HomeCeFragment) {
                    return it.isCurShowIMMessageList()
                }
            }
        }
        return false
    }

    /**
     * Loads config first, then fragments, ad, H5 chat and the launch intent's action, then the
     * contract step.
     */
    override fun onBindingReady() {
        configVm.configData()
        mainVm.requestFragmentData()
        mainVm.getAdData()
        mainVm.updateH5Chat()
        mainVm.dealAction(intent)
        mainVm.dealShowContract()
    }

    override fun onBackPressedSupport() {
        // Back goes to the default handling only when mainVm allows it; otherwise the press is
        // consumed.
        if (mainVm.isCanBack()) {
            super.onBackPressedSupport()
        }
    }

    /**
     * Intents delivered to the running instance go through the same dealAction path as the launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.apply {
            mainVm.dealAction(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Pay points are cleared on every resume.
        EventTracker.PayPointTracker.clearPayPoint()
        // Youth mode: its state and use timer follow the main page's resume.
        YoungPatternManager.checkYoungPatternStatusInMain(MsgHandler.getMsgHandler().userId, this)
    }

    override fun onStart() {
        super.onStart()
        mainVm.dealOnStart()
    }

    fun showTab(index: Int) {
        if (!isBound()) return
        // Jumps straight to the page without a smooth scroll.
        binding.viewPagerLayout.setCurrentItem(index, false)
    }

    /**
     * 让所有 Home2Fragment 切换到指定 tab
     */
    fun showHomeTab(index: Int) {
        // Applies to every Home2Fragment in the adapter's list, not only the page being shown.
        if (!isBound()) return
        (binding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.let {
            val list = it.fragmentList
            list?.forEachIndexed { _, normal2Bean ->
                (normal2Bean.fragment as? Home2Fragment)?.showTab(index)
            }
        }
    }

    /**
     * 屏蔽祈福时，切到首页并显示指定的运势 tab
     */
    fun showTodayFortuneTab(index: Int) {
        if (!isBound()) return
        // Acts only while QiFu is shielded; for each bean it switches the pager to page 0 and
        // calls showFortuneTab on Home2Fragment pages.
        if (SuperShieldManage.isShieldQiFu()) {
            (binding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.let {
                val list = it.fragmentList
                list?.forEachIndexed { _, normal2Bean ->
                    showTab(0)
                    (normal2Bean.fragment as? Home2Fragment)?.showFortuneTab(index)
                }
            }
        }
    }

    /**
     * 未屏蔽祈福时，切到首页并显示指定的运势 tab
     */
    fun showQFFortuneTab(index: Int) {
        if (!isBound()) return
        // The reverse of showTodayFortuneTab: it acts only while QiFu is not shielded, with the
        // same page-0 switch and showFortuneTab call.
        if (!SuperShieldManage.isShieldQiFu()) {
            (binding.viewPagerLayout.adapter as? NormalFragmentPager2Adapter)?.let {
                val list = it.fragmentList
                list?.forEachIndexed { _, normal2Bean ->
                    showTab(0)
                    (normal2Bean.fragment as? Home2Fragment)?.showFortuneTab(index)
                }
            }
        }
    }

    override fun setupViewBinding(): SuperMainActivityBinding {
        // Inflates the view binding with the activity's layoutInflater.
        return SuperMainActivityBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Intent actions used by the launch helpers below; KEY_URL names the url extra read with
         * ACTION_SHOW_TALVAVAN.
         */
        const val ACTION_SHOW_ACTION = "oms.mmc.fortunetelling.ACTION"
        const val ACTION_SHOW_QIFUTAI = "oms.mmc.fortunetelling.QIFUTAI"
        const val ACTION_SHOW_TALVAVAN = "oms.mmc.fortunetelling.SHOW_TALVAVAN"
        const val KEY_PAGER_INDEX = "pager_index"
        const val KEY_URL = "url"


        /**
         * A null context does nothing; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to
         * start an activity. A null key is still put under extra_key_main_action.
         */
        fun startActivity(context: Context?, key: String? = null) {
            context?.apply ctx@{
                val mainIntent = Intent().apply {
                    setClass(this@ctx, SuperMainActivity::class.java)
                    putExtra("extra_key_main_action", key)
                    if (this@ctx !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                startActivity(mainIntent)
            }
        }

        /**
         * Always adds FLAG_ACTIVITY_NEW_TASK; setClass makes the intent explicit even though it
         * also carries an action string.
         */
        fun startActivityAndGoForAction(context: Context?, action: String, actionContent: String) {
            context?.apply {
                val intent = Intent(ACTION_SHOW_ACTION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("action", action)
                intent.putExtra("actioncontent", actionContent)
                intent.setClass(this, SuperMainActivity::class.java)
                startActivity(intent)
            }
        }

        /**
         * 打开主页的祈福台
         */
        fun startActivityAndGoQFT(context: Context?) {
            // Carries no extras; the action string alone marks the request.
            context?.apply {
                val intent = Intent(ACTION_SHOW_QIFUTAI)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setClass(this, SuperMainActivity::class.java)
                startActivity(intent)
            }
        }

        /**
         * The url is put under KEY_URL even when it is null.
         */
        fun startActivityAndOpenUrl(context: Context?, url: String?) {
            context?.apply {
                val intent = Intent(ACTION_SHOW_TALVAVAN)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setClass(this, SuperMainActivity::class.java)
                intent.putExtra(KEY_URL, url)
                startActivity(intent)
            }
        }
    }
}
