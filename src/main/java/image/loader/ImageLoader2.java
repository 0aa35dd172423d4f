/*
 * Fetches an image over HTTP and stores it in an ImageCache when it is not already cached.
 * loadBitmap checks connectivity and the URL, then runs the cache lookup, download and save on a
 * new background thread. loadFromNet does the blocking download and returns null on any I/O
 * failure. Both do nothing for a null, empty or blank URL.
 */
package image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import app.apputil.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 从网络下载图片并存入缓存
 */
public class ImageLoader2 {
    public static final String TAG = "ImageLoadTool";
    public Context context;

    public ImageLoader2(Context context) {
        this.context = context;
    }

    public void loadBitmap(final String url) {
        // 检查当前网络状态，没有连接网络就退出
        if (!AppUtils.hasNetWorkStatus(context, false)) {
            // With no connection the method returns before starting a thread, so nothing is
            // fetched or cached.
            return;
        }
        // 地址有误，直接退出
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
            // 开启线程，从网络上加载图片
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A fresh ImageCache is built for each load from the stored context; a cached
                    // entry for the URL skips the download.
                    ImageCache ivCache = new ImageCache(context);
                    // 如果缓存中获取不到数据就需要再次下载
                    if (ivCache.getCacheImage(url) == null) {
                        Bitmap bitmap = loadFromNet(url);
                        if (bitmap != null) {
                            ivCache.saveImage(url, bitmap);
                        }
                    }
                }
            }).start();
        }
    }

    public Bitmap loadFromNet(String url) {

        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {

            URL bitmapUrl = null;
            try {
                bitmapUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) bitmapUrl
                        .openConnection();
                // Connect and read waits are each capped at 10 * 1000 = 10000 ms; a timeout raises
                // an IOException, which the catch below turns into null.
                connection.setConnectTimeout(10 * 1000);// 设置超时时间，防止请求等待时间过长
                connection.setReadTimeout(10 * 1000);
                connection.setDoInput(true);// 设置连接可以接收流
                InputStream is = null;
                try {
                    is = connection.getInputStream();
                    // decodeStream yields null when the bytes are not a decodable image, so
                    // callers get null in that case too.
                    Bitmap bitmap = BitmapFactory.decodeStream(is);// 通过流把图片转换成bitmap类型
                    return bitmap;
                } finally {
                    // The stream and connection are closed whether or not the load succeeds.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        connection.disconnect();// 断开连接
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
