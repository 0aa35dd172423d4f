/*
 * Keeps this user's selections and prayer progress in the SharedPreferences file QiFu_User_Data:
 * selected incense and the daxian per slot, incense count, per-daxian and total prayer counts,
 * current and longest streaks, two step states and shrine positions. Time checks use a static now
 * time fixed when the class loads unless setNowTime replaces it, so every instance measures
 * against the same value. setPrayNowTime records a completed prayer. It raises counts for the
 * daxian in slots 0 to 2, resets both step states and updates the total and the streaks. Only then
 * does it store the pray time, because the streak update reads the previous one.
 */
package oms.mmc.fortunetelling.pray.qifutai.modul;

import android.content.Context;
import android.content.SharedPreferences;

import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;

/**
 * 祈福台用户数据缓存类
 */
public class UserManager {

    private static final String KEY_SELECT_XIANG_INDEX = "select_xiang_index";

    private static final String KEY_COUNT_XIANG = "count_xiang";
    //大仙

    private static final String KEY_SELECET_DAXIAN_INDEX = "select_daxian_index_";
    //上次祈祷时间
    private static final String KEY_TIME_PRAY_DURATION = "time_last_pary";
    private static final String KEY_DAY_PRAY_DAXIAN_PROGRESS = "day_pray_daxian_index_";
    private static final String KEY_DAY_PRAY_TOTAL = "day_pray_total";
    private static final String KEY_DAY_CURRENT_SUCCESSION_PRAY = "day_current_succession_pray";
    private static final String KEY_DAY_MAX_SUCCESSION_PRAY = "day_max_succession_pray";
    public static final int STATE_PRAY_NOT = 0;
    public static final int STATE_PRAY_TIMEOUT = 1;
    public static final int STATE_PRAY_PRAYING = 2;
    //上香
    private static final String KEY_STATE_SHANG_XIANG = "state_shang_xiang";
    //请仙
    private static final String KEY_DAXIAN_QING_XIAN_INDEX = "time_qing_xian_index_";
    //供奉
    private static final String KEY_STATE_POUR_TEA = "state_pour_tea";

    //上次启动时间
    private static final String KEY_TIME_LAST_LAUNCH = "time_last_launch";
    private static final String KEY_DAXIAN_SHENTAI_LOCATION = "select_shentai_index_";
    public Context mContext;
    private SharedPreferences userData;
    /**
     * Captured once at class load and shared by all instances. It does not advance by itself, so
     * durations stay fixed until setNowTime is called.
     */
    private static long nowTime = System.currentTimeMillis();

    public UserManager(Context context){
        userData = context.getSharedPreferences("QiFu_User_Data", Context.MODE_PRIVATE);
        mContext = context;
    }

    /**
     * 设置大仙选择（大仙id）
     * @param slotIndex
     * @param daxianIndex
     */
    public void setSelectDaXianIndex(int slotIndex, int daxianIndex) {
        SharedPreferences.Editor edit = userData.edit();
        // The first selection of a daxian stamps its time under time_qing_xian_index_ plus its id,
        // and later selections keep that first time.
        String qingxianTag = KEY_DAXIAN_QING_XIAN_INDEX + daxianIndex;
        if(!userData.contains(qingxianTag)) {
            edit.putLong(qingxianTag, getNowTime());
        }
        edit.putInt(KEY_SELECET_DAXIAN_INDEX + slotIndex, daxianIndex);
        edit.commit();
    }

    /**
     * 获取大仙选择（大仙id）
     * @param daxianId
     * @return
     */
    public int getSelectDaXianIndex(int daxianId) {
        // The argument is a slot number, the slotIndex of setSelectDaXianIndex. An empty slot
        // returns -1, which setPrayFinishDate uses to skip it.
        int daXianIndex = userData.getInt(KEY_SELECET_DAXIAN_INDEX + daxianId, -1);
        return daXianIndex;
    }

    /**
     * 设置香的选择
     * @param xiangIndex
     */
    public void setSelectXiangIndex(int xiangIndex) {
        SharedPreferences.Editor edit = userData.edit();
        edit.putInt(KEY_SELECT_XIANG_INDEX, xiangIndex);
        edit.commit();
    }


    /**
     * 获取香的选择
     * @return
     */
    public int getSelectXiangIndex() {
        int index = userData.getInt(KEY_SELECT_XIANG_INDEX, 0);
        return index;
    }

    /**
     * 上次离开的时间到现在是否怠慢了神仙
     *
     * @return 1  ：祈祷已过期
     * 2：祈祷中
     * 0：未祈祷(默认值)
     */
    public int getPrayState() {
        int state = 0;
        long prayDurationTime = getPrayDurationTime();
        if (prayDurationTime >= 0) {
            // More than 24 hours (86,400,000 ms) since the last prayer counts as timed out, and
            // exactly 24 hours or less counts as praying. Any negative duration from
            // getPrayDurationTime gives STATE_PRAY_NOT.
            if (prayDurationTime > 24 * 60 * 60 * 1000) {
                state = STATE_PRAY_TIMEOUT;
            } else {
                state = STATE_PRAY_PRAYING;
            }
        } else {
            state = STATE_PRAY_NOT;
        }
        return state;
    }

    /**
     * 是否有已经祈祷完成7天的大仙
     *
     * @return true 有 false 没有
     */
    public boolean hasPray7DaysDaXian() {
        // Checks daxian ids 0 to 13 only, and a progress of 7 or more on any one of them is
        // enough.
        for (int i = 0; i < 14; i++) {
            int daxianPrayProgress = getDaXianPrayProgress(i, 0);
            if (daxianPrayProgress >= 7) {
                return true;
            }
        }
        return false;
    }

    public long getLastPrayTime(long defaultTime) {
        long lastTime = userData.getLong(KEY_TIME_PRAY_DURATION, defaultTime);
        // Converts stored milliseconds to seconds. When nothing is stored, a nonzero default is
        // divided too, e.g. a default of 5000 comes back as 5.
        if (lastTime != 0) {
            lastTime /= 1000;
        }
        return lastTime;
    }

    public long getPrayDurationTime() {
        long nowTime =  getNowTime();
        long timeDuration = -1;
        if (userData.contains(KEY_TIME_PRAY_DURATION)) {
            // This subtracts the stored millisecond pray time from nowTime. A negative result resets the stored
            // pray time to nowTime, but -1 is still returned as the duration this time.
            timeDuration = nowTime - userData.getLong(KEY_TIME_PRAY_DURATION, nowTime);
            if(timeDuration < 0) {
                updatePrayTime(nowTime);
            }
        }
        return timeDuration;
    }

    public static long getNowTime() {
        return nowTime;
    }

    private long getLastLaunchTime() {
        return userData.getLong(KEY_TIME_LAST_LAUNCH, -1);
    }

    /**
     * 获取大仙每日祈祷进度
     *
     * @param daxianIndex
     * @param defaultloop
     * @return
     */
    public int getDaXianPrayProgress(int daxianIndex, int defaultloop) {
        return userData.getInt(KEY_DAY_PRAY_DAXIAN_PROGRESS + daxianIndex, defaultloop);
    }

    public long getQingXianTime(int index) {
        long qingxianTime = userData.getLong(KEY_DAXIAN_QING_XIAN_INDEX + index, -1);
        return qingxianTime;
    }

    private void updatePrayTime(long nowTime) {
        SharedPreferences.Editor edit = userData.edit();
        edit.putLong(KEY_TIME_PRAY_DURATION, nowTime);
        edit.commit();
    }

    public void updateLaunchTime() {
        SharedPreferences.Editor edit = userData.edit();
        edit.putLong(KEY_TIME_LAST_LAUNCH, System.currentTimeMillis());
        edit.commit();
    }

    public int getTotalPrayProgress() {
        return userData.getInt(KEY_DAY_PRAY_TOTAL, 0);
    }

    /**
     * Adds one to the stored count for this daxian id. A missing count starts from 0, so the first
     * call stores 1.
     */
    private void setDaXianFinishDate(int index) {
        int daxianPrayProgress = getDaXianPrayProgress(index, 0);
        daxianPrayProgress++;
        SharedPreferences.Editor edit = userData.edit();
        edit.putInt(KEY_DAY_PRAY_DAXIAN_PROGRESS + index, daxianPrayProgress);
        edit.commit();
    }

    private void setTotalPrayFinishDate() {
        int prayTotalProgress = getTotalPrayProgress();
        prayTotalProgress++;
        SharedPreferences.Editor edit = userData.edit();
        edit.putInt(KEY_DAY_PRAY_TOTAL, prayTotalProgress);
        edit.commit();
        updateMaxSuccessionPray();
    }

    private void setPrayFinishDate() {
        // Slots 0 to 2 are visited. Each filled slot raises its daxian's count and calls
        // ScorePrefs.setQingFuTai once, so a daxian in two slots is counted twice.
        for(int i=0; i < 3; i++) {
            int currentIndex = getSelectDaXianIndex(i);
            if(currentIndex > -1) {
                setDaXianFinishDate(currentIndex);
                ScorePrefs.setQingFuTai(mContext);
            }
        }
        setShangXiangState(0);
        setPourTeaState(0);
        // This must run before setPrayNowTime stores the new pray time, because the streak update
        // inside it measures the gap from the previous one.
        setTotalPrayFinishDate();
    }

    private void updateCurrentSuccessionPray() {
        long prayDurationTime = getPrayDurationTime();
        SharedPreferences.Editor edit = userData.edit();
        // A gap under 48 hours (172,800,000 ms) extends the streak by one; otherwise it restarts
        // at 1. With no earlier pray time the duration is -1, which also extends it, so the first
        // prayer turns 0 into 1.
        if (prayDurationTime < 2 * 24 * 60 * 60 * 1000) {
            int successionPrayDay = getCurrentSuccessionPrayDay() + 1;
            edit.putInt(KEY_DAY_CURRENT_SUCCESSION_PRAY, successionPrayDay);
        } else {
            edit.putInt(KEY_DAY_CURRENT_SUCCESSION_PRAY, 1);
        }
        edit.commit();
    }

    private void updateMaxSuccessionPray() {
        updateCurrentSuccessionPray();
        int maxSuccessionPrayDay = getMaxSuccessionPrayDay();
        int currentSuccessionPrayDay = getCurrentSuccessionPrayDay();
        // The longest streak only grows, taking the current streak's value whenever that passes
        // it.
        if (currentSuccessionPrayDay > maxSuccessionPrayDay) {
            SharedPreferences.Editor edit = userData.edit();
            edit.putInt(KEY_DAY_MAX_SUCCESSION_PRAY, currentSuccessionPrayDay);
            edit.commit();
        }
    }

    /**
     * 最大的连续祈祷天数
     *
     * @return
     */
    public int getMaxSuccessionPrayDay() {
        int maxDay = userData.getInt(KEY_DAY_MAX_SUCCESSION_PRAY, 0);
        return maxDay;
    }

    public int getCurrentSuccessionPrayDay() {
        int maxDay = userData.getInt(KEY_DAY_CURRENT_SUCCESSION_PRAY, 0);
        return maxDay;
    }

    public void setShangXiangState(int state) {
        SharedPreferences.Editor edit = userData.edit();
        edit.putInt(KEY_STATE_SHANG_XIANG, state);
        edit.commit();
    }

    public int getShangXiangState() {
        return userData.getInt(KEY_STATE_SHANG_XIANG, 0);
    }

    public void setPourTeaState(int state) {
        SharedPreferences.Editor edit = userData.edit();
        edit.putInt(KEY_STATE_POUR_TEA, state);
        edit.commit();
    }

    public int getPourTeaState() {
        return userData.getInt(KEY_STATE_POUR_TEA, 0);
    }

    public void setPrayNowTime() {
        setPrayFinishDate();
        updatePrayTime(getNowTime());
    }

    public int getXiangCount() {
        int xiangCount = userData.getInt(KEY_COUNT_XIANG, 0);
        return xiangCount;
    }

    public void addXiangCount(int xiangType) {
        // Passes the current selection as the target type, so the call takes the adding branch of
        // the two-argument overload.
        int xiangCount = getSelectXiangIndex();
        addXiangCount(xiangCount, xiangType);
    }


    public void addXiangCount(int dstXiangType, int xiangType) {
        int srcXianType = getSelectXiangIndex();
        SharedPreferences.Editor edit = userData.edit();
        // If the given type matches the selected one, xiangType is added to the stored count;
        // otherwise it replaces the count. Either way the result is clamped to 0..99, e.g. 95 plus
        // 10 stores 99 and 3 minus 5 stores 0.
        if (dstXiangType == srcXianType) {
            int totalXiangType = xiangType + getXiangCount();
            if (totalXiangType < 0) {
                totalXiangType = 0;
            } else if (totalXiangType > 99) {
                totalXiangType = 99;
            }
            edit.putInt(KEY_COUNT_XIANG, totalXiangType);
        } else {
            int putXiangType = xiangType;
            if (putXiangType < 0) {
                putXiangType = 0;
            } else if (putXiangType > 99) {
                putXiangType = 99;
            }
            edit.putInt(KEY_COUNT_XIANG, putXiangType);
        }
        edit.commit();
    }

    public void updateAllTime() {
        long lastLaunchTime = getLastLaunchTime();
        long lastPrayTime = userData.getLong(KEY_TIME_PRAY_DURATION, -1);
        // This gap is between the launch time and the pray time, both in milliseconds. The pray time is
        // shifted so that the gap is kept relative to now.
        long durationTime = lastLaunchTime - lastPrayTime;
        // Runs only when the launch time is later than the pray time; with both missing they are
        // equal at -1 and nothing changes. A launch at 10,000 and a prayer at 4,000 move the pray
        // time to 6,000 ms before the real clock, not getNowTime, and a new launch time is
        // stamped.
        if (durationTime > 0) {
            lastPrayTime = System.currentTimeMillis() - durationTime;
            updatePrayTime(lastPrayTime);
            updateLaunchTime();
        }
    }

    public void setShenTaiState(int daxianIndex, int shentailocationIndex) {
        SharedPreferences.Editor edit = userData.edit();
        edit.putInt(KEY_DAXIAN_SHENTAI_LOCATION + daxianIndex, shentailocationIndex);
        edit.commit();
    }

    public int getShenTaiState(int daxianIndex) {
        // Defaults to 8 for a daxian with no stored position.
        return userData.getInt(KEY_DAXIAN_SHENTAI_LOCATION + daxianIndex, 8);
    }

    public int getTotalShenWei() {
        int count = 0;
        // The count starts at 1, and each of daxian 0 and 1 whose shrine position is 0 adds one,
        // so the result is 1 to 3.
        count++;
        for (int i=0; i < 2; i++) {
            int shentaiState = getShenTaiState(i);
            if(shentaiState == 0) {
                count++;
            }
        }
        return count;
    }

    /**
     * Replaces the shared value that every instance uses for its time checks and for the
     * first-selection and pray-time stamps.
     */
    public static void setNowTime(long nowTime) {
        UserManager.nowTime = nowTime;
    }
}
