package oms.mmc.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the MMC SDK's HttpRequester (not served): the shared pieces a {@link DownloadTask}
 * runs with (an OkHttp 3 client, the main-thread handler its callbacks go through, the folder of
 * partly downloaded files) and the pool the tasks run on.
 */
public class HttpRequester {

    public static final Executor EXECUTOR = Executors.newFixedThreadPool(3);

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public final OkHttpClient client = CLIENT;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final File cacheManager = new File(System.getProperty("java.io.tmpdir"));

    /**
     * The address with its path and query escaped (spaces, Chinese characters), as a request line
     * needs it; an address that can't be read is returned unchanged.
     */
    public static String encodeUrl(String url) {
        if (url == null) {
            return null;
        }
        try {
            URL u = new URL(url);
            return new URI(u.getProtocol(), u.getUserInfo(), u.getHost(), u.getPort(), u.getPath(),
                    u.getQuery(), u.getRef()).toASCIIString();
        } catch (Exception e) {
            return url;
        }
    }
}
