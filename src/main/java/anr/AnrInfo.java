package anr;

import java.util.ArrayList;

/**
 * 一次卡顿的记录：主线程耗时（墙钟与线程时间）、采样到的主线程调用栈、关心的调用栈
 */
public class AnrInfo {

    public long timeCost;
    public long threadTimeCost;
    public long timeStart;
    public long timeEnd;
    public long time;
    public String concernStackString;
    public ArrayList<String> threadStackEntries = new ArrayList<>();
    public final StringBuilder stackSb = new StringBuilder();

    public static AnrInfo newInstance() {
        return new AnrInfo();
    }

    public AnrInfo setMainThreadTimeCost(long startWallTime, long endWallTime, long startThreadTime, long endThreadTime) {
        timeStart = startWallTime;
        timeEnd = endWallTime;
        timeCost = endWallTime - startWallTime;
        threadTimeCost = endThreadTime - startThreadTime;
        return this;
    }

    public AnrInfo setThreadStackEntries(ArrayList<String> entries) {
        threadStackEntries = entries;
        return this;
    }

    /** 把调用栈拼成一段文字放进 stackSb */
    public AnrInfo flushString() {
        stackSb.setLength(0);
        for (String entry : threadStackEntries) {
            stackSb.append(entry).append('\n');
        }
        return this;
    }
}
