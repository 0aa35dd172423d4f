// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMElem {
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() { return currentSize; }

        public long getTotalSize() { return totalSize; }
    }

    static void copyFile(String from, String to, V2TIMDownloadCallback callback) {
        if (from == null || to == null) {
            if (callback != null) callback.onError(6017, "no file");
            return;
        }
        try {
            java.io.File src = new java.io.File(from);
            java.io.File dst = new java.io.File(to);
            if (!src.getCanonicalPath().equals(dst.getCanonicalPath())) {
                if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
                java.nio.file.Files.copy(src.toPath(), dst.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            if (callback != null) {
                callback.onProgress(new V2ProgressInfo(src.length(), src.length()));
                callback.onSuccess();
            }
        } catch (java.io.IOException e) {
            if (callback != null) callback.onError(6017, e.getMessage());
        }
    }
}
