package oms.mmc.fortunetelling.cn.treasury.baoku;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 宝库里的一个应用：由 ParserXmlUtil 从宝库列表 xml 的 item 里读出（id、名字、介绍页、图标、版本、包名、下载地址、简介）。
 */
public class AppInfo implements Parcelable {

    private String id;
    private String pluginName;
    private String introduceLink;
    private String iconUrl;
    private long versionCode;
    private String versionName;
    private String packageName;
    private String packageUrl;
    private String introduction1;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPluginName() { return pluginName; }
    public void setPluginName(String pluginName) { this.pluginName = pluginName; }
    public String getIntroduceLink() { return introduceLink; }
    public void setIntroduceLink(String introduceLink) { this.introduceLink = introduceLink; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public long getVersionCode() { return versionCode; }
    public void setVersionCode(long versionCode) { this.versionCode = versionCode; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getPackageUrl() { return packageUrl; }
    public void setPackageUrl(String packageUrl) { this.packageUrl = packageUrl; }
    public String getIntroduction1() { return introduction1; }
    public void setIntroduction1(String introduction1) { this.introduction1 = introduction1; }

    public AppInfo() {
    }

    protected AppInfo(Parcel in) {
        id = in.readString();
        pluginName = in.readString();
        introduceLink = in.readString();
        iconUrl = in.readString();
        versionCode = in.readLong();
        versionName = in.readString();
        packageName = in.readString();
        packageUrl = in.readString();
        introduction1 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pluginName);
        dest.writeString(introduceLink);
        dest.writeString(iconUrl);
        dest.writeLong(versionCode);
        dest.writeString(versionName);
        dest.writeString(packageName);
        dest.writeString(packageUrl);
        dest.writeString(introduction1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
