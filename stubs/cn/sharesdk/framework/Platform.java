// Stand-in for MobTech ShareSDK (not served): no sign-in or share service is reached; every request ends in onError.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    void fail(int action) {
        if (listener != null) {
            listener.onError(this, action, new UnsupportedOperationException(getName() + " is not available in this build"));
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;

        public int getShareType() { return shareType; }
        public void setShareType(int shareType) { this.shareType = shareType; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getTitleUrl() { return titleUrl; }
        public void setTitleUrl(String titleUrl) { this.titleUrl = titleUrl; }
        public String getImageUrl() { return imageUrl; }
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public String getImagePath() { return imagePath; }
        public void setImagePath(String imagePath) { this.imagePath = imagePath; }
        public Bitmap getImageData() { return imageData; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
    }
}
