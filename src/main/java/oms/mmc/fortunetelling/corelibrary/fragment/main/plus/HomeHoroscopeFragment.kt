/*
 * Shows a home feed as one RecyclerView backed by a MultiTypeAdapter, where each card model class
 * is registered with a binder and a click callback that logs analytics and then opens a module, a
 * configured URL or an activity. The presenter owns the card list: refreshRecordModel and
 * updateCardList ask it to build models, and it hands results back through the HomeHoroscopeView
 * methods updateAdapterList and updateAdapterItem. Visibility drives presenter work: onResume
 * starts auto scrolling and reloads the prayer-platform card when flagged, and onPause stops
 * scrolling. A shield-status listener added in initListener is removed in onDestroy under the same
 * key.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.main.plus

import android.content.Intent

import com.drakeet.multitype.MultiTypeAdapter
import com.velviria.garratix.activity.GarraTixListActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import app.helper.BroadcastHelper
import common.modules.fortune.base.track.AnalyticsHelper
import common.modules.fortune.base.track.ShieldManager
import oms.mmc.centerservice.manage.ShieldQiFuStatusListener
import common.modules.fortune.base.util.GoodCommentManager
import common.modules.fortune.base.util.LingQianUrls
import common.modules.fortune.base.util.MarkTimer
import common.modules.fortune.base.util.ModuleActions
import common.modules.fortune.base.util.OnlineConfigManager
import common.modules.fortune.base.util.StatUtils
import common.modules.fortune.core.adapter.home.horoscope.tool.HomeHoroscopeRecommendMessageBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeUtilBinder
import common.modules.fortune.core.dialog.LoginDialogHelper
import common.modules.fortune.core.mvp.view.HomeHoroscopeView
import common.modules.stat.MobStatWrapper

import kotlinx.android.synthetic.main.lj_fragment_home_horoscope.*

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.baselibrary.ext.openToActionExt
import oms.mmc.fortunetelling.baselibrary.recyclerview.ScrollLinearLayoutManager
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeAlmanacBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeAskTeacherBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeBZIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeConstellationBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeFortuneBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeHotAnswersBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeGarraTixBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCalraVioBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeNiceCommentBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeQiFuTaiBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeResRecommendBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWIntroduceBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeZWMineBinder
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeElreVanBinder
import oms.mmc.fortunetelling.corelibrary.mvp.presenter.HomeHoroscopePresenter
import oms.mmc.fortunetelling.pray.qifutai.MainActivity
import oms.mmc.fortunetelling.pray.qifutai.modul.UserManager

import app.login.MsgHandler

/**
 * Acts as both the screen and the view interface its presenter calls back into, so every override
 * below may be called by the presenter rather than by the user.
 */
class HomeHoroscopeFragment : BaseSuperFragment(), HomeHoroscopeView {

    /**
     * Created on first use; getPresenters hands this same instance to the base class, and every
     * callback below talks to it.
     */
    private val mPresenter by lazy { HomeHoroscopePresenter() }
    private val mAdapter by lazy { MultiTypeAdapter() }
    /**
     * Set from outside through needRefreshQiFuData() and consumed once in onResume, so several
     * calls before one resume cause a single reload.
     */
    private var needRefreshQiFuData = false

    /**
     * Kept in fields so initListener reuses an existing instance instead of creating a new one,
     * and startAutoScroll can reach the same objects the adapter binds with.
     */
    private var zwIntroduceBinder: HomeHoroscopeZWIntroduceBinder? = null
    private var bzIntroduceBinder: HomeHoroscopeBZIntroduceBinder? = null

    /**
     * Only raises the flag; the actual request waits until onResume, so it runs only when the
     * fragment comes to the front.
     */
    fun needRefreshQiFuData() {
        needRefreshQiFuData = true
    }

    override fun getLayoutId(): Int = R.layout.lj_fragment_home_horoscope

    /**
     * Pull-to-refresh and load-more are both switched off, so the footer is set but never
     * triggered. The cache of 15 keeps off-screen cards bound while scrolling, and a null item
     * animator stops notifyItemChanged from animating a card when it is refreshed in place.
     */
    override fun initView() {
        vSrlHomeHoroscope.setEnableRefresh(false)
        vSrlHomeHoroscope.setEnableLoadMore(false)
        vSrlHomeHoroscope.setRefreshFooter(ClassicsFooter(context))
        vRvHomeHoroscope.setItemViewCacheSize(15)
        vRvHomeHoroscope.layoutManager = ScrollLinearLayoutManager(context)
        vRvHomeHoroscope.adapter = mAdapter
        vRvHomeHoroscope.itemAnimator = null
    }

    override fun getPresenters(): MutableList<Any>? {
        return arrayListOf<Any>(mPresenter)
    }

    /**
     * The first list comes from the presenter through refreshRecordModel; nothing is loaded here
     * directly.
     */
    override fun initData() {
        refreshRecordModel()
    }

    override fun initListener() {
        // The first callback argument picks the area clicked: 1 is the icon grid, 2 is the banner
        // and 4 is the card, and any other value does nothing. In the grid the zero-based position
        // selects the target and is logged as position + 1, so the first icon (position 0) is
        // reported as 1 and opens the BaZi module with "0".
        mAdapter.register(HomeHoroscopeResRecommendBinder.ResRecommendModel::class.java, HomeHoroscopeResRecommendBinder({ it, position, bean, model ->
            if (it == 1) {
                AnalyticsHelper.clickEventForHomePage(model, position + 1)
                when (position) {
                    0 -> {
                        StatUtils.onEvent("首页_金刚区_1：v10211_sy_icon_1")
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_八字排盘")
                        BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_BAZIPAIPAN, "0")
                    }
                    1 -> {
                        StatUtils.onEvent("首页_金刚区_2：v10211_sy_icon_2")
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_紫微斗数")
                        BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_ZIWEIDOUSHU, "")
                    }
                    2 -> {
                        StatUtils.onEvent("首页_金刚区_3：v10211_sy_icon_3")
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_手面揭秘")
                        BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_SHOUMIANSHIBIE, "")
                    }
                    3 -> {
                        StatUtils.onEvent("首页_金刚区_4：v10211_sy_icon_4")
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_星座报告")
                        BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_XINGZUOPAIPAN, "")
                    }
                    4 -> {
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_周易摇卦")
                        // The target comes from online config and falls back to the built-in
                        // default string when the key has no value.
                        BaseLingJiApplication.getApp().pluginService.openUrl(context, OnlineConfigManager.getStringValue(
                                "dramevex_home_zhanbuduanshi_url", "https://h5.fortune.example/qiancaosi/qiuqian?channel=appzxcs_az_2000_sy_icon"))
                    }
                    5 -> {
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_塔罗占卜")
                        BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_TALUOZHANBU, "")
                    }
                    6 -> {
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_周公解梦")
                        BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_ZHOUGONGJIEMENG, "")
                    }
                    7 -> {
                        AnalyticsHelper.PayPoint.putPayPoint(2, "金刚区_求签断事")
                        BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_NICE_SIGN, "")
                    }
                }
            } else if (it == 2) {
                StatUtils.onEvent("首页_新手banner：v1024_shouye_banner")
                // The banner bean can be null; then the click is logged but nothing opens.
                if (bean != null) {
                    context.openToActionExt(bean.content)
                }
            } else if (it == 4) {
                AnalyticsHelper.PayPoint.putPayPoint(2, "卡片_流年运势")
                AnalyticsHelper.clickEventForHomePageCard("八字运势", 5)
                // The card area opens the same module as the first grid icon, but with "7" as its
                // argument instead of "0".
                BaseLingJiApplication.getApp().pluginService.openModule(context, ModuleActions.ACTION_BAZIPAIPAN, "7")
            }
        }))
        // The fortune card has no module of its own: it switches the host to home tab 1, and only
        // when the activity is a SuperMainActivity; otherwise the click is just logged.
        mAdapter.register(HomeHoroscopeFortuneBinder.FortuneModel::class.java, HomeHoroscopeFortuneBinder({
            AnalyticsHelper.clickEventForHomeBzFortune()
            StatUtils.onEvent("首页_运势_运势分析：v1024_shouye_ys_ysfx")
            (activity as? SuperMainActivity)?.showHomeTab(1)
        }))
        // The first callback argument is ignored; the binder supplies the event string, the
        // analytics label and the target, which openToActionExt opens.
        mAdapter.register(HomeHoroscopeUtilBinder.HomeHoroscopeUtilModel::class.java, HomeHoroscopeUtilBinder({ _, url, ytj, eventString ->
            StatUtils.onEvent(ytj)
            AnalyticsHelper.clickEventForHomeMyTool(eventString)
            context.openToActionExt(url)
        }))
        // Value 1 opens the master list and 2 the free-ask screen; other values do nothing.
        mAdapter.register(HomeHoroscopeAskTeacherBinder.AskTeacherModel::class.java, HomeHoroscopeAskTeacherBinder({
            when (it) {
                1 -> {
                    AnalyticsHelper.clickEventForHomeAskTeacher("老师")
                    StatUtils.onEvent("首页_自由问入口：v1024_shouye_ziyouwen")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_MASTER_LIST, "")
                }
                2 -> {
                    AnalyticsHelper.clickEventForHomeAskTeacher("快问")
                    StatUtils.onEvent("首页_老师入口：v1024_shouye_laoshi")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_MASTER_FREE_ASK_MAIN, "")
                }
            }
        }))
        // All six choices open the same module and differ only in the label logged and the
        // argument string passed; values outside 1 to 6 do nothing.
        mAdapter.register(HomeHoroscopeElreVanBinder.ElreVanModel::class.java, HomeHoroscopeElreVanBinder({ it ->
            when (it) {
                1 -> {
                    AnalyticsHelper.clickEventForHomeMyZW("我的紫微斗数")
                    StatUtils.onEvent("首页_紫微斗数_命主分析：v1024_shouye_zw_mzfx")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_ZIWEIDOUSHU, "")
                }
                2 -> {
                    AnalyticsHelper.clickEventForHomeMyZW("自身状况")
                    StatUtils.onEvent("首页_紫微斗数_自身状况：v1024_shouye_zw_zszk")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_ZIWEIDOUSHU, "5###0")
                }
                3 -> {
                    AnalyticsHelper.clickEventForHomeMyZW("婚姻感情")
                    StatUtils.onEvent("首页_紫微斗数_婚姻感情：v1024_shouye_zw_hygq")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_ZIWEIDOUSHU, "5###2")
                }
                4 -> {
                    AnalyticsHelper.clickEventForHomeMyZW("事业发展")
                    StatUtils.onEvent("首页_紫微斗数_事业发展：v1024_shouye_zw_syfz")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_ZIWEIDOUSHU, "5###7")
                }
                5 -> {
                    AnalyticsHelper.clickEventForHomeMyZW("迁移发展")
                    StatUtils.onEvent("首页_紫微斗数_迁移发展：v1024_shouye_zw_qyfz")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_ZIWEIDOUSHU, "5###11")
                }
                6 -> {
                    AnalyticsHelper.clickEventForHomeMyZW("人际关系")
                    StatUtils.onEvent("首页_紫微斗数_人际关系：v1024_shouye_zw_rjgx")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_ZIWEIDOUSHU, "5###9")
                }
            }
        }))
        // The position is zero-based, while the page expects star_id from 1, so position 0 becomes
        // star_id=1. Choice 1 opens the page with no tab, and choices 2 to 6 add tab=0 to tab=4 in
        // that order.
        mAdapter.register(HomeHoroscopeConstellationBinder.ConstellationModel::class.java, HomeHoroscopeConstellationBinder({ it, position ->
            when (it) {
                1 -> {
                    AnalyticsHelper.clickEventForHomeXZYC("我的星座运程")
                    StatUtils.onEvent("fortunetelling_analyse", "星座运程")
                    StatUtils.onEvent("首页_星座运势_运势详情：v1024_fortunetelling_analyse_xz ")
                    // The base address is read from online config on every click, so a changed
                    // config value applies without rebuilding the list.
                    BaseLingJiApplication.getApp().pluginService.openUrl(context, "${OnlineConfigManager.getStringValue("dramevex_home_meirixingzuo_url", "https://h5.fortune.example/xingzuoyunshimf/index")}?star_id=${position + 1}${"&channel=appzxcs_az_2000_sy_xzys"}")
                }
                2 -> {
                    AnalyticsHelper.clickEventForHomeXZYC("今日运势")
                    StatUtils.onEvent("首页_星座运势_今日运势：v1024_shouye_xz_jr")
                    BaseLingJiApplication.getApp().pluginService.openUrl(context, "${OnlineConfigManager.getStringValue("dramevex_home_meirixingzuo_url", "https://h5.fortune.example/xingzuoyunshimf/index")}?star_id=${position + 1}${"&channel=appzxcs_az_2000_sy_xzys&tab=0"}")
                }
                3 -> {
                    AnalyticsHelper.clickEventForHomeXZYC("明日运势")
                    StatUtils.onEvent("首页_星座运势_明日运势：v1024_shouye_xz_mr")
                    BaseLingJiApplication.getApp().pluginService.openUrl(context, "${OnlineConfigManager.getStringValue("dramevex_home_meirixingzuo_url", "https://h5.fortune.example/xingzuoyunshimf/index")}?star_id=${position + 1}${"&channel=appzxcs_az_2000_sy_xzys&tab=1"}")
                }
                4 -> {
                    AnalyticsHelper.clickEventForHomeXZYC("本周运势")
                    StatUtils.onEvent("首页_星座运势_本周运势：v1024_shouye_xz_bz")
                    BaseLingJiApplication.getApp().pluginService.openUrl(context, "${OnlineConfigManager.getStringValue("dramevex_home_meirixingzuo_url", "https://h5.fortune.example/xingzuoyunshimf/index")}?star_id=${position + 1}${"&channel=appzxcs_az_2000_sy_xzys&tab=2"}")
                }
                5 -> {
                    AnalyticsHelper.clickEventForHomeXZYC("本月运势")
                    StatUtils.onEvent("首页_星座运势_明日运势：v1024_shouye_xz_by")
                    BaseLingJiApplication.getApp().pluginService.openUrl(context, "${OnlineConfigManager.getStringValue("dramevex_home_meirixingzuo_url", "https://h5.fortune.example/xingzuoyunshimf/index")}?star_id=${position + 1}${"&channel=appzxcs_az_2000_sy_xzys&tab=3"}")
                }
                6 -> {
                    AnalyticsHelper.clickEventForHomeXZYC("流年运势")
                    StatUtils.onEvent("首页_星座运势_流年运势：v1024_shouye_xz_ln")
                    BaseLingJiApplication.getApp().pluginService.openUrl(context, "${OnlineConfigManager.getStringValue("dramevex_home_meirixingzuo_url", "https://h5.fortune.example/xingzuoyunshimf/index")}?star_id=${position + 1}${"&channel=appzxcs_az_2000_sy_xzys&tab=4"}")
                }
            }

        }))
        // One tap target only: log three events, then open the almanac module.
        mAdapter.register(HomeHoroscopeAlmanacBinder.AlmanacModel::class.java, HomeHoroscopeAlmanacBinder({
            AnalyticsHelper.clickEventForHomeAlc()
            StatUtils.onEvent("fortunetelling_analyse", "老黄历")
            StatUtils.onEvent("首页_黄历入口：v1024_fortunetelling_analyse_hl")
            BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_BELNETOR, "")
        }))
        // updateLaunchTime runs before the index is read. A negative selected index means nothing
        // has been picked yet; then the intent gets the "qingxian" action, so MainActivity is
        // started in that mode. The broadcast is sent after startActivity in both cases.
        mAdapter.register(HomeHoroscopeQiFuTaiBinder.QiFuTaiModel::class.java, HomeHoroscopeQiFuTaiBinder({
            AnalyticsHelper.clickEventForHomeQFT()
            StatUtils.onEvent("首页_祈福台入口：v1024_fortunetelling_analyse_qft")
            val manager = UserManager(activity)
            manager.updateLaunchTime()
            val selectedDaXianIndex = manager.getSelectDaXianIndex(1)

            StatUtils.onEvent("fortunetelling_analyse", "祈福历程")
            val intent = Intent(activity, MainActivity::class.java)
            if (selectedDaXianIndex < 0) {
                StatUtils.onEvent("fortunetelling_qingxian_no")
                intent.action = "qingxian"
            }
            activity?.startActivity(intent)
            BroadcastHelper.sendGoQifutaiBroadcast(activity)
        }))
        // liberalSigh chooses between the two configured URLs in type 1. In type 2 it chooses
        // between that URL and the sign module. Type 3 opens the list activity with SINGLE_TOP, so
        // an instance already on top is reused instead of stacked.
        mAdapter.register(HomeHoroscopeGarraTixBinder.GarraTixModel::class.java, HomeHoroscopeGarraTixBinder({ type, liberalSigh ->
            when (type) {
                1 -> {
                    BaseLingJiApplication.getApp().pluginService.openUrl(activity, if (liberalSigh) OnlineConfigManager.getStringValue("dramevex_huangdaxian_url", LingQianUrls.HUANG_DA_XIAN) else OnlineConfigManager.getStringValue("dramevex_guanyin_url", LingQianUrls.GUAN_YIN_LING_QIAN))
                    AnalyticsHelper.clickEventForHomeHDX("黄大仙灵签")
                    StatUtils.onEvent("首页_灵签_灵签入口：v1024_fortunetelling_analyse_lq")
                    StatUtils.onEvent("fortunetelling_analyse", if (liberalSigh) "huangdaxianlingqian" else "guanyinlingqian")
                }
                2 -> {
                    AnalyticsHelper.clickEventForHomeHDX("自求一签")
                    StatUtils.onEvent("首页_灵签_求签：v1024_shouye_qiuqian")
                    if (liberalSigh) {
                        BaseLingJiApplication.getApp().pluginService.openUrl(activity, OnlineConfigManager.getStringValue("dramevex_huangdaxian_url", LingQianUrls.HUANG_DA_XIAN))
                    } else {
                        BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_NICE_SIGN, "")
                    }
                }
                3 -> {
                    AnalyticsHelper.clickEventForHomeHDX("我的签文")
                    StatUtils.onEvent("首页_灵签_我的签文：v1024_shouye_qianwen")
                    val intent = Intent(activity, GarraTixListActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    activity?.startActivity(intent)
                }
            }
        }))
        // A position of -1 marks the "more" entry, which switches the host to tab 1. Any other
        // position passes the bean to openModule, and its title and content are read with ?. so a
        // null bean does not throw while logging.
        mAdapter.register(HomeHoroscopeNiceCalraVioBinder.NiceCalraVioModel::class.java, HomeHoroscopeNiceCalraVioBinder({ position, bean ->
            if (position == -1) {
                StatUtils.onEvent("首页_测算推荐_更多测算：v1024_shouye_gdcs")
                (activity as? SuperMainActivity)?.showTab(1)
            } else {
                AnalyticsHelper.clickEventForHomeFeatured(bean?.title, bean?.content)
                StatUtils.onEvent("yuncheng_banner", bean?.title)
                BaseLingJiApplication.getApp().pluginService.openModule(activity, bean)
            }
        }))
        // Value 1 asks the presenter for a new set of answers, and the card changes only when the
        // presenter pushes an update back. Values 2 and 3 open the same free-ask module and differ
        // only in the logged event.
        mAdapter.register(HomeHoroscopeHotAnswersBinder.HotAnswersModel::class.java, HomeHoroscopeHotAnswersBinder({
            when (it) {
                1 -> {
                    AnalyticsHelper.clickEventForHomeHotAsk("换一换")
                    mPresenter.requestItemHotAnswerData()
                }
                2 -> {
                    AnalyticsHelper.clickEventForHomeHotAsk("更多问答")
                    MobStatWrapper.onEvent(activity, "首页_问答_查看更多问题：v1024_shouye_wd_ckgd")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_MASTER_FREE_ASK_MAIN, "")
                }
                3 -> {
                    AnalyticsHelper.clickEventForHomeHotAsk("我也要提问")
                    MobStatWrapper.onEvent(activity, "首页_测算推荐_更多测算：v10010_shouye_wenda_kuaisutiwen")
                    BaseLingJiApplication.getApp().pluginService.openModule(activity, ModuleActions.ACTION_MASTER_FREE_ASK_MAIN, "")
                }
            }
        }))
        mAdapter.register(HomeHoroscopeNiceCommentBinder.NiceCommentModel::class.java, HomeHoroscopeNiceCommentBinder({
            StatUtils.onEvent("fortunetelling_analyse", "给好评")
            // Logged-out users only see the login prompt. Logged-in users are sent to rating, and
            // MarkTimer starts timing from that moment.
            if (!MsgHandler.getMsgHandler().isLogin()) {
                LoginDialogHelper.showLoginDialog(activity, R.string.dramevex_bindphone_yiqiwen_tip2)
            } else {
                GoodCommentManager.getInstance().gotoMark(activity)
                MarkTimer.startTime(activity)
            }
        }))
        // Registered without a callback, so this card reacts to no clicks here.
        mAdapter.register(HomeHoroscopeRecommendMessageBinder.HomeHoroscopeRecommendMessageModel::class.java, HomeHoroscopeRecommendMessageBinder())
        // The introduce binders are kept in fields so startAutoScroll() can drive their carousels
        if (bzIntroduceBinder == null) bzIntroduceBinder = HomeHoroscopeBZIntroduceBinder()
        bzIntroduceBinder?.also {
            mAdapter.register(HomeHoroscopeBZIntroduceBinder.BZIntroduceModel::class.java, it)
        }
        if (zwIntroduceBinder == null) zwIntroduceBinder = HomeHoroscopeZWIntroduceBinder()
        zwIntroduceBinder?.also {
            mAdapter.register(HomeHoroscopeZWIntroduceBinder.ZWIntroduceModel::class.java, it)
        }
        mAdapter.register(HomeHoroscopeZWMineBinder.ZWMineModel::class.java, HomeHoroscopeZWMineBinder())

        // Attached even though load-more was disabled in initView, so it has no effect unless
        // load-more is enabled again.
        vSrlHomeHoroscope.setOnLoadMoreListener(LoadMoreListener)
        // Keyed by the class name, which onDestroy passes again to remove it. The flag passed in
        // is not read; any change simply makes the presenter recompute the shield state.
        ShieldManager.addShieldQiFuStatusListener(HomeHoroscopeFragment::class.java.name, object : ShieldQiFuStatusListener {
            override fun shieldQiFuStatusChange(hideQifuOrDayCore: Boolean) {
                mPresenter.updateShieldQFStatus()
            }

        })
    }

    /**
     * Only resumed fragments scroll, so a call that arrives while paused or hidden moves neither
     * carousel.
     */
    override fun startAutoScroll() {
        if (isResumed) {
            zwIntroduceBinder?.scroll()
            bzIntroduceBinder?.scroll()
        }
    }

    /**
     * Uses ?. because the synthetic view is null when no view exists, and then the call does
     * nothing.
     */
    fun scrollToHead() {
        vRvHomeHoroscope?.scrollToPosition(0)
    }

    /**
     * Replaces the whole list and redraws every card, unlike updateAdapterItem which refreshes
     * one.
     */
    override fun updateAdapterList(mItemList: MutableList<Any>) {
        mAdapter.items = mItemList
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Null or out-of-range positions are ignored: with 5 items, position 4 is refreshed but
     * position 5 is skipped.
     */
    override fun updateAdapterItem(position: Int?) {
        position?.also {
            if (mAdapter.items.size > it) {
                mAdapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * Code 0 ends loading as a success, 1 as a failure, and 2 marks that no more data exists; any
     * other code leaves the footer as it is.
     */
    override fun finishLoadMore(code: Int) {
        when (code) {
            0 -> vSrlHomeHoroscope.finishLoadMore(true)
            1 -> vSrlHomeHoroscope.finishLoadMore(false)
            2 -> vSrlHomeHoroscope.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * setItemModel runs before changeRecordModel, so the card models exist before the record state
     * is applied to them.
     */
    fun refreshRecordModel() {
        mPresenter.setItemModel()
        mPresenter.changeRecordModel()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the request, so the prayer-platform card reloads only once per
        // needRefreshQiFuData call.
        if (needRefreshQiFuData) {
            mPresenter.requestItemQiFuTaiData()
            needRefreshQiFuData = false
        }
        mPresenter.startAutoScroll()
    }

    override fun onPause() {
        super.onPause()
        // Paired with startAutoScroll in onResume, so carousels only run while the fragment is in
        // the foreground.
        mPresenter.endAutoScroll()
    }

    /**
     * Rebuilds the card models without the changeRecordModel step that refreshRecordModel adds.
     */
    fun updateCardList() {
        mPresenter.setItemModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same class-name key as the registration in initListener.
        ShieldManager.removeShieldQiFuStatusListener(HomeHoroscopeFragment::class.java.name)
    }

    /**
     * A singleton object with no state, so it keeps no reference to any fragment instance.
     */
    object LoadMoreListener : OnLoadMoreListener {
        override fun onLoadMore(it: RefreshLayout) {
            // Load more is disabled in initView(), so there is nothing to load here
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
