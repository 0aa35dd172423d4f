/*
 * Plain mutable holder for one ad configuration: the raw JSON text it came from, an on/off flag,
 * an image URL and its local file, a target package with a version code, a type and a version
 * number. The single-string constructor starts the item enabled. The other constructor copies its
 * arguments into fields and leaves content and imageFile null.
 */
package ad.dramevex;

import android.graphics.Bitmap;

import java.io.File;

public class AdItem {
    /**
     * Whole JSON text of the config. DramevexAd compares it with the stored last action to tell
     * whether this exact config was already handled.
     */
    public String content;
    public boolean enable;
    public File imageFile;
    public String imageUrl;
    public String pkg;
    public int type;
    public int version;
    /**
     * Threshold against the installed version of pkg. An installed version equal to or above it
     * suppresses the ad.
     */
    public int versionCode;

    public AdItem(String content) {
        this.enable = true;
        this.content = content;
    }

    public AdItem(int v, int type, String imageUrl, String pkg, int versionCode, boolean enable, Bitmap bitmap) {
        this.version = v;
        this.type = type;
        this.imageUrl = imageUrl;
        this.pkg = pkg;
        this.versionCode = versionCode;
        this.enable = enable;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getV() {
        return this.version;
    }

    public void setV(int version) {
        this.version = version;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPkg() {
        return this.pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public int getVc() {
        return this.versionCode;
    }

    public void setVc(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public File getImageFile() {
        return this.imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
