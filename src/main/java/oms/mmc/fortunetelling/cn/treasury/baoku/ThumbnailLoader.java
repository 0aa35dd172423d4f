/*
 * Loads icons from URLs into ImageViews on a five-thread pool, showing a default drawable until a
 * bitmap is ready. Decoded bitmaps go into a hard cache ordered by access; entries beyond 40 move
 * to a soft-reference map, and lookups try the hard cache first, then the soft one. URLs whose
 * download or decode fails are blacklisted and get the default icon from then on. Each real load
 * restarts a 40-second timer that clears both caches and the blacklist. Finished images are posted
 * back through the same Handler and shown only if the view's tag still holds that URL.
 */
package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oms.mmc.util.L;
import oms.mmc.util.Util;

public class ThumbnailLoader {

    private static final int POOL_SIZE = 5;
    private static final int MAX_CACHE_CAPACITY = 40;
    /**
     * Milliseconds, so 40 seconds.
     */
    private static final int DELAY_BEFORE_PURGE = 40 * 1000;
    private static final String TAG = "ThumbnailLoader";

    private ExecutorService mExecutor;
    /**
     * A concurrent map, so it is read and written without a lock; the garbage collector may clear
     * its values.
     */
    private ConcurrentHashMap<String, SoftReference<Bitmap>> mSoftBitmapCache;
    /**
     * Worker threads write and the UI side reads, so every access synchronizes on this map.
     */
    private LinkedHashMap<String, Bitmap> mHardBitmapCache;
    private ArrayList<String> mBlacklist;

    // Handler and Runnable for keeping caches pure
    private Handler purgeHandler;
    private Runnable purger;

    /** 
     * @param defaultIconRes 默认的图片
     */
    public ThumbnailLoader(int defaultIconRes) {
        super();
        mDefaultResouseIcon = defaultIconRes;
        purger = new Runnable() {
            public void run() {
                L.d(TAG, "Purge Timer hit; Clearing Caches.");
                clearCaches();
            }
        };

        // The no-argument Handler binds to the constructing thread's Looper, so the loader must be
        // built on a thread that has one, such as the UI thread.
        purgeHandler = new Handler();
        mExecutor = Executors.newFixedThreadPool(POOL_SIZE);
        mBlacklist = new ArrayList<String>();
        mSoftBitmapCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>(
                MAX_CACHE_CAPACITY / 2);

        // The true flag keeps access order, so the eldest entry is the least recently used one.
        mHardBitmapCache = new LinkedHashMap<String, Bitmap>(
                MAX_CACHE_CAPACITY / 2, 0.75f, true) {

            private static final long serialVersionUID = 1347795807259717646L;

            @Override
            protected boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
                // Called after each put: when a put makes 41 entries, the eldest moves to the soft
                // map and is dropped here, leaving 40.
                if (size() > MAX_CACHE_CAPACITY) {
                    // Entries push-out of hard reference cache are transferred
                    // to soft reference cache
                    mSoftBitmapCache.put(eldest.getKey(), new SoftReference<Bitmap>(
                            eldest.getValue()));
                    return true;
                } else
                    return false;
            }
        };
    }

    private final int mDefaultResouseIcon;

    public void loadAppIcon(ImageView imageView, String url) {

        // An empty URL, a stopped loader or a blacklisted URL shows the default icon and does not
        // restart the purge timer.
        if (Util.isEmpty(url)
                || (cancel || isBlacklisted(url))) {
            imageView.setImageResource(mDefaultResouseIcon);
            return;
        }

        // Each request that passes the checks pushes the purge back another 40 seconds.
        resetPurgeTimer();

        // First try the hard reference cache
        Bitmap bitmap = getBitmapFromCache(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(mDefaultResouseIcon);
            // 记录当前要显示的url，下载完成时用于校验
            imageView.setTag(url);

            // 暂停或停止时不再提交下载任务
            if (!cancel && !isPause) {
                Thumbnail thumb = new Thumbnail(imageView, url);
                WeakReference<ThumbnailRunner> runner =
                        new WeakReference<ThumbnailRunner>(new ThumbnailRunner(thumb));
                // stop() sets cancel before shutting the executor down, so calls on the same
                // thread afterwards do not submit here.
                mExecutor.submit(runner.get());
            }
        }
    }

    private boolean isPause;

    /**
     * 暂停下载，但是缓存还是存在。
     */
    public void pause() {
        // While paused, views still get the default icon and their tag, but resume does not
        // requeue them; they stay on the default icon until loadAppIcon is called again.
        isPause = true;
    }

    /**
     * 恢复下载
     */
    public void resume() {
        isPause = false;
    }

    private boolean cancel;

    /**
     * 停止下载，并把缓存清除。
     */
    public void stop() {
        // Nothing here sets cancel back to false, so after stop every load shows the default icon
        // and running tasks drop their results.
        cancel = true;
        if (!mExecutor.isShutdown()) {
            mExecutor.shutdown();
        }
        stopPurgeTimer();
        // Also empties the blacklist, so failed URLs would be tried again if loading could resume.
        clearCaches();
    }

    /**
     * 停止清空内存缓存的定时器
     */
    public void stopPurgeTimer() {
        purgeHandler.removeCallbacks(purger);
    }

    /**
     * 重置清空内存缓存的定时器
     */
    private void resetPurgeTimer() {
        // Removing first leaves at most one pending purge.
        purgeHandler.removeCallbacks(purger);
        purgeHandler.postDelayed(purger, DELAY_BEFORE_PURGE);
    }

    /** 清空内存缓存 */
    public void clearCaches() {
        mSoftBitmapCache.clear();
        synchronized (mHardBitmapCache) {
            mHardBitmapCache.clear();
        }
        synchronized (mBlacklist) {
            mBlacklist.clear();
        }
    }

    private boolean isBlacklisted(String url) {
        synchronized (mBlacklist) {
            return mBlacklist.contains(url);
        }
    }

    /**
     * 获取缓存中的bitmap
     * 
     * @param url
     * @return
     */
    private Bitmap getBitmapFromCache(String url) {
        // First try the hard reference cache
        synchronized (mHardBitmapCache) {
            final Bitmap bitmap = mHardBitmapCache.get(url);
            if (bitmap != null) {
                // Bitmap found in hard cache
                // Move element to the end, so that it is removed last
                mHardBitmapCache.remove(url);
                mHardBitmapCache.put(url, bitmap);
                return bitmap;
            }
        }

        // Then try the soft reference cache
        SoftReference<Bitmap> bitmapReference = mSoftBitmapCache.get(url);

        if (bitmapReference != null) {
            final Bitmap bitmap = bitmapReference.get();
            if (bitmap != null) {
                return bitmap;
            } else {
                // Soft reference has been Garbage Collected
                mSoftBitmapCache.remove(url);
            }
        }
        return null;
    }

    private class ThumbnailRunner implements Runnable {

        Thumbnail thumb;

        ThumbnailRunner(Thumbnail thumb) {
            this.thumb = thumb;
        }

        public void run() {
            // A task that starts after stop does not download.
            if (cancel) {
                return;
            }

            Bitmap bitmap = null;

            try {
                URL url = new URL(thumb.url);
                InputStream is = null;
                try {
                    is = url.openConnection().getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    // decodeStream returns null for data that is not an image, so such URLs are
                    // blacklisted just like failed connections; a malformed URL is an IOException
                    // and is blacklisted too.
                    bitmap = BitmapFactory.decodeStream(bis);
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
            } catch (IOException e) {
                // 下载失败时下面会把url加入黑名单
            }

            if (bitmap != null) {
                // Checked again because stop may have run during the download.
                if (cancel) {
                    return;
                }
                synchronized (mHardBitmapCache) {
                    mHardBitmapCache.put(thumb.url, bitmap);
                }
                // Posting through purgeHandler runs the view update on the thread that built the
                // loader.
                purgeHandler.post(new ThumbnailUpdater(bitmap, thumb));
                thumb = null;
            } else {
                // The contains check keeps each URL in the list once, even when several tasks fail
                // on it.
                synchronized (mBlacklist) {
                    if (!mBlacklist.contains(thumb.url)) {
                        mBlacklist.add(thumb.url);
                    }
                }
            }

        }// end method run
    }

    /** A queued thumbnail request */
    private class Thumbnail {

        public ImageView imageView;
        public String url;

        public Thumbnail(ImageView imageView, String url) {
            this.imageView = imageView;
            this.url = url;
        }
    }

    /** ThumbnailUpdater for publishing images to the UI Thread. */
    private class ThumbnailUpdater implements Runnable {

        private Bitmap bitmap;
        private Thumbnail thumb;

        public ThumbnailUpdater(Bitmap bitmap, Thumbnail thumb) {
            this.bitmap = bitmap;
            this.thumb = thumb;
        }

        public void run() {
            // The view's tag holds the URL it last asked for with a cache miss.
            String url = (String) thumb.imageView.getTag();
            if (bitmap != null && !cancel && thumb.url.equals(url)) {
                thumb.imageView.setImageBitmap(bitmap);
            } else {
                // When the loader is stopped or the view now wants another URL, the default icon
                // is shown instead.
                thumb.imageView.setImageResource(mDefaultResouseIcon);
            }
        }
    }

}
