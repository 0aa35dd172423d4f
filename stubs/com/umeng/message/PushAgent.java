// Stand-in for Umeng Push (served only with native code): registration gives a device token kept in
// preferences; messages are delivered within the process through deliver(), which hands them to the
// message handler; a tap (deliverClick or the notification's broadcast) goes to the click handler.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushSettingCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {

    public static final String ACTION_CLICK = "com.umeng.message.action.CLICK";
    public static final String EXTRA_MESSAGE = "umeng_message";

    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final TagManager tagManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private String resourcePackageName;
    private String notificationChannelName;
    private int displayNotificationNumber;
    private int muteDurationSeconds;
    private int notificationPlaySound;
    private boolean notificationOnForeground = true;
    private int[] noDisturbMode;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        tagManager = new TagManager(this.context);
    }

    /** One agent per Application, as in a process of its own (a new Application, as each test's, gets a new one). */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final UPushRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).putBoolean("enabled", true).apply();
        }
        final String deviceToken = token;
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(deviceToken));
        }
    }

    /** The device token, or "" before register() has succeeded. */
    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }

    public void enable(final UPushSettingCallback callback) {
        prefs.edit().putBoolean("enabled", true).apply();
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    public void disable(final UPushSettingCallback callback) {
        prefs.edit().putBoolean("enabled", false).apply();
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    public boolean isEnabled() {
        return prefs.getBoolean("enabled", false);
    }

    public void onAppStart() {
        prefs.edit().putLong("last_app_start", System.currentTimeMillis()).apply();
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /** A message arrives: only while push is enabled. */
    public void deliver(UMessage message) {
        if (isEnabled() && messageHandler != null) {
            messageHandler.handleMessage(context, message);
        }
    }

    /** The user taps the notification of a message. */
    public void deliverClick(UMessage message) {
        if (clickHandler != null) {
            clickHandler.handleMessage(context, message);
        }
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public String getResourcePackageName() {
        return resourcePackageName;
    }

    public void setNotificationChannelName(String name) {
        notificationChannelName = name;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setMuteDurationSeconds(int seconds) {
        muteDurationSeconds = seconds;
    }

    public int getMuteDurationSeconds() {
        return muteDurationSeconds;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        noDisturbMode = new int[]{startHour, startMinute, endHour, endMinute};
    }

    public int[] getNoDisturbMode() {
        return noDisturbMode;
    }

    public void setNotificationOnForeground(boolean on) {
        notificationOnForeground = on;
    }

    public boolean getNotificationOnForeground() {
        return notificationOnForeground;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public int getNotificationPlaySound() {
        return notificationPlaySound;
    }
}
