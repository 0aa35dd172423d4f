/*
 * Coordinates the main screen's behaviour around the user's session: it loads business data at
 * startup, refreshes user, order and shield data when the login state changes, and runs a chain of
 * popup checks each time the page starts. Login changes arrive through a broadcast receiver that
 * this presenter registers and later unregisters, and that receiver calls back into
 * handleLoginStatus. Most work runs inside doUILaunch blocks whose exception handler ignores
 * whatever it receives. The shield listener is registered in init and removed in
 * onBeforeDestroyPresenter under the same key. Results go to the bound SuperMainView through
 * mView.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import calravio.talvavan.com.lib.model.CalraVioEntity
import common.notice.core.NotificationHelper
import common.service.cbg.util.CangBaoGeUtils
import app.login.MsgHandler
import common.service.pay.order.PayOrderManage
import common.service.task.schedule.ScheduleManager
import kotlinx.coroutines.CoroutineExceptionHandler
import module.app.ask.tab.AskTabHelper
import module.app.base.common.http.HttpCallback
import module.app.base.common.http.ResultConverter
import module.app.base.common.shield.ShieldManager
import module.app.base.common.shield.ShieldQiFuListener
import module.app.base.common.util.HongYunUtils
import module.app.base.common.util.NotificationSettings
import app.elvevex.cache.PreferenceHelper
import module.app.base.common.util.SpUtils
import module.app.base.main.mvp.view.SuperMainView
import module.app.prefs.PrefsUtil
import module.app.service.ARouteManager
import app.bridge.OrderSyncManager
import module.app.upload.UploadManager
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.core.inter.NewPlugInterface
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage
import oms.mmc.fortunetelling.corelibrary.BuildConfig
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver
import oms.mmc.main.ui.dialog.VipRenewRemindDialog
import plugin.cesuan.ad.core.CeSuanController
import plugin.cesuan.ad.core.callback.CeSuanListCallback

/**
 * Relies on mActivity and mView from BaseSuperPresenter. Most calls return without doing anything
 * while no activity is bound.
 */
class SuperMainPresenter : BaseSuperPresenter<SuperMainView>() {


    /**
     * Created once by registerReceiver and unregistered in onBeforeDestroyPresenter. While it is
     * null, the destroy step skips unregistering.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Read by onLifeStart. When true, or in the isLijingyiVersion build, the interaction dialog
     * check runs. This class never sets it, so callers must set it before the page starts.
     */
    var mIsOpenAskTab = false
    private var askTabHelper: AskTabHelper? = null

    /**
     * Set to true in onLifeStart before getTimerFortune receives it, so in the isLijingyiVersion
     * build that call always sees true.
     */
    private var isDataLoaded = false
    private var isFirstStart = true

    // 主页VIP即将过期时的续费提醒弹窗
    fun showVipRenewDialog() {
        // Runs only while an activity is bound, because the dialog needs it as its host.
        mActivity?.let {
            if (VipManage.isVipEndDayBefore(15)) {
                val vipEndDateHour: Long = VipManage.getVipEndDateHour()

                // The remaining hours fall into four bands: (168, 360], (72, 168], (24, 72] and
                // [0, 24]. Each band has its own preference flag, so each band shows the dialog at
                // most once. For example, at 100 hours the second flag is checked; if it is false
                // the dialog shows and the flag is set to true. At 90 hours nothing shows, and at
                // 50 hours the third band shows the dialog again. Values above 360 or below 0 in
                // this branch show nothing.
                if (168 < vipEndDateHour && vipEndDateHour <= 360) {
                    // The flag is saved only after showNow is called, so a dialog that is shown
                    // always marks its band as used.
                    if (!PreferenceHelper.getBoolData("key_is_show_vip_renew_dialog_out_date_form_main1", false)) {
                        VipRenewRemindDialog(it).showNow()
                        PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main1", true)
                    }
                } else if (72 < vipEndDateHour && vipEndDateHour <= 168) {
                    if (!PreferenceHelper.getBoolData("key_is_show_vip_renew_dialog_out_date_form_main2", false)) {
                        VipRenewRemindDialog(it).showNow()
                        PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main2", true)
                    }
                } else if (24 < vipEndDateHour && vipEndDateHour <= 72) {
                    if (!PreferenceHelper.getBoolData("key_is_show_vip_renew_dialog_out_date_form_main3", false)) {
                        VipRenewRemindDialog(it).showNow()
                        PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main3", true)
                    }
                } else if (0 <= vipEndDateHour && vipEndDateHour <= 24) {
                    if (!PreferenceHelper.getBoolData("key_is_show_vip_renew_dialog_out_date_form_main4", false)) {
                        VipRenewRemindDialog(it).showNow()
                        PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main4", true)
                    }
                }
            } else {
                //非会员，或者会员剩余超过15天
                if (VipManage.getVipEndDateHour() >= 4320) {
                    // 恢复弹窗
                    PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main1", false)
                    // All four band flags are reset together, but only when at least 4320 hours
                    // remain. A user with fewer hours who is outside the renewal window keeps the
                    // old flags, so already-used bands stay suppressed.
                    PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main2", false)
                    PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main3", false)
                    PreferenceHelper.saveData("key_is_show_vip_renew_dialog_out_date_form_main4", false)
                }
            }

        }
    }


    /**
     * 登录状态变化时处理和用户相关的数据
     */
    fun handleLoginStatus(context: Context) {
        // isLogin is read once, and the same value drives the branch below and the view callback
        // at the end.
        MsgHandler.getMsgHandler().run {
            val login = this.isLogin()
            if (login) {
                syncUser(context)
                checkScore(context)
                configCBG(context)
                configDayTask(context)
                CangBaoGeUtils.sendGoCalleRelBroadcast(context)
                // Both the logged-in and logged-out paths clear this key, so the compass skin
                // unlock status is reset on every login change.
                PrefsUtil.put(context,  "key_unlock_compass_skin_status" , "")
                PayOrderManage.getInstance().getPayOrder(context)
                SpUtils.put(context, "dramevex_new_prize_show", "")
                // getPayOrder is called once directly above and again inside the callback passed
                // to orderSync, so the pay orders are fetched again after the order sync.
                OrderSyncManager.orderSync(context) {
                    PayOrderManage.getInstance().getPayOrder(context)
                }
                ARouteManager.getARouteServiceForMDMain()?.syncOrder(context)
            }else{
                PrefsUtil.put(context,  "key_unlock_compass_skin_status" , "")
            }

            // Runs whatever the login state, after the logged-in steps have started.
            uploadInfoAndLtvid(context)

            // The safe cast passes null when the context is not an Activity. The true argument
            // separates this login-change path from the false used in init.
            LJUserManage.checkUserRecordInMainOrLogin(context as? Activity, true)

            ShieldManager.refreshShieldStatus()

            // The qualified this reaches the presenter's view rather than a member of the
            // MsgHandler receiver of run.
            this@SuperMainPresenter.mView?.loginStatusChange(login)

        }
    }


    /**
     * 启动时的业务数据初始化加载
     */
    fun init(context: Context) {
        // # 新用户记录
        checkNewUserRecord(context)


        // # 订单相关
        checkOrderData(context)


        // # 和用户相关的数据
        MsgHandler.getMsgHandler().run {
            // Unlike handleLoginStatus, startup skips configCBG, the order sync and the broadcast.
            // It starts the reminder only when the notification setting allows it.
            if (this.isLogin()) {
                syncUser(context)
                checkScore(context)
                configDayTask(context)

                // 开启提醒
                if (NotificationSettings.getYuChengNotification(context)) {
                    RemindReceiver.remind(context)
                }

            }
        }
        uploadInfoAndLtvid(context)


        // # 更新token
        refreshToken(context)


        // # 上传推送token
        uploadPushToken(context)

        // 检查用户档案记录
        LJUserManage.checkUserRecordInMainOrLogin(context as? Activity, false)

        // 祈福屏蔽状态
        ShieldManager.refreshShieldStatus()
        // The key "SuperMainPresenter" must match the one passed to removeShieldQiFuStatusListener
        // in onBeforeDestroyPresenter, or the listener stays registered after the presenter is
        // destroyed.
        ShieldManager.addShieldQiFuStatusListener("SuperMainPresenter", object : ShieldQiFuListener {
            override fun shieldQiFuStatusChange(isShield: Boolean) {
                mView?.shieldQFStatusChange(isShield)
            }
        })

        // 测算列表的点击处理
        CeSuanController.getInstance()
            .setClickItemInterface(NewPlugInterface())

    }

    /**
     * 新用户记录
     */
    fun checkNewUserRecord(context: Context) {
        doUILaunch({
        }, CoroutineExceptionHandler { _, _ -> })
    }

    override fun onBeforeDestroyPresenter() {
        super.onBeforeDestroyPresenter()
        // The cleanup runs inside doUILaunch, and any exception in it goes to a handler that does
        // nothing with it, so a failing step skips the steps after it without any report.
        doUILaunch({
            // 取消广播
            broadcastReceiver?.let {
                // Only unregisters when registerReceiver created a receiver.
                mActivity?.unregisterReceiver(it)
            }

            // 取消祈福屏蔽状态监听
            ShieldManager.removeShieldQiFuStatusListener("SuperMainPresenter")

            // 关闭之前推送过来的所有通知
            NotificationHelper.getInstance().cancelAll()
            // 关闭定时任务
            ScheduleManager.getInstance().cancel()

            // 上传用户数据：每次关闭的时候
            UploadManager.getInstance().upLoadData()

        }, CoroutineExceptionHandler { _, _ -> })
    }

    override fun onBindActivity(iBaseSuperView: SuperMainView, activity: Activity?) {
        super.onBindActivity(iBaseSuperView, activity)
        // askTabHelper is created only when the bound activity is a d.p.a.c; otherwise it stays
        // null.
        if (activity is d.p.a.c) {
            askTabHelper = AskTabHelper(activity)
        }
    }

    /**
     * 页面启动时依次检查各类弹窗
     */
    override fun onLifeStart() {
        super.onLifeStart()
        mActivity?.let {
            // The checks below run in order, and each return@doUILaunch ends the block, so at most
            // one of the popups guarded by an early return shows per start. Moving a check changes
            // which popup wins.
            doUILaunch({
                if (BuildConfig.isLijingyiVersion) {
                    if (UserCenterUtils.isExpertUser(it)) {
                        mView?.isExpertUser()
                    }
                }

                // 点亮概率
                LJUserManage.checkAndSyncActivateProbability(it)

                // 更新活动数据
                if (BuildConfig.isLijingyiVersion) {
                    BaseServiceManage.getAskService()?.run {
                        ActiveSuperHelper().getActiveData()
                            .run { mView?.setActiveData(this) }
                    }
                    // Set here so the getTimerFortune call below receives true.
                    isDataLoaded = true
                }

                // 倒数和签到
                BaseServiceManage.getGlimmerService()?.run {
                    // Receives the activate probability minus one. A true result means an alert
                    // was shown, and every later check is skipped.
                    val isAlert = getTimerFortune(LJUserManage.getActivateProbability() - 1, isDataLoaded, it, mv = mView)
                    if (isAlert) {
                        return@doUILaunch
                    }

                    // The hotFixApiIsLoaded flag is read while holding the lock on the
                    // BaseSuperPresenter class.
                    if (synchronized(BaseSuperPresenter::class.java) { BaseDrameVexDB().hotFixApiIsLoaded }) {
                        mView?.showContract(null)
                    }

                    // 提示点亮
                    (mView?.getMContext() as? Activity?)?.run {
                        // When the light tip flag is set and getLightAndTimerShow returns true,
                        // the rest of the start checks are skipped.
                        if (PrefsUtil.getBoolean(it, "dramevex_new_light_home_tip", false)) {
                            val lightAndTimerShow = getLightAndTimerShow(true)
                            if (lightAndTimerShow) return@doUILaunch
                        }
                    }
                    if (BuildConfig.isLijingyiVersion) {
                        // The time-limit flag is cleared and the show flag is set before the
                        // stored card id goes to the view. The card is therefore handed over once
                        // each time the time-limit flag is set to true.
                        if (PrefsUtil.getBoolean("dramevex_had_exposure", false)) {
                            if (PrefsUtil.getBoolean("dramevex_card_time_limit", false)) {
                                PrefsUtil.putBoolean("dramevex_card_time_limit", false)
                                PrefsUtil.putBoolean("dramevex_card_show", true)
                                val expoId = PrefsUtil.getInt("dramevex_card_id")
                                mView?.setCardData(expoId)
                            }
                        }
                    }
                }

                // 活动流程
                if (BuildConfig.isLijingyiVersion) {
                    // A new-person guide or a new-person tip takes priority over every popup
                    // below.
                    if (NewPersonGuideHelp.checkStartNewPersonGuide(it) || ActiveTipController.checkNewPerson(it)) {
                        return@doUILaunch
                    }

                    getServiceManage()?.getVipZhuanGuoPopupService()?.run {
                        if (checkIsNewVipPop(mActivity, mView)) return@doUILaunch
                    }
                    BaseServiceManage.getOrderService()?.run {
                        if (checkisShowMengMianQFLSDialog(mActivity, null)) return@doUILaunch
                    }
                    BaseServiceManage.getOrderService()?.run {
                        if (checkisShowAfterRegDeleteOneOffer(mActivity, null)) return@doUILaunch
                    }

                    mView?.showMDMainPop()
                }

                // 顺序流程：福利卡>推送请求>升级>新手礼>返金
                if (!BuildConfig.isLijingyiVersion) {
                    //福利卡
                    if (FuliCardHelper.INSTANCE.hasWelfareCardOpen()) return@doUILaunch
                }
                //推送请求
                if (checkShouldRequestPush()) return@doUILaunch
                //升级
                if (!BuildConfig.isLijingyiVersion) {
                    // The level-upgrade check runs only outside the isLijingyiVersion build. The
                    // push request check above runs in both builds.
                    if (checkShouldShowLvUpgrade(true)) return@doUILaunch
                }
                //新手礼
                if (checkShouldShowNewUserGift(true)) return@doUILaunch
                //返金
                if (BuildConfig.isLijingyiVersion) {
                    // The award check runs only in the isLijingyiVersion build, after the new-user
                    // gift check.
                    if (ActiveTipController.checkCanShowAward(it)) return@doUILaunch
                }
                // 交互弹窗
                if (mIsOpenAskTab || BuildConfig.isLijingyiVersion) {
                    // showInteractionDialog starts its own doUILaunch block, so returning from it
                    // does not stop the steps below.
                    showInteractionDialog()
                }

                if (!BuildConfig.isLijingyiVersion) {
                    // The renewal reminder runs only outside the isLijingyiVersion build and is
                    // the last step before the view popups.
                    showVipRenewDialog()
                }

                // Each of these view calls runs whenever the chain reaches this point. None of
                // them can cut short the others.
                mActivity?.let { context ->
                    // 倒计时弹窗
                    mView?.showDogeCountdownDialog(context)
                    // 半价周
                    mView?.checkAndShowHalfPriceWeek(context, true)
                    // 临时升级会员弹窗
                    mView?.showTempUpgradeVipDialog(context)
                    // 检查订单
                    ServiceManageLocation.service_login?.checkIsRliOrder()
                    // 远程服务音频弹窗
                    mView?.showRmoteServiceAudioDialog(context)
                    // 咨询弹窗
                    mView?.showCheckIsOpenPingJieDialog(context)
                }
            }, CoroutineExceptionHandler { _, _ -> })
        }

    }


    /**
     * 同步用户数据
     */
    fun syncUser(context: Context) {
        // Runs on each login change and at startup when the user is logged in.
        doUILaunch({
            SyncUserManage.userSync(context)
            SupManager.updateUserInfo()
        }, CoroutineExceptionHandler { _, _ -> })
    }


    /**
     * 显示交互弹窗
     */
    fun showInteractionDialog() {
        // Every path below ends with at most one dialog and returns. It checks talk availability,
        // then the API level, then a one-time score request, then the push permission state.
        mActivity?.let { context ->
            doUILaunch({
                // In the isLijingyiVersion build, an open talk found by checkOpenTalk stops the
                // method.
                if (BuildConfig.isLijingyiVersion && BaseServiceManage.getUserCenterService()?.checkOpenTalk(context) == true) return@doUILaunch
                // On API levels above O the method returns here, so none of the dialogs below show
                // on those devices.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) return@doUILaunch
                // 求测算
                if (BuildConfig.isLijingyiVersion) {
                    if (SpUtils.getBoolean(context, "dramevex_qiucesuan_status", false)) {
                        // The status flag is cleared before the dialog opens, so one set flag
                        // yields one score dialog.
                        SpUtils.put(context, "dramevex_qiucesuan_status", false)
                        var askData = BaseServiceManage.getAskService()?.getAskData()
                        // When the ask service is missing or returns null, a local AskData is
                        // built, so askData is non-null by the time the listener uses it.
                        if (askData == null) {
                            askData = AskData(
                                AskData.ASK_ITEM_ICON,
                                "高德评分提示弹窗",
                                "官方按钮",
                                "评个好评，领积分兑好礼！",
                                "弹框",
                                "弹窗入口"
                            )
                        }
                        val interaction = Interaction(ServiceManageLocation.service_login)
                        interaction.showScoreDialog(context, "YOUR_SCORE_APP_ID",
                            object : Interaction.AppScoreListener {
                                override fun scoreResult(b: Boolean) {
                                    val score7Url = PrefsUtil.getScor7()
                                    // A positive result with a stored URL reports the click, opens
                                    // the task page with that URL and clears the URL, so the same
                                    // URL is not used twice. Any other result falls back to the
                                    // interaction dialog, and then to the task page when that
                                    // dialog is not shown.
                                    if (b && !score7Url.isNullOrEmpty()) {
                                        // 好评后上报并跳转到评分链接
                                        BaseServiceManage.getAskService()?.sendSA(MobclickAgentHelper.LIGHT_TAB_MAIN_SCORE_CLICK, askData!!)
                                        BaseServiceManage.getUserCenterService()?.gotoTask(context, scoreUrl = score7Url)
                                        PrefsUtil.setScor7("")
                                    } else {
                                        // 未好评时尝试显示交互弹窗，否则进入任务页
                                        if (!InterPushManager.getInstance().showInteractionDialog(context)) {
                                            // 记录弹窗状态
                                            if (!BuildConfig.isDebug) {
                                                // The "3" marker is written only in non-debug
                                                // builds, and only when the interaction dialog was
                                                // not shown.
                                                SpUtils.put(context, "dramevex_showed_interaction_dialog", "3")
                                            }
                                            // 任务
                                            BaseServiceManage.getUserCenterService()?.gotoTask(context)
                                        }
                                    }
                                }
                            }
                        )
                        return@doUILaunch
                    }
                }

                // 已允许推送时，仅非该版本显示交互弹窗
                if (MsgPushManager.get().isNotificationEnabled) {
                    // With notifications enabled, only the non-isLijingyiVersion build shows the
                    // interaction dialog. Both builds return without the ticket dialog.
                    if (!BuildConfig.isLijingyiVersion) {
                        InterPushManager.getInstance().showInteractionDialog(context)
                    }
                    return@doUILaunch
                }

                // The ticket flow below continues only when showInteractionDialog reports that a
                // dialog was shown.
                if (!InterPushManager.getInstance().showInteractionDialog(context)) {
                    return@doUILaunch
                }

                // Today's date is stored before the ticket dialog opens, so it is recorded whether
                // or not the user accepts.
                AskTool.changeToday(context)
                SpUtils.put(context, "dramevex_showed_be_send_ming_fen_dialog", com.fnvv.mod.base.utils.date.DateUtils.getToday())
                // A welfare card request is sent only when the dialog callback reports true.
                Interaction.showSendTicketDialog(context) {
                    if (it) {
                        // 赠送福利卡
                        ARouteManager.getARouteServiceForMDUserCenter()?.sendWelfareCardRequest(context)
                    }
                }
            }, CoroutineExceptionHandler { _, _ -> })
        }
    }

    /**
     * 上传推送token
     */
    @SuppressLint("SimpleDateFormat")
    fun uploadPushToken(context: Context) {
        doUILaunch({
        }, CoroutineExceptionHandler { _, _ -> })
    }


    /**
     * 注册广播
     */
    fun registerReceiver() {
        // The null check makes repeated calls create and register at most one receiver.
        if (broadcastReceiver == null) {
            broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    try {
                        // Only broadcasts whose talvavan_login_pkg equals this app's package name
                        // are handled.
                        if (intent != null && intent.getStringExtra("talvavan_login_pkg") == context?.packageName) {
                            // A missing type defaults to -1, which matches no branch, so nothing
                            // happens. Types 1 and 2 both rerun handleLoginStatus. Type 1 also
                            // starts the new-user guide when dramevex_newbie is 1. Type 3 only
                            // shows the registration toast.
                            when (intent.getIntExtra("talvavan_login_type", -1)) {
                                1 -> {
                                    if (intent.getIntExtra("dramevex_newbie", 0) == 1) {
                                        mView?.newUserGuide()
                                    }
                                    // run returns Unit when context is non-null, so the elvis
                                    // return is taken only for a null context and just ends
                                    // onReceive.
                                    context?.run { handleLoginStatus(this) } ?: return

                                }
                                2 -> {
                                    context?.run { handleLoginStatus(this) } ?: return
                                }
                                3 -> {
                                    showToastExt(getStringForResExt(R.string.dramevex_regis_success))
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED. Older versions
            // use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mActivity?.registerReceiver(
                    broadcastReceiver,
                    IntentFilter("mmc.talvavan.login.action"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                mActivity?.registerReceiver(
                    broadcastReceiver,
                    IntentFilter("mmc.talvavan.login.action")
                )
            }
        }
    }


    /**
     * 请求测算列表的广告数据
     */
    fun requestAdData() {
        // 广告请求接口部分
        mActivity?.let { context ->
            CeSuanController.getInstance()
                .getList(context, "calravio-tab", object : CeSuanListCallback {
                    override fun onSuccess(
                        list: List<CalraVioEntity>?
                    ) {
                        // The list is passed on unchanged and may itself be null.
                        mView?.requestAdDataSuccess(list)
                    }

                    override fun onFail(msg: String?) {
                        // A failure reuses the success callback with null, so the view must treat
                        // a null list as a failure or as an empty result.
                        mView?.requestAdDataSuccess(null)
                    }
                })
        }

    }

    /**
     * Alternates between 1 and 2. It starts at 1, so the first showContract call makes it 2.
     */
    private var contractIndex = 1

    /**
     * 处理合约请求接口数据。
     */
    fun showContract(dIntent: Intent) {
        if (mActivity != null) {
            // Does nothing while no activity is bound. The view always receives null, whatever the
            // index or the intent passed in.
            doUILaunch({
                // 两个合约位置轮流展示
                contractIndex = if (contractIndex == 1) 2 else 1
                mView?.showContract(null)
            }, CoroutineExceptionHandler { _, _ -> })
        }
    }


    /**
     * Declared as a nested class, not an inner class, so it holds no reference to the presenter.
     * It uses only the application instance.
     */
    class ScoreTaskCallback(val type: Int) : HttpCallback() {
        override fun onSuccess(responseInfo: String?) {
            super.onSuccess(responseInfo)

            // A null response is ignored, and a parse failure is caught and printed.
            if (responseInfo != null) {
                try {
                    val responseBean = ResultConverter.convert(responseInfo)
                    if (responseBean.status == 1) {
                        // Type 1 records the sign-in day and shows a toast. Type 2 stores 1 when
                        // the content contains "1" and 0 otherwise, including when the content is
                        // null. Other types do nothing.
                        when (type) {
                            1 -> {
                                HongYunUtils.setSignInDay(
                                    BaseLingJiApplication.getApp()
                                )
                                showToastExt(
                                    getStringForResExt(R.string.dramevex_add_scroce_login)
                                )
                            }
                            2 -> {
                                if (responseBean.content != null && responseBean.content.contains("1")) {
                                    HongYunUtils.setScoreUserAso(
                                        BaseLingJiApplication.getApp(),
                                        1
                                    )
                                } else {
                                    HongYunUtils.setScoreUserAso(
                                        BaseLingJiApplication.getApp(),
                                        0
                                    )
                                }
                            }
                        }
                    } else if (responseBean.status == -33) {
                        // 返回-33时同样记录签到日
                        if (type == 1) {
                            // Status -33 records the sign-in day for type 1 but shows no toast.
                            // Any status other than 1 or -33 changes nothing.
                            HongYunUtils.setSignInDay(
                                BaseLingJiApplication.getApp()
                            )
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

}
