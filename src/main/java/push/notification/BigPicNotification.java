/*
 * Builds and shows a push notification from a UMessage, optionally with a big picture. The
 * constructor reads title, text, action and picture URL from the message extras into fields.
 * notifyBigPic applies the builder settings and sets a content intent, then downloads the picture
 * on a new thread and builds the notification there. It posts the broadcast and the notify call to
 * the main thread through a shared handler.
 */
package push.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.action.ActionDispatcher;
import app.push4.PushManager2;

import com.velviria.push.core.notify.NotifyManagerIntentService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import androidx.core.app.NotificationCompat;

public class BigPicNotification {
    /**
     * Serves as both the PendingIntent request code and the notification id, so each new
     * notification replaces the one already shown.
     */
    public static final int NOTIFY_ID = 250;
    public Context context;
    public UMessage message;
    public NotificationCompat.Builder builder;
    public NotificationManager notificationManager;
    public Handler handler;
    public Bitmap largeIcon;
    public int smallIcon;
    public String bigPicUrl;
    public String action;
    public String actionContent;
    public String titleText;
    public String contentText;

    public BigPicNotification(Context context, UMessage message, Bitmap largeIcon, int smallIcon) {

        this.context = context;
        this.message = message;
        builder = new NotificationCompat.Builder(context);
        notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);

        // Bound to the main looper so the worker thread in notifyBigPic can hand the broadcast and
        // notify calls back to the main thread.
        handler = new Handler(Looper.getMainLooper());

        this.largeIcon = largeIcon;
        this.smallIcon = smallIcon;
        //获取大图片地址
        Map<String, String> extra = this.message.extra;
        action = extra.get("action");
        actionContent = extra.get("actioncontent");
        titleText = extra.get("titletext");
        // The key is spelled "contentext", and sendActionBroadcast reuses that same spelling as an
        // intent extra name.
        contentText = extra.get("contentext");
        bigPicUrl = extra.get("bigimgurl");
    }


    public final void sendActionBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.velviria.umpush.msg.coming");
        Map<String, String> extra = message.extra;
        // Action and actioncontent are read again from the current message, so after setUMessage
        // they can differ from the title and text parsed in the constructor.
        String action = extra.get("action");
        String actionContent = extra.get("actioncontent");
        intent.putExtra("action", action);
        intent.putExtra("actioncontent", actionContent);
        intent.putExtra("titletext", titleText);
        intent.putExtra("contentext", contentText);
        context.sendBroadcast(intent);
    }

    public final void applyBuilderSettings() {
        builder.setContentTitle(titleText);
        builder.setContentText(contentText);
        builder.setTicker(titleText);
        builder.setLargeIcon(largeIcon);
        builder.setSmallIcon(smallIcon);
        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_MAX);
        // Each enabled flag is OR-ed in; with lights and sound on and vibrate off, this gives
        // DEFAULT_LIGHTS | DEFAULT_SOUND, which is 4 | 1 = 5.
        int defaults = 0;

        boolean playV = message.play_lights;
        if (playV) {
            defaults = defaults | Notification.DEFAULT_LIGHTS;
        }

        boolean playVB = message.play_vibrate;
        if (playVB) {
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }

        boolean playS = message.play_sound;
        if (playS) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);
    }

    public void notifyBigPic() {

        applyBuilderSettings();

        final ActionDispatcher dispatcher = new ActionDispatcher();
        dispatcher.setiMessageHandlerBiz(PushManager2.getInstance().getCustomerMagHandler());
        dispatcher.setNotification(true);

        Intent intent = new Intent(context, NotifyManagerIntentService.class);
        intent.putExtra("action", action);
        intent.putExtra("actioncontent", actionContent);


        // FLAG_UPDATE_CURRENT with the fixed request code replaces the extras of any existing
        // pending intent with this action.
        PendingIntent pending = PendingIntent.getService(context, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pending);
        message.getRaw().toString();


        // With a blank or whitespace-only URL the method returns here, so neither the broadcast
        // nor the notification is sent.
        if (TextUtils.isEmpty(bigPicUrl) || TextUtils.isEmpty(bigPicUrl.trim())) {
            return;
        }
        //其他线程下载图片后创建builder，再用主线程发送
        new Thread(new Runnable() {
            @Override
            public void run() {
                String bigPicUrlTrim = bigPicUrl.trim();
                Bitmap bigPic = dispatcher.downBigPic(context, bigPicUrlTrim);
                // When the download returns null, the notification is still built and sent, but in
                // the plain style without a picture.
                if (bigPic != null) {
                    NotificationCompat.BigPictureStyle bigStypeBuilder = new NotificationCompat.BigPictureStyle();
                    bigStypeBuilder.bigPicture(bigPic);
                    bigStypeBuilder.bigLargeIcon(largeIcon);
                    bigStypeBuilder.setBigContentTitle(titleText);
                    bigStypeBuilder.setSummaryText(contentText);
                    builder.setStyle(bigStypeBuilder);
                }
                // The builder is mutated and built on this worker thread; only the broadcast and
                // notify calls are posted back.
                final Notification notification = builder.build();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendActionBroadcast();
                        notificationManager.notify(NOTIFY_ID, notification);
                    }
                });

            }
        }).start();
    }

    /**
     * Only the message reference changes; the fields set in the constructor keep their old values,
     * while later builder settings and broadcasts read the new message.
     */
    public void setUMessage(UMessage message) {
        this.message = message;
    }
}
