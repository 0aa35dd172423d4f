package oms.mmc.push.lock.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import oms.mmc.push.lock.model.ScreenLockPushInfoModel;

/**
 * What the app does around the lock screen: the screen to open when the device locks (the intent
 * built from the screen-off broadcast; null opens nothing), and what a slide through a shown
 * entry does.
 */
public interface IScreenLockHandler {

    Intent onHandleScreenLockIntent(Context context, Intent originIntent);

    void onHandleSlideScreenLockFinish(Context context, ScreenLockPushInfoModel pushInfo);

    /** The lock screen's activity class. */
    Class<? extends Activity> getScreenLockActivity();
}
