/*
 * Bound and started service that owns a DownloadManager created lazily by getManager. Bound
 * clients reach the manager through ServiceBinder. Start intents either queue a download by url,
 * name and title, or open a finished file by path with an ACTION_VIEW intent typed from its
 * extension. onUnbind stops the service when no tasks remain, and onDestroy releases the manager's
 * receiver, lists, notifications and current task only in that same idle case.
 */
package oms.mmc.fortunetelling.corelibrary.baoku;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

import oms.mmc.util.StringUtils;

public class BaoKuManagerService extends Service {
    private ServiceBinder binder;

    /**
     * Null until getManager first runs; onUnbind and onDestroy treat null as having no downloads.
     */
    private DownloadManager manager;

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new ServiceBinder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // If tasks are still counted, the manager is left running as it is.
        if (manager != null) {
            int count = manager.getTaskCount();
            if (count <= 0) {
                // Release the manager's resources when nothing is downloading
                manager.context.unregisterReceiver(manager.receiver);
                manager.tasks.clear();
                manager.downloads.clear();
                manager.notificationManager.cancelAll();
                if (manager.downloadThread != null
                        && DownloadManager.DownloadThread.getCurrentTask(manager.downloadThread) != null) {
                    DownloadManager.DownloadThread.getCurrentTask(manager.downloadThread).stopped = true;
                }
            }
        }
    }

    protected final DownloadManager getManager() {
        if (this.manager == null) {
            this.manager = new DownloadManager(this);
        }
        return this.manager;
    }

    @Deprecated
    @Override
    public void onStart(Intent intent, int startId) {
        // Each action reads its own extras: url, name and title for a download; package and path
        // for an install.
        if (intent != null) {
            String action = intent.getAction();
            if ("oms.mmc.fortunetelling.lingjibaoku.ACTION_DOWNLOAD".equals(action)) {
                String url = intent.getStringExtra("url");
                String name = intent.getStringExtra("name");
                String title = intent.getStringExtra("title");
                getManager().download(url, name, title);
            } else if ("oms.mmc.fortunetelling.lingjibaoku.ACTION_INSTALL".equals(action)) {
                // The package extra is only checked for presence; the file that is opened comes
                // from path.
                if (StringUtils.isEmpty(intent.getStringExtra("package"))) {
                    return;
                }

                String path = intent.getStringExtra("path");
                // A missing path or a missing file ends the call without feedback.
                if (StringUtils.isEmpty(path) || !new File(path).exists()) {
                    return;
                }

                File file = new File(path);

                if (!file.exists()) {
                    Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                } else {
                    Intent in = new Intent();
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setAction(Intent.ACTION_VIEW);
                    String fName = file.getName();

                    // The extension is the text after the last dot, lower-cased, so "a.B.APK"
                    // gives "apk"; a name without a dot gives the whole name.
                    String end = fName.substring(fName.lastIndexOf(".") + 1, fName.length()).toLowerCase();
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    // An unknown extension gives a null type, which is passed on as it is.
                    String type = mime.getMimeTypeFromExtension(end);

                    in.setDataAndType(Uri.fromFile(file), type);
                    // Failure to start a viewer, such as no app for the type, is caught and
                    // reported with a toast.
                    try {
                        startActivity(in);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "没有找到打开此类文件的程序", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The service stops only when there is no manager or it reports zero or fewer tasks, so
        // unbinding during a download keeps it running.
        if (manager != null) {
            if (manager.getTaskCount() <= 0) {
                this.stopSelf();
            }
        } else {
            this.stopSelf();
        }
        return super.onUnbind(intent);
    }

    /**
     * Hands bound clients the service's manager, creating it on the first call.
     */
    public static final class ServiceBinder extends Binder {
        final BaoKuManagerService service;

        public ServiceBinder(BaoKuManagerService service) {
            this.service = service;
        }

        public final DownloadManager getManager() {
            return service.getManager();
        }
    }
}
