/*
 * Builds the signed headers for API calls and sends one signed GET request. genDefaultHeads
 * resolves the host through MMCHostManage, stamps a GMT date, and asks getAuthHeaderStr for an
 * hmac Authorization value over that same date, the method and the resource path. The username,
 * shared key and HTTP version come from AppPreferences, and the signature is the HmacSHA1 of the
 * signing string, encoded by BytesEncoder. reqMyQuestion applies these headers to an MMCHttp GET
 * request. The process-name and elevation helpers stand apart from the signing path.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.utils.MMCHostManage;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.http.callback.StringCallback;
import app.http2.MMCHttp;
import codec.BytesEncoder;
import oms.mmc.util.AppUtil;

public class AuthHeaderUtils {

	public static HttpHeaders genDefaultHeads(Context context, String host, String method, String resourceUri) {

		HttpHeaders headers = new HttpHeaders();
		// The checked host, not the one passed in, is what goes into the Host header; the
		// signature itself does not cover the host.
		host = MMCHostManage.getInstance().checkMMCHost(host);
		headers.put("Host", host);
		// The date is taken once and reused for both the Date header and the signature, so the two
		// cannot differ by a second.
		String genDateGMTString = getDateGMTString();
		headers.put("Date", genDateGMTString);
		String headerStr = getAuthHeaderStr(context, method, genDateGMTString, resourceUri);
		headers.put("Authorization", headerStr);

		new StringBuilder().append("Header Host===>").append(host);
		new StringBuilder().append("Header Date===>").append(genDateGMTString);
		new StringBuilder().append("Header Authorization===>").append(headerStr);

		return headers;

	}

	public static String getAuthHeaderStr(Context context, String method, String genDateGMTString, String resourceUri) {
		String username = AppPreferences.getHostUsername(context);
		String shareKey = AppPreferences.getHostSecret(context);
		String httpVersion = AppPreferences.getHttpVersion(context);

		// If signing throws, the overload below returns null, and that null is what ends up as the
		// Authorization value.
		return getAuthHeaderStr(username, method, resourceUri, httpVersion, shareKey, genDateGMTString);
	}

	public static String getAuthHeaderStr(String username, String httpMethod, String resourceUri, String httpVersion, String shareKey, String dateStr) {
		// For GET, /v1/a and HTTP/1.1 the signed text is "date: <date>\nGET /v1/a HTTP/1.1": the
		// date line, then the request line, in the same order as the headers list "date
		// request-line" in the result.
		String signatureStr = "date: %1$s\n%2$s %3$s %4$s";
		String headers = String.format(signatureStr, dateStr, httpMethod, resourceUri, httpVersion);
		new StringBuilder().append("Headers===>").append(headers);
		String headerStr = "hmac username=\"%1$s\",algorithm=\"%2$s\",headers=\"%3$s\",signature=\"%4$s\"";
		String signature;
		try {
			signature = BytesEncoder.encode(hmacSHA1Encrypt(headers, shareKey));
			// The result reads hmac username="u",algorithm="hmac-sha1",headers="date
			// request-line",signature="…", with the encoded HMAC bytes as the signature.
			return String.format(headerStr, username, "hmac-sha1", "date request-line", signature);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getDateGMTString() {
		Date date = new Date();
		// Locale.US keeps day and month names in English whatever the device language, and the GMT
		// zone plus literal 'GMT' give the form HTTP Date headers use.
		DateFormat dateString = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		dateString.setTimeZone(TimeZone.getTimeZone("GMT"));
		return dateString.format(date);
	}

	public static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			// cmdline holds the command line with NUL separators; trim strips leading and trailing
			// characters up to U+0020, which takes off the trailing NUL padding.
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			// Any failure, such as a pid with no /proc entry, ends in the null return below; the
			// reader is still closed in finally.
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}

	public static byte[] hmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {

		// Key and text are both taken as UTF-8 bytes; a null key or text throws here, and
		// getAuthHeaderStr turns that into a null result.
		byte[] data = encryptKey.getBytes("UTF-8");

		SecretKeySpec secretKey = new SecretKeySpec(data, "HmacSHA1");

		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(secretKey);

		byte[] text = encryptText.getBytes("UTF-8");

		return mac.doFinal(text);

	}

	public static void reqMyQuestion(Context context, String resourceUri, StringCallback callback) {
		String host = "sandbox-api.example";
		String url = "http://" + host + resourceUri;
		GetRequest<String> getRequest = MMCHttp.get(url);
		// Tagging with the context groups this request under that context in the HTTP library, for
		// example for cancelling by tag.
		getRequest.tag(context);
		// The same host and resourceUri build the URL and the signature, so the signed request
		// line matches the requested path; the method string is read from the request object
		// itself.
		HttpHeaders headers = AuthHeaderUtils.genDefaultHeads(context, host, getRequest.getMethod().toString(), resourceUri);
		getRequest.headers(headers);
		getRequest.execute(callback);
	}

	public static void setElevation(View view) {
		// Only API 22 and above get the 5 dp elevation, converted to pixels; on API 21 and below
		// the view is left unchanged.
		if (Build.VERSION.SDK_INT > 21) {
			view.setElevation(AppUtil.dipTopx(view.getContext(), 5));
		}
	}

}
