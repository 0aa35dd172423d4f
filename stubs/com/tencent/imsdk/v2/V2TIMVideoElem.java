// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMVideoElem extends V2TIMElem {
    private String videoPath;
    private String videoType;
    private String snapshotPath;
    private String uuid;
    private int duration;

    void set(String videoPath, String videoType, int duration, String snapshotPath, String uuid) {
        this.videoPath = videoPath;
        this.videoType = videoType;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
        this.uuid = uuid;
    }

    public String getVideoPath() { return videoPath; }

    public String getVideoType() { return videoType; }

    public String getSnapshotPath() { return snapshotPath; }

    public String getVideoUUID() { return uuid; }

    public String getSnapshotUUID() { return uuid + "_snapshot"; }

    public int getDuration() { return duration; }

    public int getVideoSize() { return videoPath == null ? 0 : (int) new java.io.File(videoPath).length(); }

    public int getSnapshotWidth() { return 0; }

    public int getSnapshotHeight() { return 0; }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        if (callback != null) callback.onSuccess(videoPath);
    }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) {
        if (callback != null) callback.onSuccess(snapshotPath);
    }

    public void downloadVideo(String savePath, V2TIMDownloadCallback callback) {
        copyFile(videoPath, savePath, callback);
    }

    public void downloadSnapshot(String savePath, V2TIMDownloadCallback callback) {
        copyFile(snapshotPath, savePath, callback);
    }
}
