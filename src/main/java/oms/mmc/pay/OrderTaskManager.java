/*
 * Keeps a queue of pending order requests as serialized files in a private app directory and
 * resends them when the network is up. addTask writes an OrderTask to a file named by its key and
 * ignores keys already queued. startAsync checks connectivity and then calls resendPendingOrders,
 * which takes a file lock, reads each file back through getTask, replays its request synchronously
 * through HttpClient and deletes the file once PayOrderManager reports success. Unreadable files
 * are deleted, while failed requests stay queued for a later run.
 */
package oms.mmc.pay;

import android.content.Context;

import com.velviria.base.http.HttpClient;

import com.velviria.base.http.HttpRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.channels.FileLock;

import channel.ChannelConfig;
import oms.mmc.util.LogUtil;

public class OrderTaskManager {
    public static final String logTag = "a";

    public Context context;
    public File orderDir;

    public OrderTaskManager(Context context) {
        this.context = context;

        // Every task file lives in this private directory, whose path getOrderDir returns.
        orderDir = context.getDir("asynctasks", Context.MODE_PRIVATE);
        if (!orderDir.exists()) {
            orderDir.mkdirs();
        }
    }

    //重新补发未同步成功的订单
    public void resendPendingOrders() {
        File[] tasks = orderDir.listFiles();

        // Returns before the lock file is created, so an empty directory stays empty.
        if (tasks == null || tasks.length == 0) return;

        String lockFileName = ".lock";
        File lockFile = new File(orderDir, lockFileName);
        lockFile.deleteOnExit();

        FileOutputStream lockOS = null;
        FileLock lock = null;

        try {
            lockOS = new FileOutputStream(lockFile);
            // tryLock returns null instead of waiting when the lock is held elsewhere; that run
            // closes its stream and returns, leaving the files to the run that holds the lock.
            lock = lockOS.getChannel().tryLock();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (lock == null) {
            if (lockOS != null) {
                try {
                    lockOS.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return;
        }

        OrderTask task;
        for (File f : tasks) {
            // The listing was taken before the lock file was created, so the lock file may or may
            // not be in it; it is skipped by name either way.
            if (f == null || !f.exists() || lockFileName.equals(f.getName())) continue;

            task = getTask(f);
            if (task == null) {
                StringBuilder builder = new StringBuilder("读取GM支付过的订单文件出错:");
                builder.append(f.getName());

                f.delete();
                continue;
            }

            // 1 表示 post 请求
            int method = "post".equalsIgnoreCase(task.getMethod()) ? 1 : 0;
            HttpRequest.Builder builder = new HttpRequest.Builder(task.getUrl()).setRetryPolicy(7000, 2, 1.0f).setMethod(method);
            if (task.getParams() != null && task.getParams().size() > 0) {
                for (String param : task.getParams().keySet()) {
                    builder.addParam(param, task.getParams().get(param));
                }
            }

            HttpRequest request = builder.build();
            // The request runs synchronously, so orders are sent one after another; the file is
            // deleted only on success, otherwise it is resent on a later call.
            if (PayOrderManager.getBaseData(HttpClient.getInstance(context).syncRequest(request, null)).isSuccess()) {
                f.delete();
            }
        }

        try {
            lock.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addTask(OrderTask task) {
        String name = task.getKey();

        File file = new File(orderDir, name);

        // An existing file with the same key means the order is already queued, so the first
        // stored task is kept.
        if (file.exists()) {
            return;
        }

        FileOutputStream os;
        ObjectOutputStream oos;
        try {
            os = new FileOutputStream(file);
            oos = new ObjectOutputStream(os);
            // OrderTask must be serializable; a write error is only printed, and a file left
            // unreadable here is later rejected by getTask and deleted by resendPendingOrders.
            oos.writeObject(task);
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getOrderDir() {
        return orderDir.getAbsolutePath();
    }

    /**
     * Returns null on any read error or when the stored object is not an OrderTask;
     * resendPendingOrders treats null as a broken file.
     */
    public OrderTask getTask(File file) {
        FileInputStream is;
        ObjectInputStream ois;
        Object obj;
        try {
            is = new FileInputStream(file);
            ois = new ObjectInputStream(is);
            obj = ois.readObject();
            ois.close();

            if (obj instanceof OrderTask) { // 如果读取的对象是OrderTask对象
                return (OrderTask) obj;
            }
        } catch (Exception e) {
            LogUtil.e(logTag, "读取GM序列化的订单对象失败", e);
        }

        return null;

    }

    //有网络时对未同步成功的订单重新发送同步请求
    public void startAsync() {
        // Without network it returns at once and all queued files stay for the next call.
        if (!ChannelConfig.hasNetWork(context)) return;

        resendPendingOrders();
    }
}
