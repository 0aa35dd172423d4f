/*
 * Builds and posts this module's system notifications: four ongoing, silent notices that differ
 * only in text and tap target, plus a tappable message notice built from a V2TIMMessage. Every
 * builder first calls ensureConnectChannel, which on Android 8.0 and later registers the single
 * high-importance ConnectPush channel and returns its id, or returns null on older versions. Built
 * notices are posted with updateNotice under a fixed id and removed with cancelNotice or
 * cancelAll, all through one lazily fetched NotificationManager. getOffChannel lets callers detect
 * a channel the user has muted.
 */
package oms.mmc.lib_im.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.annotation.UiThread
import androidx.core.app.NotificationCompat
import androidx.core.content.getSystemService

import com.tencent.imsdk.v2.V2TIMMessage

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.SuperSystemManage as Utils
import oms.mmc.lib_im.IMUtilManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.TeacherHomeActivity
import oms.mmc.lib_im.push.activity.DealActionActivity

@SuppressLint("MissingPermission")
object NotificationUtils {
    /**
     * Channel id shared by every notification built here; it is the only channel this object
     * creates.
     */
    const val CONNECT_CHANNEL = "ConnectPush"

    /**
     * Fixed notification ids; notifying again with an id that is already showing replaces that
     * notification instead of adding a second one.
     */
    const val onCallingNoticeId = 100001

    const val onGoingNoticeId = 100000

    const val onMessageNoticeId = 100002

    /**
     * Resolved on first use from the application context; it is nullable, so the notify, cancel
     * and channel calls below do nothing if the service lookup returns null.
     */
    private val noticeManager by lazy {
        Utils.getApp().getSystemService<NotificationManager>()
    }

    private fun getAppName(): String? {
        try {
            val context = Utils.getApp()
            val packageManager = context.packageManager
            val packageInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val value = packageManager.getApplicationLabel(packageInfo).toString()
            // Falls back to the string at labelRes when the label text is empty; any failure, such
            // as a missing package or resource, is printed and yields null, which callers turn
            // into an empty title.
            return value.ifEmpty { context.resources.getString(packageInfo.labelRes) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getAppIntent(context: Context): Intent? {
        // May be null if the package declares no launcher activity.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // CLEAR_TOP brings an existing instance forward and finishes the activities above it
        // instead of stacking a new copy.
        launchIntent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return launchIntent
    }


    /**
     * Re-creating a channel with an existing id changes only its name and description, not
     * settings the user changed, so this can be called any number of times.
     */
    @SuppressLint("WrongConstant")
    @UiThread
    fun createConnectChannel() {
        ensureConnectChannel()
    }


    /**
     * 老师在线通知
     */
    fun getOngoingNotice(): Notification {
        val context = Utils.getApp()
        val intent = Intent(context, TeacherHomeActivity::class.java)
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent =
            PendingIntent.getActivity(context, 1, intent, getPendingIntentFlags())
        // Below Android 8.0 the id is null and the empty string is passed, which
        // NotificationCompat ignores on those versions.
        val channelId = ensureConnectChannel() ?: ""

       // Ongoing and not auto-cancelled, so the user cannot swipe it away and tapping leaves it in
       // place; setSilent keeps the high-importance channel from sounding or vibrating for it.
       return  NotificationCompat.Builder(context, channelId)
            .setContentTitle(getAppName() ?: "")
            .setContentText(context.getString(R.string.im_notice_teacher_online))
            .setSmallIcon(R.drawable.dramevex_icon)
            .setContentIntent(pendingIntent)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)//高优先级
            .setSilent(true)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
    }


    private fun getPendingIntentFlags(): Int {
        // FLAG_IMMUTABLE exists from Android 6.0 and is required for PendingIntents from Android
        // 12; older versions get FLAG_UPDATE_CURRENT alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
    }


    fun getDialingNotice(): Notification {
        val context = Utils.getApp()
        // Tapping brings the app's launcher activity forward rather than a specific screen.
        val appIntent = getAppIntent(context)
        val pendingIntentAppIntent = PendingIntent.getActivity(context, 1,
            appIntent!!, getPendingIntentFlags()
        )
        val channelId = ensureConnectChannel() ?: ""

       return  NotificationCompat.Builder(context, channelId)
            .setContentTitle(getAppName() ?: "")
            .setContentText(context.getString(R.string.im_notice_dialing))
            .setSmallIcon(R.drawable.dramevex_icon)
            .setContentIntent(pendingIntentAppIntent)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)//高优先级
            .setSilent(true)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
    }


    fun getCallingNotice(intent: Intent): Notification {
        val app = Utils.getApp()
        // The caller's intent decides which activity opens; the flag is added to that same object,
        // so the caller's intent is modified.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntentAppIntent = PendingIntent.getActivity(
            app, 1,
            intent, getPendingIntentFlags()
        )
        val channelId = ensureConnectChannel() ?: ""
      return   NotificationCompat.Builder(app, channelId)
            .setContentTitle(getAppName() ?: "")
            .setContentText(app.getString(R.string.im_notice_calling))
            .setSmallIcon(R.drawable.dramevex_icon)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)//高优先级
            .setSilent(true)
            .setAutoCancel(false)
            .setContentIntent(pendingIntentAppIntent)
            .setOngoing(true)
            .build()
    }

    fun getRingNotice(): Notification {
        val app = Utils.getApp()
        val intent = Intent(app, TeacherHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pendingIntent =
            PendingIntent.getActivity(app, 1, intent, getPendingIntentFlags())
        val channelId = ensureConnectChannel() ?: ""

      // Unlike the other ongoing notices, the title comes from a string resource instead of the
      // app name.
      return  NotificationCompat.Builder(app, channelId)
            .setContentTitle(app.getString(R.string.im_notice_invite_title))
            .setContentText(app.getString(R.string.im_notice_invite_message))
            .setSmallIcon(R.drawable.dramevex_icon)
            .setContentIntent(pendingIntent)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)//高优先级
            .setSilent(true)
            .setAutoCancel(false)
            .setOngoing(true)
            .build()
    }

    fun getMessageNotice(message : V2TIMMessage): Notification {
        val context = BaseLingJiApplication.getContext()
        val intent = Intent(context, DealActionActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The offline-push ext bytes are decoded as UTF-8 and passed as the "ext" extra only when
        // non-empty, so the target activity gets no extra at all for a missing or empty payload.
        if (!message.offlinePushInfo?.ext?.decodeToString().isNullOrEmpty()) {
            intent.putExtra("ext", message.offlinePushInfo?.ext?.decodeToString())
        }

        val pendingIntent = PendingIntent.getActivity(
            context, 1,
            intent, getPendingIntentFlags()
        )
        val channelId = ensureConnectChannel() ?: ""
        val title = message.offlinePushInfo?.title
        // Title fallback runs push title if non-empty, then sender nickName, then app name, then
        // empty; for example an empty push title with a null nickName shows the app name.
        val context1 = title.takeUnless { it.isNullOrEmpty() }?:message.nickName?:getAppName()?:""
        val desc = message.offlinePushInfo?.desc
        // Body falls back from the push desc to the text IMUtilManager extracts from the message
        // itself.
        val msg = desc.takeUnless { it.isNullOrEmpty() }?: IMUtilManager.getMessageText(message).toString()

     // The same PendingIntent serves as tap action and full-screen intent, and auto-cancel removes
     // the notification once it is tapped.
     return   NotificationCompat.Builder(context, channelId)
            .setContentTitle(context1)
            .setContentText(msg)
            .setSmallIcon(R.drawable.dramevex_icon)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)//紧急消息，最高优先级
            .setFullScreenIntent(pendingIntent,true)
            .setAutoCancel(true)//点击后即删除
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)//消息类
            .build()
    }


    @SuppressLint("WrongConstant")
    fun updateNotice(noticeId: Int, notice: Notification) {
        // Posts a new notification or replaces the one already shown under noticeId.
        noticeManager?.notify(noticeId, notice)
    }

    fun cancelNotice(noticeId: Int) {
        noticeManager?.cancel(noticeId)
    }

    fun cancelAll() {
        noticeManager?.cancelAll()
    }

    /**
     * 返回第一个重要性低于默认、不振动或没有声音的通知渠道
     */
    fun getOffChannel(): NotificationChannel? {
        // Checks only this app's channels, in the order the manager returns them; for example a
        // high-importance channel with vibration on but no sound still matches, and below Android
        // 8.0 the result is always null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            noticeManager?.let {
                val channels = it.notificationChannels
                channels?.forEach { notificationChannel ->
                    if (notificationChannel.importance < NotificationManager.IMPORTANCE_DEFAULT
                        || !notificationChannel.shouldVibrate()
                        || notificationChannel.sound == null
                    ) {
                        return notificationChannel
                    }
                }
            }
        }
        return null
    }

    @SuppressLint("WrongConstant")
    private fun ensureConnectChannel(): String? {
        //Android 8.0 以下没有通知渠道
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null
        }
        val channelName: String =
            Utils.getApp().getString(R.string.im_notice_channel_name)
        // Built afresh on each call, but once the channel exists the system keeps the user's
        // importance, sound and vibration choices, so these values only take effect on first
        // creation.
        val channel = NotificationChannel(
            CONNECT_CHANNEL, channelName,
            NotificationManager.IMPORTANCE_HIGH
        ) // 通知等级
        channel.description =
            Utils.getApp().getString(R.string.im_notice_channel_description)
        channel.setBypassDnd(true) //设置绕过免打扰模式
        channel.setShowBadge(true) //设置在桌面上显示角标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android 10 以及以上设置聊天气泡功能
            channel.setAllowBubbles(true)
        }
        channel.enableLights(true) //设置闪光
        channel.lightColor = Color.RED //设置灯光颜色
        channel.enableVibration(true) //设置震动
        // Pattern alternates off and on durations in milliseconds, starting with the delay:
        // vibrate at once for 500, pause 500, vibrate 500.
        channel.vibrationPattern = longArrayOf(0, 500, 500, 500)
        channel.lockscreenVisibility =
            Notification.VISIBILITY_PUBLIC //设置锁屏可见
        noticeManager?.createNotificationChannel(channel)
        return CONNECT_CHANNEL
    }
}
