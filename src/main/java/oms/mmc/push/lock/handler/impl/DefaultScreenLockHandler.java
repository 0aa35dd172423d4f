package oms.mmc.push.lock.handler.impl;

import android.app.Activity;

import oms.mmc.push.lock.handler.AbsScreenLockHandler;
import oms.mmc.push.lock.ui.DefaultScreenLockActivity;

/** The handler used when the app gives none: the SDK's own lock screen, {@link DefaultScreenLockActivity}. */
public class DefaultScreenLockHandler extends AbsScreenLockHandler {

    @Override
    public Class<? extends Activity> getScreenLockActivity() {
        return DefaultScreenLockActivity.class;
    }
}
