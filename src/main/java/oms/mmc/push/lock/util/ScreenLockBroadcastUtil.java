package oms.mmc.push.lock.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import oms.mmc.push.lock.receiver.ScreenLockUnlockReceiver;
import oms.mmc.push.lock.receiver.ScreenPushInsertReceiver;

/**
 * The lock-screen SDK's in-app broadcasts: "an entry was stored, fetch its image"
 * ({@link ScreenPushInsertReceiver}) and "the user slid a lock screen open"
 * ({@link ScreenLockUnlockReceiver}). Each carries the app's package, and the receivers only act on
 * their own app's.
 */
public final class ScreenLockBroadcastUtil {

    public static final String ACTION_INSERT_SCREEN_PUSH = "oms.mmc.push.lock.action.INSERT_SCREEN_PUSH";
    public static final String ACTION_SCREEN_LOCK_UNLOCK = "oms.mmc.push.lock.action.SCREEN_LOCK_UNLOCK";

    public static final String KEY_PUSH_INFO_ID = "bundle_key_push_info_id";
    public static final String KEY_PUSH_INFO_IMAGE_URL = "bundle_key_push_info_image_url";
    public static final String KEY_PUSH_PACKAGE_NAME = "bundle_key_push_package_name";
    public static final String KEY_PUSH_INFO_IMPORT_TYPE = "bundle_key_push_info_import_type";

    private static ScreenPushInsertReceiver insertReceiver;
    private static ScreenLockUnlockReceiver unlockReceiver;
    /** The context the receivers are registered on; a new application context registers them anew. */
    private static Context registeredContext;

    private ScreenLockBroadcastUtil() {
    }

    public static void sendInsertScreenPushBroadcast(String pushInfoId, String imageUrl, String importType) {
        Context context = ScreenLockUtil.getApplicationContext();
        Intent intent = new Intent(ACTION_INSERT_SCREEN_PUSH);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_PUSH_INFO_ID, pushInfoId);
        intent.putExtra(KEY_PUSH_INFO_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_PUSH_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(KEY_PUSH_INFO_IMPORT_TYPE, importType);
        context.sendBroadcast(intent);
    }

    public static void sendScreenLockUnlockBroadcast(String importType) {
        Context context = ScreenLockUtil.getApplicationContext();
        Intent intent = new Intent(ACTION_SCREEN_LOCK_UNLOCK);
        intent.setPackage(context.getPackageName());
        intent.putExtra(KEY_PUSH_PACKAGE_NAME, context.getPackageName());
        intent.putExtra(KEY_PUSH_INFO_IMPORT_TYPE, importType);
        context.sendBroadcast(intent);
    }

    public static synchronized void registerInsertScreenPushBroadcastReceiver() {
        resetIfContextChanged();
        if (insertReceiver == null) {
            insertReceiver = new ScreenPushInsertReceiver();
            register(insertReceiver, ACTION_INSERT_SCREEN_PUSH);
        }
    }

    public static synchronized void registerScreenLockUnlockBroadcast() {
        resetIfContextChanged();
        if (unlockReceiver == null) {
            unlockReceiver = new ScreenLockUnlockReceiver();
            register(unlockReceiver, ACTION_SCREEN_LOCK_UNLOCK);
        }
    }

    private static void resetIfContextChanged() {
        Context context = ScreenLockUtil.getApplicationContext();
        if (registeredContext != context) {
            registeredContext = context;
            insertReceiver = null;
            unlockReceiver = null;
        }
    }

    private static void register(android.content.BroadcastReceiver receiver, String action) {
        Context context = ScreenLockUtil.getApplicationContext();
        IntentFilter filter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
