/*
 * Handles the results of OPPO push registration through HeytapPushManager, and builds the
 * notification channels that IM notices use. TIMPushManage.initOfflinePush creates this callback,
 * calls createOppoNotificationChannel on it and then passes it to HeytapPushManager.register. Only
 * onRegister acts on its result: it stores the registerId in PushTokenManager.pushToken and calls
 * OppoRegister.register. Every other callback only logs.
 */
package oms.mmc.lib_im.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build
import com.heytap.msp.push.callback.ICallBackResultService
import java.util.ArrayList
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.lib_im.R
import org.android.agoo.oppo.OppoRegister

class OppoPushCallback : ICallBackResultService {



    /**
     * 注册的结果，如果注册成功，返回registerId
     *
     * @param responseCode 返回码
     * @param registerId 注册上的registerId
     * @param packageName
     * @param miniPackageName
     */
    override fun onRegister(responseCode: Int, registerId: String?, packageName: String?, miniPackageName: String?) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "OPPOPush:onRegister(code: $responseCode, registerId: $registerId)")
        // A null registerId leaves the stored token unchanged. responseCode is not checked, so any
        // non-null id is stored.
        registerId?.let { PushTokenManager.pushToken = it }
        // Runs on every onRegister call, whatever responseCode says. It uses the application from
        // BaseLingJiApplication rather than a context that is passed in.
        OppoRegister.register(BaseLingJiApplication.getApp(),
                              "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
    }

    /**
     * 注销的结果
     *
     * @param responseCode
     * @param packageName
     */
    override fun onUnRegister(responseCode: Int, packageName: String?, miniProgramPkg: String?) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "OPPOPush:onUnRegister")
    }

    /**
     * 设置push时间的结果
     *
     * @param responseCode
     * @param pushTime
     */
    override fun onSetPushTime(responseCode: Int, pushTime: String?) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "OPPOPush:onSetPushTime")
    }

    /**
     * 获取push状态的结果
     *
     * @param responseCode
     * @param status
     */
    override fun onGetPushStatus(responseCode: Int, status: Int) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "OPPOPush:onGetPushStatus")
    }

    /**
     * 获取通知栏状态的结果
     *
     * @param responseCode
     * @param status
     */
    override fun onGetNotificationStatus(responseCode: Int, status: Int) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "OPPOPush:onGetNotificationStatus")
    }

    /**
     * 错误码回调
     *
     * @param errorCode
     * @param message
     * @param packageName
     * @param miniProgramPkg
     */
    override fun onError(errorCode: Int, message: String?, packageName: String?, miniProgramPkg: String?) {
        LoggerUtils.printlnI(TIMPushManage.LOG_TAG, "OPPOPush:onError")
    }


    /**
     * 创建OPPO渠道
     *
     * @param context
     */
    fun createOppoNotificationChannel(context: Context) {
        // Notification channels and groups exist only from Android 8.0 (API 26). On older versions
        // this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /** id:渠道ID；name:渠道名  importace:渠道等级 */
            val chatGroupId = context.applicationContext.packageName + ".im"
            val channelList: MutableList<NotificationChannel> = ArrayList()
            // 创建聊天消息通知渠道
            val chatChannel: NotificationChannel = NotificationChannel(
                "IM_MESSAGE",// 渠道ID
                "即时消息", //渠道名
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // Both channels join the group whose id is the package name plus ".im", for
                // example "com.example.app.im". That group is created below, before the channels.
                group = chatGroupId
                description = "即时消息通知功能"
                enableVibration(true)
            }
            // 创建语音通话通知渠道
            val videoChannel: NotificationChannel = NotificationChannel(
                "IM_VOIP",// 渠道ID
                "音频通话", //渠道名
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                group = chatGroupId
                description = "音频通话通知功能"
                enableVibration(true)
                // 设置通话独有的铃音
                setSound(
                    Uri.parse("android.resource://${context.packageName}/raw/${
                        context.resources.getResourceEntryName(
                            R.raw.im_phone_ringing
                        )
                    }"), Notification.AUDIO_ATTRIBUTES_DEFAULT
                )

            }
            // IM_MESSAGE is added before IM_VOIP. Both use IMPORTANCE_HIGH, so the system may show
            // them as heads-up notices with sound.
            channelList.add(chatChannel)
            channelList.add(videoChannel)
            // The !! throws if the NotificationManager service is not returned.
            val notificationManager = context.getSystemService(NotificationManager::class.java)!!// 获取NotificationManager
            // The group is created before the channels that refer to it by id.
            val group: NotificationChannelGroup =
                NotificationChannelGroup(chatGroupId, "即时通信").also {
                    // 在notificationManager中创建该通知渠道组
                    notificationManager.createNotificationChannelGroup(it)
                }
            // Creating a channel whose id already exists does not make a duplicate; it updates
            // only fields such as name and description. So this method can run on every init.
            notificationManager.createNotificationChannels(channelList)
        }
    }
}
