/*
 * Keeps a repeating wake-up alarm that starts NewYearUpdatePrizeService about ten seconds after
 * this service is created or started, and then every five minutes. onCreate and onStartCommand
 * both call scheduleAlarm, which cancels the previous alarm before setting a new one, so repeated
 * starts replace the alarm instead of stacking it. onDestroy cancels it.
 */
package oms.mmc.fortunetelling.corelibrary.newyear;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Calendar;

public class NewYearCheckPrizeService extends Service {

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    /**
     * 1000 ms × 60 × 5 = 300000 ms, or five minutes between repeats.
     */
    private long intervalMillis = 1000 * 60 * 5;


    private void scheduleAlarm() {
        Intent intent = new Intent(getApplicationContext(), NewYearUpdatePrizeService.class);
        // Each call uses the same request code 0 and an equal intent, so the cancel below matches
        // an alarm set by an earlier call.
        pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, 0);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // 先取消上次
        alarmManager.cancel(pendingIntent);

        //然后在设定
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The first run comes ten seconds from now and does not fire at once.
        calendar.add(Calendar.SECOND, 10);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), intervalMillis, pendingIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        scheduleAlarm();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only cancels once scheduleAlarm has filled both fields.
        if (alarmManager != null && pendingIntent != null)
            alarmManager.cancel(pendingIntent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduleAlarm();
        return super.onStartCommand(intent, flags, startId);
    }
}
