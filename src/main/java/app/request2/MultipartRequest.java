/*
 * Builds a multipart/form-data upload body in which each map entry becomes one file part: the key
 * is the form field name and the value is a path on disk whose content is copied in. For each
 * entry, getBody writes a boundary line, the part headers and the raw file bytes; after all
 * entries it writes a closing delimiter. getBodyContentType advertises the same boundary so the
 * parts can be split apart. The response is parsed as a String by the parent class.
 */
package app.request2;

import com.android.volley.AuthFailureError;
import com.velviria.base.http.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

import app.http.ResponseListener;

/**
 * File:MultipartRequest.java
 * Description:文件上传请求
 */

public class MultipartRequest extends StringRequest {
    public Map<String,String> params=null;
    // 行分隔符，换行
    public final String lineEnd = "\r\n";
    // 内容分隔符， --
    public final String twoHyphens = "--";
    // 边界， 用于在文件上传时，将各个部分区分开
    public final String boundary = "time-"+System.currentTimeMillis() ;
    // 类型
    public final String contentTypeHeader = "Content-Type: " + "application/octet-stream" + "\r\n";
    // 内容布置
    public final String contentDispositionHeader = "Content-Disposition: form-data; name=\"";
    public final String contentTransferEncodingHeader = "Content-Transfer-Encoding: binary\r\n\r\n";
    // 请求体字节流
    public ByteArrayOutputStream bodyStream = new ByteArrayOutputStream();

    public MultipartRequest(HttpRequest request,  Map<String,String> params ,ResponseListener<String> listener) {
        super(request, listener);
        this.params = params;
    }

    /**
     * 将上传文件的各部分写入请求体
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // The stream is reused across calls, so it is cleared first; without this, a second
            // call such as a retry would append another copy of every part.
            bodyStream.reset();
            // 数据输出流，包装请求体字节流
            DataOutputStream dos = new DataOutputStream(bodyStream);
            // 上传的各个文件的内容
            for (String name:params.keySet())
            {
                // 开始拼接
                writeBoundary();
                // 上传文件的绝对路径地址
                File uploadFile =new File(params.get(name)) ;
                // 写入类型和文件名
                dos.writeBytes(contentTypeHeader);
                // The file name is URL-encoded as UTF-8, so a name like "a b.txt" is sent as
                // "a+b.txt".
                dos.writeBytes(contentDispositionHeader + name + "\"; filename=\""
                        +URLEncoder.encode(uploadFile.getName(),"UTF-8")
                        + "\"" + lineEnd);
                // 传输编码
                dos.writeBytes(contentTransferEncodingHeader);
                // 写入文件数据
                FileInputStream fStream = new FileInputStream(uploadFile) ;
                byte[] buffer = new byte[4096];
                int length = -1;
                while ((length = fStream.read(buffer)) != -1) {
                    // File bytes skip dos and go straight to bodyStream; DataOutputStream writes
                    // through without buffering, so they stay in order after the header bytes.
                    bodyStream.write(buffer, 0, length);
                }
                fStream.close();
                dos.writeBytes(lineEnd);
            }
            // This writes the closing delimiter "--boundary--" that ends the
            // multipart body.
            dos.writeBytes(twoHyphens + boundary + twoHyphens
                    + lineEnd);
            return bodyStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            // getBody may only throw AuthFailureError, so an I/O failure, such as an unreadable
            // path, is wrapped in one with the cause kept.
            throw new AuthFailureError("Failed to build multipart body", e);
        }
    }

    /**
     * 定义输出的参数类型
     */
    @Override
    public String getBodyContentType() {
        // Must use the same boundary field as the body, or the receiver cannot find the part
        // separators.
        return "multipart/form-data;"+"boundary="+ boundary;
    }

    /**
     * Writes "--", the boundary and CRLF directly to bodyStream; the text is ASCII, so the default
     * charset used by getBytes does not alter it in ASCII-compatible charsets.
     */
    public final void writeBoundary() throws IOException{
        this.bodyStream.write((twoHyphens + boundary + lineEnd).getBytes());
    }
}
