package compress;

/** Defaults of the image-compress work (app.threading.CompressThreadPool): one compress thread per CPU core. */
public final class NetworkUtils {

    public static final int DEFAULT_COMPRESS_THREAD_NUM = Math.max(1, Runtime.getRuntime().availableProcessors());

    private NetworkUtils() {
    }
}
