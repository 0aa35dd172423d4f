/*
 * Builds and posts status-bar notifications, including ones with a progress bar.
 * createNotificationBuilder first registers a notification channel under the given id on Android
 * 8.0 and later, then returns a builder with title, text and auto-cancel set.
 * showNotificationProgress adds progress settings to that builder and posts it under a numeric id,
 * and cancleNotification removes a notification by the same id. All three share the
 * NotificationManager cached in a static field. The system keeps an existing channel's settings
 * after it is first created, so changing them takes effect only under a new channel id.
 */
package oms.mmc.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.talvavan.pay.R;

import androidx.core.app.NotificationCompat;

public class NotificationUtils2 {


    /**
     * Filled on first use and reused by every later call.
     */
    public static NotificationManager notificationManager;

    /**
     * @return NotificationManager对象
     */
    public static NotificationManager getNotificationManager(Context context) {
        // Only the first Context is used to fetch the service; later Contexts reach this check and
        // get the cached manager.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * 创建通知渠道
     */
    public static NotificationCompat.Builder createNotificationBuilder(Context context, String title, String content, String channelId) {
        // 判断android的版本在android8.0之上的话，就设置NotificationChannel对象
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            /**
             * 1.第一个参数是消息渠道的id，随便定义，只要别和别人的重复就行
             * 2.第二个参数是消息渠道的名称（这个会在通知栏长按消息时看到，可以引导用户对此消息分类管理），很明显这段字要对用户有意义
             * 3.第三个参数是消息的重要度
             */
            NotificationChannel channel = new NotificationChannel(channelId, context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
//            设置是否绕过免打扰模式
            channel.canBypassDnd();
//            设置指示灯
            channel.enableLights(true);
//            设置锁屏不可见
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
//            设置指示灯颜色
            channel.setLightColor(Color.RED);
//            显示角标
            channel.canShowBadge();
//            是否允许震动
            channel.enableVibration(true);
//            设置声音
            channel.setSound(null, null);
//            获取通道组
            channel.getGroup();
//            设置可以绕过，请勿打扰模式
            channel.setBypassDnd(true);
//            设置震动频率
            channel.setVibrationPattern(new long[]{100, 100, 200});
//            通道是否应显示信号灯
            channel.shouldShowLights();
//            当然是把它添加进notificationManager里面啦
            getNotificationManager(context).createNotificationChannel(channel);
        }
        // Below Android 8.0 the channel id is ignored. Auto-cancel removes the notification when
        // it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelId)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);
        return builder;
    }


    /**
     * 取消通知栏
     * @param id
     */
    public static void cancleNotification(Context context,int id){
       // Takes the id passed to showNotificationProgress.
       getNotificationManager(context).cancel(id);
    }

    /**
     * 初始化进度的通知栏
     *
     * @param title
     * @param content
     */
    public static void showNotificationProgress(Context context, String title, String content, int id, String channelId,int progress,int max) {
        // The channel is registered again on every progress update; a channel id that already
        // exists is kept as it was.
        NotificationCompat.Builder builder = createNotificationBuilder(context, title, content, channelId);

        // Posting again under the same id replaces the notification, and this flag keeps those
        // repeated updates from alerting each time.
        builder.setOnlyAlertOnce(true);
//        后台更新无声音
        builder.setDefaults(8);
//        进度条、当前进度和是否是不确定的进度
        builder.setProgress(max, progress, false);
//        设置通知时间
        builder.setWhen(System.currentTimeMillis());
//        启动通知的小图标必须调用否则通知不会显示
        builder.setSmallIcon(R.drawable.ic_launcher);
        // Notifying with the same id updates the existing bar, so with max 100 and progress 40,
        // then 80, one notification shows 40% and then 80%.
        getNotificationManager(context).notify(id, builder.build());
    }


}
