/*
 * Shows a short toast naming the channel when the system closes its dialogs because the user
 * pressed Home, opened recent apps or used a navigation gesture, but only while the app is in the
 * foreground.
 */
package oms.mmc.fortunetelling.baselibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;

public class HomeKeyEventBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        try {
            // If the application object is a BaseLingJiApplication that reports background state,
            // nothing is shown. Any other application class falls through to the checks below.
            if ((context.getApplicationContext() instanceof BaseLingJiApplication && ((BaseLingJiApplication) context.getApplicationContext()).isBackground())) {
                return;
            }

            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if (reason.equals("homekey")
                            || reason.equals("recentapps")
                            || reason.equals("fs_gesture")) {
                        Toast.makeText(context, ChannelInfo.INSTANCE.getChannelName() + context.getString(R.string.main_launch_home), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions from the body are printed rather than thrown out of onReceive.
            e.printStackTrace();
        }
    }
}
