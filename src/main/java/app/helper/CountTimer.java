/*
 * Keeps three independent stopwatches, a general one, a haoPing one and a share one, as pairs of
 * public static timestamps from SystemClock.uptimeMillis(). Each start method overwrites its start
 * stamp, each stop method overwrites its stop stamp, and each getter subtracts the two, so a
 * reading is meaningful only after start and then stop have been called in that order.
 */
package app.helper;

import android.os.SystemClock;

/**
 * 计时器
 */

public class CountTimer {


    /**
     * 计时开始时间
     */
    public static long countStartTime;

    /**
     * 计时结束时间
     */
    public static long countStopTime;

    /**
     * 好评计时开始时间
     */
    public static long haoPingStartTime;

    /**
     * 好评计时结束时间
     */
    public static long haoPingStopTime;


    /**
     * 分享计时开始时间
     */
    public static long shareStartTime;

    /**
     * 分享计时结束时间
     */
    public static long shareStopTime;





    /**
     * 开始计时
     * <p>
     * 千万不要重复调用！！！！！！！
     */
    public static void startCountTime() {
        // uptimeMillis stops counting while the device is in deep sleep, so a span that covers
        // sleep reads shorter than wall-clock time.
        countStartTime = SystemClock.uptimeMillis();
    }


    /**
     * 结束计时
     * <p>
     * 千万不要重复调用！！！！！！！
     */
    public static void stopCountTime() {
        countStopTime = SystemClock.uptimeMillis();
    }


    /**
     * 获得计时时间，单位毫秒
     */
    public static long getCountTimeInMills() {
        // Raw difference in milliseconds. If stop has never been called, countStopTime is still 0
        // and the result is negative.
        return countStopTime - countStartTime;
    }


    /**
     * 获得计时时间，单位分钟
     */
    @SuppressWarnings("unused")
    public static int getCountTimeInMinute() {
        // Integer division truncates at each step: 125000 ms gives 125 seconds, then 2 minutes.
        return (int) ((countStopTime - countStartTime) / 1000 / 60);
    }

    /**
     * 开始好评计时
     * <p>
     * 千万不要重复调用！！！！！！！
     */
    public static void startHaoPingTime() {
        haoPingStartTime = SystemClock.uptimeMillis();
    }


    /**
     * 结束好评计时
     * <p>
     * 千万不要重复调用！！！！！！！
     */
    public static void stopHaoPingTime() {
        haoPingStopTime = SystemClock.uptimeMillis();
    }


    /**
     * 获得好评计时时间，单位秒
     */
    @SuppressWarnings("unused")
    public static int getHaoPingTimeInSecond() {
        // Truncates to whole seconds, so 2999 ms gives 2.
        return (int) ((haoPingStopTime - haoPingStartTime) / 1000);
    }


    /**
     * 开始分享计时
     * <p>
     * 千万不要重复调用！！！！！！！
     */
    public static void startShareTime() {
        shareStartTime = SystemClock.uptimeMillis();
    }


    /**
     * 结束分享计时
     * <p>
     * 千万不要重复调用！！！！！！！
     */
    public static void stopShareTime() {
        shareStopTime = SystemClock.uptimeMillis();
    }


    /**
     * 获得分享计时时间，单位秒
     */
    @SuppressWarnings("unused")
    public static int getShareTimeInSecond() {
        return (int) ((shareStopTime - shareStartTime) / 1000);
    }

}
