/*
 * OkHttp interceptor that times each call and, when the online parameter "mmc_qpm_open" contains
 * "net", builds a network log record for it. It strips the query string, extracts a domain with a
 * regex, and reads the response body only when the declared length is under the size limit,
 * working on a cloned buffer so the body stays readable downstream. A record is saved through
 * LogReporter only for status codes above 300 or calls slower than 1000 ms. Any exception in the
 * logging path is swallowed, and the response from chain.proceed is returned to the caller in
 * every case.
 */
package app.netlog;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import analytics2.OnlineParamManager;
import app.report.AppInfo;
import app.report.LogReporter;

public class NetLogInterceptor implements Interceptor {
    /**
     * Body size limit in bytes: 10 KB.
     */
    public final long maxBodyBytes = 10 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startTime = System.currentTimeMillis();
        Response response = chain.proceed(request);
        // The default value contains "net", so logging is on unless the fetched parameter omits
        // it.
        String onlineParam = OnlineParamManager.getInstance().getKey(AppInfo.getInstance().getContext(), "mmc_qpm_open", "start、net、crash");

        if (onlineParam.contains("net") || response == null) {
            try {
                long endTime = System.currentTimeMillis();

                // android 接口需要上传的参数
                String url = request.url().toString();
                // Splitting on "?" keeps only the part before the query string in url.
                String[] strArray = url.split("\\?");
                long kbSize = 0;
                if(strArray.length > 1){
                    url = strArray[0];
                }

                // Takes the first run of characters without "/" that ends in one of the listed
                // top-level domains; if nothing matches, mat.group() throws, the catch below
                // swallows it, and nothing is logged.
                String regex ="[^//]*?\\.(com|cn|net|org|biz|info|cc|tv|vip)";
                Pattern pat = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
                Matcher mat = pat.matcher(url);
                mat.find();

                String domain = mat.group();
                String requestMethod = request.method();
                // Despite the name, this is elapsed time in milliseconds.
                long requestLength = endTime - startTime;
                request.headers().toString();
                response.headers().toString();
                int responseCode = response.code();
                String responseMessage = "";
                // Only bodies declaring a length under 10 KB are read; an unknown length (-1) is
                // skipped.
                if (response.body() != null && response.body().source() != null && response.body().contentLength() >= 0 && response.body().contentLength() < maxBodyBytes) {
                    BufferedSource source = response.body().source();
                    int size = 10240;
                    // request(size) returns false once fewer than size bytes remain, so the
                    // doubling loop ends with the whole body buffered; a 3 KB body stops at the
                    // first call with size 10240.
                    while (source.request(size)) {
                        size *= 2;
                    }
                    // Reading a clone leaves the source's own buffer untouched for the code that
                    // consumes the response later.
                    Buffer buffer = source.buffer().clone();
                    kbSize = buffer.size();
                    responseMessage = kbSize > 0 ? readBody(response, buffer) : "";
                }

                if (onlineParam.contains("net")) {
                    // For example, a 404 in 50 ms and a 200 in 1500 ms are both logged, but a 200
                    // in 800 ms is not.
                    if (responseCode > 300 || requestLength > 1000) {
                        JSONObject jsonObject = LogReporter.getInstance().getNetParams(domain, url,
                                startTime, endTime, requestMethod, requestLength, 0L, kbSize, responseCode,
                                responseCode == HttpURLConnection.HTTP_OK ? "" : responseMessage);
                        LogReporter.getInstance().saveLogData(jsonObject);
                    }
                }
            } catch (Exception e) {

            }
        }
        return response;
    }
    /**
     * Decodes the buffered body, gunzipping it when Content-Encoding is exactly "gzip", and joins
     * the lines without line breaks using the platform default charset.
     */
    public final String readBody(Response response, Buffer buffer) throws IOException {
        StringBuilder body = new StringBuilder();
        BufferedReader reader;
        String header = response.header("Content-Encoding");
        if (!TextUtils.isEmpty(header) && header.equals("gzip")) {
            GZIPInputStream gZipInputStream = new GZIPInputStream(buffer.inputStream());
            reader = new BufferedReader(new InputStreamReader(gZipInputStream));
        } else {
            reader = new BufferedReader(new InputStreamReader(buffer.inputStream()));
        }

        String line;
        while ((line = reader.readLine()) != null) {
            body.append(line);
        }
        return body.toString();
    }
}
