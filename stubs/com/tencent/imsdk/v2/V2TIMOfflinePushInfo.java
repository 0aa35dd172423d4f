// Stand-in for Tencent IM SDK (native code, cannot run on the JVM): keeps and delivers messages within the process.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    private String title;
    private String desc;
    private byte[] ext;
    private String iosSound;
    private String androidHuaWeiCategory;
    private String androidXiaoMiChannelID;
    private String androidHonorImportance;
    private String androidOPPOChannelID;
    private int androidOPPONotifyLevel;
    private String androidVIVOCategory;
    private String androidOPPOCategory;
    private boolean disablePush;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public byte[] getExt() { return ext; }
    public void setExt(byte[] ext) { this.ext = ext; }
    public String getIosSound() { return iosSound; }
    public void setIosSound(String iosSound) { this.iosSound = iosSound; }
    public String getAndroidHuaWeiCategory() { return androidHuaWeiCategory; }
    public void setAndroidHuaWeiCategory(String v) { this.androidHuaWeiCategory = v; }
    public String getAndroidXiaoMiChannelID() { return androidXiaoMiChannelID; }
    public void setAndroidXiaoMiChannelID(String v) { this.androidXiaoMiChannelID = v; }
    public String getAndroidHonorImportance() { return androidHonorImportance; }
    public void setAndroidHonorImportance(String v) { this.androidHonorImportance = v; }
    public String getAndroidOPPOChannelID() { return androidOPPOChannelID; }
    public void setAndroidOPPOChannelID(String v) { this.androidOPPOChannelID = v; }
    public int getAndroidOPPONotifyLevel() { return androidOPPONotifyLevel; }
    public void setAndroidOPPONotifyLevel(int v) { this.androidOPPONotifyLevel = v; }
    public String getAndroidVIVOCategory() { return androidVIVOCategory; }
    public void setAndroidVIVOCategory(String v) { this.androidVIVOCategory = v; }
    public String getAndroidOPPOCategory() { return androidOPPOCategory; }
    public void setAndroidOPPOCategory(String v) { this.androidOPPOCategory = v; }
    public boolean isDisablePush() { return disablePush; }
    public void disablePush(boolean disable) { this.disablePush = disable; }
}
