package anr;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主线程调用栈采样：startDump 后每隔 {@link #INTERVAL} 毫秒在后台线程记下一次主线程的调用栈（带时间），
 * stopDump 停止；getThreadStackEntries 取一段时间内的记录。最多保留 {@link #MAX_ENTRIES} 条。
 */
public class ThreadStackSampler {

    public static final long INTERVAL = 100L;
    public static final int MAX_ENTRIES = 100;

    private final LinkedHashMap<Long, String> stackMap = new LinkedHashMap<Long, String>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, String> eldest) {
            return size() > MAX_ENTRIES;
        }
    };
    private HandlerThread thread;
    private Handler handler;
    private volatile boolean dumping;

    private final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                sb.append(element.toString()).append('\n');
            }
            synchronized (stackMap) {
                stackMap.put(System.currentTimeMillis(), sb.toString());
            }
            if (dumping) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public void init() {
        thread = new HandlerThread("ThreadStackSampler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void startDump() {
        if (handler == null || dumping) {
            return;
        }
        dumping = true;
        handler.removeCallbacks(sampleTask);
        handler.postDelayed(sampleTask, INTERVAL);
    }

    public void stopDump() {
        dumping = false;
        if (handler != null) {
            handler.removeCallbacks(sampleTask);
        }
    }

    /** start 到 end 之间采到的调用栈，每条以 "时间\n" 开头 */
    public ArrayList<String> getThreadStackEntries(long start, long end) {
        ArrayList<String> result = new ArrayList<>();
        synchronized (stackMap) {
            for (Map.Entry<Long, String> entry : stackMap.entrySet()) {
                if (entry.getKey() >= start && entry.getKey() <= end) {
                    result.add(entry.getKey() + "\n" + entry.getValue());
                }
            }
        }
        return result;
    }

    public void shutDown() {
        stopDump();
        if (thread != null) {
            thread.quit();
            thread = null;
            handler = null;
        }
    }
}
