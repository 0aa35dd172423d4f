package oms.mmc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Plain HTTP GET/POST helper of the old screens. Every call returns null (or false) when the
 * request fails, so callers test the result instead of catching.
 */
public class HttpGetConnection {
	private static final int TIMEOUT = 20000;

	/** GETs the url directly and returns the body as UTF-8 text. */
	public String getContentFromURL(String url) {
		return readText(url, Proxy.NO_PROXY, null);
	}

	/** GETs the url through the cmwap proxy (the back end's setting, as in MyWebView) and returns the body as UTF-8 text. */
	public String conByCnwap(String url) {
		android.net.Uri server = android.net.Uri.parse(app.endpoints2.ApiConfig.SERVER);
		return readText(url, new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(server.getHost(), server.getPort() < 0 ? 80 : server.getPort())), null);
	}

	/** Same as getContentFromURL. */
	public String getContent(String url) {
		return getContentFromURL(url);
	}

	/** POSTs the json text to the url and returns the reply body. */
	public String getDataFromJson(String url, String json) {
		return readText(url, Proxy.NO_PROXY, json);
	}

	/** GETs the url and returns the body as a stream held in memory. */
	public InputStream getDataSource(String url) {
		byte[] data = read(url, Proxy.NO_PROXY, null);
		return data == null ? null : new ByteArrayInputStream(data);
	}

	/** Calls the url and tells whether the server answered 200. */
	public boolean getConnectUrl(String url) {
		try {
			HttpURLConnection conn = open(url, Proxy.NO_PROXY);
			int code = conn.getResponseCode();
			conn.disconnect();
			return code == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Downloads and decodes an image. */
	public Bitmap queryImageByURI(String url) {
		byte[] data = read(url, Proxy.NO_PROXY, null);
		return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	private String readText(String url, Proxy proxy, String post) {
		byte[] data = read(url, proxy, post);
		try {
			return data == null ? null : new String(data, "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private HttpURLConnection open(String url, Proxy proxy) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(proxy);
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	private byte[] read(String url, Proxy proxy, String post) {
		HttpURLConnection conn = null;
		try {
			conn = open(url, proxy);
			if (post != null) {
				conn.setDoOutput(true);
				conn.setRequestMethod("POST");
				conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(post.getBytes("UTF-8"));
				out.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
