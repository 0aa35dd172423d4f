/*
 * Download callback that gives the response to a FileConverter built from the folder and file name
 * passed in, then closes the response and returns the File. Subclasses only write onSuccess.
 */
package app.http.callback;

import java.io.File;

import app.http.convert.FileConverter;
import app.http3.ApiResponse;
import okhttp3.Response;

/**
 * 描述  ：主要用于文件下载的回调
 */
public abstract class FileCallback extends AbsCallback<File> {

    public FileConverter converter;

    public FileCallback() {
        // Both shorter constructors pass nulls down to the two-argument one, so converter is
        // always set, even with no name or folder.
        this(null);
    }

    /**
     * @param destFileName 目标文件名。例如：1.apk。
     */

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    /**
     * 文件下载的回调方法，需要传入目标文件夹和文件名
     *
     * @param destFileDir  目标文件存储的文件夹路径
     * @param destFileName 目标文件存储的文件名
     */
    public FileCallback(String destFileDir, String destFileName) {
        converter = new FileConverter(destFileDir, destFileName);
        converter.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = converter.convertResponse(response);
        // The response is closed only after the converter returns; if conversion throws, this
        // close is skipped.
        response.close();
        return file;
    }

    @Override
    public abstract void onSuccess(ApiResponse<File> response);
}
