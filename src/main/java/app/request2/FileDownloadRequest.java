/*
 * Saves a downloaded body to a file, then delivers that file's absolute path as the String result.
 * After the write, a new NetworkResponse is built that carries the path as UTF-8 bytes and keeps
 * the original status, headers, not-modified flag and network time. It is handed to
 * StringRequest's parsing, so the listener receives the path text rather than the body.
 */
package app.request2;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.velviria.base.http.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import app.http.ResponseListener;

/**
 * File:FileDownloadRequest.java
 * Description:文件下载代理对象
 */

public class FileDownloadRequest extends StringRequest {

    /**
     * Target file, set in the constructor; its contents are replaced on every parse.
     */
    public File file;

    public FileDownloadRequest(HttpRequest request, File file, ResponseListener<String> listener) {
        super(request, listener);
        this.file = file;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The file is overwritten, not appended. If opening or writing fails, the error is
            // returned as a ParseError; an opened stream is always closed.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(response.data);
            } finally {
                fileOutputStream.close();
            }
        } catch (IOException e) {
            return Response.error(new ParseError());
        }
        byte[] data = file.getAbsolutePath().getBytes(Charset.forName("UTF-8"));
        // The parent's check still applies, so a path whose text is exactly "ParseError" would
        // come back as a ParseError.
        return super.parseNetworkResponse(new NetworkResponse(response.statusCode, data, response.headers, response.notModified, response.networkTimeMs));
    }
}
