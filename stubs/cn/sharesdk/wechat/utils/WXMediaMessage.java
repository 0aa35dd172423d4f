// Stand-in for MobTech ShareSDK (not served): no sign-in or share service is reached; every request ends in onError.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public IMediaObject mediaObject;
}
