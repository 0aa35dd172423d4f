/*
 * Connects Tencent IM messages and vendor push to the device. An AppLifecycleListener counts
 * started activities and tracks the one on top. The message listener in initLocalPush reads it, so
 * registerLifecycleListener must run first, or every message is ignored. For each incoming
 * message, the listener drops a stale popup link and filters out messages without offline push
 * info, the user's own messages, non-call signaling and administrator messages. It then posts a
 * system notice when the app is in the background, or shows or updates an IMMessageDialog in the
 * foreground activity. initOfflinePush registers the one vendor push SDK that matches the device
 * brand, and its callbacks store the token in PushTokenManager.
 */
package oms.mmc.lib_im.push

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorPushClient
import com.lxj.xpopup.enums.PopupStatus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.xiaomi.mipush.sdk.MiPushClient
import java.lang.ref.WeakReference
import java.lang.reflect.Type
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.TIMManager
import oms.mmc.lib_im.bean.SignallingData
import oms.mmc.lib_im.dialog.IMMessageDialog
import oms.mmc.lib_im.utils.BrandUtils
import oms.mmc.lib_im.utils.NotificationUtils

object TIMPushManage {

    const val LOG_TAG = "TIMPushManage"
    /**
     * Null until registerLifecycleListener runs. While it is null, the listener in initLocalPush
     * returns without showing anything.
     */
    private var lifecycleListener: AppLifecycleListener? = null

    internal class AppLifecycleListener : Application.ActivityLifecycleCallbacks {
        /**
         * Held weakly, so tracking does not keep a stopped or finished activity from being garbage
         * collected.
         */
        var curActivity: WeakReference<Activity>? = null
        /**
         * Number of activities started and not yet stopped. When it is 0, no activity is visible,
         * and isDoBackground reports this as background.
         */
        private var activityCount = 0
        /**
         * Set on stop when the activity is being recreated for a configuration change, so the
         * restart that follows does not count as a return to the foreground.
         */
        private var wasChangingConfig = false

        /**
         * 应用是否处于后台
         */
        fun isDoBackground(): Boolean {
            return activityCount == 0
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            // All notices are cleared only when the count goes from 0 to 1 and this is not a
            // configuration restart. Example: pressing Home stops the last activity (count 0, flag
            // false), and reopening the app starts one (count 1) and cancels the notices. Rotating
            // the screen stops the activity with the flag true, so the restart keeps the notices.
            if (++activityCount == 1 && !wasChangingConfig) {
                NotificationUtils.cancelAll()
            }
            // The flag applies only to the first start after the stop that set it.
            wasChangingConfig = false
            // curActivity always follows the activity started most recently. The previous
            // reference is cleared before it is replaced.
            if (curActivity != null) {
                curActivity!!.clear()
            }
            curActivity = WeakReference(activity)
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            if (--activityCount == 0) {
                val over = TIMManager.liveTotalUnReadMsgCount.value ?: 0L
            }

            // Read on every stop, so only the latest stop decides how the next start is treated.
            wasChangingConfig = activity.isChangingConfigurations
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * 注册本地推送
     *
     */
    fun initLocalPush(application: Application) {
        // The only state kept between messages: a weak link to the last popup shown. It is
        // captured by the listener below and dropped whenever it is stale.
        var dialog: WeakReference<IMMessageDialog>? = null

        // Each call adds another listener, so this must run once; every listener added would
        // handle each message separately.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                super.onRecvNewMessage(msg)
                msg.let { message ->
                    lifecycleListener?.let { listener ->
                        val activityRef = listener.curActivity?.get()
                        // A popup that belongs to a different activity class is dropped, so the
                        // next popup opens in the activity now on top. Example: a popup is shown
                        // in a list screen and the user then opens a chat screen; the class names
                        // differ, so the link is cleared and a new dialog is made there.
                        activityRef?.let { activity ->
                            val activityRef = dialog?.get()?.context as? Activity

                            if (activityRef?.javaClass?.name != activity.javaClass.name) {
                                dialog?.clear()
                                dialog = null
                            }
                        }
                        // This checks the outer current activity: if none is tracked, the popup
                        // link is dropped too.
                        if (activityRef == null) {
                            dialog?.clear()
                            dialog = null
                        }

                        // Only Show or Showing counts as a live popup. A popup that has been
                        // dismissed, or is being dismissed, is dropped just below.
                        val isShow = when (dialog?.get()?.popupStatus) {
                            PopupStatus.Show, PopupStatus.Showing -> true
                            else -> false
                        }

                        if (!isShow) {
                            dialog?.clear()
                            dialog = null
                        }

                        // Each return here leaves onRecvNewMessage, because let is inline.
                        // Messages with no offline push info, or with push disabled, get neither a
                        // popup nor a notice.
                        if (message.offlinePushInfo == null || message.offlinePushInfo.isDisablePush) {
                            return
                        }
                        //如果是自己发的消息则不作处理
                        if (message.sender == V2TIMManager.getInstance().loginUser) {
                            return
                        }

                        // A message that carries signaling info passes only when actionType is 1
                        // and its data string parses as SignallingData JSON with cmd "cmd_call".
                        // Empty or malformed data gives null, which fails that check. Messages
                        // without signaling info skip this block.
                        IMUtilManager.getSignalingInfo(message)?.let { signalingData ->
                                val data: SignallingData? = signalingData.data?.let {
                                    if (it.isNotEmpty()){
                                        try {
                                            val type: Type = object : TypeToken<SignallingData>() {}.type
                                            Gson().fromJson(it, type)
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }else null
                                }

                                // 信令消息只处理通话邀请
                                if (signalingData.actionType != 1 || data?.cmd != "cmd_call") {
                                    return
                                }
                        }


                        if (message.sender == "administrator") {
                            //是系统消息
                            return
                        } else {
                            // Background is judged by BaseLingJiApplication.isBackground(), not by
                            // this listener's activity count. In the background, the message goes
                            // to NotificationUtils.updateNotice under the fixed id 100002.
                            if (BaseLingJiApplication.getApp().isBackground()) {
                                NotificationUtils.updateNotice(100002,
                                                                NotificationUtils.getMessageNotice(message))
                            } else {

                                // In the foreground, nothing happens if the tracked activity has
                                // already been collected.
                                listener.curActivity?.get()?.let { activity ->

                                    //在IM列表提示当前有未读消息
                                    if (!LoginManage.isUserClient() ||
                                        ARouteServices.getARouteServiceForCoreMain()?.isShowIMMessageList(activity) == true) {
                                        // Non-user clients, and screens where the core-main route
                                        // service reports that the IM message list is shown, get
                                        // no popup and lose any popup link they held.
                                        dialog?.clear()
                                        dialog = null
                                        return
                                    }
                                    // 弹窗
                                    val isShow = when (dialog?.get()?.popupStatus) {
                                        PopupStatus.Show, PopupStatus.Showing -> true
                                        else -> false
                                    }

                                    // A live popup gets the new message through updateMessage, so
                                    // no second popup is stacked on top.
                                    if (isShow) {
                                        dialog?.get()?.updateMessage(message)
                                    } else {
                                        dialog?.clear()
                                        val newDialog =
                                            IMMessageDialog(activity, message, hideCallback = { })
                                        // The new dialog is stored only through a weak reference,
                                        // so this code never keeps it alive on its own.
                                        dialog = WeakReference(newDialog)
                                        dialog?.get()?.showNow()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * 初始化离线推送
     */
    fun initOfflinePush(application: Application) {
        // Only the first brand that matches is set up. The Huawei and Meizu branches only log, and
        // other brands get no vendor push.
        if (BrandUtils.isBrandXiaoMi()) {
            LoggerUtils.printlnI(LOG_TAG, "initOffLinePush：initXiaoMiPush()")
            // 注册push服务
            MiPushClient.registerPush(application, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
        } else if (BrandUtils.isBrandOppo()) {
            LoggerUtils.printlnI(LOG_TAG, "initOffLinePush：initOPPOPush()")
            HeytapPushManager.init(application, true)
            val supportPush = HeytapPushManager.isSupportPush(application)
            LoggerUtils.printlnI(LOG_TAG, "initOffLinePush(): initOPPOPush HeytapPushManager.isSupportPush(): " + supportPush)
            // OPPO registers only when the SDK reports support and the code runs in the main
            // process. The channels are created on the callback before register is called.
            if (supportPush && TIMManager.isMainProcess) {
                val oppoPushCallback = OppoPushCallback().apply {
                    createOppoNotificationChannel(application)
                }

                val app_key: String = "YOUR_OPPO_APP_KEY"
                val app_secret: String = "YOUR_OPPO_APP_SECRET"
                HeytapPushManager.register(application, app_key, app_secret, oppoPushCallback)
                HeytapPushManager.requestNotificationPermission()
            }
        } else if (BrandUtils.isBrandVivo()) {
            LoggerUtils.printlnI(LOG_TAG, "initOffLinePush：initVIVOPush()")
            try {

                // vivo setup initializes with the privacy statement agreed, then calls turnOnPush,
                // whose state callback fetches the regId. Any Throwable is logged rather than
                // thrown.
                val pushConfig: PushConfig = PushConfig.Builder()
                    .agreePrivacyStatement(true)
                .build()
                PushClient.getInstance(application).initialize(pushConfig)
                PushClient.getInstance(application).turnOnPush { state ->
                    onVivoTurnOnPushState(application, state)
                }
            } catch (e: Throwable) {
                LoggerUtils.printlnE(LOG_TAG) { "initOfflinePush(): error:${e.stackTraceToString()}" }
            }
        } else if (BrandUtils.isBrandHonor()) {
            try {
                LoggerUtils.printlnI(LOG_TAG, "initOffLinePush()：initHonor()")
                HonorPushClient.getInstance().init(application, true)
                val checkSupportHonorPush = HonorPushClient.getInstance().checkSupportHonorPush(application)
                LoggerUtils.printlnI(LOG_TAG, "initOffLinePush(): Honor push isSupport:$checkSupportHonorPush")
                // The Honor token is requested only on supported devices and arrives in
                // HonorTokenCallback. Exceptions from the SDK are printed, not rethrown.
                if (checkSupportHonorPush) {
                    HonorPushClient.getInstance().getPushToken(HonorTokenCallback())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (BrandUtils.isBrandHuawei()) {
            LoggerUtils.printlnI(LOG_TAG, "initOffLinePush：initHWPush()")
        } else if (BrandUtils.isBrandMeizu()) {
            LoggerUtils.printlnI(LOG_TAG, "initOffLinePush：initMeiZuPush()")
        }
    }

    /**
     * getRegId is requested whatever state turnOnPush reported. The regId arrives in
     * RegIdQueryCallback.
     */
    private fun onVivoTurnOnPushState(application: Application, state: Int) {
        //如果开启接收推送失败，可以调用 turnOnPush() 重新开启；
        PushClient.getInstance(application).getRegId(RegIdQueryCallback(application))
        LoggerUtils.printlnI(LOG_TAG, "open vivo push turnOnPush state：$state")
    }

    /**
     * 监听应用切换到前台，后台
     */
    fun registerLifecycleListener(application: Application) {
        // Must run before messages arrive, or initLocalPush does nothing. Each call makes a new
        // tracker that starts at count 0, so it does not count activities that were already
        // started.
        lifecycleListener = AppLifecycleListener()
        application.registerActivityLifecycleCallbacks(lifecycleListener)
    }

    /**
     * 将推送Token从客户端上报给封装了TIM接口的服务端
     */
    fun reportPushTokenToTIM() {
        PushTokenManager.reportPushTokenToTIM()
    }
}
