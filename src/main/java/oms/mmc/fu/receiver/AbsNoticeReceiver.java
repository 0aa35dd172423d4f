/*
 * Keeps a repeating wake-up alarm running and passes every broadcast to a subclass hook. Any
 * broadcast whose action is not the alarm's own step action cancels the alarm and re-arms it. The
 * new alarm targets this same receiver class, fires first after five seconds and then repeats
 * every interval. Step broadcasts skip re-arming. onNotice always runs last, so a subclass may
 * call cancelAlarm there because both alarm fields are set by then.
 */
package oms.mmc.fu.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Each broadcast other than the alarm's own step cancels and re-arms a repeating alarm back to this
 * same receiver class, then runs onNotice; the repeating alarm keeps the chain alive.
 */
public abstract class AbsNoticeReceiver extends BroadcastReceiver {
    private PendingIntent pendingIntent;
    private AlarmManager alarmManager;

    /**
     * One hour, 3,600,000 ms between repeats.
     */
    private long intervalMillis = 3600000L;

    private boolean firstRun = true;

    protected final void cancelAlarm() {
        alarmManager.cancel(pendingIntent);
    }

    protected abstract void onNotice(Context context);

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (firstRun) {
            firstRun = false;
            intervalMillis = 3600000L;
            if (intervalMillis < 1000L) {
                intervalMillis = 3600000L;
            }
        }
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            if (action.equals("oms.mmc.ACTION_NOTICE_WAKE")) {
            }
        }
        if (alarmManager == null || pendingIntent == null) {
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(context, this.getClass());
            i.setAction("oms.mmc.ACTION_NOTICE_STEP");
            // Request code 50 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every
            // build, so cancel finds the alarm armed earlier.
            pendingIntent = PendingIntent.getBroadcast(context, 50, i, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        if (!"oms.mmc.ACTION_NOTICE_STEP".equals(action)) {
            cancelAlarm();
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 5000, intervalMillis, pendingIntent);
        }
        onNotice(context);
    }
}
