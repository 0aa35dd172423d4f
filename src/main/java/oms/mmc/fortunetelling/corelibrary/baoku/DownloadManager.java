package oms.mmc.fortunetelling.corelibrary.baoku;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.NotificationUtils2;
import oms.mmc.util.StringUtils;

/**
 * The treasury's (宝库) downloads of BaoKuManagerService: each app asked for is queued and fetched
 * in turn on one thread into the app's "baoku" folder, with its progress in a notification. A
 * finished download's notification asks BaoKuManagerService (ACTION_INSTALL) to open the file;
 * a failed one says why. A change of network retries the queue.
 */
public class DownloadManager {

    public static final String CHANNEL_ID = "lingji_baoku";
    static final String ACTION_INSTALL = "oms.mmc.fortunetelling.lingjibaoku.ACTION_INSTALL";

    final Context context;
    final NotificationManager notificationManager;
    /** The downloads waiting their turn. */
    final LinkedList<Task> tasks = new LinkedList<>();
    /** The finished downloads. */
    final List<Task> downloads = new ArrayList<>();
    DownloadThread downloadThread;

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            startNext();
        }
    };

    public DownloadManager(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** The downloads waiting or running. */
    public synchronized int getTaskCount() {
        Task current = downloadThread == null ? null : DownloadThread.getCurrentTask(downloadThread);
        return tasks.size() + (current != null ? 1 : 0);
    }

    /** Queues the download of url into the file name; the title names it in the notification. */
    public synchronized void download(String url, String name, String title) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Task current = downloadThread == null ? null : DownloadThread.getCurrentTask(downloadThread);
        boolean queued = current != null && url.equals(current.url);
        for (Task t : tasks) {
            queued |= url.equals(t.url);
        }
        if (queued) {
            Toast.makeText(context, R.string.china_baoku_download_tip_task_exist, Toast.LENGTH_SHORT).show();
            return;
        }
        Task task = new Task(url, StringUtils.isEmpty(name) ? url.substring(url.lastIndexOf('/') + 1) : name,
                StringUtils.isEmpty(title) ? (StringUtils.isEmpty(name) ? url.substring(url.lastIndexOf('/') + 1) : name) : title);
        tasks.add(task);
        Toast.makeText(context, context.getString(R.string.china_baoku_download_tip_task_added, task.title), Toast.LENGTH_SHORT).show();
        startNext();
    }

    synchronized void startNext() {
        if (downloadThread != null && downloadThread.isAlive()) {
            return;
        }
        Task next = tasks.poll();
        if (next == null) {
            return;
        }
        downloadThread = new DownloadThread(this, next);
        downloadThread.start();
    }

    synchronized void finished(Task task, boolean ok) {
        if (ok) {
            downloads.add(task);
        }
        downloadThread = null;
        startNext();
    }

    void notifyProgress(Task task, String message, boolean done) {
        NotificationCompat.Builder builder = NotificationUtils2.createNotificationBuilder(context, task.title, message, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.dramevex_icon);
        builder.setOnlyAlertOnce(true);
        if (done) {
            builder.setAutoCancel(true);
            if (task.file.exists() && task.packageName != null) {
                Intent install = new Intent(context, BaoKuManagerService.class);
                install.setAction(ACTION_INSTALL);
                install.putExtra("package", task.packageName);
                install.putExtra("path", task.file.getAbsolutePath());
                builder.setContentIntent(PendingIntent.getService(context, task.notifyId, install,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        } else {
            builder.setOngoing(true);
            builder.setProgress(100, task.percent, false);
        }
        notificationManager.notify(task.notifyId, builder.build());
    }

    /** One download. */
    public static final class Task {
        private static int nextId = 51000;

        public final String url;
        public final String name;
        public final String title;
        final int notifyId;
        File file;
        String packageName;
        int percent;
        /** Set to stop the download; the thread stops at its next read. */
        public volatile boolean stopped;

        Task(String url, String name, String title) {
            this.url = url;
            this.name = name;
            this.title = title;
            synchronized (Task.class) {
                this.notifyId = nextId++;
            }
        }
    }

    /** Fetches one task into its file, then hands on to the next. */
    public static final class DownloadThread extends Thread {
        private final DownloadManager manager;
        private final Task task;

        DownloadThread(DownloadManager manager, Task task) {
            super("baoku-download");
            this.manager = manager;
            this.task = task;
        }

        public static Task getCurrentTask(DownloadThread thread) {
            return thread.isAlive() ? thread.task : null;
        }

        @Override
        public void run() {
            Context context = manager.context;
            File dir = new File(context.getFilesDir(), "baoku");
            dir.mkdirs();
            task.file = new File(dir, task.name);
            File temp = new File(dir, task.name + ".tmp");
            manager.notifyProgress(task, "0%", false);
            boolean ok = false;
            String message;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(task.url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                long size = connection.getContentLengthLong();
                long read = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (task.stopped) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        read += n;
                        int percent = size > 0 ? (int) (read * 100 / size) : 0;
                        if (percent != task.percent) {
                            task.percent = percent;
                            manager.notifyProgress(task, percent + "%", false);
                        }
                    }
                }
                if (task.stopped) {
                    temp.delete();
                    message = context.getString(R.string.china_baoku_message_info_stoped);
                } else if (!temp.renameTo(task.file)) {
                    message = context.getString(R.string.china_baoku_message_error_nospace);
                } else {
                    PackageInfo info = null;
                    try {
                        info = context.getPackageManager().getPackageArchiveInfo(task.file.getAbsolutePath(), 0);
                    } catch (RuntimeException e) {
                        // not an apk: the file is opened by its type
                    }
                    task.packageName = info != null ? info.packageName : task.name;
                    ok = true;
                    message = context.getString(R.string.china_baoku_message_info_downloaded);
                }
            } catch (java.net.SocketTimeoutException e) {
                message = context.getString(R.string.china_baoku_message_error_timeout);
            } catch (IOException e) {
                message = context.getString(R.string.china_baoku_message_error_networkabort);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            temp.delete();
            manager.notifyProgress(task, message, true);
            manager.finished(task, ok);
        }
    }
}
