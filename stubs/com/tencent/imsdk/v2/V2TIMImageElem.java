// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private String path;
    private final List<V2TIMImage> imageList = new ArrayList<>();

    public String getPath() { return path; }

    void setPath(String path, String uuid) {
        this.path = path;
        imageList.clear();
        for (int type = V2TIM_IMAGE_TYPE_ORIGIN; type <= V2TIM_IMAGE_TYPE_LARGE; type++) {
            imageList.add(new V2TIMImage(type, uuid + "_" + type, path));
        }
    }

    public List<V2TIMImage> getImageList() { return imageList; }

    public static class V2TIMImage {
        public static final int V2TIM_IMAGE_TYPE_ORIGIN = V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN;
        public static final int V2TIM_IMAGE_TYPE_THUMB = V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB;
        public static final int V2TIM_IMAGE_TYPE_LARGE = V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE;

        private final int type;
        private final String uuid;
        private final String url;

        V2TIMImage(int type, String uuid, String url) {
            this.type = type;
            this.uuid = uuid;
            this.url = url;
        }

        public int getType() { return type; }

        public String getUUID() { return uuid; }

        public String getUrl() { return url; }

        public int getSize() { return url == null ? 0 : (int) new java.io.File(url).length(); }

        public int getWidth() { return 0; }

        public int getHeight() { return 0; }

        public void downloadImage(String savePath, V2TIMDownloadCallback callback) {
            copyFile(url, savePath, callback);
        }
    }
}
