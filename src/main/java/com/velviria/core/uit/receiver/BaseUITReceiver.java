package com.velviria.core.uit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the "update in times" triggers: each received broadcast is handed to
 * {@link #onActionReceived(Context, String)} with its action.
 */
public abstract class BaseUITReceiver extends BroadcastReceiver {

    public abstract void onActionReceived(Context context, String action);

    @Override
    public void onReceive(Context context, Intent intent) {
        onActionReceived(context, intent.getAction());
    }
}
