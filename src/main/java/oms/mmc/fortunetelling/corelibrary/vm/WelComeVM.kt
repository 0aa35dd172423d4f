/*
 * Drives the welcome screen's launch sequence, where each step starts from the previous step's
 * callback: signature check, host data refresh, agreement and permission dialog, then app
 * initialisation. Once online parameters arrive, it either opens the main activity at once or
 * first fetches a launch ad and shows it. Loading and ad state are exposed as LiveData for the
 * view. Two coroutine timers decide how long the ad and the splash stay before entering the main
 * screen.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import androidx.lifecycle.MutableLiveData

import com.lzy.okgo.model.MMCHostBean
import com.lzy.okgo.utils.MMCHostManage

import app.login.MsgHandler
import app.bridge.ServiceBridge
import app.dialogconfig.BCConfig
import ads.net.BCDataApi
import analytics2.OnlineParamManager
import app.dramevex.FortunePayFragment

import kotlinx.coroutines.delay

import oms.mmc.centerservice.manage.AppSignChecker
import oms.mmc.centerservice.manage.CbgConfigurator
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperAgreementManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.repository.dto.model.BCData
import oms.mmc.util.RemoteConfigUtils

class WelComeVM : BaseSuperXViewModel() {

    /**
     * Set through setLoading: true while online parameters load, and also driven by the agreement
     * step's delay callback.
     */
    val liveIsShowLoading = MutableLiveData<Boolean>(false)
    val liveIsShowAD = MutableLiveData<Boolean>(false)
    /**
     * Set together with liveIsShowAD, and only when the ad request returns a first list item.
     */
    val liveADData = MutableLiveData<BCData?>()

    /**
     * 1000 * 8 = 8000 ms, and 1000 * 4 = 4000 ms for the ad below.
     */
    private val splashDelay = 1000L * 8 // 启动闪屏页展示时间
    private val adDelay = 1000L * 4 // 启动混屏广告展示时间

    /**
     * 第二步 - 刷新域名管理分组数据
     */
    fun refreshHostDataThen(finishCallback: () -> Unit) {
        // The flag is saved before the network refresh starts, so every later launch takes this
        // branch and continues without waiting.
        if (MmkvStore.getBoolData("key_is_first_load_host_data")) {
            //非第一次打开应用，使用本地的域名数据并更新最新域名数据
            MMCHostManage.getInstance().refreshLocalHostData(null)
            // The refresh gets no callback here, so the next step starts at once on the stored
            // host data.
            finishCallback()
        } else {
            //第一次打开应用，联网等待获取域名数据
            MmkvStore.saveData("key_is_first_load_host_data", true)
            // On first launch the sequence waits for the refresh result before continuing.
            MMCHostManage.getInstance().refreshLocalHostData { isUpdate, data, appId ->
                onHostDataRefreshed(finishCallback, isUpdate, data, appId)
            }
        }
    }

    private fun onHostDataRefreshed(
        finishCallback: () -> Unit,
        isUpdate: Boolean?, data: MMCHostBean.MMCHostListData?, appId: String?,
    ) {
        finishCallback()
    }

    /**
     * 第一步 - 检测协议
     */
    fun checkAgreement() {
        // Without an activity nothing runs, so the sequence never starts.
        getAppCompatActivity()?.let {
            AppSignChecker.checkSign(it) {
                afterSignCheck(it)
            }
        }
    }

    /**
     * The steps past the signature check: the host data, the agreement, then the app's set-up.
     */
    fun afterSignCheck(it: android.app.Activity) {
        refreshHostDataThen {// 第二步 - 更新域名数据
            // The first lambda runs once the dialog flow is done; the second passes its Boolean
            // straight to setLoading.
            SuperAgreementManage.dealAgreementAndPermissionDialog(it,
                { isNeedPreInit ->
                    if (isNeedPreInit) {
                        // preInit runs before initApp, and only when the dialog flow asks for it.
                        BaseLingJiApplication.getApp().preInit()
                    }
                    initApp()// 第三步 - 初始化应用
                }, { delayValue ->
                    setLoading(delayValue)
                })
        }
    }

    /**
     * 第三步 - 初始化应用
     */
    fun initApp() {
        // Without an activity this step does nothing, and the main screen is never opened.
        val activity = getAppCompatActivity()
        if (activity != null) {
            // 更新动态数据
            RemoteConfigUtils.update(BaseLingJiApplication.getApp())
            // 初始化运营数据
            RemoteConfigUtils.getData(activity, "launchType")
            // 刷新 TOKEN
            MsgHandler.getMsgHandler().handleRefreshToken(BaseLingJiApplication.getApp())
            // 配置 CBG
            CbgConfigurator.configCBG(ServiceBridge())
            // 显示加载中
            setLoading(true)
            // The loading state stays on until this request answers, and onOnlineDataReady clears
            // it.
            OnlineParamManager.getInstance().requestOnlineData(FortunePayFragment.APP_ID) {
                onOnlineDataReady(it)
            }
        }
    }

    private fun onOnlineDataReady(response: String?) {
        setLoading(false)
        // The main screen opens at once unless the user is a client, the "enable_qidongtu" flag is
        // on (default true) and the user is not a 3-day registered user. In that case a first
        // launch clears the first-launch flag and opens the main screen, and any later launch
        // shows the launch photo.
        if (LoginManage.isUserClient()) {
            /**
             * 在线参数开启启动图时才展示启动图，否则直接进入到应用主页
             */
            if (OnlineDataManager.getBooleanValue(
                    "enable_qidongtu",
                    true
                ) && !InstallTimeManage.isRegisterNDayUser(3)
            ) {
                // 第一次安装的用户直接进入主页面
                if (MmkvStore.getBoolData("key_is_first_load_luncher", true)) {
                    //  第一次安装立马进入主页
                    MmkvStore.saveData("key_is_first_load_luncher", false)
                    // 进入主页
                    goToMainUI()
                } else {
                    /**
                     * 展示启动图，并在展示时间完毕后进入到主页面
                     */
                    showLaunchPhoto {
                        // 进入主页
                        goToMainUI()
                    }
                }
            } else {

                // 进入主页
                goToMainUI()
            }
        } else {
            // 进入主页
            goToMainUI()
        }
    }


    fun setLoading(isShowLoading: Boolean) {
        liveIsShowLoading.value = isShowLoading
    }

    fun goToMainUI() {
        getAppCompatActivity()?.let {
            SuperMainActivity.startActivity(it)
            // Finishing after the start keeps the welcome screen out of the back stack.
            it.finish()
        }
    }

    fun showLaunchPhoto(enterAction: () -> Unit) {

        val bcConfig = BCConfig()
        bcConfig.accessToken = { PlusNetManager.getAccessToken() }
        // The placement key depends on the shield setting.
        bcConfig.timing = if (SuperShieldManage.isShieldQiFu()) "dramevex_qidong_new" else "dramevex_qidong_pray"
        bcConfig.isCache = false

        val isTesting: Boolean = BCConfig.IS_TEST
        val channel = bcConfig.channel
        val timing = bcConfig.timing
        // The token lambda is called once here, at request time.
        val accessToken = bcConfig.accessToken?.invoke()
        val isCache = bcConfig.isCache
        val cacheMode = bcConfig.cacheMode

        BCDataApi.getBCData(
            isTesting,
            channel,
            timing,
            accessToken,
            isCache,
            cacheMode
        ) {
            doUILaunch {
                // Only the first list entry is used, and it is null when the list is missing or
                // empty.
                val data = it?.data?.list.getListItemExt(0)
                if (data == null) {
                    enterAction()
                    return@doUILaunch
                }
                liveADData.value = data
                liveIsShowAD.value = true
                // With an ad present, 4000 ms pass before entering the main screen.
                delay(adDelay)
                enterAction()
                if (data == null) {
                    enterAction()
                }
            }
        }
        // 超时兜底：超过一定时间后直接结束启动图
        finishAfterDelay(enterAction)
    }

    /**
     * Runs finishBlock on the UI coroutine after splashDelay, and does not depend on the ad
     * request.
     */
    fun finishAfterDelay(finishBlock: () -> Unit) {
        doUILaunch {
            delay(splashDelay)
            finishBlock()
        }
    }
}
