package oms.mmc.fortunetelling.cn.treasury.baoku;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import oms.mmc.util.L;

/**
 * 宝库下载用的简单 GET：取回地址的文本内容（DownloadManager 用它取真正的下载地址）。
 */
public class HttpUtil {

    private static final String TAG = "HttpUtil";

    /** 读取 url 的内容；失败时返回 null，不抛异常 */
    public static String getHttpContentWithNoThrows(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toString("UTF-8").trim();
        } catch (Exception e) {
            L.w(TAG, "请求失败: " + url, e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
