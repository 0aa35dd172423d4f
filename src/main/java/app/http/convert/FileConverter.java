package app.http.convert;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.http.callback.Callback2;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 描述  ：网络结果的 {@link Response} 写入文件；目录缺省为外部存储的 download 目录，文件名缺省取 URL 的最后一段。
 * 下载进度通过 {@link Callback2#downloadProgress} 在主线程告知。
 */
public class FileConverter implements ResponseConverter<File> {

    public static final String DM_TARGET_FOLDER = File.separator + "download" + File.separator;

    public String folder;
    public String fileName;
    public Callback2<File> callback;

    public FileConverter() {
        this(null);
    }

    public FileConverter(String destFileName) {
        this(Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER, destFileName);
    }

    public FileConverter(String destFileDir, String destFileName) {
        folder = destFileDir;
        fileName = destFileName;
    }

    public void setCallback(Callback2<File> callback) {
        this.callback = callback;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();
        if (TextUtils.isEmpty(folder)) {
            folder = Environment.getExternalStorageDirectory() + DM_TARGET_FOLDER;
        }
        if (TextUtils.isEmpty(fileName)) {
            String path = response.request().url().encodedPath();
            fileName = path.substring(path.lastIndexOf('/') + 1);
            if (TextUtils.isEmpty(fileName)) {
                fileName = "download_" + System.currentTimeMillis();
            }
        }
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        final Progress progress = new Progress();
        progress.url = url;
        progress.folder = folder;
        progress.fileName = fileName;
        progress.filePath = file.getAbsolutePath();
        progress.totalSize = body.contentLength();
        progress.status = Progress.LOADING;
        long start = System.currentTimeMillis();
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                progress.currentSize += len;
                long used = Math.max(1, System.currentTimeMillis() - start);
                progress.speed = progress.currentSize * 1000 / used;
                if (progress.totalSize > 0) {
                    progress.fraction = progress.currentSize * 1.0f / progress.totalSize;
                }
                onProgress(progress);
            }
            out.flush();
        }
        progress.status = Progress.FINISH;
        progress.fraction = 1f;
        onProgress(progress);
        return file;
    }

    private void onProgress(Progress progress) {
        if (callback == null) {
            return;
        }
        final Progress copy = new Progress();
        copy.url = progress.url;
        copy.folder = progress.folder;
        copy.fileName = progress.fileName;
        copy.filePath = progress.filePath;
        copy.totalSize = progress.totalSize;
        copy.currentSize = progress.currentSize;
        copy.speed = progress.speed;
        copy.fraction = progress.fraction;
        copy.status = progress.status;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(copy);
            }
        });
    }
}
