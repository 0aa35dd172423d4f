package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import lib.service.pay.order.PayOrderManager
import app.login.MsgHandler
import lib.service.login.core.upload.UploadInfoUtil

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay

import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.core.pay.OrderMigrationService
import oms.mmc.fortunetelling.baselibrary.core.pay.PayManager
import oms.mmc.liba_bzpp.manage.BzDealManage

import feature.app.launch.activity.StartActivityLauncher
import feature.app.fortune.base.util.ActionConstants
import feature.app.fortune.base.util.OnlineConfigManager
import feature.app.fortune.base.util.QiYuLauncher
import feature.app.fortune.base.util.ChannelProvider
import feature.app.fortune.main.mvp.view.MainView
import feature.app.fortune.main.data.HuangLiUtil
import feature.app.fortune.main.data.LingQianUtil
import feature.app.fortune.main.intent.IntentActionHandler
import feature.app.fortune.main.module.InnerModuleOpener
import feature.app.tools.AlmanacManager
import feature.app.tools.PlateChecker
import feature.app.tools.LtvidManager
import feature.app.wish.plate.WishPlateUtil
import feature.app.router.ARouteServiceProvider

// Presenter of the main screen: login refresh, order and score checks, base data setup,
// launch tools and handling of incoming intents.
class SuperMainPresenter : BaseSuperPresenter<MainView>() {

    private var isOpenAskTab = false
    private var hasShownNewcomer = false
    private var isDataLoaded = false
    private var mBroadcastReceiver: BroadcastReceiver? = null
    private var mStartActivityLauncher: StartActivityLauncher? = null
    var isFirstLoad: Boolean = true
    private var contractIndex: Int = 1
    val mIsOpenAskTab get() = isOpenAskTab

    fun refreshToken(context: Context) {
        MsgHandler.getMsgHandler().handleRefreshToken(context, object : MsgHandler.RefreshCallback {
            override fun onRefreshFinish(success: Boolean) {
                // A failed refresh logs the user out before opening login; only a successful
                // refresh goes on to the CBG dialog.
                if (!success) {
                    MsgHandler.getMsgHandler().logout(context)
                    MsgHandler.getMsgHandler().msgClick.goLogin(context)
                } else {
                    configCBG(context)
                }
            }

        })
    }

    /**
     * 检测订单数据
     */
    fun checkOrderData(context: Context) {
        doUILaunch({
            context.startService(Intent(context, OrderMigrationService::class.java))
            VipManage.syncVipOrder(context, false)
            PayOrderManager.getInstance().getPayOrder(context)
            PayManager.updatePrice(getMActivity(), true)
            // Order sync through the route service runs only for logged-in users, and is skipped
            // when that service is null.
            if (MsgHandler.getMsgHandler().isLogin) {
                ARouteServiceProvider.getARouteServiceForMDMain()?.syncOrder(context)
            }
        }, CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        })
    }



    fun checkScore(context: Context) {
        doUILaunch({
            VipLevelUtil.getVipLevel(context)?.let { updateScoreData(context, it) }
        }, CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        })
    }

    fun configBaseData(context: Context) {
        // These steps run in sequence in one block, so a throw from any of them skips the later
        // ones and only prints the stack trace.
        doUILaunch({
            configQiFuBaseData(context)
            configCBG(context)
            WishPlateUtil.initBaseElveVexInfo(context)
            HuangLiUtil.initBelneTorData(BaseLingJiApplication.getApp())
            AlmanacManager.getInstance().initOrRefreshAlmanacData()
            LingQianUtil.initGarraTix(BaseLingJiApplication.getApp())
            doIOAsyncAndAwait {
                val isShowNewUserToDetail =
                    NewUserUtil.filterDatas(getMActivity(), MsgHandler.getMsgHandler().birthInfo)
                // The newcomer detail dialog is shown only when filterDatas returns true.
                if (isShowNewUserToDetail) {
                    NewUserDetailDialog.newInstance(true)
                        .showMySelf(getMActivity())
                }
            }
        }, CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        })
    }

    fun dealAction(dIntent: Intent) {
        getMActivity()?.let {
            val handler = IntentActionHandler(it, dIntent)
            // The older handleIntent path runs only when the new-action handler reports it did not
            // handle the intent.
            if (!handler.handleIntentNewAction()) {
                handler.handleIntent()
            }

            // A nonzero pager_index only switches tab and returns, so the action branches and the
            // QiYu check below are skipped for that intent.
            val index = dIntent.getIntExtra("pager_index", 0)
            if (index != 0) {
                mView?.showTab(index)
                return
            }

            when (dIntent.action) {
                "oms.mmc.fortunetelling.SHOW_TALVAVAN" -> {
                    BaseLingJiApplication.getApp().pluginService.openUrl(
                        it,
                        dIntent.getStringExtra("url")
                    )
                }

                "oms.mmc.fortunetelling.ACTION" -> {
                    // Only action codes "102" and "110" are handled; any other code is ignored.
                    when (dIntent.getStringExtra("action")) {
                        /** 普通的H5拦截 跳转*/
                        "102" -> InnerModuleOpener().openInnerUrl(
                            it,
                            dIntent.getStringExtra("actioncontent")
                        )
                        /** 跳转内部模块拦截 */
                        "110" -> InnerModuleOpener().openInnerMoudle(
                            it,
                            dIntent.getStringExtra("actioncontent")
                        )
                    }
                }

                "oms.mmc.fortunetelling.QIFUTAI" -> {
                    BaseLingJiApplication.getApp().pluginService.openModule(
                        it,
                        ActionConstants.ACTION_QIFUTAI, ""
                    )
                }
            }
            // 启动七鱼客服
            if (dIntent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
                QiYuLauncher.goQiYu(it, MsgHandler.getMsgHandler().userInFo)
            }
        }
    }

    fun dealNewcomer() {
        getMActivity()?.let {
            doUILaunch({
                val payOrder = PayManager.getPayOrder(it)
                val isFirstBuy = payOrder.isEmpty()

                // Only buyers with existing orders and isVipUp wait 5000 ms before the order and
                // report state is read.
                if (!isFirstBuy && MsgHandler.getMsgHandler().isVipUp) {
                    delay(5000)
                }

                // The pay dialogs appear only when the VIP order is finished and the report
                // succeeded; otherwise nothing is shown.
                val isAllDataFinish =
                    VipManage.isFinishVipOrder(it) && ReportStatusUtil.isReportSuccess()
                if (isAllDataFinish) {
                    val isShowNewUserToDetail =
                        NewUserUtil.filterDatas(it, MsgHandler.getMsgHandler().birthInfo, true)

                    // The pay dialog is skipped whenever the new-user detail filter returns true,
                    // and also when updatePrice returns null.
                    if (!isShowNewUserToDetail) {
                        PayManager.updatePrice(it, true)?.let {
                            val listDatas = NewUserUtil.getPayDatas(it)
                            // An empty pay order list means a first purchase, which gets
                            // PayDialog; everyone else gets PayTypeDialog.
                            if (!isFirstBuy) {
                                PayTypeDialog.newInstance(true, listDatas, "", 0)
                                    .showMySelf(it)
                            } else {
                                PayDialog.show(it as AppCompatActivity, "", listDatas, 0)
                                    .showMySelf(it)
                            }
                        }
                    }
                }
            }, CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            })
        }
    }

    fun configCBG(context: Context) {
        doUILaunch({
            // dealNewcomer runs as this dialog's callback, so the newcomer pay flow always follows
            // the CBG dialog.
            DialogUtils.showCBGDialog(context) {
                dealNewcomer()
            }
        }, CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        })
    }

    fun configDayTask(context: Context) {
        doUILaunch({
        }, CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        })
    }

    fun configLaunchToolsData(activity: Activity) {
        doUILaunch({

            // Tool init is skipped when there is no cache directory; Samsung S6 devices use the
            // no-card variant.
            activity.cacheDir?.let {
                val baseDir = activity.cacheDir.absolutePath

                if (ScreenUtils.isSamsungS6()) {
                    TianxingSdk.initWithRomNoCard(activity, baseDir)
                } else {
                    TianxingSdk.initWithRom(activity, baseDir)
                }
            }


        }, CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        })
    }

    fun goPay() {
        getMActivity()?.let {
            // Cycles the index through 1..5: calls pass 1, 2, 3, 4, 5, then the sixth sees 6 and
            // resets to 1.
            if (contractIndex > 5) {
                contractIndex = 1
            }

            BzDealManage.dealNewUserContract(
                it, mStartActivityLauncher,
                { showThisDialog, mallIndex, contractId, activity, channelBean ->
                    createOrderDialogDefaultType(
                        showThisDialog,
                        mallIndex,
                        contractId,
                        activity,
                        channelBean
                    )
                }, contractIndex
            )
            contractIndex++

        }
    }


    fun uploadInfoAndLtvid(context: Context) {
        UploadInfoUtil.uploadInfo(context)
        LtvidManager.getInstance()
            .requestLtvid(context, LoginFinishCallback(context))
    }

    fun checkChannelExit(context: Context) {
        // Stores the result read through mIsOpenAskTab.
        isOpenAskTab = OnlineConfigManager.checkChannelExit(
            true,
            ChannelProvider.getChannel(),
            "\"{\"channel\":[\"oppo\"]}\""
        )
    }

    /**
     * Plate check runs first, then tools, base data, the channel check and init; nothing runs when
     * there is no activity.
     */
    override fun initConfig(dIntent: Intent) {
        getMActivity()?.let {
                PlateChecker.check(it)
                configLaunchToolsData(it)
                configBaseData(it)
                checkChannelExit(it)
                init(it)
        }
    }

}
