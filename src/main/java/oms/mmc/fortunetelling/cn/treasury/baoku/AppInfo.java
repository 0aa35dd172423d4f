package oms.mmc.fortunetelling.cn.treasury.baoku;

/**
 * 宝库里的一个应用：由 ParserXmlUtil 从宝库列表 xml 的 item 里读出（id、名字、介绍页、图标、版本、包名、下载地址、简介）。
 */
public class AppInfo {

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
}
