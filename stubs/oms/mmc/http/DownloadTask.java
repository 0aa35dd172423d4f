package oms.mmc.http;

import android.os.Handler;

import org.apache.http.client.methods.HttpUriRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the MMC SDK's download task (not served): fetches the request's address into a
 * file and hands the file to the callback on the handler's thread, or the failure.
 * Parameters of {@link #executeCompat}: the request, the target file's path, and whether to resume
 * (ignored: the file is always written anew).
 */
public class DownloadTask<T> {
    private final OkHttpClient client;
    private final Handler handler;
    private final AjaxCallBack<T> callback;

    public DownloadTask(OkHttpClient client, Handler handler, AjaxCallBack<T> callback, Object cacheManager) {
        this.client = client;
        this.handler = handler;
        this.callback = callback;
    }

    public DownloadTask<T> executeCompat(Executor executor, final Object[] params) {
        if (callback != null) {
            handler.post(callback::onStart);
        }
        executor.execute(() -> run((HttpUriRequest) params[0], (String) params[1]));
        return this;
    }

    @SuppressWarnings("unchecked")
    private void run(HttpUriRequest request, String target) {
        File file = new File(target);
        try (Response response = client.newCall(new Request.Builder().url(request.getURI().toString()).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                fail(new java.io.IOException("HTTP " + response.code()), response.code(), response.message());
                return;
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long total = response.body().contentLength();
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                }
            }
            final long count = total < 0 ? done : total;
            final long current = done;
            if (callback != null) {
                handler.post(() -> {
                    callback.onLoading(count, current);
                    callback.onSuccess((T) file);
                });
            }
        } catch (Exception e) {
            file.delete();
            fail(e, 0, e.getMessage());
        }
    }

    private void fail(final Throwable t, final int code, final String msg) {
        if (callback != null) {
            handler.post(() -> callback.onFailure(t, code, msg));
        }
    }
}
