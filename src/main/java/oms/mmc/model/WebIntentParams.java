/*
 * Carries the parameters for opening an H5 page between Android components as a Parcelable. The
 * no-arg constructor keeps the field defaults. writeToParcel flattens every field into a Parcel,
 * and CREATOR rebuilds an instance through the Parcel constructor. Both directions share one fixed
 * field order, so writeToParcel and the Parcel constructor must always be changed together.
 */
package oms.mmc.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * H5 Intent 参数实体对象类
 */
public class WebIntentParams implements Parcelable {

    public boolean forceRefresh = false;

    /**
     * 版本号
     */
    public String version = "100";


    private String url;

    public String title;

    public String description;
    //icon 地址
    private String iconUrl;

    /**
     * Only instances built with the no-arg constructor start enabled. A parcelled copy takes
     * whatever value was written.
     */
    private boolean enabled = true;

    private String shareUrl;

    private String uniqueId = null;
    //类目
    private String category = null;
    //来源
    private String source = null;

    private long timestamp = 0;

    //摘要
    private String summary = null;

    //标签
    private String tag = null;

    //extra信息
    private String extra = null;

    //重试次数
    private int retryCount = 3;

    private String keyword = null;

    //类型
    private int mode = 0;

    /**
     * 级别
     */
    private int level = 2;

    private int type = 0;

    public WebIntentParams() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so url comes before version
     * rather than in declaration order. One mismatch would shift every later value. The field
     * initializers still run, but each field is then overwritten from the Parcel, so defaults such
     * as retryCount 3 or level 2 are replaced by the written values.
     */
    protected WebIntentParams(Parcel in) {
        // A boolean travels as one byte. Any nonzero byte reads back as true, which matches the 1
        // or 0 written for it.
        forceRefresh = in.readByte() != 0;
        url = in.readString();
        version = in.readString();
        title = in.readString();
        description = in.readString();
        iconUrl = in.readString();
        enabled = in.readByte() != 0;
        shareUrl = in.readString();
        uniqueId = in.readString();
        category = in.readString();
        source = in.readString();
        timestamp = in.readLong();
        summary = in.readString();
        tag = in.readString();
        extra = in.readString();
        retryCount = in.readInt();
        keyword = in.readString();
        mode = in.readInt();
        level = in.readInt();
        type = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel, for example when reading
     * an Intent extra. newArray only allocates an array of nulls.
     */
    public static final Creator<WebIntentParams> CREATOR = new Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel in) {
            return new WebIntentParams(in);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            return new WebIntentParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. A new field needs a matching write here and read in
        // the Parcel constructor, at the same position in both.
        dest.writeByte((byte) (forceRefresh ? 1 : 0));
        dest.writeString(url);
        dest.writeString(version);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(iconUrl);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(shareUrl);
        dest.writeString(uniqueId);
        dest.writeString(category);
        dest.writeString(source);
        dest.writeLong(timestamp);
        dest.writeString(summary);
        dest.writeString(tag);
        dest.writeString(extra);
        dest.writeInt(retryCount);
        dest.writeString(keyword);
        dest.writeInt(mode);
        dest.writeInt(level);
        dest.writeInt(type);
    }
}
