/*
 * Buffers log records in memory, keeps a copy of them in storage through LogCacheManager, and
 * uploads them in encrypted batches. Records arrive through addLog. A batch is sent when ten
 * records gather, when the 60-second scheduler fires, or when buildLogBeforeUpload is called from
 * outside. Each batch is joined with newlines, placed after any text saved from an earlier failed
 * upload, and posted by upload. The upload callbacks either keep the failed text for the next try
 * or clear both stored strings. uploadCache resends the saved failure text plus the stored copy.
 */
package analytics.tracking2;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;

import app.config2.SdkSettings;
import oms.mmc.util.LogUtil;
import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import app.http3.ApiResponse;

import storage.LogCacheManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import oms.mmc.util.CryptoUtils;

import org.json.JSONObject;

public class LogCache {
    public Context context;
    public List<JSONObject> logList;
    public boolean testUrl;
    /**
     * Shared by addLog and the scheduled task, so a timed flush never runs in the middle of an
     * add. The scheduler uses tryLock and skips that tick if the lock is held.
     */
    public Lock lock = new ReentrantLock();
    //上传过磁盘缓存后，打包上传时同时清除缓存日志
    public boolean isCacheCleared = false;

    public LogCache(Context context) {
        this.context = context;
        // A copy-on-write list, so the loop in buildLogBeforeUpload works on a snapshot even while
        // records are being added.
        logList = new CopyOnWriteArrayList<>();
        // The first timed flush comes 60 seconds after construction.
        scheduleUpload();
    }

    public ScheduledExecutorService scheduler;

    public void addLog(JSONObject json) {
        try {
            lock.lock();
            logList.add(json);
            String cacheLog = LogCacheManager.getManager().getCacheLog();
            int length = cacheLog.length();
            // The stored copy is one string of newline-prefixed records. Once it passes 50000
            // characters it is wiped and restarted with only the new record.
            if (length > 50000) {
                LogCacheManager.getManager().cleanCacheLog();
                cacheLog = "";
            }
            cacheLog += "\n" + json.toString();
            LogCacheManager.getManager().saveCacheLog(cacheLog);
            LogUtil.d("测试:线程" + Thread.currentThread().getName() + "----length:" + length + "---listSize:" + logList.size());
            // Reaching ten records flushes right away, while the lock is still held, as a
            // non-automatic upload, which also restarts the timer.
            if (isListFull()) {
                buildLogBeforeUpload(false);
            }
        } catch (Exception e) {
            // Any failure here, including one from the flush, wipes the stored copy. The record
            // already added to logList stays there.
            LogCacheManager.getManager().cleanCacheLog();
        } finally {
            lock.unlock();
        }
    }

    public final void scheduleUpload() {
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("日志收集", "定时上传");
                if (lock.tryLock()) {
                    try {
                        buildLogBeforeUpload(true);
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }, 60, 60, TimeUnit.SECONDS);   //每60秒上传一次
    }

    /**
     * Example: records A and B give the text "A\nB\n". The list is cleared before the upload, so a
     * retry of these records depends on upload's failure handling. Once uploadCache has run, every
     * flush also wipes the stored copy.
     */
    public void buildLogBeforeUpload(boolean auto_upload) {
        StringBuilder builder = new StringBuilder();
        for (JSONObject json : logList) {
            builder.append(json.toString());
            builder.append("\n");
        }
        logList.clear();
        if (isCacheCleared) {
            LogCacheManager.getManager().cleanCacheLog();
            LogUtil.d("测试:清除缓存");
        }
        prepareUpload(builder.toString(), auto_upload);
    }

    /**
     * 定时任务取消
     */
    public void shutdownTimer() {
        // Waits up to two seconds for a running flush to finish, then forces shutdown. Shutdown is
        // also forced if the wait is interrupted.
        try {
            if (scheduler != null) {
                scheduler.shutdown();
                try {
                    //2s
                    if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                        scheduler.shutdownNow();
                    }
                } catch (Exception interrupted) {
                    scheduler.shutdownNow();
                }
            }
        } catch (Exception e) {

        }
    }

    public final boolean isListFull() {
        // Ten or more records trigger an immediate flush from addLog.
        return logList.size() >= 10;
    }

    public final void upload(final String logString) {
        // When uploading is turned off in the settings, the stored log string is cleared and this
        // batch is discarded.
        if (!SdkSettings.getSetting().isUpload()) {
            LogCacheManager.getManager().cleanLogString();
            return;
        }
        LogUtil.i("日志收集", "数据采集: 请求上传接口:" + getUploadUrl());
        // The whole batch text is encrypted with CryptoUtils and then posted as the request body,
        // with HTTP caching off.
        MMCHttp.<String>post(getUploadUrl())
                .upString(CryptoUtils.encrypt(logString))
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onError(ApiResponse<String> response) {
                        LogUtil.i("日志收集", "数据采集: 上传失败！原因：" + response.getException().getMessage());
                        // Failed text is kept for retry only up to 1024 KB, measured in
                        // characters. 500000 / 1024 = 488, so it is kept; 1100000 / 1024 = 1074,
                        // so the saved text is blanked. The saved text replaces any earlier saved
                        // text rather than adding to it.
                        int size = logString.length();
                        if (size / 1024 > 1024) {
                            //超过1024K则不再保留
                            LogUtil.i("日志收集", "数据采集: 上传失败：--->清除");
                            LogCacheManager.getManager().saveLogString("");
                        } else {
                            LogUtil.i("日志收集", "数据采集: 上传失败：--->" + size);
                            LogCacheManager.getManager().saveLogString(logString);
                        }
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        LogUtil.i("日志收集", "上传成功:\n" + logString);
                        // A successful upload clears both the retry text and the stored copy.
                        LogCacheManager.getManager().cleanLogString();
                        LogCacheManager.getManager().cleanCacheLog();//上传成功，清除缓存
                    }
                });
    }

    /**
     * A new scheduler is started only if isTerminated is true after shutdownTimer. The next timed
     * flush then comes 60 seconds after this call.
     */
    public final void restartTimer() {
        shutdownTimer();
        LogUtil.i("日志收集", "收到消息，定时任务取消");
        if (scheduler != null && scheduler.isShutdown()) {
            // The task was gracefully shutdown
            LogUtil.i("日志收集", "定时任务已经停止");
        }
        if (scheduler != null && scheduler.isTerminated()) {
            // Clean up resources
            scheduler = null;
            // Restart the scheduler
            scheduleUpload();
            LogUtil.i("日志收集", "定时任务重新启动");
        }
    }

    /**
     * 判断缓存中是否存在日志，存在一起上传
     *
     * @param autoUpload 定时上传时不重启定时任务
     */
    public final void prepareUpload(String logString, boolean autoUpload) {
        // Flushes set off by size or called by hand push the next timed flush back by a full
        // period. Timed flushes leave their own schedule alone, because restarting would shut down
        // the executor that is running them.
        if (!autoUpload) {
            restartTimer();
        }

        String wantToUploadLogString = LogCacheManager.getManager().getWantToUploadLogString();
        // Previously failed text goes first, so older records stay ahead of new ones.
        String totalLogString = wantToUploadLogString + logString;

        // Nothing is posted when both parts are empty.
        if (TextUtils.isEmpty(totalLogString)) {
            return;
        }
        upload(totalLogString);
    }

    public final String getUploadUrl() {
        // testUrl chooses between the sandbox endpoint and the production endpoint.
        return testUrl ? "https://sandbox-sdklog-v2.logs.example/" : "https://sdk-log-v2.logs.example/";
    }

    public void setTestUrl(boolean openTest) {
        this.testUrl = openTest;
    }

    /**
     * Sets isCacheCleared for good and empties the in-memory list, whose records addLog also wrote
     * into cacheLog unless that copy had been wiped at 50000 characters. It then clears the stored
     * copy and uploads the saved failure text followed by the copy's contents.
     */
    public void uploadCache() {
        try {
            String wantToUploadLogString = LogCacheManager.getManager().getWantToUploadLogString();
            String cacheLog = LogCacheManager.getManager().getCacheLog();

            isCacheCleared = true;
            logList.clear();
            LogCacheManager.getManager().cleanCacheLog();

            LogUtil.i("日志收集", "上传失败日志:\n" + wantToUploadLogString);
            LogUtil.i("日志收集", "缓存日志:\n" + cacheLog);

            String logString = wantToUploadLogString + cacheLog;
            if (TextUtils.isEmpty(logString)) {
                return;
            }
            upload(logString);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
