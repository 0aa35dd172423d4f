// Stand-in for OkGo (not served): a request with a body (form, multipart, or a string/json/bytes/file upload).
package com.lzy.okgo.request.base;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected transient MediaType mediaType;
    protected String content;
    protected byte[] bs;
    protected transient File file;
    protected boolean isMultipart = false;
    protected boolean isSpliceUrl = false;
    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    public R isMultipart(boolean isMultipart) { this.isMultipart = isMultipart; return (R) this; }
    public R isSpliceUrl(boolean isSpliceUrl) { this.isSpliceUrl = isSpliceUrl; return (R) this; }
    public R upRequestBody(RequestBody requestBody) { this.requestBody = requestBody; return (R) this; }
    public R params(String key, File file) { params.put(key, file); return (R) this; }
    public R params(String key, File file, String fileName) { params.put(key, file, fileName); return (R) this; }
    public R addFileParams(String key, List<File> files) { params.putFileParams(key, files); return (R) this; }

    public R upString(String string) {
        content = string;
        mediaType = HttpParams.MEDIA_TYPE_PLAIN;
        return (R) this;
    }

    public R upString(String string, MediaType mediaType) {
        content = string;
        this.mediaType = mediaType;
        return (R) this;
    }

    public R upJson(String json) {
        content = json;
        mediaType = HttpParams.MEDIA_TYPE_JSON;
        return (R) this;
    }

    public R upJson(org.json.JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public R upJson(org.json.JSONArray jsonArray) {
        return upJson(jsonArray.toString());
    }

    public R upBytes(byte[] bs) {
        this.bs = bs;
        mediaType = HttpParams.MEDIA_TYPE_STREAM;
        return (R) this;
    }

    public R upFile(File file) {
        this.file = file;
        mediaType = HttpParams.MEDIA_TYPE_STREAM;
        return (R) this;
    }

    @Override
    protected RequestBody generateRequestBody() {
        if (isSpliceUrl) url = HttpUtils.createUrlFromParams(baseUrl, params.urlParamsMap);
        if (requestBody != null) return requestBody;
        if (content != null && mediaType != null) return RequestBody.create(mediaType, content);
        if (bs != null && mediaType != null) return RequestBody.create(mediaType, bs);
        if (file != null && mediaType != null) return RequestBody.create(mediaType, file);
        return HttpUtils.generateMultipartRequestBody(params, isMultipart);
    }

    protected okhttp3.Request.Builder generateRequestBuilder(RequestBody requestBody) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        HttpUtils.appendHeaders(builder, headers);
        return builder;
    }
}
