package oms.mmc.fortunetelling.corelibrary.vm

import android.content.Intent
import android.graphics.Bitmap
import app.login.MsgHandler
import com.google.gson.Gson
import com.velviria.belnetor.util.DateUtils
import oms.mmc.centerservice.manage.InstallTimeManage.getInstallDayOffset
import androidx.lifecycle.MutableLiveData
import app.bridge.AppRouter
import com.google.android.material.tabs.TabLayout
import analytics2.OnlineParamManager
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.ChatGuideBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.bean.OnlineNormalImageBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.Home2Fragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeCeFragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeMessageFragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeTeacherFragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.HomeUtilFragment
import oms.mmc.fortunetelling.corelibrary.fragment.main.plus.ShopCeFragment
import oms.mmc.mine.person.PersonCenterFragment
import oms.mmc.repository.dto.model.AdContentModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * 首页壳子的 vm：底部 tab 列表、首页广告、H5 聊天入口、问事订单检查与首页弹窗链
 */
class SuperMainVM : BaseSuperXViewModel() {

    /**
     * One bottom tab: the page type that picks the fragment, its title and the two icon urls.
     */
    data class MainTabConfig(
        val type: String,
        val title: String?,
        val normalIconUrl: String?,
        val checkIconUrl: String?
    )

    val liveFragmentList = MutableLiveData<List<NormalFragmentPager2Adapter.Normal2Bean>>()
    val liveAdContent = MutableLiveData<AdContentModel?>()
    val liveShowTabPosition = MutableLiveData<Int?>()
    val liveChatGuideBean = MutableLiveData<ChatGuideBean?>()

    /**
     * True while the ask-order check of the start chain runs, so a login in that time does not
     * start a second one.
     */
    var mIsCheckOrdering = false

    private var launcher: StartActivityLauncher? = null
    private var lastBackTime = 0L

    fun initConfigData(launcher: StartActivityLauncher) {
        this.launcher = launcher
        liveFragmentList.value = buildFragmentList(parseTabConfig(readTabConfig()))
    }

    /**
     * Rebuilds the pages from the tab config; the shield state decides the default set.
     */
    fun requestFragmentData() {
        liveFragmentList.value = buildFragmentList(parseTabConfig(readTabConfig()))
    }

    private fun readTabConfig(): String? {
        val context = getActivity() ?: return null
        return OnlineParamManager.getInstance().getKey(context, KEY_TAB_CONFIG, "")
    }

    /**
     * Builds the pages from the online tab list. Entries that name a page type make up the list
     * themselves, in their order; entries of unknown type are skipped. Without typed entries the
     * default tabs are used (home, ce, message while qifu is not shielded, mine) and the online
     * entries only replace their titles and icons by position, as the old bottom bar did.
     */
    fun buildFragmentList(configList: List<MainTabConfig>?): List<NormalFragmentPager2Adapter.Normal2Bean> {
        val typed = configList?.filter { TAB_TYPES.contains(it.type) }
        val configs = if (!typed.isNullOrEmpty()) {
            typed
        } else {
            defaultTabConfig(SuperShieldManage.isShieldQiFu()).mapIndexed { index, default ->
                configList?.getOrNull(index)?.copy(type = default.type) ?: default
            }
        }
        return configs.map { config ->
            NormalFragmentPager2Adapter.Normal2Bean(
                createTabFragment(config.type),
                if (config.title.isNullOrEmpty()) defaultTabTitle(config.type) else config.title,
                TAB_ID_BASE + TAB_TYPES.indexOf(config.type),
                JSONObject().apply {
                    put("type", config.type)
                    put("normalIconUrl", config.normalIconUrl ?: "")
                    put("checkIconUrl", config.checkIconUrl ?: "")
                }.toString()
            )
        }
    }

    private fun createTabFragment(type: String) = when (type) {
        TAB_HOME -> Home2Fragment()
        TAB_CE -> HomeCeFragment()
        TAB_SHOP -> ShopCeFragment()
        TAB_UTIL -> HomeUtilFragment()
        TAB_TEACHER -> HomeTeacherFragment()
        TAB_MESSAGE -> HomeMessageFragment.getInstance()
        else -> PersonCenterFragment()
    }

    private fun defaultTabTitle(type: String): String = getStringForResExt(
        when (type) {
            TAB_HOME -> R.string.lj_core_main_tab_home
            TAB_CE -> R.string.lj_core_main_tab_ce
            TAB_SHOP -> R.string.lj_core_main_tab_shop
            TAB_UTIL -> R.string.lj_core_main_tab_util
            TAB_TEACHER -> R.string.lj_core_main_tab_teacher
            TAB_MESSAGE -> R.string.lj_core_main_tab_message
            else -> R.string.lj_core_main_tab_mine
        }
    )

    /**
     * Styles a bottom tab from its page bean; the message tab also shows the unread count.
     */
    fun configTabData(tab: TabLayout.Tab?, index: Int?) {
        if (tab == null || index == null) return
        val bean = liveFragmentList.value?.getOrNull(index) ?: return
        val extend = bean.extendData?.let { JSONObject(it) }
        val isMessage = bean.fragment is HomeMessageFragment
        ServiceTabManage.configTabItemStyleForBottomNavigation(
            tab,
            bean.title,
            R.drawable.lj_core_main_tab_normal,
            extend?.optString("normalIconUrl")?.takeIf { it.isNotEmpty() },
            R.drawable.lj_core_main_tab_selected,
            extend?.optString("checkIconUrl")?.takeIf { it.isNotEmpty() },
            if (isMessage) ServiceMessageManage.getAllUnReadMessageCount() else null
        )
    }

    /**
     * Redraws the tab of the message page so that its unread badge follows the count.
     */
    fun refreshMessageData(tabLayout: TabLayout) {
        liveFragmentList.value?.forEachIndexed { index, bean ->
            if (bean.fragment is HomeMessageFragment) {
                configTabData(tabLayout.getTabAt(index), index)
            }
        }
    }

    /**
     * Page-selected hook: coming to the home page counts as a homepage view.
     */
    fun checkFragmentPage(bean: NormalFragmentPager2Adapter.Normal2Bean?) {
        if (bean?.fragment is Home2Fragment) {
            EventTracker.scanHomepage()
        }
    }

    /**
     * 首页底部广告：只取广告位的第一条内容
     */
    fun getAdData() {
        doUILaunch {
            val result = doIOAsyncAndAwaitXForThread(AdDataRequestBlock)
            val content = if (result.isSuccess) result.bean?.firstOrNull()?.adList?.firstOrNull() else null
            liveAdContent.value = content
        }
    }

    /**
     * H5 聊天挂件：登录后才请求，没有数据时隐藏
     */
    fun updateH5Chat() {
        if (!LoginManage.isLogin()) {
            liveChatGuideBean.value = null
            return
        }
        doUILaunch {
            val response = H5ChatResultLoader().load()
            liveChatGuideBean.value = response.body?.data
        }
    }

    /**
     * Handles the intent that opened or re-entered the home shell: a tab index, a url, an inner
     * action, the qifu table, or the action passed by startActivity.
     */
    fun dealAction(intent: Intent) {
        val activity = getActivity() ?: return
        // A nonzero pager_index only switches the tab.
        val index = intent.getIntExtra(SuperMainActivity.KEY_PAGER_INDEX, 0)
        if (index != 0) {
            liveShowTabPosition.value = index
            return
        }
        when (intent.action) {
            SuperMainActivity.ACTION_SHOW_TALVAVAN -> {
                SuperIntentManage.openUrl(activity, intent.getStringExtra(SuperMainActivity.KEY_URL))
            }
            SuperMainActivity.ACTION_SHOW_ACTION -> {
                when (intent.getStringExtra("action")) {
                    "102" -> AppRouter().openInnerUrl(activity, intent.getStringExtra("actioncontent"))
                    "110" -> AppRouter().openInnerMoudle(activity, intent.getStringExtra("actioncontent"))
                }
            }
            SuperMainActivity.ACTION_SHOW_QIFUTAI -> {
                SuperIntentManage.openModule(activity, ActionConstants.ACTION_QIFUTAI, "")
            }
        }
        val mainAction = intent.getStringExtra("extra_key_main_action")
        // Consumed once, so a later onNewIntent with the same intent does not open it again.
        intent.removeExtra("extra_key_main_action")
        if (!mainAction.isNullOrEmpty()) {
            val main = activity as? SuperMainActivity
            when (mainAction) {
                ActionConstants.ACTION_OPEN_MAIN_FORTUNE_DAY -> {
                    main?.showTodayFortuneTab(0)
                    main?.showQFFortuneTab(0)
                }
                ActionConstants.ACTION_OPEN_MAIN_FORTUNE_WEEK -> {
                    main?.showTodayFortuneTab(3)
                    main?.showQFFortuneTab(3)
                }
                else -> SuperIntentManage.openToAction(activity, mainAction)
            }
        }
    }

    /**
     * Start chain of the home shell: the ask-order check, then the guide page, then the
     * interaction dialog. Each step starts from the previous step's callback.
     */
    fun dealShowContract() {
        mIsCheckOrdering = true
        ContractOrderCheckCallback(this).invoke(true)
    }

    /**
     * 检查是否有未咨询的问事订单，有就弹窗提示去咨询；onFinish 收到是否已处理
     */
    fun showCheckAskOrder(onFinish: ((Boolean) -> Unit)? = null) {
        val activity = getAppCompatActivity()
        if (activity == null || !LoginManage.isLogin()) {
            onFinish?.invoke(false)
            return
        }
        doUILaunch {
            val data = CheckAskOrderLoader().load().body?.data
            if (data?.anchor_user_id.isNullOrEmpty()) {
                onFinish?.invoke(false)
                return@doUILaunch
            }
            val consult = AskOrderConsultAction(onFinish, activity, data!!)
            SuperDialogManage.showContentDialog(activity, data.title, { isConfirm, _ ->
                if (isConfirm) {
                    consult.invoke()
                } else {
                    onFinish?.invoke(false)
                }
            }, content = data.msg)
        }
    }

    /**
     * 新用户引导页：只展示一次，之后直接继续
     */
    fun showUserGuidePage(onFinish: (() -> Unit)?) {
        val activity = getActivity()
        val powerService = ARouteServices.getARouteServiceForPower()
        if (activity == null || powerService == null || MmkvStore.getBoolData(KEY_USER_GUIDE_SHOWED)) {
            onFinish?.invoke()
            return
        }
        MmkvStore.saveData(KEY_USER_GUIDE_SHOWED, true)
        powerService.showNewGuideUi(true, activity, launcher, UserGuideFinishCallback(onFinish))
    }

    /**
     * 首页互动弹窗；用户已在问事订单弹窗中处理过时不再打扰
     */
    fun showInteractionDialog(interactionClosed: Boolean) {
        if (interactionClosed) return
        val activity = getAppCompatActivity() ?: return
        InteractionDialogBinder(activity, this)
            .invoke(if (SuperShieldManage.isShieldQiFu()) "dramevex_home_new" else "dramevex_home_pray")
    }

    /**
     * Newcomer gift dialog, at most one a day (both kinds share the day slot): logged-in users
     * within 72 hours of registering see it until they tap through once; logged-out users see it
     * in the first 3 days after install until they tap through once on this device.
     */
    fun dealOnStart() {
        val activity = getAppCompatActivity() ?: return
        val lastTime = oms.mmc.util.MmkvStore.decodeLong(KEY_NEWCOMER_DAY_TIME, 0L) ?: 0L
        val isNewDay = lastTime == 0L || !DateUtils.isSameDay(lastTime)
        if (!isNewDay) return
        val isLogin = LoginManage.isLogin()
        val key = if (isLogin) {
            val userInfo = MsgHandler.getMsgHandler().userInFo ?: return
            val showed = oms.mmc.util.MmkvStore.decodeBoolean("sp_dramevex_login_xinshoulibao_is_show" + userInfo.userId, false) == true
            if (showed || System.currentTimeMillis() / 1000 - userInfo.registerTime > 72 * 3600) return
            KEY_NEWCOMER_LOGIN
        } else {
            val showed = oms.mmc.util.MmkvStore.decodeBoolean("sp_dramevex_no_login_xinshoulibao_is_show", false) == true
            if (showed || getInstallDayOffset() >= 3) return
            KEY_NEWCOMER_NO_LOGIN
        }
        val json = OnlineParamManager.getInstance().getKey(activity, key, "")
        if (json.isNullOrEmpty()) return
        val bean = try {
            Gson().fromJson(json, OnlineNormalImageBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        // The day slot is taken before the image loads, so a failed load still uses up today.
        oms.mmc.util.MmkvStore.encode(KEY_NEWCOMER_DAY_TIME, System.currentTimeMillis())
        val callback: (Bitmap?) -> Unit = if (isLogin) {
            NewcomerLoginDialogCallback(activity, bean, this)
        } else {
            NewcomerNoLoginDialogCallback(activity, bean, this)
        }
        SuperImageManage.loadImgForBitmap(activity, bean.img, callback)
    }

    /**
     * Back leaves the app only when pressed twice within two seconds; the first press shows the
     * exit intercept dialog.
     */
    fun isCanBack(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastBackTime < 2000L) {
            return true
        }
        lastBackTime = now
        val activity = getActivity() ?: return true
        EventTracker.scanExitAppInterceptPopupsView()
        SuperDialogManage.showContentDialog(activity, getStringForResExt(R.string.lj_core_main_exit_title), { isConfirm, _ ->
            ExitInterceptCallback.invoke(isConfirm)
            if (isConfirm) {
                activity.finish()
            }
        })
        return false
    }

    companion object {
        const val KEY_TAB_CONFIG = "dramevex_home_bottom_tab_data_newest"
        const val KEY_USER_GUIDE_SHOWED = "kv_key_super_main_user_guide_showed"
        const val KEY_NEWCOMER_LOGIN = "dramevex_xinshouhuodongzhuanqu_login"
        const val KEY_NEWCOMER_NO_LOGIN = "dramevex_xinshouhuodongzhuanqu_no_login"
        const val KEY_NEWCOMER_DAY_TIME = "xinshouEnterTime"

        const val TAB_HOME = "home"
        const val TAB_CE = "ce"
        const val TAB_SHOP = "shop"
        const val TAB_UTIL = "util"
        const val TAB_TEACHER = "teacher"
        const val TAB_MESSAGE = "message"
        const val TAB_MINE = "mine"
        val TAB_TYPES = listOf(TAB_HOME, TAB_CE, TAB_SHOP, TAB_UTIL, TAB_TEACHER, TAB_MESSAGE, TAB_MINE)
        private const val TAB_ID_BASE = 200L

        fun defaultTabConfig(isShieldQiFu: Boolean): List<MainTabConfig> {
            val types = if (isShieldQiFu) {
                listOf(TAB_HOME, TAB_CE, TAB_MINE)
            } else {
                listOf(TAB_HOME, TAB_CE, TAB_MESSAGE, TAB_MINE)
            }
            return types.map { MainTabConfig(it, null, null, null) }
        }

        /**
         * Reads `{"list":[{"type":"home","title":"首页","normalIconUrl":"…","checkIconUrl":"…"},…]}`;
         * type is optional. Null for an empty or unreadable config.
         */
        fun parseTabConfig(json: String?): List<MainTabConfig>? {
            if (json.isNullOrEmpty()) return null
            return try {
                val list: JSONArray = JSONObject(json).optJSONArray("list") ?: return null
                (0 until list.length()).mapNotNull { i ->
                    list.optJSONObject(i)?.let {
                        MainTabConfig(
                            it.optString("type"),
                            it.optString("title").takeIf { t -> t.isNotEmpty() },
                            it.optString("normalIconUrl").takeIf { t -> t.isNotEmpty() },
                            it.optString("checkIconUrl").takeIf { t -> t.isNotEmpty() }
                        )
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
