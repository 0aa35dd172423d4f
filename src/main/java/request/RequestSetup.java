package request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.async.DataCallback;
import logging.Logger;
import task.RequestTask;

/**
 * A request built on a RequestBinder (RequestFacade.with(...)): load an image stream, then compress
 * it to a JPEG file off the main thread. The result path (or noData) reaches the callback on the
 * main thread, unless the request was cancelled through its tag (its host was destroyed, or
 * RequestFacade.cancel).
 */
public class RequestSetup {

    /** Longest side of a compressed image, in pixels. */
    static final int MAX_SIDE = 1280;
    static final int JPEG_QUALITY = 80;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final RequestBinder binder;
    private InputStream source;

    public RequestSetup(RequestBinder binder) {
        this.binder = binder;
    }

    public RequestSetup load(InputStream inputStream) {
        this.source = inputStream;
        return this;
    }

    public void compress(final DataCallback<String> callback) {
        final InputStream in = source;
        final RequestTask task = new RequestTask();
        final String tag = binder.obtainTag();
        RequestManager.getInstance().addTask(tag, task);
        task.attach(EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    path = compressToFile(in);
                } catch (IOException | RuntimeException e) {
                    Logger.e("compress failed", e);
                }
                final String result = path;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (task.isCancelled()) {
                            return;
                        }
                        if (tag != null && !tag.isEmpty()) {
                            RequestManager.getInstance().tasks.remove(tag);
                        }
                        if (result == null) {
                            callback.noData();
                        } else {
                            callback.callback(result);
                        }
                    }
                });
            }
        }));
    }

    /**
     * Decodes the stream scaled down by a power of two until its longest side fits MAX_SIDE, and
     * writes it as a JPEG into a temporary file. Null when there is no stream or no image in it.
     */
    static String compressToFile(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        byte[] bytes;
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            bytes = buffer.toByteArray();
        } finally {
            in.close();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        int sample = 1;
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        while (longest / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return null;
        }
        File out = File.createTempFile("compress_", ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, fos);
        } finally {
            bitmap.recycle();
        }
        Logger.d("compressed to " + out.getAbsolutePath());
        return out.getAbsolutePath();
    }
}
