// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    private String path;
    private String uuid;
    private int duration;

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getUUID() { return uuid; }

    public String getUuid() { return uuid; }

    void setUUID(String uuid) { this.uuid = uuid; }

    public int getDuration() { return duration; }

    public void setDuration(int duration) { this.duration = duration; }

    public int getDataSize() { return path == null ? 0 : (int) new java.io.File(path).length(); }

    /** The in-process store serves the sender's local file as the url. */
    public void getUrl(V2TIMValueCallback<String> callback) {
        if (callback != null) callback.onSuccess(path);
    }

    public void downloadSound(String savePath, V2TIMDownloadCallback callback) {
        copyFile(path, savePath, callback);
    }
}
