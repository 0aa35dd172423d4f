/*
 * Measures each main-thread message dispatch by acting as the Looper's printer and timing the span
 * between its start line and end line. While a dispatch runs, the ThreadStackSampler collects
 * stacks. If the span exceeds 200 ms, the samples taken in that window are wrapped in an AnrInfo
 * and handed to AnrHandler.
 */
package anr;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;

/**
 * 监控卡顿类
 *
 */
public class LooperMonitor implements Printer {

    public long startWallTime = 0; //开始的时间戳
    public long startThreadTime = 0; //开始的线程时间
    public ThreadStackSampler dumper; //线程调用点监视指针
    public boolean started = false; //启动开关

    public LooperMonitor() {
        dumper = new ThreadStackSampler();
        dumper.init();
    }

    /**
     * 判断是否超出阈值
     */
    public final boolean isOverThreshold(long endTime) {
        // Wall-clock test only; for example, a start of 1000 and an end of 1250 gives 250, which
        // is over 200.
        return (endTime - startWallTime) > 200L;
    }

    @Override
    public void println(String x) {
        // The Looper prints once before dispatching a message and once after it. The prefix of
        // each line tells the two calls apart.
        if (x.startsWith(">>>>>")) {
            //获取当前系统世界时间戳
            startWallTime = System.currentTimeMillis();
            //获取当前线程占cpu时间片时间
            startThreadTime = SystemClock.currentThreadTimeMillis();
            //切换线程标识
            started = true;

            //启动主线程调用点采集
            dumper.startDump();
            return;
        }

        // An end line with no recorded start is ignored, and the sampler is not stopped in that
        // case.
        if (!started) {
            return;
        }

        long endWallTime = System.currentTimeMillis();
        long endThreadTime = SystemClock.currentThreadTimeMillis();
        started = false;

        if (isOverThreshold(endWallTime)) {

            //取出这段时间内采集到的主线程调用点
            ArrayList<String> entries = dumper.getThreadStackEntries(startWallTime, endWallTime);
            // A long dispatch with no samples in its window is dropped.
            if (entries.size() > 0) {
                AnrInfo info = AnrInfo.newInstance().setMainThreadTimeCost(
                                                                startWallTime,
                                                                endWallTime,
                                                                startThreadTime,
                                                                endThreadTime)
                        .setThreadStackEntries(entries)
                        .flushString();
                //处理检测结果
                AnrHandler.getInstance().handleAnrInfo(info);

            }
        }
        //停止线程采集，释放数据
        dumper.stopDump();
    }

    //暂停服务
    public void shutDown() {
        // Only stops the sampler; AnrHandler.stop detaches this printer from the Looper before
        // calling this.
        dumper.shutDown();
    }

}
