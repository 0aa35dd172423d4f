package oms.mmc.qifumainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.dialog2.DalteVelChangeTimeDialog;
import app.dialog2.DalteVelFinishDialog;
import app.dialog2.DalteVelPauseDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage;
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.util.MmkvStore;

/**
 * The meditation timer (ACTION_ZUO_CHAN opens DalteVelActivity), as a finger uses it: 开始坐禅 opens the time dialog,
 * whose chosen time 确定 starts; back mid-session pauses it to the pause dialog, whose controls go on or stop; a
 * session run out is counted for today and shows the finish dialog, whose close ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DalteVelActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    @Test
    public void theTappedTimeIsHighlightedAndStartsTheSession() {
        DalteVelActivity activity = openZuoChan();
        Dialog times = openTimeDialog(activity);
        for (int minutes = 5; minutes <= 30; minutes += 5) {
            assertNotNull(minutes + "分钟 is not shown", AppStart.shown(decor(times), minutes + "分钟"));
        }
        AppStart.tap(AppStart.shown(decor(times), "15分钟"));
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // a frame, in which the list draws its rows again
        assertTrue(AppStart.shown(decor(times), "15分钟").isSelected());
        assertFalse(AppStart.shown(decor(times), "5分钟").isSelected());

        AppStart.tap(AppStart.shown(decor(times), "确定"));

        assertFalse(times.isShowing());
        assertEquals("15 : 00", ((TextView) activity.findViewById(R.id.vTvTime)).getText().toString());
    }

    @Test
    public void backMidSessionPausesAndThePauseDialogGoesOnOrStops() {
        DalteVelActivity activity = openZuoChan();
        startFiveMinutes(activity);

        Dialog pause = back(activity);
        AppStart.tap(AppStart.shown(decor(pause), "继续坐禅"));
        assertFalse(pause.isShowing());
        TextView time = activity.findViewById(R.id.vTvTime);
        String paused = time.getText().toString();
        assertTrue("the timer did not go on", AppStart.await(() -> time.getText().toString().compareTo(paused) < 0));
        assertFalse(activity.isFinishing());

        Dialog again = back(activity);
        AppStart.tap(AppStart.shown(decor(again), "结束坐禅"));
        assertFalse(again.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSessionRunOutIsCountedForTodayAndItsFinishDialogCloses() {
        Application app = RuntimeEnvironment.getApplication();
        String key = "sp_dramevex_daltevel_today" + DateUtil.getNowDateShort();
        int before = (int) MmkvStore.get(app, key, 0);
        DalteVelActivity activity = openZuoChan();
        startFiveMinutes(activity);

        activity.countTime(0); // the timer's last tick: five minutes of the wall clock don't run here

        assertEquals(before + 1, MmkvStore.get(app, key, 0));
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish instanceof DalteVelFinishDialog);
        assertNotNull(AppStart.shown(decor(finish), "本次打坐" + (before + 1) + "次，共5分钟"));
        assertNotNull(AppStart.shown(decor(finish), "分享"));
        AppStart.tap(AppStart.shown(decor(finish), "关闭"));
        assertFalse(finish.isShowing());
        assertEquals("本次坐禅已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theMediaSoundMutedOnTheScreenComesBackWhenTheScreenCloses() {
        DalteVelActivity activity = openZuoChan();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        AppStart.tap(activity.findViewById(R.id.vIvVoice));
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        AppStart.tap(activity.findViewById(R.id.vIvBack));
        assertTrue(activity.isFinishing());
        AppStart.close(); // the finished screen is destroyed

        assertFalse("the media sound stays muted", audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    /** From the app's start, the router's ACTION_ZUO_CHAN to the timer, at five minutes. */
    private static DalteVelActivity openZuoChan() {
        Activity home = AppStart.home();
        shadowOf(home).clearNextStartedActivities(); // what the home shell opened at start
        SuperIntentManage.INSTANCE.openModule(home, ActionConstants.ACTION_ZUO_CHAN, "");
        DalteVelActivity activity = AppStart.open(Robolectric.buildActivity(DalteVelActivity.class, shadowOf(home).getNextStartedActivity()));
        assertEquals("05 : 00", ((TextView) activity.findViewById(R.id.vTvTime)).getText().toString());
        return activity;
    }

    /** 开始坐禅: its panel fades out (half a second), then the time dialog opens. */
    private static Dialog openTimeDialog(DalteVelActivity activity) {
        AppStart.tap(activity.findViewById(R.id.vTvStart));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Dialog times = ShadowDialog.getLatestDialog();
        assertTrue(times instanceof DalteVelChangeTimeDialog);
        assertTrue(times.isShowing());
        return times;
    }

    /** 确定 at the first time, and the app's timer ticks once. */
    private static void startFiveMinutes(DalteVelActivity activity) {
        AppStart.tap(AppStart.shown(decor(openTimeDialog(activity)), "确定"));
        TextView time = activity.findViewById(R.id.vTvTime);
        assertTrue("the timer did not run", AppStart.await(() -> "04 : 59".contentEquals(time.getText())));
    }

    /** The back arrow mid-session: the pause dialog, with the time it was paused at. */
    private static Dialog back(DalteVelActivity activity) {
        AppStart.tap(activity.findViewById(R.id.vIvBack));
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof DalteVelPauseDialog);
        assertTrue(pause.isShowing());
        assertTrue(((TextView) pause.findViewById(R.id.vTvContent)).getText().toString().startsWith("已暂停 4分"));
        return pause;
    }

    private static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }
}
